/*
 * Keeps the splash screen's views in step with a SplashViewModel and passes two user actions back
 * to it. The constructor maps the layout's views and wires the check box and accept button
 * listeners, then calls invalidateAll so the first executeBindings fills every view. setViewModel
 * and onFieldChange only OR bits into the shared dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, and for each set bit it re-reads one observable, re-registers
 * it on its slot and updates that observable's views. After construction, every read and write of
 * dirtyFlags happens under synchronized(this).
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.ui.splash.SplashViewModel;
import top.fenvolin.travel.R;

/**
 * Binds SplashViewModel to fragment_splash. Bits 0x1 title, 0x2 termsAccepted, 0x4
 * syncFinished, 0x8 skipSplashChecked, 0x10 the view model, 0x20 a full rebind.
 */
public class FragmentSplashBindingImpl extends SplashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have ids but no bindings to slots 6 and 7 of the array mapBindings
     * returns, so the private constructor can pass them to the parent.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.terms_text, 6);
        sViewsWithIds.put(R.id.privacy_text, 7);
    }
    // views
    private final TextView titleText;
    private final Button acceptButton;
    private final CheckBox skipCheck;

    public FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 8 slots: slot 0 is the root, and the rest come from the
        // bound views and sViewsWithIds. The private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0 to 3) that onFieldChange and
        // updateRegistration use. The parent receives the views in slots 4, 6, 7 and 2.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.acceptButton = (Button) bindings[3];
        this.acceptButton.setTag(null);
        this.startButton.setTag(null);
        this.skipCheck = (CheckBox) bindings[5];
        this.skipCheck.setTag(null);
        // Two-way skipSplashChecked: a tap on the check box writes the view model's field.
        this.skipCheck.setOnCheckedChangeListener((button, checked) -> {
            // If no view model has been set yet, a tap changes only the check box itself.
            SplashViewModel vm = viewModel;
            if (vm != null) vm.getSkipSplashChecked().set(checked);
        });
        this.acceptButton.setOnClickListener(v -> {
            // Without a view model the tap is ignored. With one, getAcceptTerms() yields an action
            // that is run at once.
            SplashViewModel vm = viewModel;
            if (vm != null) vm.getAcceptTerms().invoke();
        });
        setRootTag(root);
        // Sets the full-rebind bit 0x20, so the first executeBindings runs all four blocks and
        // registers all four observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 is in every mask of executeBindings, so any other bit
            // would add nothing.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, until executeBindings clears them.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 36 is the view model variable id
        if (36 == variableId) {
            // A variable that is not a SplashViewModel makes this cast throw ClassCastException.
            setViewModel((SplashViewModel) variable);
            return true;
        }
        // False tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    public void setViewModel(SplashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is in all four masks, so every block re-reads its observable from the new view
            // model, and updateRegistration moves each slot's listener to that observable.
            dirtyFlags |= 0x10L;
        }
        // Informs callbacks registered on this binding that variable 36 changed.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; field id 0 means the whole observable changed.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) return false;
        synchronized(this) {
            // Example: a termsAccepted change on slot 1 sets 1 << 1 = 0x2. That bit matches only
            // the mask 0x32, so only the accept button block runs on the next pass.
            dirtyFlags |= 1L << localFieldId;
        }
        // A true result lets the base class request a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Bits are taken and cleared under the lock, so a change that arrives while views are
            // being updated sets fresh bits and gets its own pass instead of being lost.
            this.dirtyFlags = 0;
        }
        SplashViewModel vm = this.viewModel;
        // 0x31 is the title bit 0x1 plus the view model bit 0x10 and the full-rebind bit 0x20. The
        // next three masks follow the same pattern with 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<String> title = vm != null ? vm.getTitle() : null;
            // Registering on slot 0 on every pass makes later title changes reach onFieldChange. A
            // null title sets null text.
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableBoolean termsAccepted = vm != null ? vm.getTermsAccepted() : null;
            updateRegistration(1, termsAccepted);
            boolean accepted = termsAccepted != null && termsAccepted.get();
            // A missing view model or field counts as not accepted, so the accept button shows
            // until termsAccepted is true.
            this.acceptButton.setVisibility(accepted ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableBoolean syncFinished = vm != null ? vm.getSyncFinished() : null;
            updateRegistration(2, syncFinished);
            boolean done = syncFinished != null && syncFinished.get();
            // The progress bar and start button are shown in turn: while sync is unfinished, or
            // with no view model, only the progress bar shows.
            this.progressBar.setVisibility(done ? View.GONE : View.VISIBLE);
            this.startButton.setVisibility(done ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableBoolean skipSplashChecked = vm != null ? vm.getSkipSplashChecked() : null;
            updateRegistration(3, skipSplashChecked);
            // When the checked state changes, the listener set in the constructor writes the same
            // value back into skipSplashChecked.
            this.skipCheck.setChecked(skipSplashChecked != null && skipSplashChecked.get());
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
