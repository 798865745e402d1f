/*
 * Declares the injector that supplies MainActivity with its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.MainActivity;

/**
 * Injects one MainActivity; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * create receives the MainActivity to be injected and returns the injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
        @Override
        MainActivitySubcomponent create(MainActivity instance);
    }
}
