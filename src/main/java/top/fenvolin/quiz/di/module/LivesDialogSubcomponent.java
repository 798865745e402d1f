/*
 * Declares the injector that supplies a LivesDialog with its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.lives.LivesDialog;

/**
 * Injects one LivesDialog; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface LivesDialogSubcomponent extends AndroidInjector<LivesDialog> {
    /**
     * create takes the LivesDialog being injected and returns the injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LivesDialog> {
        @Override
        LivesDialogSubcomponent create(LivesDialog instance);
    }
}
