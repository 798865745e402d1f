package top.fenvolin.quiz.di.module;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.data.json.BooleanSerializer;
import top.fenvolin.quiz.data.json.DateSerializer;
import top.fenvolin.quiz.data.json.NetworkInterceptor;

/**
 * Wraps NetworkModule.provideGson.
 */
public final class GsonFactory implements dagger.internal.Factory<Gson> {
    private final NetworkModule module;
    private final Provider<BooleanSerializer> booleanSerializerProvider;
    private final Provider<DateSerializer> dateSerializerProvider;
    private final Provider<NetworkInterceptor> stringSerializerProvider;

    public GsonFactory(NetworkModule module, Provider<BooleanSerializer> booleanSerializerProvider, Provider<DateSerializer> dateSerializerProvider, Provider<NetworkInterceptor> stringSerializerProvider) {
        this.module = module;
        this.booleanSerializerProvider = booleanSerializerProvider;
        this.dateSerializerProvider = dateSerializerProvider;
        this.stringSerializerProvider = stringSerializerProvider;
    }

    public static GsonFactory create(NetworkModule module, Provider<BooleanSerializer> booleanSerializerProvider, Provider<DateSerializer> dateSerializerProvider, Provider<NetworkInterceptor> stringSerializerProvider) {
        return new GsonFactory(module, booleanSerializerProvider, dateSerializerProvider, stringSerializerProvider);
    }

    public static Gson provideGson(NetworkModule instance, BooleanSerializer booleanSerializer, DateSerializer dateSerializer, NetworkInterceptor stringSerializer) {
        return Preconditions.checkNotNullFromProvides(instance.provideGson(booleanSerializer, dateSerializer, stringSerializer));
    }

    @Override
    public Gson get() {
        return provideGson(module, booleanSerializerProvider.get(), dateSerializerProvider.get(), stringSerializerProvider.get());
    }
}
