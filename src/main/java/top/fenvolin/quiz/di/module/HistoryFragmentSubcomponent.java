/*
 * Declares the injector that supplies a HistoryFragment with its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.history.HistoryFragment;

/**
 * Injects one HistoryFragment; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {
    /**
     * create takes the HistoryFragment to be injected and returns the injector tied to that
     * fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HistoryFragment> {
        @Override
        HistoryFragmentSubcomponent create(HistoryFragment instance);
    }
}
