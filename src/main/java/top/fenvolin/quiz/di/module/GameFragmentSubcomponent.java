/*
 * Declares the injector that fills a GameFragment's dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.game.GameFragment;

/**
 * Injects one GameFragment; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface GameFragmentSubcomponent extends AndroidInjector<GameFragment> {
    /**
     * create receives the GameFragment being injected and returns the injector bound to that
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameFragment> {
        @Override
        GameFragmentSubcomponent create(GameFragment instance);
    }
}
