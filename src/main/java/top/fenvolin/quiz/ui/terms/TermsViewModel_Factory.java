package top.fenvolin.quiz.ui.terms;

import javax.inject.Provider;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.base.MembersInjectors;

/**
 * Builds a new TermsViewModel on every get(). The PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class TermsViewModel_Factory implements dagger.internal.Factory<TermsViewModel> {
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<PrefsStore> injectorProvider;

    public TermsViewModel_Factory(Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> injectorProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.injectorProvider = injectorProvider;
    }

    public static TermsViewModel_Factory create(Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> injectorProvider) {
        return new TermsViewModel_Factory(resourceProviderProvider, injectorProvider);
    }

    public static TermsViewModel newInstance(ResourceProvider resourceProvider) {
        return new TermsViewModel(resourceProvider);
    }

    @Override
    public TermsViewModel get() {
        TermsViewModel newInstance = newInstance(resourceProviderProvider.get());
        MembersInjectors.inject(newInstance, injectorProvider.get());
        return newInstance;
    }
}
