/*
 * Lets Dagger build AboutViewModel. The constructor takes nothing, and on each get() the single
 * PrefsStore provider is asked for the value that is handed to inject along with the new instance.
 */
package top.fenvolin.quiz.ui.about;

import javax.inject.Provider;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.base.MembersInjectors;

/**
 * Builds a new AboutViewModel on every get(). The PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class AboutViewModel_Factory implements dagger.internal.Factory<AboutViewModel> {
    private final Provider<PrefsStore> prefsStoreProvider;

    public AboutViewModel_Factory(Provider<PrefsStore> prefsStoreProvider) {
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static AboutViewModel_Factory create(Provider<PrefsStore> prefsStoreProvider) {
        return new AboutViewModel_Factory(prefsStoreProvider);
    }

    /**
     * Skips inject, so an instance made only here has not been passed to MembersInjectors.
     */
    public static AboutViewModel newInstance() {
        return new AboutViewModel();
    }

    @Override
    public AboutViewModel get() {
        AboutViewModel newInstance = newInstance();
        MembersInjectors.inject(newInstance, prefsStoreProvider.get());
        return newInstance;
    }
}
