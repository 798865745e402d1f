/*
 * Dagger Android injector for AboutFragment. The factory's create binds one fragment instance and
 * returns a subcomponent whose inject call fills that fragment's dependencies; create is narrowed
 * to return this type.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.about.AboutFragment;

/**
 * Injects one AboutFragment; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutFragment> {
        @Override
        AboutFragmentSubcomponent create(AboutFragment instance);
    }
}
