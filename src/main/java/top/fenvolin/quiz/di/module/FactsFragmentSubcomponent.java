/*
 * Declares the injector through which a FactsFragment receives its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.facts.FactsFragment;

/**
 * Injects one FactsFragment; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface FactsFragmentSubcomponent extends AndroidInjector<FactsFragment> {
    /**
     * create is called with the FactsFragment to be injected and returns the injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FactsFragment> {
        @Override
        FactsFragmentSubcomponent create(FactsFragment instance);
    }
}
