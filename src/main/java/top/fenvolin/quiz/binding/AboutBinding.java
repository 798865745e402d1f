/*
 * Binding for the about screen. mapBindings fills a six-slot array: slot 0 is the root, slot 1 the
 * version text, and slots 2 to 5 the views listed in sViewsWithIds. setVariable stores the view
 * model and marks everything dirty, and executeBindings then formats the version into the
 * about_version string. No observable fields are registered, so the text updates only when the
 * view model is set again or invalidateAll runs.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.ui.about.AboutViewModel;
import top.fenvolin.travel.R;

/**
 * Binding of fragment_about: back, terms, privacy and feedback views; shows the view model's
 * version (variable 36).
 */
public class AboutBinding extends ViewDataBinding {

    /**
     * Maps each view id to the array slot that mapBindings places it in.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.tv_terms, 3);
        sViewsWithIds.put(R.id.tv_privacy, 4);
        sViewsWithIds.put(R.id.tv_feedback, 5);
    }

    public final android.widget.Button ibBack;
    public final TextView tvTerms;
    public final TextView tvPrivacy;
    public final TextView tvFeedback;
    private final TextView versionText;
    protected AboutViewModel viewModel;

    public AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, one entry for each slot from 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.versionText = (TextView) bindings[1];
        // Clearing the tag after mapping keeps the view from being matched as a binding view
        // again.
        this.versionText.setTag(null);
        this.ibBack = (android.widget.Button) bindings[2];
        this.tvTerms = (TextView) bindings[3];
        this.tvPrivacy = (TextView) bindings[4];
        this.tvFeedback = (TextView) bindings[5];
        // Ties the root view to this binding so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 means a full rebind. Here it replaces the all-ones start value of dirtyFlags.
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
        // 36 is the view model variable id
        if (36 != variableId) return false;
        // A variable of any other type throws ClassCastException.
        this.viewModel = (AboutViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so an invalidation that arrives during
        // binding sets new bits instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AboutViewModel vm = this.viewModel;
        // With a null view model nothing is written, and the text keeps its previous content.
        if (dirtyFlags != 0 && vm != null) {
            TextViewBindingAdapter.setText(this.versionText,
                this.versionText.getResources().getString(R.string.about_version, vm.getVersion()));
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
