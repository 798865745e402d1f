/*
 * Keeps the settings screen and its SettingsViewModel in step in both directions. onFieldChange
 * and setViewModel mark bits and request a rebind. executeBindings then re-registers the seven
 * observables and rewrites every bound view, and on a full rebind it also attaches write-back
 * listeners to the switches. The switches array and settings() share one index order, which ties
 * each switch to its field and its observed slot.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.ui.settings.SettingsViewModel;
import top.fenvolin.travel.R;

/**
 * Binds the four setting switches two-way (sounds, vibration, skipSplash, notifications), the
 * language name on the language button, and the preload percentage while loading. Observed slots
 * 0-6 share bit 0x1, 0x2 is the view model, 0x4 a full rebind; every pass re-applies all values
 * (the setters skip unchanged ones).
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 6 to 9; slot 0 is the root, 1 to 4 the switches and 5 the percentage
        // text, all from binding tags.
        sViewsWithIds.put(R.id.back_btn, 6);
        sViewsWithIds.put(R.id.language_btn, 7);
        sViewsWithIds.put(R.id.preload_btn, 8);
        sViewsWithIds.put(R.id.reset_btn, 9);
    }
    // views: the switches in slots 1-4, then the percentage text
    private final CompoundButton[] switches = new CompoundButton[4];
    private final TextView progressText;

    public FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed slots: 0 to 3 the switch fields, 4 loading, 5 progress, 6 languageName.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < 4; i++) {
            // switches[i] comes from slot i + 1, so switches[0] is the view tagged in slot 1.
            this.switches[i] = (CompoundButton) bindings[i + 1];
            this.switches[i].setTag(null);
        }
        this.progressText = (TextView) bindings[5];
        this.progressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The view model's switch fields, in slot order. */
    private static ObservableBoolean[] settings(SettingsViewModel viewModel) {
        // Builds a new array on each call and needs a non-null view model; both callers check for
        // null first. Its index order must match the switches array, or a switch would read and
        // write the wrong setting.
        return new ObservableBoolean[] {viewModel.getSounds(), viewModel.getVibration(),
            viewModel.getSkipSplash(), viewModel.getNotifications()};
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit that installs the switch listeners, so invalidateAll must run
            // before they work; the constructor calls it.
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
            setViewModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Does not set 0x4, so listeners are not reinstalled; they look up the current view
            // model when fired, so a swapped model still receives writes.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Every slot shares 0x1, so a change to any observed field reruns the whole value
                // pass.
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
        final SettingsViewModel viewModel = this.viewModel;
        // With no view model every slot gets null: switches show unchecked, the language text is
        // cleared and loading counts as false.
        ObservableBoolean[] settings = viewModel != null ? settings(viewModel) : new ObservableBoolean[4];
        ObservableBoolean loading = viewModel != null ? viewModel.getLoading() : null;
        ObservableInt progress = viewModel != null ? viewModel.getProgress() : null;
        ObservableField<String> languageName = viewModel != null ? viewModel.getLanguageName() : null;

        if ((dirtyFlags & 0x7L) != 0) {
            for (int i = 0; i < 4; i++) {
                updateRegistration(i, settings[i]);
                CompoundButtonBindingAdapter.setChecked(this.switches[i], settings[i] != null && settings[i].get());
            }
            updateRegistration(4, loading);
            updateRegistration(5, progress);
            updateRegistration(6, languageName);
            boolean isLoading = loading != null && loading.get();
            TextViewBindingAdapter.setText(this.languageBtn, languageName != null ? languageName.get() : null);
            // While loading, the preload button is disabled and the percentage text is shown;
            // otherwise the reverse.
            this.preloadBtn.setEnabled(!isLoading);
            this.progressText.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // The percentage is formatted even when hidden, using 0 if progress is null.
            TextViewBindingAdapter.setText(this.progressText, getRoot().getContext()
                .getString(R.string.preload_progress, progress != null ? progress.get() : 0));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            for (int i = 0; i < 4; i++) {
                final int slot = i;
                CompoundButtonBindingAdapter.setListeners(this.switches[i], null, new InverseBindingListener() {
                    @Override
                    public void onChange() {
                        // Writes the switch state back to the matching view-model field.
                        SettingsViewModel current = FragmentSettingsBindingImpl.this.viewModel;
                        // A switch change made with no view model attached is dropped.
                        if (current != null) {
                            // Toggling switches[2] writes skipSplash; if the value differs, slot 2
                            // notifies, onFieldChange marks 0x1 and the rebind applies the same
                            // state back to the switch.
                            settings(current)[slot].set(switches[slot].isChecked());
                        }
                    }
                });
            }
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
