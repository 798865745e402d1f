/*
 * Abstract base that exposes the language dialog's accept and close buttons, typed as Button and
 * ImageButton, to the code holding the binding.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLanguageBinding extends ViewDataBinding {
    public final Button okBtn;
    public final ImageButton cancelBtn;

    /**
     * The accept view is stored as okBtn and the close view as cancelBtn.
     */
    protected DialogLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button accept, ImageButton close) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okBtn = accept;
        this.cancelBtn = close;
    }
}
