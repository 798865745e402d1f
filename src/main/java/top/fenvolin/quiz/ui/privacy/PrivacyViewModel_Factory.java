package top.fenvolin.quiz.ui.privacy;

import javax.inject.Provider;

import top.fenvolin.quiz.base.MembersInjectors;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;

/**
 * Produces PrivacyViewModel from the ResourceProvider source held in repository. The PrefsStore
 * source reaches only MembersInjectors.inject, after construction.
 */
public final class PrivacyViewModel_Factory implements dagger.internal.Factory<PrivacyViewModel> {
    private final Provider<ResourceProvider> repository;
    private final Provider<PrefsStore> injector;

    public PrivacyViewModel_Factory(Provider<ResourceProvider> repositoryProvider, Provider<PrefsStore> injectorProvider) {
        this.repository = repositoryProvider;
        this.injector = injectorProvider;
    }

    public static PrivacyViewModel_Factory create(Provider<ResourceProvider> repositoryProvider, Provider<PrefsStore> injectorProvider) {
        return new PrivacyViewModel_Factory(repositoryProvider, injectorProvider);
    }

    public static PrivacyViewModel newInstance(ResourceProvider resourceProvider) {
        return new PrivacyViewModel(resourceProvider);
    }

    @Override
    public PrivacyViewModel get() {
        // A new view model is built on every call.
        PrivacyViewModel newInstance = newInstance(this.repository.get());
        MembersInjectors.inject(newInstance, this.injector.get());
        return newInstance;
    }
}
