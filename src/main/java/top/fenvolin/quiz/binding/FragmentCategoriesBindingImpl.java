/*
 * Shows the remaining-slots and coins counters of a CategoriesViewModel as text in two TextViews.
 * Setting the view model, or a change in either observed counter, ORs a bit into dirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits under the lock. For
 * each counter whose mask matches, it re-reads the ObservableInt, moves its registration to it and
 * writes its value, so a missing view model or counter shows 0.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import top.fenvolin.quiz.ui.categories.CategoriesViewModel;
import top.fenvolin.travel.R;

/**
 * Binds the lives (slot 0, remainingSlotsState) and coins (slot 1, coinsState) counters. Bits 0x1
 * and 0x2 are the slots, 0x4 the view model, 0x8 a full rebind.
 */
public class FragmentCategoriesBindingImpl extends FragmentCategoriesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no included layouts. Views with ids but no binding expressions take indices 3 to 6
     * of the 7-slot array, after the root (0) and the two bound TextViews (1 and 2).
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.livesLayout, 4);
        sViewsWithIds.put(R.id.coinsLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    private final TextView livesText;
    private final TextView coinsText;

    public FragmentCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, matching the two counters handled in onFieldChange.
        super(bindingComponent, root, 2, (Button) bindings[3], (LinearLayout) bindings[4],
                (LinearLayout) bindings[5], (RecyclerView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.livesText = (TextView) bindings[1];
        this.livesText.setTag(null);
        this.coinsText = (TextView) bindings[2];
        this.coinsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x8 is in both masks tested by executeBindings.
            dirtyFlags = 0x8L;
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
        // 36 is the view model variable id
        if (36 == variableId) {
            setViewModel((CategoriesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CategoriesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is a whole-value change; slot 0 maps to 0x1 and slot 1 to 0x2.
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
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
        CategoriesViewModel viewModel = this.viewModel;
        // 0xd is 0x1 | 0x4 | 0x8, so lives redraws on its own change, a new view model or a full
        // rebind, but not when only coins (0x2) changed.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableInt lives = viewModel != null ? viewModel.getRemainingSlotsState() : null;
            // Moves slot 0's listener to the current counter; a null value drops the old one.
            updateRegistration(0, lives);
            TextViewBindingAdapter.setText(this.livesText, "" + (lives != null ? lives.get() : 0));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt coins = viewModel != null ? viewModel.getCoinsState() : null;
            updateRegistration(1, coins);
            TextViewBindingAdapter.setText(this.coinsText, "" + (coins != null ? coins.get() : 0));
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
