/*
 * Keeps the premium screen in step with its view model through a dirty-bit mask. setVariable and
 * invalidateAll set bits and request a rebind, and onFieldChange sets the bit of the slot whose
 * observable fired. executeBindings snapshots the mask, re-registers the two observables and
 * writes only the views whose mask test matches.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.billingclient.api.SkuDetails;

import top.fenvolin.quiz.ui.premium.PremiumViewModel;
import top.fenvolin.travel.R;

/**
 * Binds PremiumViewModel (variable 36) to fragment_premium: the product (title and price of
 * selectedSku), the "premium" state (purchasing, the parent's premium flag) and the buy button,
 * enabled while not premium. Slots: 0 purchasing, 1 selectedSku; 0x4 view model, 0x8 full rebind.
 */
public class FragmentPremiumBindingImpl extends FragmentPremiumBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 4 and 5; slots 0 to 3 (root, productText, premiumState, purchaseButton)
        // come from binding tags.
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.icon, 5);
    }
    private final TextView productText;
    private final View premiumState;

    public FragmentPremiumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for getPurchasing, 1 for getSelectedSku.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.productText = (TextView) bindings[1];
        this.productText.setTag(null);
        this.premiumState = (View) bindings[2];
        this.premiumState.setTag(null);
        this.purchaseButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 appears in both executeBindings masks, so a full rebind refreshes every bound
            // view.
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
            this.viewModel = (PremiumViewModel) variable;
            synchronized(this) {
                // 0x4 is also in both masks, so a new view model re-reads and re-registers both
                // observables.
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, meaning all properties, is handled; other ids leave the mask untouched.
        if (fieldId != 0) return false;
        synchronized(this) {
            // Shifting by the slot index gives its bit: slot 0 sets 0x1 and slot 1 sets 0x2,
            // matching the masks below.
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
        PremiumViewModel vm = this.viewModel;
        ObservableBoolean premium = vm == null ? null : vm.getPurchasing();
        ObservableField<SkuDetails> sku = vm == null ? null : vm.getSelectedSku();
        // 0xd is 0x8 | 0x4 | 0x1: a full rebind, a new view model, or a change to purchasing.
        if ((dirtyFlags & 0xdL) != 0) {
            updateRegistration(0, premium);
            // A null view model or observable counts as false, so premiumState is gone and the
            // button is enabled.
            boolean isPremium = premium != null && premium.get();
            this.premiumState.setVisibility(isPremium ? View.VISIBLE : View.GONE);
            this.purchaseButton.setEnabled(!isPremium);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            updateRegistration(1, sku);
            SkuDetails details = sku == null ? null : sku.get();
            // Title and price are joined by one space, so title Premium and price 1.99 show as
            // "Premium 1.99"; with no selection the text is cleared.
            TextViewBindingAdapter.setText(this.productText, details == null ? null : details.getTitle() + " " + details.getPrice());
        }
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
