/*
 * Supplies an OkHttpClient by passing the interceptor from its provider to
 * NetworkModule.provideOkHttpClient. get() repeats both steps on every call and keeps no client.
 */
package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Wraps NetworkModule.provideOkHttpClient.
 */
public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<HttpLoggingInterceptor> interceptorProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    public static OkHttpClientFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
        return new OkHttpClientFactory(module, interceptorProvider);
    }

    /**
     * The interceptor argument is passed through unchecked, so a null one reaches the module as it
     * is. Only the returned client is null-checked.
     */
    public static OkHttpClient provideOkHttpClient(NetworkModule instance, HttpLoggingInterceptor interceptor) {
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(interceptor));
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(module, interceptorProvider.get());
    }
}
