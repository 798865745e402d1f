/*
 * Dagger Android injector for CoinsDialog. create binds one dialog instance and returns this
 * subcomponent, whose inject call fills that dialog's dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.coins.CoinsDialog;

/**
 * Injects one CoinsDialog; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface CoinsDialogSubcomponent extends AndroidInjector<CoinsDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CoinsDialog> {
        @Override
        CoinsDialogSubcomponent create(CoinsDialog instance);
    }
}
