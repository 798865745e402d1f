/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.provideInterceptor and asks the module
 * again on each get().
 */
package top.fenvolin.quiz.di.module;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Wraps NetworkModule.provideInterceptor. The method may return null, so get() may too.
 */
public final class InterceptorFactory implements dagger.internal.Factory<HttpLoggingInterceptor> {
    private final NetworkModule module;

    public InterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static InterceptorFactory create(NetworkModule module) {
        return new InterceptorFactory(module);
    }

    /**
     * No null check runs here, so anything that consumes a Provider<HttpLoggingInterceptor> from
     * this factory must cope with null.
     */
    public static HttpLoggingInterceptor provideInterceptor(NetworkModule instance) {
        return instance.provideInterceptor();
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideInterceptor(module);
    }
}
