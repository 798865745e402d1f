/*
 * Declares the injector that supplies a PrivacyDialog with its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.privacy.PrivacyDialog;

/**
 * Injects one PrivacyDialog; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface PrivacyDialogSubcomponent extends AndroidInjector<PrivacyDialog> {
    /**
     * create receives the PrivacyDialog to be injected and returns the injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacyDialog> {
        @Override
        PrivacyDialogSubcomponent create(PrivacyDialog instance);
    }
}
