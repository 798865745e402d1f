/*
 * Declares the injector that supplies a MenuFragment with its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.menu.MenuFragment;

/**
 * Injects one MenuFragment; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    /**
     * create receives the MenuFragment to be injected and returns the injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MenuFragment> {
        @Override
        MenuFragmentSubcomponent create(MenuFragment instance);
    }
}
