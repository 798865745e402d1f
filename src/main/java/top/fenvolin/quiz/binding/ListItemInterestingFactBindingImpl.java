/*
 * Fills a fact row's caption, image and ad label whenever the fact or the ad flag is set. Both
 * setters store their value and call invalidateAll, which sets bit 0x1 and requests a rebind.
 * executeBindings clears the flags and rewrites all three views without testing any bit. With no
 * observable slots, a change inside a bound InterestingFact never triggers a pass by itself.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.adapters.BindingAdapters;
import top.fenvolin.quiz.data.models.InterestingFact;

/**
 * Shows a fact's image and caption and, for a house ad (isAd), the "Ad" label.
 */
public class ListItemInterestingFactBindingImpl extends ListItemInterestingFactBinding {
    private final View adLabel;
    private final TextView captionText;
    private final ImageView imageView;

    public ListItemInterestingFactBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, and slots 1 to 3 are the ad label, caption and image, with no
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ListItemInterestingFactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.adLabel = (View) bindings[1];
        this.adLabel.setTag(null);
        this.captionText = (TextView) bindings[2];
        this.captionText.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        // 13 is fact (isAd is only set through setIsAd)
        if (13 == variableId) {
            setFact((InterestingFact) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFact(InterestingFact fact) {
        this.fact = fact;
        // Setting a fact redraws the whole row, including the ad label.
        invalidateAll();
    }

    @Override
    public void setIsAd(Boolean isAd) {
        this.isAd = isAd;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings report false until a setter or
            // invalidateAll runs again.
            dirtyFlags = 0;
        }
        TextViewBindingAdapter.setText(this.captionText, fact == null ? null : fact.getCaption());
        BindingAdapters.loadUrl(this.imageView, fact == null ? null : fact.getImageUrl());
        // Boolean.TRUE.equals treats a null isAd as false, which hides the label.
        this.adLabel.setVisibility(Boolean.TRUE.equals(isAd) ? View.VISIBLE : View.GONE);
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
