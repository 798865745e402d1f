/*
 * Fills the hint dialog's title, message and positive-button text and forwards taps on its two
 * buttons to click actions. Listeners installed once in the constructor read the actions at click
 * time, so setting an action needs no rebind. Each text variable instead sets the single dirty bit
 * and requests a rebind, and executeBindings then writes all three texts together.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.utils.ClickAction;

/**
 * Binding of dialog_hint, used untyped through CustomAlertDialog. Variables: 8 close action,
 * 1 positive action, 32 title, 21 message, 5 positive button text.
 */
public class DialogHintBinding extends ViewDataBinding {

    private final TextView titleText;
    private final TextView messageText;
    private final Button closeButton;
    private final Button positiveButton;

    private ClickAction closeAction;
    private ClickAction positiveAction;
    private String title;
    private CharSequence message;
    private String buttonText;

    public DialogHintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots are found by tag: 0 root, 1 title, 2 message, 3 close button, 4 positive
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private DialogHintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.closeButton = (Button) bindings[3];
        this.closeButton.setTag(null);
        this.positiveButton = (Button) bindings[4];
        this.positiveButton.setTag(null);
        // The lambdas read the fields at tap time, so a later setVariable(8 or 1, ...) takes
        // effect without a rebind, and a null action makes the tap do nothing.
        this.closeButton.setOnClickListener(v -> { if (closeAction != null) closeAction.invoke(); });
        this.positiveButton.setOnClickListener(v -> { if (positiveAction != null) positiveAction.invoke(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Returns at once, because the listeners pick up the new action on the next tap and no
            // dirty bit is needed.
            case 8: closeAction = (ClickAction) variable; return true;
            case 1: positiveAction = (ClickAction) variable; return true;
            case 32: title = (String) variable; break;
            case 21: message = (CharSequence) variable; break;
            case 5: buttonText = (String) variable; break;
            default: return false;
        }
        // Any text change sets the single bit 0x1 rather than one bit per variable, because
        // executeBindings rewrites all three texts whenever any flag is set.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // One bit covers everything, so changing only the title still resets the message and the
        // button text from their fields.
        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.messageText, message);
            TextViewBindingAdapter.setText(this.positiveButton, buttonText);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
