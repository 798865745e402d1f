/*
 * Dagger factory for the Retrofit GsonConverterFactory. Each get asks its provider for a Gson and
 * passes it to NetworkModule.provideGsonConverterFactory, so the converter parses bodies with that
 * Gson's registered adapters.
 */
package top.fenvolin.quiz.di.module;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wraps NetworkModule.provideGsonConverterFactory.
 */
public final class ConverterFactoryFactory implements dagger.internal.Factory<GsonConverterFactory> {
    private final NetworkModule module;
    private final Provider<Gson> gsonProvider;

    public ConverterFactoryFactory(NetworkModule module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static ConverterFactoryFactory create(NetworkModule module, Provider<Gson> gsonProvider) {
        return new ConverterFactoryFactory(module, gsonProvider);
    }

    public static GsonConverterFactory provideGsonConverterFactory(NetworkModule instance, Gson gson) {
        // A null from the module is rejected with a NullPointerException instead of being handed
        // on.
        return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(gson));
    }

    @Override
    public GsonConverterFactory get() {
        return provideGsonConverterFactory(module, gsonProvider.get());
    }
}
