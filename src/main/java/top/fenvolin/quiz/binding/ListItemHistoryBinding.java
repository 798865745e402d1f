/*
 * Declares a history row binding that holds a Question item and a ClickAction. Subclasses store
 * each one through setItem and setOnClick and bind them to the row.
 */
package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.data.models.Question;
import top.fenvolin.quiz.utils.ClickAction;

public abstract class ListItemHistoryBinding extends ViewDataBinding {

    protected Question item;
    protected ClickAction onClick;

    protected ListItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(Question item);

    public abstract void setOnClick(ClickAction onClick);
}
