package top.fenvolin.quiz.ui.moreapps;

import javax.inject.Provider;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.base.MembersInjectors;

/**
 * Builds a new MoreAppsViewModel on every get(). The PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class MoreAppsViewModel_Factory implements dagger.internal.Factory<MoreAppsViewModel> {
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<PrefsStore> injectorProvider;

    public MoreAppsViewModel_Factory(Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> injectorProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.injectorProvider = injectorProvider;
    }

    public static MoreAppsViewModel_Factory create(Provider<ResourceProvider> resourceProviderProvider, Provider<PrefsStore> injectorProvider) {
        return new MoreAppsViewModel_Factory(resourceProviderProvider, injectorProvider);
    }

    public static MoreAppsViewModel newInstance(ResourceProvider resourceProvider) {
        return new MoreAppsViewModel(resourceProvider);
    }

    @Override
    public MoreAppsViewModel get() {
        MoreAppsViewModel newInstance = newInstance(resourceProviderProvider.get());
        MembersInjectors.inject(newInstance, injectorProvider.get());
        return newInstance;
    }
}
