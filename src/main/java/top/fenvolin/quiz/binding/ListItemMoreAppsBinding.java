/*
 * Keeps a list row's name TextView in step with its MoreApps item. Setting the item through
 * setItem, or through setVariable with id 20, stores it, notifies listeners of property 20 and
 * marks the binding dirty. requestRebind then leads the library to call executeBindings, which
 * reads and clears dirtyFlags under the object's lock and writes the item's name, or null when no
 * item is set. One flag bit covers the whole layout, so any change rewrites the text.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.data.models.MoreApps;

/**
 * Binds one MoreApps entry (variable 20, item) to list_item_more_apps: the app's name.
 */
public class ListItemMoreAppsBinding extends ViewDataBinding {

    private final TextView nameText;
    protected MoreApps item;

    public ListItemMoreAppsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the root's tagged views: slot 0 is the root and
        // slot 1 the name view, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ListItemMoreAppsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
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
        // 20 is the item variable id
        if (20 != variableId) return false;
        setItem((MoreApps) variable);
        return true;
    }

    public MoreApps getItem() {
        return item;
    }

    public void setItem(MoreApps item) {
        this.item = item;
        notifyPropertyChanged(20);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one locked block means an invalidateAll that runs meanwhile
            // is not lost, because it sets the flag again after the clear.
            this.dirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.nameText, item != null ? item.getName() : null);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
