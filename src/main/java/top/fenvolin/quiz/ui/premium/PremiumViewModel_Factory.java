/*
 * Creates PremiumViewModel instances. get() reads a BillingService from billingControllerProvider
 * and builds the view model with it. It then passes the instance and a PrefsStore to
 * MembersInjectors.inject.
 */
package top.fenvolin.quiz.ui.premium;

import javax.inject.Provider;
import top.fenvolin.quiz.analytics.BillingService;
import top.fenvolin.quiz.analytics.PrefsStore;
import top.fenvolin.quiz.base.MembersInjectors;

/**
 * Builds a new PremiumViewModel on every get(). The PrefsStore source goes only to MembersInjectors.inject, after construction.
 */
public final class PremiumViewModel_Factory implements dagger.internal.Factory<PremiumViewModel> {
    /**
     * Supplies a BillingService whatever its field name says; it is the only constructor
     * dependency.
     */
    private final Provider<BillingService> billingControllerProvider;
    private final Provider<PrefsStore> prefsStoreProvider;

    public PremiumViewModel_Factory(Provider<BillingService> billingControllerProvider, Provider<PrefsStore> prefsStoreProvider) {
        this.billingControllerProvider = billingControllerProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static PremiumViewModel_Factory create(Provider<BillingService> billingControllerProvider, Provider<PrefsStore> prefsStoreProvider) {
        return new PremiumViewModel_Factory(billingControllerProvider, prefsStoreProvider);
    }

    /**
     * Direct construction without the inject step.
     */
    public static PremiumViewModel newInstance(BillingService billingController) {
        return new PremiumViewModel(billingController);
    }

    @Override
    public PremiumViewModel get() {
        PremiumViewModel newInstance = newInstance(billingControllerProvider.get());
        // Runs only once construction has succeeded; a failure in either earlier call means
        // nothing is injected.
        MembersInjectors.inject(newInstance, prefsStoreProvider.get());
        return newInstance;
    }
}
