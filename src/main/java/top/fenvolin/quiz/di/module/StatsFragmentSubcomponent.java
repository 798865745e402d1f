/*
 * Declares the injector that supplies a StatsFragment with its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.stats.StatsFragment;

/**
 * Injects one StatsFragment; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface StatsFragmentSubcomponent extends AndroidInjector<StatsFragment> {
    /**
     * create receives the StatsFragment to be injected and returns the injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatsFragment> {
        @Override
        StatsFragmentSubcomponent create(StatsFragment instance);
    }
}
