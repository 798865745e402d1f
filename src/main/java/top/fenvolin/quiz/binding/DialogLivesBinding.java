package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for the dialog_lives binding. The icon, back, frame and button arguments become iconView,
 * backButton, frameLayout and actionButton in that order.
 */
public abstract class DialogLivesBinding extends ViewDataBinding {
    
    protected DialogLivesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon, android.widget.ImageButton back, android.widget.FrameLayout frame, android.widget.Button button            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = icon;
        this.backButton = back;
        this.frameLayout = frame;
        this.actionButton = button;
    }

    protected top.fenvolin.quiz.ui.lives.LivesViewModel viewModel;

    public final android.widget.ImageView iconView;
    public final android.widget.ImageButton backButton;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.Button actionButton;
}
