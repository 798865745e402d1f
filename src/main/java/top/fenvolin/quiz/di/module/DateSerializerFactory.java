/*
 * Supplies a DateSerializer from NetworkModule.provideDateSerializer, which takes no inputs. This
 * factory keeps no result, so each get() calls the module again.
 */
package top.fenvolin.quiz.di.module;

import dagger.internal.Preconditions;
import top.fenvolin.quiz.data.json.DateSerializer;

/**
 * Wraps NetworkModule.provideDateSerializer.
 */
public final class DateSerializerFactory implements dagger.internal.Factory<DateSerializer> {
    private final NetworkModule module;

    public DateSerializerFactory(NetworkModule module) {
        this.module = module;
    }

    public static DateSerializerFactory create(NetworkModule module) {
        return new DateSerializerFactory(module);
    }

    /**
     * A null from the module fails here with a NullPointerException instead of reaching an
     * injection site.
     */
    public static DateSerializer provideDateSerializer(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDateSerializer());
    }

    @Override
    public DateSerializer get() {
        return provideDateSerializer(module);
    }
}
