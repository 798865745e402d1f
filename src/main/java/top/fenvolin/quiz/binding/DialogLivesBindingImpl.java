/*
 * Keeps the lives dialog in step with three observables of LivesViewModel. setVariable stores the
 * view model under bit 0x8. executeBindings reads the lives count, timer text and ad flag and
 * registers each one under local slot 0, 1 or 2 through updateRegistration. A later change in one
 * of them reaches onFieldChange, sets the matching bit 1 << slot, and only that part of the view
 * is redrawn on the next pass.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.ui.lives.LivesViewModel;
import top.fenvolin.travel.R;

/**
 * Binds LivesViewModel (variable 36) to dialog_lives: the lives count, the refill countdown
 * (frameLayout hidden while timerText is null) and the "watch video" button, enabled while a
 * rewarded video is available (adAvailable). Slots: 0 livesCount, 1 timerText, 2 adAvailable; 0x8 is the
 * view model, 0x10 a full rebind.
 */
public class DialogLivesBindingImpl extends DialogLivesBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.back_button, 6);
    }
    private final TextView timerText;
    private final TextView livesText;

    public DialogLivesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the icon (5) and back button (6) are found by id; the root (0), frame (1),
        // timer text (2), lives text (3) and action button (4) are found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogLivesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observables this binding can register, matching slots
        // 0 to 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.frameLayout.setTag(null);
        this.timerText = (TextView) bindings[2];
        this.timerText.setTag(null);
        this.livesText = (TextView) bindings[3];
        this.livesText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-rebind bit; it is part of all three masks in executeBindings, so
            // every view is bound on this pass.
            dirtyFlags = 0x10L;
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
            this.viewModel = (LivesViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only notifications with field id 0 are handled. The local slot becomes its bit, so a
        // change in the timer field (slot 1) sets 0x2.
        if (fieldId != 0) return false;
        synchronized(this) {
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
        // The observables are looked up on every pass, even when they are not dirty; a null view
        // model yields null for all three.
        LivesViewModel vm = this.viewModel;
        ObservableInt livesCount = vm == null ? null : vm.getLivesCount();
        ObservableField<String> timer = vm == null ? null : vm.getTimerText();
        ObservableBoolean adAvailable = vm == null ? null : vm.getAdAvailable();
        // 0x19 combines lives (0x1), view model (0x8) and full rebind (0x10). Flags of 0x2 from a
        // timer change give 0x2 & 0x19 = 0, so the lives text is left as it is.
        if ((dirtyFlags & 0x19L) != 0) {
            // Registering under slot 0 replaces any earlier observable there, so after a new view
            // model the old counter no longer marks this binding dirty.
            updateRegistration(0, livesCount);
            // A missing counter shows "0".
            TextViewBindingAdapter.setText(this.livesText, "" + (livesCount == null ? 0 : livesCount.get()));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, timer);
            String text = timer == null ? null : timer.get();
            TextViewBindingAdapter.setText(this.timerText, text);
            // A null timer text hides the whole frame; any non-null text, even an empty one, shows
            // it.
            this.frameLayout.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, adAvailable);
            // The button is enabled only when the flag exists and is true.
            this.actionButton.setEnabled(adAvailable != null && adAvailable.get());
        }
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
