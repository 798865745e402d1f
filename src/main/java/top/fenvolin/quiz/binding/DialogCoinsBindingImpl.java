/*
 * mapBindings fills a four-slot array: the root at 0, the coins text at 1, btnClose at 2 and
 * btn_ok at 3. executeBindings reads both observables on each pass and re-registers them in their
 * slots, so swapping view models moves the listeners to the new fields. A change in one field sets
 * only its own bit and refreshes just that view, while setting the view model or a full rebind
 * refreshes both.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.ui.coins.CoinsViewModel;
import top.fenvolin.travel.R;

/**
 * Binds CoinsViewModel (variable 36) to dialog_coins: the coins count and the "watch video"
 * button, enabled while a rewarded video is available (adAvailable). Slots: 0 coinsField,
 * 1 adAvailable; 0x4 is the view model, 0x8 a full rebind.
 */
public class DialogCoinsBindingImpl extends DialogCoinsBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only btn_ok is mapped by id. Slots 1 and 2 are the views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.btn_ok, 3);
    }
    private final TextView coinsText;

    public DialogCoinsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size, one entry for each slot from 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogCoinsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is coinsField and slot 1 is adAvailable. bindings[2] becomes
        // btnClose and bindings[3] becomes btnOk.
        super(bindingComponent, root, 2, (android.widget.Button) bindings[2], (android.widget.Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.coinsText = (TextView) bindings[1];
        this.coinsText.setTag(null);
        this.btnClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is a full rebind, which both masks in executeBindings include. It replaces the
            // all-ones start value.
            dirtyFlags = 0x8L;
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
            this.viewModel = (CoinsViewModel) variable;
            synchronized(this) {
                // 0x4 also falls in both masks, so a new view model refreshes both views. It is
                // ORed into the pending bits rather than replacing them.
                dirtyFlags |= 0x4L;
            }
            // Tells listeners on this binding that variable 36 changed.
            notifyPropertyChanged(36);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, which ObservableField and ObservableBoolean report when their value
        // changes, marks a slot dirty.
        if (fieldId != 0) return false;
        synchronized(this) {
            // For example, a change to slot 1 (adAvailable) sets 0x2.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoinsViewModel vm = this.viewModel;
        ObservableField<Integer> coins = vm == null ? null : vm.getCoinsField();
        ObservableBoolean adAvailable = vm == null ? null : vm.getAdAvailable();
        // 0xd is 0x1 (coins) plus 0x4 (view model) plus 0x8 (full rebind). If only adAvailable
        // changed, 0x2 & 0xd is 0 and the text is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            // Passing null drops any listener held in slot 0.
            updateRegistration(0, coins);
            Integer value = coins == null ? null : coins.get();
            // A null count clears the text; a count of 5 becomes "5".
            TextViewBindingAdapter.setText(this.coinsText, value == null ? null : "" + value);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            updateRegistration(1, adAvailable);
            // The button stays disabled when there is no view model or no adAvailable field.
            this.btnClose.setEnabled(adAvailable != null && adAvailable.get());
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
