/*
 * Declares the injector that supplies a SubsFragment with its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.categories.sub.SubsFragment;

/**
 * Injects one SubsFragment; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface SubsFragmentSubcomponent extends AndroidInjector<SubsFragment> {
    /**
     * create receives the SubsFragment to be injected and returns the injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubsFragment> {
        @Override
        SubsFragmentSubcomponent create(SubsFragment instance);
    }
}
