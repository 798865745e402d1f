/*
 * Declares the injector that supplies a HistoryQuestionFragment with its dependencies.
 */
package top.fenvolin.quiz.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.fenvolin.quiz.ui.history.question.HistoryQuestionFragment;

/**
 * Injects one HistoryQuestionFragment; AppComponentImpl implements it and its Factory.
 */
@Subcomponent
public interface HistoryQuestionFragmentSubcomponent extends AndroidInjector<HistoryQuestionFragment> {
    /**
     * create receives the HistoryQuestionFragment about to be injected and returns a subcomponent
     * bound to that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HistoryQuestionFragment> {
        @Override
        HistoryQuestionFragmentSubcomponent create(HistoryQuestionFragment instance);
    }
}
