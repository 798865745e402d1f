/*
 * Holds the stats screen's record button and recycler for direct use and binds no data.
 * mapBindings fills three slots: the root at 0, and the two id views at 1 and 2 via sViewsWithIds.
 * With no observable slots and empty invalidateAll and executeBindings, this class writes to no
 * view.
 */
package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.travel.R;

/**
 * Binding of fragment_stats: the views the screen looks up; the view model (variable 36) is bound to no view.
 */
public class FragmentStatsBinding extends ViewDataBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.record_button, 1);
        sViewsWithIds.put(R.id.stats_recycler, 2);
    }

    public final android.widget.Button recordButton;
    public final androidx.recyclerview.widget.RecyclerView statsRecycler;

    public FragmentStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding has no observable slots.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.recordButton = (android.widget.Button) bindings[1];
        this.statsRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no pass ever has anything to bind.
        return false;
    }

    /**
     * Reports variable 36 as accepted but stores nothing, so a view model given to this binding
     * changes no view.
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
