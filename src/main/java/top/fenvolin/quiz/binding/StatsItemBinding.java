/*
 * Abstract base for a binding holding a StatsItem; subclasses implement setStatsItem and pass
 * their observed-field count through to ViewDataBinding.
 */
package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatsItemBinding extends ViewDataBinding {
    
    protected StatsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected top.fenvolin.quiz.data.models.StatsItem statsItem;

    public abstract void setStatsItem(top.fenvolin.quiz.data.models.StatsItem StatsItem);
}
