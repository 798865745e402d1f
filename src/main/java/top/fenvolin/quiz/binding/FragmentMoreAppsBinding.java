/*
 * Concrete binding for the more-apps screen that only looks up views. It maps three views by tag
 * and id and observes nothing, and its rebind hooks do no work, so the screen drives backButton
 * and recyclerView itself.
 */
package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.travel.R;

/**
 * Binding of fragment_more_apps: the views the screen looks up; the view model (variable 36) is bound to no view.
 */
public class FragmentMoreAppsBinding extends ViewDataBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; ids fill slots 1 and 2, which the constructor casts to Button and
        // RecyclerView.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final android.widget.Button backButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentMoreAppsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentMoreAppsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, and nothing here calls updateRegistration.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.backButton = (android.widget.Button) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Calls the empty override below, so no rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Accepts id 36 without storing the value, so passing a view model changes nothing on screen.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 36 is the view model variable id
        return 36 == variableId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
