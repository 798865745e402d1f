package top.fenvolin.quiz;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Members injection for App: its only injected member is DaggerApplication's androidInjector.
 */
public final class AppInjector {
    private AppInjector() {}

    public static void injectAndroidInjector(App instance, DispatchingAndroidInjector<Object> androidInjector) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector);
    }
}
