/*
 * Supplies a Retrofit.Builder by passing a GsonConverterFactory and an OkHttpClient, each fetched
 * from its provider, to NetworkModule.provideRetrofitBuilder. This class stores nothing, so
 * whether two get() calls return the same builder is decided by the module and by any wrapper
 * around this factory. Retrofit.Builder is mutable, so if one builder is shared, one caller's
 * settings carry over to the next.
 */
package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wraps NetworkModule.provideRetrofitBuilder.
 */
public final class RetrofitBuilderFactory implements dagger.internal.Factory<Retrofit.Builder> {
    private final NetworkModule module;
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private final Provider<OkHttpClient> clientProvider;

    public RetrofitBuilderFactory(NetworkModule module, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.clientProvider = clientProvider;
    }

    public static RetrofitBuilderFactory create(NetworkModule module, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        return new RetrofitBuilderFactory(module, gsonConverterFactoryProvider, clientProvider);
    }

    /**
     * The converter comes before the client, matching the module method. A null builder raises a
     * NullPointerException.
     */
    public static Retrofit.Builder provideRetrofitBuilder(NetworkModule instance, GsonConverterFactory gsonConverterFactory, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(gsonConverterFactory, client));
    }

    @Override
    public Retrofit.Builder get() {
        // The converter provider is asked first, then the client provider, and both are resolved
        // on every call.
        return provideRetrofitBuilder(module, gsonConverterFactoryProvider.get(), clientProvider.get());
    }
}
