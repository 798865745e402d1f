/*
 * Shows a title above the selection list. setVariable(32) and setTitle both store the title, set
 * bit 0x1, notify observers and request a rebind. executeBindings writes the title into its text
 * view whenever bit 0x1 or the full-rebind bit 0x2 is set. The list and close button are only
 * located, never bound.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.travel.R;

/**
 * The selection dialog: a title (variable 32) over a list and a close button. Bits: 0x1 title,
 * 0x2 full rebind.
 */
public class DialogSelectionBindingImpl extends DialogSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
    }
    // views
    private final TextView titleText;

    public DialogSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root (0) and the title text (1) are found by tag, the list (2) and the
        // close button (3) by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 forces the title to be written on the first pass even if no title was set, in
            // which case the text is set to null.
            dirtyFlags = 0x2L;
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
        // 32 is the title variable id
        if (32 == variableId) {
            // Routing through setTitle keeps a single path, so a title set either way marks the
            // same bit and notifies id 32.
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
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
        // 0x3 covers both bits: flags of 0x1 after setTitle give 0x1 & 0x3 = 1, so the text is
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, this.title);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
