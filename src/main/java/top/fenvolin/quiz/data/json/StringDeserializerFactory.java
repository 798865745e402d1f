/*
 * Dagger factory for StringDeserializer. create hands out one shared factory, built on first use
 * through the holder class, while get and newInstance build a fresh deserializer on every call.
 */
package top.fenvolin.quiz.data.json;

/**
 * Builds a new StringDeserializer on every get().
 */
public final class StringDeserializerFactory implements dagger.internal.Factory<StringDeserializer> {

    public static StringDeserializerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StringDeserializer newInstance() {
        return new StringDeserializer();
    }

    @Override
    public StringDeserializer get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final StringDeserializerFactory INSTANCE = new StringDeserializerFactory();
    }
}
