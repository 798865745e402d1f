/*
 * Dagger factory for ContentApi. Each get fetches a Retrofit instance from its provider and passes
 * it to NetworkModule.provideDataApi; nothing is cached, so the result depends on which Retrofit
 * the provider returns.
 */
package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import top.fenvolin.quiz.network.ContentApi;

/**
 * Wraps NetworkModule.provideDataApi.
 */
public final class DataApiFactory implements dagger.internal.Factory<ContentApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitDataPublicProvider;

    public DataApiFactory(NetworkModule module, Provider<Retrofit> retrofitDataPublicProvider) {
        this.module = module;
        this.retrofitDataPublicProvider = retrofitDataPublicProvider;
    }

    public static DataApiFactory create(NetworkModule module, Provider<Retrofit> retrofitDataPublicProvider) {
        return new DataApiFactory(module, retrofitDataPublicProvider);
    }

    public static ContentApi provideDataApi(NetworkModule instance, Retrofit retrofitDataPublic) {
        // A null from the module is rejected with a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideDataApi(retrofitDataPublic));
    }

    @Override
    public ContentApi get() {
        return provideDataApi(module, retrofitDataPublicProvider.get());
    }
}
