/*
 * Supplies a Gson by fetching a BooleanSerializer, a DateSerializer and a StringDeserializer from
 * their providers and handing them to NetworkModule.provideGson. get() resolves the three
 * providers afresh on each call and stores nothing. Any reuse of the resulting Gson is therefore
 * decided by whoever holds this factory. The static provideGson takes adapters the caller already
 * has.
 */
package top.fenvolin.quiz.di.module;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.data.json.BooleanSerializer;
import top.fenvolin.quiz.data.json.DateSerializer;
import top.fenvolin.quiz.data.json.StringDeserializer;

/**
 * Wraps NetworkModule.provideGson.
 */
public final class GsonFactory implements dagger.internal.Factory<Gson> {
    private final NetworkModule module;
    private final Provider<BooleanSerializer> booleanSerializerProvider;
    private final Provider<DateSerializer> dateSerializerProvider;
    private final Provider<StringDeserializer> stringDeserializerProvider;

    public GsonFactory(NetworkModule module, Provider<BooleanSerializer> booleanSerializerProvider, Provider<DateSerializer> dateSerializerProvider, Provider<StringDeserializer> stringDeserializerProvider) {
        this.module = module;
        this.booleanSerializerProvider = booleanSerializerProvider;
        this.dateSerializerProvider = dateSerializerProvider;
        this.stringDeserializerProvider = stringDeserializerProvider;
    }

    public static GsonFactory create(NetworkModule module, Provider<BooleanSerializer> booleanSerializerProvider, Provider<DateSerializer> dateSerializerProvider, Provider<StringDeserializer> stringDeserializerProvider) {
        return new GsonFactory(module, booleanSerializerProvider, dateSerializerProvider, stringDeserializerProvider);
    }

    /**
     * Takes the three adapters in the same order as the module method. A null return fails with a
     * NullPointerException.
     */
    public static Gson provideGson(NetworkModule instance, BooleanSerializer booleanSerializer, DateSerializer dateSerializer, StringDeserializer stringDeserializer) {
        return Preconditions.checkNotNullFromProvides(instance.provideGson(booleanSerializer, dateSerializer, stringDeserializer));
    }

    @Override
    public Gson get() {
        // Each get() also calls get() on all three adapter providers, so whatever those providers
        // cost is paid on every call.
        return provideGson(module, booleanSerializerProvider.get(), dateSerializerProvider.get(), stringDeserializerProvider.get());
    }
}
