/*
 * Binds a MenuViewModel to the menu screen, showing coin and lives counts and a completion summary
 * on the history button, and switching the coin, lives and premium views on a loading flag.
 * Observable changes and setMenuViewModel only mark bits and request a rebind. executeBindings
 * then reads the affected observables, re-registers them and updates only the views whose mask
 * overlaps the snapshot of pending bits. Each mask includes 0x40 and 0x80, so a new view model or
 * a full rebind refreshes every view.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.adapters.BindingAdapters;
import top.fenvolin.quiz.ui.menu.MenuViewModel;
import top.fenvolin.travel.R;

/**
 * Binds a MenuViewModel to fragment_menu. Bits 0x1 to 0x20 are the six observed slots, 0x40 is
 * the view model and 0x80 is a full rebind.
 */
public class FragmentMenuBindingImpl extends FragmentMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        // These nine views are found by id and take array indexes 8 to 16; indexes 0 to 7 are
        // tagged views.
        sViewsWithIds.put(R.id.bg_line, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.menu, 10);
        sViewsWithIds.put(R.id.lives_help, 11);
        sViewsWithIds.put(R.id.bg_premium_rays2, 12);
        sViewsWithIds.put(R.id.bg_premium_rays1, 13);
        sViewsWithIds.put(R.id.logo, 14);
        sViewsWithIds.put(R.id.footer, 15);
        sViewsWithIds.put(R.id.game, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final TextView coinsText;
    private final TextView livesText;
    private final android.widget.RelativeLayout premiumState;

    public FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is the array size, matching indexes 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots, indexed as registered in executeBindings: 0 CoinsCount, 1
        // CurrentTime, 2 and 4 Loading, 3 CorrectCount, 5 LivesCount.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        // Tags are cleared only after mapBindings has used them to fill the array.
        this.coinsLayout.setTag(null);
        this.livesLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinsText = (android.widget.TextView) bindings[2];
        this.coinsText.setTag(null);
        this.livesText = (android.widget.TextView) bindings[4];
        this.livesText.setTag(null);
        this.premiumState = (android.widget.RelativeLayout) bindings[5];
        this.premiumState.setTag(null);
        this.premiumBadge.setTag(null);
        this.historyButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is contained in every view mask, so every view is refreshed on the next pass.
            dirtyFlags = 0x80L;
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
        // 36 is the view model variable id
        if (36 == variableId) {
            setMenuViewModel((top.fenvolin.quiz.ui.menu.MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuViewModel(top.fenvolin.quiz.ui.menu.MenuViewModel menuViewModel) {
        this.menuViewModel = menuViewModel;
        synchronized(this) {
            // Setting 0x40 re-reads and re-registers all six observables from the new view model.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are chosen by registration index, not by handler name. For example, slot 3 carries
        // CorrectCount.
        switch (localFieldId) {
            case 0 :
                return onChangeCoinsCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeCurrentTime((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeFramesLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCorrectCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeBadgeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLivesCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // Field id 0 means that all properties changed
    private boolean onChangeCoinsCount(androidx.databinding.ObservableInt CoinsCount, int fieldId) {
        // A CoinsCount set call arrives with field id 0, sets 0x1, and only the coins text (mask
        // 0xc1) is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentTime(androidx.databinding.ObservableInt CurrentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFramesLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCorrectCount(androidx.databinding.ObservableInt CorrectCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLivesCount(androidx.databinding.ObservableInt LivesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and zeroed under the lock, so updates during this pass set new bits for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuViewModel menuViewModel = this.menuViewModel;
        String coinsCountText = null;
        String completeCountText = null;
        boolean showFrames = false;
        boolean isLoading = false;
        boolean notLoading = false;
        String livesCountText = null;

        // 0xff covers all eight bits, so an empty snapshot skips all reads.
        if ((dirtyFlags & 0xffL) != 0) {

            // Example: only 0x1 set gives 0x1 & 0xc1 non-zero, while 0xca, 0xc4, 0xd0 and 0xe0 all
            // give zero, so just the coin count is read.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt CoinsCount = null;
                if (menuViewModel != null) {
                    CoinsCount = menuViewModel.getCoinsCount();
                }
                updateRegistration(0, CoinsCount);
                // A missing view model or counter shows "0" rather than leaving the text empty.
                coinsCountText = "" + (CoinsCount != null ? CoinsCount.get() : 0);
            }
            if ((dirtyFlags & 0xcaL) != 0) {
                ObservableInt CurrentTime = null;
                ObservableInt CorrectCount = null;
                if (menuViewModel != null) {
                    CurrentTime = menuViewModel.getCurrentTime();
                    CorrectCount = menuViewModel.getCorrectCount();
                }
                updateRegistration(1, CurrentTime);
                updateRegistration(3, CorrectCount);
                int currentTimeValue = CurrentTime != null ? CurrentTime.get() : 0;
                int correctCountValue = CorrectCount != null ? CorrectCount.get() : 0;
                // The format string receives the current time value first and the correct count
                // second, each defaulting to 0 when its observable is absent.
                completeCountText = this.historyButton.getResources().getString(R.string.complete_count, currentTimeValue, correctCountValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean Loading = null;
                if (menuViewModel != null) {
                    Loading = menuViewModel.getLoading();
                }
                // Loading is observed in two slots. Slot 2 drives the frames and slot 4 drives the
                // premiumState and premiumBadge views, so each group refreshes on its own bit.
                updateRegistration(2, Loading);
                // The coins and lives frames are hidden while loading and shown otherwise,
                // including when no Loading observable exists.
                showFrames = !(Loading != null && Loading.get());
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean Loading = null;
                if (menuViewModel != null) {
                    Loading = menuViewModel.getLoading();
                }
                // Registering the same Loading observable in slot 4 as well as slot 2 lets a
                // single change set both 0x4 and 0x10.
                updateRegistration(4, Loading);
                if (Loading != null) {
                    isLoading = Loading.get();
                }
                // premiumState and premiumBadge are always set to opposite visibility.
                notLoading = !isLoading;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableInt LivesCount = null;
                if (menuViewModel != null) {
                    LivesCount = menuViewModel.getLivesCount();
                }
                updateRegistration(5, LivesCount);
                // For example, LivesCount holding 3 gives the text "3".
                livesCountText = "" + (LivesCount != null ? LivesCount.get() : 0);
            }
        }
        // Both frames share showFrames, so they are always shown or hidden together.
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setVisible(this.coinsLayout, showFrames);
            BindingAdapters.setVisible(this.livesLayout, showFrames);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.coinsText, coinsCountText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.livesText, livesCountText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // premiumState is shown while loading and premiumBadge otherwise; with no Loading
            // observable, isLoading stays false and only the badge shows.
            BindingAdapters.setVisible(this.premiumState, isLoading);
            BindingAdapters.setVisible(this.premiumBadge, notLoading);
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            TextViewBindingAdapter.setText(this.historyButton, completeCountText);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
