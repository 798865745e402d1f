/*
 * Shows a house ad's text and image and wires the open and close buttons to click actions. Every
 * setVariable ends in invalidateAll, so there is a single dirty bit. executeBindings redoes the
 * whole dialog on each pass, reading the ad fields and installing fresh listeners.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.adapters.BindingAdapters;
import top.fenvolin.quiz.data.models.NativeAds;
import top.fenvolin.quiz.utils.ClickAction;

/**
 * Binding of dialog_main_ads (shown through CustomAlertDialog): variable 3 is the house ad
 * (NativeAds), 28 the "open" action and 24 the "close" action.
 */
public class DialogMainAdsBindingImpl extends ViewDataBinding {
    private final TextView adText;
    private final Button openButton;
    private final Button closeButton;
    private final ImageView adImage;
    private NativeAds ad;
    private ClickAction onOpen;
    private ClickAction onClose;

    public DialogMainAdsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots found by tag: 0 root, 1 ad text, 2 open button, 3 close button, 4 image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private DialogMainAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.adText = (TextView) bindings[1];
        this.adText.setTag(null);
        this.openButton = (Button) bindings[2];
        this.openButton.setTag(null);
        this.closeButton = (Button) bindings[3];
        this.closeButton.setTag(null);
        this.adImage = (ImageView) bindings[4];
        this.adImage.setTag(null);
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
        if (3 == variableId) { // ad
            this.ad = (NativeAds) variable;
        } else if (28 == variableId) { // open
            this.onOpen = (ClickAction) variable;
        } else if (24 == variableId) { // close
            this.onClose = (ClickAction) variable;
        } else {
            return false;
        }
        // Any accepted variable triggers a full rebind; bits per variable would gain nothing,
        // because executeBindings ignores which bit is set.
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the views are written, so a variable set while this
            // pass runs marks the binding dirty again and leads to another pass.
            dirtyFlags = 0;
        }
        // The local copies make each listener hold the action current at bind time; a later
        // setVariable replaces the listener on the next pass.
        final ClickAction onOpen = this.onOpen;
        final ClickAction onClose = this.onClose;
        // With no ad, the text is set to null and loadUrl receives null for the image.
        TextViewBindingAdapter.setText(this.adText, ad == null ? null : ad.getText());
        BindingAdapters.loadUrl(this.adImage, ad == null ? null : ad.getImage());
        // A null action removes the listener instead of installing one that does nothing.
        this.openButton.setOnClickListener(onOpen == null ? null : v -> onOpen.invoke());
        this.closeButton.setOnClickListener(onClose == null ? null : v -> onClose.invoke());
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
