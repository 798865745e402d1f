/*
 * Supplies a Retrofit by passing a builder from its provider to
 * NetworkModule.provideTumblrRetrofit. It takes the same Provider<Retrofit.Builder> type as
 * DataRetrofitFactory, so the two differ in which module method configures the builder. get()
 * fetches a builder and calls the module anew every time.
 */
package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Wraps NetworkModule.provideTumblrRetrofit.
 */
public final class TumblrRetrofitFactory implements dagger.internal.Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<Retrofit.Builder> retrofitPublicBuilderProvider;

    public TumblrRetrofitFactory(NetworkModule module, Provider<Retrofit.Builder> retrofitPublicBuilderProvider) {
        this.module = module;
        this.retrofitPublicBuilderProvider = retrofitPublicBuilderProvider;
    }

    public static TumblrRetrofitFactory create(NetworkModule module, Provider<Retrofit.Builder> retrofitPublicBuilderProvider) {
        return new TumblrRetrofitFactory(module, retrofitPublicBuilderProvider);
    }

    /**
     * checkNotNullFromProvides makes a null module result fail here with a NullPointerException.
     */
    public static Retrofit provideTumblrRetrofit(NetworkModule instance, Retrofit.Builder retrofitPublicBuilder) {
        return Preconditions.checkNotNullFromProvides(instance.provideTumblrRetrofit(retrofitPublicBuilder));
    }

    @Override
    public Retrofit get() {
        return provideTumblrRetrofit(module, retrofitPublicBuilderProvider.get());
    }
}
