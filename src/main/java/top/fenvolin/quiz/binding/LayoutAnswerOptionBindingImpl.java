/*
 * Renders one AnswerOption onto a single button and rebinds whenever the option reports a change.
 * setOption registers the option itself on observable slot 0 and marks bit 0x1, and onFieldChange
 * marks the same bit for any property change on that slot. executeBindings then rewrites the
 * label, click action, visibility and background together from the option's current state.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.adapters.BindingAdapters;
import top.fenvolin.quiz.core.model.AnswerOption;

/**
 * Binds an AnswerOption (slot 0): label, click action while not hidden, visible while not hidden
 * or selected (the chosen and the correct answer stay on screen), green when highlighted, red when
 * selected but not highlighted. Bit 0x1 is the option, 0x2 a full rebind.
 */
public class LayoutAnswerOptionBindingImpl extends LayoutAnswerOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final Button optionButton;

    public LayoutAnswerOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A single binding slot: the root is the button itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutAnswerOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.optionButton = (Button) bindings[0];
        this.optionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 29 is the option variable id (inferred: BR ids are alphabetical)
        if (29 == variableId) {
            setOption((AnswerOption) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOption(AnswerOption option) {
        // Registering before storing means that property changes of this option, not of the
        // previous one, reach onFieldChange.
        updateRegistration(0, option);
        this.option = option;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any field id on slot 0 counts, so a change to a single property of the option redraws
        // all four attributes.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnswerOption option = this.option;
        // With a null option nothing is written, and the button keeps whatever it last showed.
        if ((dirtyFlags & 0x3L) != 0 && option != null) {
            TextViewBindingAdapter.setText(this.optionButton, option.getLabel());
            // A hidden option gets a null action, so it can't be tapped even while it is still
            // shown.
            BindingAdapters.setClickAction(this.optionButton, option.isHidden() ? null : option.getClickAction());
            BindingAdapters.setVisible(this.optionButton, !option.isHidden() || option.isSelected());
            // Highlighted is tested first, so an option that is both highlighted and selected
            // takes the highlighted color. Example: a selected, hidden, not highlighted option
            // gets the selected color and stays visible, but has no action.
            this.optionButton.setBackgroundColor(option.isHighlighted() ? 0xFF81C784 : option.isSelected() ? 0xFFE57373 : 0xFFE0E0E0);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
