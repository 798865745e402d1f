/*
 * Declares the injector that supplies a TermsDialog with its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.terms.TermsDialog;

/**
 * Injects one TermsDialog; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface TermsDialogSubcomponent extends AndroidInjector<TermsDialog> {
    /**
     * create takes the TermsDialog being injected and returns the injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermsDialog> {
        @Override
        TermsDialogSubcomponent create(TermsDialog instance);
    }
}
