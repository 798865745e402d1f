/*
 * Static setters the DI graph calls to fill BaseActivity's injected members: view-model factory,
 * toast presenter, resource holder and android injector. Each one forwards to the matching setter
 * on the activity. The wildcard generics let one helper serve every BaseActivity subclass.
 */
package top.fenvolin.quiz.base.activity;

import dagger.android.DispatchingAndroidInjector;
import top.fenvolin.quiz.analytics.ResourceHolder;
import top.fenvolin.quiz.analytics.ToastPresenter;
import top.fenvolin.quiz.base.viewmodel.ViewModelFactory;

public final class BaseActivityMembersInjector {
    /**
     * Holds only static methods and is never instantiated.
     */
    private BaseActivityMembersInjector() {}

    public static void injectViewModelFactory(BaseActivity<?, ?> instance, ViewModelFactory vmFactory) {
        instance.setVmFactory(vmFactory);
    }

    public static void injectToastPresenter(BaseActivity<?, ?> instance, ToastPresenter toastPresenter) {
        // The presenter is stored through the activity's toastProvider property.
        instance.setToastProvider(toastPresenter);
    }

    public static void injectResourceHolder(BaseActivity<?, ?> instance, ResourceHolder resourceHolder) {
        instance.setResourceHolder(resourceHolder);
    }

    public static void injectAndroidInjector(BaseActivity<?, ?> instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.setAndroidInjector(androidInjector);
    }
}
