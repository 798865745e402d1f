/*
 * Declares the injector that supplies a SettingsFragment with its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.settings.SettingsFragment;

/**
 * Injects one SettingsFragment; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    /**
     * create takes the SettingsFragment about to be injected and returns a subcomponent bound to
     * that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {
        @Override
        SettingsFragmentSubcomponent create(SettingsFragment instance);
    }
}
