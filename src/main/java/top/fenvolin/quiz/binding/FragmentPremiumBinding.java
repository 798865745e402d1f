/*
 * Abstract base for the premium screen binding. It keeps the back button, icon and purchase button
 * in public final fields, and holds the PremiumViewModel that the subclass writes in setVariable
 * and reads in executeBindings.
 */
package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_premium: back and purchase buttons and the animated icon.
 */
public abstract class FragmentPremiumBinding extends ViewDataBinding {

    protected FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button backButton, android.widget.ImageView icon, android.widget.Button purchaseButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.icon = icon;
        this.purchaseButton = purchaseButton;
    }

    protected top.fenvolin.quiz.ui.premium.PremiumViewModel viewModel;

    public final android.widget.Button backButton;
    public final android.widget.ImageView icon;
    public final android.widget.Button purchaseButton;
}
