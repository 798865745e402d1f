/*
 * Writes a SubCategoriesViewModel's lives count, coins count and title into three text views, and
 * rebinds them when those observables change. setViewModel and onFieldChange set bits in
 * dirtyFlags under the lock and request a rebind. executeBindings takes and clears the bits and
 * reruns only the blocks whose mask matches. The four views with ids go to the parent, while the
 * three bound text views stay private here.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import top.fenvolin.quiz.ui.categories.sub.SubCategoriesViewModel;
import top.fenvolin.travel.R;

/**
 * Binds the lives (slot 0, remainingSlotsState) and coins (slot 1, coinsState) counters and the
 * parent's title (slot 2, titleState). Bits 0x1-0x4 are the slots, 0x8 the view model, 0x10 a
 * full rebind.
 */
public class FragmentSubsBindingImpl extends FragmentSubsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the four id-only views in slots 4 to 7 of the mapBindings array. Slots 1 to 3 hold the
     * bound text views, and slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homeButton, 4);
        sViewsWithIds.put(R.id.livesLayout, 5);
        sViewsWithIds.put(R.id.coinsLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    private final TextView livesText;
    private final TextView coinsText;
    private final TextView titleText;

    public FragmentSubsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSubsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the lives, coins and title registrations
        // in executeBindings.
        super(bindingComponent, root, 3, (Button) bindings[4], (LinearLayout) bindings[5],
                (LinearLayout) bindings[6], (RecyclerView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.livesText = (TextView) bindings[1];
        this.livesText.setTag(null);
        this.coinsText = (TextView) bindings[2];
        this.coinsText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass fills all three texts and registers
        // all three observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of all three masks, so this one bit reruns every block.
            dirtyFlags = 0x10L;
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
            // A variable of another type makes this cast throw ClassCastException.
            setViewModel((SubCategoriesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SubCategoriesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in all three masks, so both counters and the title are re-read from the new
            // view model and their slots re-registered on its observables.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) on slots 0 to 2 counts, and anything else returns
        // false. Example: a coinsState change sets 1 << 1 = 0x2, which matches only mask 0x1a.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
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
            // Snapshot and reset under the lock, so bits set during this pass trigger a later one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubCategoriesViewModel viewModel = this.viewModel;
        // 0x19 is the lives bit 0x1 plus the view model bit 0x8 and the full-rebind bit 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableInt lives = viewModel != null ? viewModel.getRemainingSlotsState() : null;
            updateRegistration(0, lives);
            // String concatenation turns the count into text. Example: 3 lives show as 3, and a
            // missing view model or field shows 0.
            TextViewBindingAdapter.setText(this.livesText, "" + (lives != null ? lives.get() : 0));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableInt coins = viewModel != null ? viewModel.getCoinsState() : null;
            updateRegistration(1, coins);
            // Works like the lives block: with no view model, the coins text reads 0.
            TextViewBindingAdapter.setText(this.coinsText, "" + (coins != null ? coins.get() : 0));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<String> title = viewModel != null ? viewModel.getTitleState() : null;
            updateRegistration(2, title);
            // A missing view model or title sets null text on titleText.
            TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
