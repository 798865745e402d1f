/*
 * Base for dialog-capable fragments that get their fields from Dagger. It obtains a view model of
 * the subclass-chosen type, plus the activity-scoped MainViewModel, from the injected factory. It
 * then inflates a data-binding layout bound to that view model. Subclasses supply layoutId,
 * viewModelClass and variableId. onCreate must run before onCreateView, because the binding reads
 * viewModel. onBindingCreated is the hook for extra setup once the binding exists.
 */
package top.fenvolin.quiz.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject
import top.fenvolin.quiz.analytics.ResourceHolder
import top.fenvolin.quiz.analytics.ToastPresenter
import top.fenvolin.quiz.base.viewmodel.AppViewModel
import top.fenvolin.quiz.base.viewmodel.ViewModelFactory
import top.fenvolin.quiz.ui.MainViewModel

abstract class BaseFragment<VM: AppViewModel, DataBinding: ViewDataBinding> : DaggerAppCompatDialogFragment() {
    /**
     * Binding variable id that receives viewModel. It must match a variable declared in the
     * layoutId layout, or setVariable leaves the layout unbound.
     */
    abstract val variableId: Int
    abstract val viewModelClass: Class<VM>
    @get:LayoutRes
    abstract val layoutId: Int
    open fun onBindingCreated(binding: DataBinding) {}
    val parentViewModelClass: Class<MainViewModel> = MainViewModel::class.java

    @Inject
    lateinit var vmFactory: ViewModelFactory
    lateinit var viewModel: VM
    /**
     * Left unset if the fragment has no activity at onCreate; reading it then throws.
     */
    lateinit var parentViewModel: MainViewModel


    @Inject
    lateinit var toastProvider: ToastPresenter

    @Inject
    lateinit var resourceHolder: ResourceHolder
    var binding: DataBinding? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, whereas parentViewModel is shared with the activity and its
        // other fragments.
        viewModel = ViewModelProviders.of(this, vmFactory).get(viewModelClass)
        activity?.let { fragmentActivity ->
            parentViewModel = ViewModelProviders.of(fragmentActivity, vmFactory).get(parentViewModelClass)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            layoutId,
            container,
            false
        )

        binding?.setVariable(variableId, viewModel)
        // Lets LiveData expressions in the layout observe and update along this fragment's
        // lifecycle.
        binding?.lifecycleOwner = this
        binding?.let { binding ->
            onBindingCreated(binding)
        }

        return binding?.root
    }
}
