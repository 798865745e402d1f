/*
 * Declares a category row binding. btnInfo is exposed for the list to wire directly, and category
 * is stored by the subclass's setCategory and read back through getCategory.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.data.models.Category;

/**
 * One row of the categories and subcategories lists.
 */
public abstract class ListItemCategoryBinding extends ViewDataBinding {
    public final Button btnInfo;

    protected Category category;

    protected ListItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInfo = btnInfo;
    }

    public abstract void setCategory(Category category);

    public Category getCategory() {
        return category;
    }
}
