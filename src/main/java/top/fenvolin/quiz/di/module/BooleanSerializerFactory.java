/*
 * Dagger factory that obtains the BooleanSerializer from NetworkModule.provideBooleanSerializer on
 * every get. It keeps no cache and needs no input but the module itself.
 */
package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import top.fenvolin.quiz.data.json.BooleanSerializer;

/**
 * Wraps NetworkModule.provideBooleanSerializer.
 */
public final class BooleanSerializerFactory implements dagger.internal.Factory<BooleanSerializer> {
    private final NetworkModule module;

    public BooleanSerializerFactory(NetworkModule module) {
        this.module = module;
    }

    public static BooleanSerializerFactory create(NetworkModule module) {
        return new BooleanSerializerFactory(module);
    }

    public static BooleanSerializer provideBooleanSerializer(NetworkModule instance) {
        // A null from the module is turned into a NullPointerException here rather than being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.provideBooleanSerializer());
    }

    @Override
    public BooleanSerializer get() {
        return provideBooleanSerializer(module);
    }
}
