/*
 * Wires the image-sync dialog's two buttons to the onContinue and onSettings click actions.
 * setVariable stores the action and calls invalidateAll. executeBindings then replaces both
 * buttons' listeners from the stored fields, so each pass rebinds both buttons whatever changed.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.utils.ClickAction;

/**
 * Binding of dialog_sync_images (shown through CustomAlertDialog): variable 25 (onContinue) and 27 (onSettings) are the click
 * actions of the two buttons.
 */
public class DialogSyncImagesBindingImpl extends ViewDataBinding {
    private final Button onContinueButton;
    private final Button onSettingsButton;
    private ClickAction onContinue;
    private ClickAction onSettings;

    public DialogSyncImagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots found by tag: 0 root, 1 continue button, 2 settings button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private DialogSyncImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.onContinueButton = (Button) bindings[1];
        this.onContinueButton.setTag(null);
        this.onSettingsButton = (Button) bindings[2];
        this.onSettingsButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        if (25 == variableId) { // onContinue
            this.onContinue = (ClickAction) variable;
        } else if (27 == variableId) { // onSettings
            this.onSettings = (ClickAction) variable;
        } else {
            // Ids other than 25 and 27 leave both actions and the flags untouched.
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a setVariable that arrives during the pass marks the binding
            // dirty again.
            dirtyFlags = 0;
        }
        // Each lambda captures this local copy, so a tap runs the action stored when this pass
        // ran, even if the field changes afterwards, until the next pass.
        final ClickAction onContinue = this.onContinue;
        final ClickAction onSettings = this.onSettings;
        // A null action clears the listener rather than leaving the old one in place.
        this.onContinueButton.setOnClickListener(onContinue == null ? null : v -> onContinue.invoke());
        this.onSettingsButton.setOnClickListener(onSettings == null ? null : v -> onSettings.invoke());
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
