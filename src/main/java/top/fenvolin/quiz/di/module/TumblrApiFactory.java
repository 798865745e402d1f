package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import top.fenvolin.quiz.network.TumblrApi;

/**
 * Wraps NetworkModule.provideTumblrApi.
 */
public final class TumblrApiFactory implements dagger.internal.Factory<TumblrApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitDataPublicProvider;

    public TumblrApiFactory(NetworkModule module, Provider<Retrofit> retrofitDataPublicProvider) {
        this.module = module;
        this.retrofitDataPublicProvider = retrofitDataPublicProvider;
    }

    public static TumblrApiFactory create(NetworkModule module, Provider<Retrofit> retrofitDataPublicProvider) {
        return new TumblrApiFactory(module, retrofitDataPublicProvider);
    }

    public static TumblrApi provideTumblrApi(NetworkModule instance, Retrofit retrofitDataPublic) {
        return Preconditions.checkNotNullFromProvides(instance.provideTumblrApi(retrofitDataPublic));
    }

    @Override
    public TumblrApi get() {
        return provideTumblrApi(module, retrofitDataPublicProvider.get());
    }
}
