/*
 * Supplies a Retrofit by handing a builder from the builder provider to
 * NetworkModule.provideDataRetrofit. get() fetches a fresh builder from that provider on every
 * call and caches no Retrofit itself.
 */
package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Wraps NetworkModule.provideDataRetrofit.
 */
public final class DataRetrofitFactory implements dagger.internal.Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<Retrofit.Builder> retrofitPublicBuilderProvider;

    public DataRetrofitFactory(NetworkModule module, Provider<Retrofit.Builder> retrofitPublicBuilderProvider) {
        this.module = module;
        this.retrofitPublicBuilderProvider = retrofitPublicBuilderProvider;
    }

    public static DataRetrofitFactory create(NetworkModule module, Provider<Retrofit.Builder> retrofitPublicBuilderProvider) {
        return new DataRetrofitFactory(module, retrofitPublicBuilderProvider);
    }

    /**
     * The static form lets callers pass a builder they already hold. checkNotNullFromProvides
     * throws a NullPointerException if the module returns null, so neither this method nor get()
     * returns null.
     */
    public static Retrofit provideDataRetrofit(NetworkModule instance, Retrofit.Builder retrofitPublicBuilder) {
        return Preconditions.checkNotNullFromProvides(instance.provideDataRetrofit(retrofitPublicBuilder));
    }

    @Override
    public Retrofit get() {
        return provideDataRetrofit(module, retrofitPublicBuilderProvider.get());
    }
}
