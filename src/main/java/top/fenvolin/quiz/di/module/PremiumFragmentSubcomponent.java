/*
 * Declares the injector that supplies a PremiumFragment with its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.premium.PremiumFragment;

/**
 * Injects one PremiumFragment; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface PremiumFragmentSubcomponent extends AndroidInjector<PremiumFragment> {
    /**
     * create takes the PremiumFragment about to be injected and returns a subcomponent bound to
     * that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PremiumFragment> {
        @Override
        PremiumFragmentSubcomponent create(PremiumFragment instance);
    }
}
