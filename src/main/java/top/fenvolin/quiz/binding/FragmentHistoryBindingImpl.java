/*
 * Keeps a favourites-only checkbox and HistoryViewModel's favourite ObservableBoolean in step both
 * ways. Changes to the flag reach onFieldChange as bit 0x1 and are drawn by executeBindings. User
 * clicks run favouriteListener, which writes isChecked back into the flag; that marks it dirty and
 * redraws the checkbox with the same value.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import top.fenvolin.quiz.ui.history.HistoryViewModel;
import top.fenvolin.travel.R;

/**
 * Binds HistoryViewModel.favourite two-way to the favourites-only checkbox. Bits: 0x1 favourite,
 * 0x2 view model, 0x4 full rebind.
 */
public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four slots: the root at 0, the checkbox at 1, and the id-only back button and list at 2 and
     * 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    private final CheckBox favouriteCheckBox;
    // listeners
    private final InverseBindingListener favouriteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            HistoryViewModel viewModel = FragmentHistoryBindingImpl.this.viewModel;
            // With no view model the user's change is not stored anywhere.
            if (viewModel != null) {
                viewModel.getFavourite().set(favouriteCheckBox.isChecked());
            }
        }
    };

    public FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: the favourite flag.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        this.favouriteCheckBox = (CheckBox) bindings[1];
        this.favouriteCheckBox.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass both draws the state and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks, so this redraws the state and re-attaches the listener.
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
            setViewModel((HistoryViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (field id 0) of slot 0 set 0x1; anything else returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HistoryViewModel viewModel = this.viewModel;
        ObservableBoolean favourite = null;
        // Stays false when the view model or flag is null, so the checkbox then shows unchecked.
        boolean favouriteGet = false;

        // 0x7 covers every bit, so any pending change re-reads the flag and re-registers slot 0 on
        // it.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                favourite = viewModel.getFavourite();
            }
            updateRegistration(0, favourite);
            if (favourite != null) {
                favouriteGet = favourite.get();
            }
            CompoundButtonBindingAdapter.setChecked(this.favouriteCheckBox, favouriteGet);
        }
        // This runs only on full rebinds. On the first pass setChecked has already run, so the
        // initial state is in place before the listener can write back.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.favouriteCheckBox, null, favouriteListener);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
