package top.fenvolin.quiz.di.module;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.AppUpdateHelper;

/**
 * Wraps ResourceModule.provideResourceProvider.
 */
public final class AppUpdateHelperFactory implements dagger.internal.Factory<AppUpdateHelper> {
    private final ResourceModule module;
    private final Provider<Context> contextProvider;

    public AppUpdateHelperFactory(ResourceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppUpdateHelperFactory create(ResourceModule module, Provider<Context> contextProvider) {
        return new AppUpdateHelperFactory(module, contextProvider);
    }

    public static AppUpdateHelper provideResourceProvider(ResourceModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideResourceProvider(context));
    }

    @Override
    public AppUpdateHelper get() {
        return provideResourceProvider(module, contextProvider.get());
    }
}
