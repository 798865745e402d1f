/*
 * Abstract base for the selection dialog binding. It exposes the close button and the list and
 * keeps the title for subclasses, which must show it through setTitle.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogSelectionBinding extends ViewDataBinding {
    public final Button closeBtn;
    public final RecyclerView list;

    protected String title;

    /**
     * The subclass maps the views first and then passes them in here.
     */
    protected DialogSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button closeBtn, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.list = list;
    }

    public abstract void setTitle(String title);
}
