/*
 * Declares the injector that supplies a SplashFragment with its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.splash.SplashFragment;

/**
 * Injects one SplashFragment; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    /**
     * create receives the SplashFragment to be injected and returns the injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {
        @Override
        SplashFragmentSubcomponent create(SplashFragment instance);
    }
}
