package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for the fragment_menu binding. It keeps the view references that callers use and the
 * MenuViewModel that subclasses bind.
 */
public abstract class FragmentMenuBinding extends ViewDataBinding {
    
    protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon1, android.widget.ImageView icon2, android.widget.ImageView icon3, android.widget.FrameLayout frame1, android.widget.LinearLayout footer, android.widget.Button button1, androidx.constraintlayout.widget.ConstraintLayout header, android.widget.FrameLayout frame2, android.widget.LinearLayout livesHelp, android.widget.LinearLayout logo, android.widget.ImageButton closeButton, android.widget.RelativeLayout premiumBadge, android.widget.Button button2            ) {
        // The arguments are stored by role: premiumBadge becomes raysLayout and button2 becomes
        // startButton.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = icon1;
        this.iconTwo = icon2;
        this.iconThree = icon3;
        this.frameOne = frame1;
        this.buttonOne = button1;
        this.frameTwo = frame2;
        this.closeButton = closeButton;
        this.raysLayout = premiumBadge;
        this.startButton = button2;
    }

    /**
     * Assigned through the subclass setter before a rebind is requested.
     */
    protected top.fenvolin.quiz.ui.menu.MenuViewModel menuViewModel;

    public final android.widget.ImageView iconOne;
    public final android.widget.ImageView iconTwo;
    public final android.widget.ImageView iconThree;
    public final android.widget.FrameLayout frameOne;
    public final android.widget.Button buttonOne;
    public final android.widget.FrameLayout frameTwo;
    public final android.widget.ImageButton closeButton;
    public final android.widget.RelativeLayout raysLayout;
    public final android.widget.Button startButton;
}
