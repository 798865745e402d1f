/*
 * Abstract base for the settings screen binding. It holds its four buttons in public final fields
 * and the SettingsViewModel that FragmentSettingsBindingImpl sets and reads during rebinds.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    public final Button backBtn;
    public final Button languageBtn;
    public final Button preloadBtn;
    public final Button resetBtn;

    /**
     * Only the subclass writes this, through setViewModel, before requesting a rebind.
     */
    protected SettingsViewModel viewModel;

    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button backBtn, Button languageBtn, Button preloadBtn, Button resetBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.languageBtn = languageBtn;
        this.preloadBtn = preloadBtn;
        this.resetBtn = resetBtn;
    }
}
