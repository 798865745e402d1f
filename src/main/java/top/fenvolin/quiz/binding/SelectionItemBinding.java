/*
 * Abstract base of a data binding whose layout takes one title string, kept in the protected title
 * field for a subclass's setTitle to fill.
 */
package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SelectionItemBinding extends ViewDataBinding {

    protected SelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected String title;

    public abstract void setTitle(String title);
}
