package top.fenvolin.quiz.data.json;

/**
 * Builds a new NetworkInterceptor on every get().
 */
public final class NetworkInterceptorFactory implements dagger.internal.Factory<NetworkInterceptor> {

    public static NetworkInterceptorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NetworkInterceptor newInstance() {
        return new NetworkInterceptor();
    }

    @Override
    public NetworkInterceptor get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final NetworkInterceptorFactory INSTANCE = new NetworkInterceptorFactory();
    }
}
