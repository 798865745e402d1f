/*
 * Abstract data-binding base for the menu screen. Its constructor hands the binding component,
 * root view and observed-slot count to ViewDataBinding, and keeps nine of the passed views in
 * public final fields that screen code reads directly. The subclass setter writes the protected
 * menuViewModel field, and the subclass reads it when it rebinds.
 */
package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for the fragment_menu binding. It keeps the view references that callers use and the
 * MenuViewModel that subclasses bind.
 */
public abstract class FragmentMenuBinding extends ViewDataBinding {
    
    protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bgLine, android.widget.ImageView bgPremiumRays1, android.widget.ImageView bgPremiumRays2, android.widget.FrameLayout coinsLayout, android.widget.LinearLayout footer, android.widget.Button gameButton, androidx.constraintlayout.widget.ConstraintLayout header, android.widget.FrameLayout livesLayout, android.widget.LinearLayout livesHelp, android.widget.LinearLayout logo, android.widget.ImageButton menuButton, android.widget.RelativeLayout premiumBadge, android.widget.Button historyButton            ) {
        // ViewDataBinding must be built first; _localFieldCount sizes its table of observed slots,
        // and FragmentMenuBindingImpl passes 6.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgLine = bgLine;
        this.bgPremiumRays1 = bgPremiumRays1;
        this.bgPremiumRays2 = bgPremiumRays2;
        this.coinsLayout = coinsLayout;
        this.gameButton = gameButton;
        this.livesLayout = livesLayout;
        this.menuButton = menuButton;
        this.premiumBadge = premiumBadge;
        this.historyButton = historyButton;
    }

    /**
     * Assigned through the subclass setter before a rebind is requested.
     */
    protected top.fenvolin.quiz.ui.menu.MenuViewModel menuViewModel;

    /**
     * Each view field is final and assigned once in the constructor, so it cannot be swapped
     * later.
     */
    public final android.widget.ImageView bgLine;
    public final android.widget.ImageView bgPremiumRays1;
    public final android.widget.ImageView bgPremiumRays2;
    public final android.widget.FrameLayout coinsLayout;
    public final android.widget.Button gameButton;
    public final android.widget.FrameLayout livesLayout;
    public final android.widget.ImageButton menuButton;
    public final android.widget.RelativeLayout premiumBadge;
    public final android.widget.Button historyButton;
}
