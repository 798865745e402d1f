/*
 * Static setters the DI graph calls for BaseInjectFragment: view-model factory, toast presenter,
 * resource holder and android injector. Unlike the dialog helper, this class sets the android
 * injector itself. Each method forwards to the instance's setter.
 */
package top.fenvolin.quiz.base.fragment;

import dagger.android.DispatchingAndroidInjector;
import top.fenvolin.quiz.analytics.ResourceHolder;
import top.fenvolin.quiz.analytics.ToastPresenter;
import top.fenvolin.quiz.base.viewmodel.ViewModelFactory;

public final class BaseInjectFragmentMembersInjector {
    private BaseInjectFragmentMembersInjector() {}

    public static void injectViewModelFactory(BaseInjectFragment<?, ?> instance, ViewModelFactory vmFactory) {
        instance.setVmFactory(vmFactory);
    }

    public static void injectToastPresenter(BaseInjectFragment<?, ?> instance, ToastPresenter toastPresenter) {
        // Stored through toastProvider, the property name the fragment uses.
        instance.setToastProvider(toastPresenter);
    }

    public static void injectResourceHolder(BaseInjectFragment<?, ?> instance, ResourceHolder resourceHolder) {
        instance.setResourceHolder(resourceHolder);
    }

    public static void injectAndroidInjector(BaseInjectFragment<?, ?> instance, DispatchingAndroidInjector<Object> androidInjector) {
        // The fragment stores this injector for injecting its own children.
        instance.setAndroidInjector(androidInjector);
    }
}
