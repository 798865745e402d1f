/*
 * Abstract base that holds dialog_coins' two buttons and the view-model field.
 * DialogCoinsBindingImpl fills them from its mapped bindings array.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_coins: btnClose starts the rewarded video (CoinsDialog.onWatchClick), btnOk
 * closes the dialog.
 */
public abstract class DialogCoinsBinding extends ViewDataBinding {

    /**
     * The local field count tells ViewDataBinding how many observables a subclass may register;
     * the Impl passes 2.
     */
    protected DialogCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClose, Button btnOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnOk = btnOk;
    }

    protected top.fenvolin.quiz.ui.coins.CoinsViewModel viewModel;

    public final Button btnClose;
    public final Button btnOk;
}
