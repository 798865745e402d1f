/*
 * Static setters that fill BaseFragment's view-model factory, toast presenter and resource holder.
 * Each forwards to the instance's setter, and the wildcard generics let one helper serve every
 * subclass.
 */
package top.fenvolin.quiz.base.fragment;

import top.fenvolin.quiz.analytics.ResourceHolder;
import top.fenvolin.quiz.analytics.ToastPresenter;
import top.fenvolin.quiz.base.viewmodel.ViewModelFactory;

/**
 * Members of the dialog base (BaseFragment); its android injector is set through
 * DaggerAppCompatDialogFragment_MembersInjector.
 */
public final class BaseDialogMembersInjector {
    /**
     * Holds only static methods.
     */
    private BaseDialogMembersInjector() {}

    public static void injectViewModelFactory(BaseFragment<?, ?> instance, ViewModelFactory vmFactory) {
        instance.setVmFactory(vmFactory);
    }

    public static void injectToastPresenter(BaseFragment<?, ?> instance, ToastPresenter toastPresenter) {
        // The presenter goes into the fragment's toastProvider property.
        instance.setToastProvider(toastPresenter);
    }

    public static void injectResourceHolder(BaseFragment<?, ?> instance, ResourceHolder resourceHolder) {
        instance.setResourceHolder(resourceHolder);
    }
}
