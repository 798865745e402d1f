/*
 * Shows or hides one error view from FactsViewModel's error flag. setVariable, or a whole-value
 * change of the observed ObservableBoolean, marks the binding dirty and requests a rebind.
 * executeBindings then clears the flags and, whatever bits were set, re-reads the flag,
 * re-registers on it and sets the visibility.
 */
package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.facts.FactsViewModel;
import top.fenvolin.travel.R;

/**
 * Binds FactsViewModel (variable 36) to fragment_facts: the error text shows while error is set.
 * Slot 0 is error; 0x2 is the view model, 0x4 a full rebind.
 */
public class FragmentFactsBindingImpl extends FragmentFactsBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.rv_facts, 3);
    }
    private final View errorView;

    public FragmentFactsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the error view at 1, and the id-only back button and list at
        // 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentFactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.errorView = (View) bindings[1];
        this.errorView.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass runs even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
        // 36 is the view model variable id
        if (36 == variableId) {
            this.viewModel = (FactsViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0, a whole-value change, is handled; other ids return false.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being tested, so every pass redoes the full binding.
            dirtyFlags = 0;
        }
        FactsViewModel vm = this.viewModel;
        ObservableBoolean error = vm == null ? null : vm.getError();
        updateRegistration(0, error);
        // A null view model or flag hides the view with GONE, so it takes no layout space.
        this.errorView.setVisibility(error != null && error.get() ? View.VISIBLE : View.GONE);
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
