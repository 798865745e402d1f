/*
 * Dagger factory for ToastPresenter. get resolves the context provider and passes the result to
 * the constructor through newInstance.
 */
package top.fenvolin.quiz.analytics;

import android.content.Context;
import javax.inject.Provider;

/**
 * Builds a new ToastPresenter on every get().
 */
public final class ToastPresenterFactory implements dagger.internal.Factory<ToastPresenter> {
    /**
     * Resolved on each get(), never cached by this factory.
     */
    private final Provider<Context> contextProvider;

    public ToastPresenterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ToastPresenterFactory create(Provider<Context> contextProvider) {
        return new ToastPresenterFactory(contextProvider);
    }

    public static ToastPresenter newInstance(Context context) {
        return new ToastPresenter(context);
    }

    @Override
    public ToastPresenter get() {
        return newInstance(contextProvider.get());
    }
}
