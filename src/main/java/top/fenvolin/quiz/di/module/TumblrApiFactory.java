/*
 * Supplies the TumblrApi by handing the Retrofit from its provider to
 * NetworkModule.provideTumblrApi. Each get() fetches the Retrofit and calls the module again,
 * keeping nothing between calls.
 */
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
    private final Provider<Retrofit> tumblrRetrofitProvider;

    public TumblrApiFactory(NetworkModule module, Provider<Retrofit> tumblrRetrofitProvider) {
        this.module = module;
        this.tumblrRetrofitProvider = tumblrRetrofitProvider;
    }

    public static TumblrApiFactory create(NetworkModule module, Provider<Retrofit> tumblrRetrofitProvider) {
        return new TumblrApiFactory(module, tumblrRetrofitProvider);
    }

    /**
     * A null TumblrApi from the module is rejected here with a NullPointerException.
     */
    public static TumblrApi provideTumblrApi(NetworkModule instance, Retrofit tumblrRetrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideTumblrApi(tumblrRetrofit));
    }

    @Override
    public TumblrApi get() {
        return provideTumblrApi(module, tumblrRetrofitProvider.get());
    }
}
