/*
 * Dagger factory that builds an AppUpdateHelper through AppUpdateModule.provideAppUpdateHelper,
 * using a context fetched from its provider on each get. The module creates a helper per call and
 * this class caches nothing, so every get yields a new helper.
 */
package top.fenvolin.quiz.di.module;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.analytics.AppUpdateHelper;

/**
 * Wraps AppUpdateModule.provideAppUpdateHelper.
 */
public final class AppUpdateHelperFactory implements dagger.internal.Factory<AppUpdateHelper> {
    private final AppUpdateModule module;
    private final Provider<Context> contextProvider;

    public AppUpdateHelperFactory(AppUpdateModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppUpdateHelperFactory create(AppUpdateModule module, Provider<Context> contextProvider) {
        return new AppUpdateHelperFactory(module, contextProvider);
    }

    public static AppUpdateHelper provideAppUpdateHelper(AppUpdateModule instance, Context context) {
        // A null result from the module ends in NullPointerException here instead of reaching an
        // injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateHelper(context));
    }

    @Override
    public AppUpdateHelper get() {
        return provideAppUpdateHelper(module, contextProvider.get());
    }
}
