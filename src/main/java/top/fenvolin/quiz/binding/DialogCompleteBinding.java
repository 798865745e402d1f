/*
 * Binds two click actions to the two buttons of the completion dialog. setVariable stores an
 * action and marks its own dirty bit: 0x1 for close, 0x2 for more apps. invalidateAll marks 0x4
 * for a full pass. requestRebind then leads to executeBindings, which hands each action to
 * BindingAdapters.setClickAction only for the buttons whose bits are set.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.adapters.BindingAdapters;
import top.fenvolin.quiz.utils.ClickAction;

/**
 * The "category completed" dialog: variable 23 is the close action, 22 the "more apps" action.
 */
public class DialogCompleteBinding extends ViewDataBinding {

    /**
     * No included layouts and no id map, so mapBindings has to find every view by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final Button closeButton;
    public final Button moreAppsButton;
    private ClickAction closeAction;
    private ClickAction moreAppsAction;

    public DialogCompleteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 is the root, 1 the close button and 2 the more-apps
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogCompleteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.closeButton = (Button) bindings[1];
        // Once a view is held, the tag it was matched by is cleared, so it no longer carries a
        // binding marker.
        this.closeButton.setTag(null);
        this.moreAppsButton = (Button) bindings[2];
        this.moreAppsButton.setTag(null);
        setRootTag(root);
        // Starts the first bind; the 0x4 bit makes both buttons receive their actions, whether
        // null or not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Unknown ids return false without touching the flags, so a caller can tell the variable
        // does not belong to this layout.
        if (23 == variableId) { // close
            closeAction = (ClickAction) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (22 == variableId) { // more apps
            moreAppsAction = (ClickAction) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x5 is the close bit plus the full-rebind bit. After setVariable(22, a) the flags are
        // 0x2, and 0x2 & 0x5 = 0, so the close button is left alone; 0x2 & 0x6 = 2, so only the
        // more-apps button is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setClickAction(this.closeButton, closeAction);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setClickAction(this.moreAppsButton, moreAppsAction);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
