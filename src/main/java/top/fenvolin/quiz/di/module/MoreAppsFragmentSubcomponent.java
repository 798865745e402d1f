/*
 * Declares the injector that supplies a MoreAppsFragment with its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.moreapps.MoreAppsFragment;

/**
 * Injects one MoreAppsFragment; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface MoreAppsFragmentSubcomponent extends AndroidInjector<MoreAppsFragment> {
    /**
     * create takes the MoreAppsFragment about to be injected and returns a subcomponent bound to
     * that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MoreAppsFragment> {
        @Override
        MoreAppsFragmentSubcomponent create(MoreAppsFragment instance);
    }
}
