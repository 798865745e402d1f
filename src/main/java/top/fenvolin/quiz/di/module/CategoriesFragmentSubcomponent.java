/*
 * Dagger Android injector for CategoriesFragment. The factory's create binds a single fragment
 * instance and returns a subcomponent whose inject call fills that fragment's dependencies, with
 * the return type narrowed to this interface.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.categories.CategoriesFragment;

/**
 * Injects one CategoriesFragment; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface CategoriesFragmentSubcomponent extends AndroidInjector<CategoriesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoriesFragment> {
        @Override
        CategoriesFragmentSubcomponent create(CategoriesFragment instance);
    }
}
