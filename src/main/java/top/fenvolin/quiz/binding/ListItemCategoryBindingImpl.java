/*
 * Fills a category row's image and title from a Category whenever setCategory is called. The
 * Category is not registered as an observable, so changes made inside the same object appear only
 * after setCategory or invalidateAll requests another pass. executeBindings takes and clears
 * dirtyFlags under the lock, and writes both views when the category bit or the full-rebind bit is
 * set.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.adapters.BindingAdapters;
import top.fenvolin.quiz.data.models.Category;
import top.fenvolin.travel.R;

/**
 * Binds a Category's image and title. Bit 0x1 is the category, 0x2 a full rebind.
 */
public class ListItemCategoryBindingImpl extends ListItemCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btnInfo has an id but no binding. It sits in slot 3 of the four-slot mapBindings array,
        // after the root, image and title.
        sViewsWithIds.put(R.id.btnInfo, 3);
    }
    // views
    private final ImageView imageView;
    private final TextView titleText;

    public ListItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots, and btnInfo goes to the parent as a public field.
        super(bindingComponent, root, 0, (Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // 6 is the category variable id (inferred: BR ids are alphabetical)
        if (6 == variableId) {
            setCategory((Category) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCategory(Category category) {
        this.category = category;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that variable 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Category category = this.category;
        // 0x3 covers bit 0x1 from setCategory and bit 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null category passes a null image to loadImage and null text to the title.
            BindingAdapters.loadImage(this.imageView, category != null ? category.getImage() : null);
            TextViewBindingAdapter.setText(this.titleText, category != null ? category.getTitle() : null);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
