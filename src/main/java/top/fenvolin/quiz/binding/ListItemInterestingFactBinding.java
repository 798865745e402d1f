/*
 * Declares an interesting-fact row binding with two variables, the fact and a boxed isAd flag. The
 * subclass stores each one through its setter.
 */
package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.data.models.InterestingFact;

/**
 * Binding of list_item_interesting_fact: variables fact (13) and isAd.
 */
public abstract class ListItemInterestingFactBinding extends ViewDataBinding {

    protected ListItemInterestingFactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected InterestingFact fact;
    protected Boolean isAd;

    public abstract void setFact(InterestingFact fact);

    public abstract void setIsAd(Boolean isAd);
}
