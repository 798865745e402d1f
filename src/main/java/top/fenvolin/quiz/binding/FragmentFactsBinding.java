/*
 * Holds the back button and facts list that the Impl subclass finds and passes, with its
 * observed-slot count, through the protected constructor.
 */
package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_facts: the back button and the facts list.
 */
public abstract class FragmentFactsBinding extends ViewDataBinding {

    protected FragmentFactsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnBack, androidx.recyclerview.widget.RecyclerView rvFacts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.rvFacts = rvFacts;
    }

    /**
     * Set by the subclass's setVariable and read on each binding pass.
     */
    protected top.fenvolin.quiz.ui.facts.FactsViewModel viewModel;

    public final android.widget.Button btnBack;
    public final androidx.recyclerview.widget.RecyclerView rvFacts;
}
