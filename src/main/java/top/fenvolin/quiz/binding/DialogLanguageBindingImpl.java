/*
 * Binds the language dialog layout by looking up its root LinearLayout, a close ImageButton and an
 * accept Button, and passing the two buttons to the base class. No variables or observables are
 * bound, so a rebind only clears the pending flag.
 */
package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.travel.R;

public class DialogLanguageBindingImpl extends DialogLanguageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are indexes into the array mapBindings fills: index 0 is the untagged root
        // layout, 1 the close button and 2 the accept button, so the array size passed below is 3.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.accept, 2);
    }
    // views
    private final android.widget.LinearLayout buttonsLayout;

    public DialogLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.buttonsLayout = (android.widget.LinearLayout) bindings[0];
        this.buttonsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag; it marks a pending rebind, and executeBindings resets it
            // to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
