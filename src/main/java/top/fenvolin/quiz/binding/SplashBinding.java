/*
 * Abstract base for the splash layout binding. A subclass passes in the start button, the terms
 * and privacy texts and the progress bar, which stay public and final so the screen reaches them
 * directly. setViewModel is left to the subclass and fills the protected viewModel field.
 */
package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_splash: the views SplashFragment uses and the bound SplashViewModel.
 */
public abstract class SplashBinding extends ViewDataBinding {

    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button startButton, android.widget.TextView termsText, android.widget.TextView privacyText, android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.termsText = termsText;
        this.privacyText = privacyText;
        this.progressBar = progressBar;
    }

    protected top.fenvolin.quiz.ui.splash.SplashViewModel viewModel;

    public final android.widget.Button startButton;
    public final android.widget.TextView termsText;
    public final android.widget.TextView privacyText;
    public final android.widget.ProgressBar progressBar;

    public abstract void setViewModel(top.fenvolin.quiz.ui.splash.SplashViewModel viewModel);
}
