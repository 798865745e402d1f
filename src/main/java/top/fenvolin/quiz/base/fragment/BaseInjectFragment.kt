/*
 * Repeats BaseFragment's view model and data-binding setup on a plain Fragment. This fragment
 * performs its own Dagger injection and acts as an injector host for its children. onAttach
 * injects the fields first, so vmFactory, toastProvider and resourceHolder are set before onCreate
 * builds both view models. onCreateView then inflates layoutId with the supplied inflater, binds
 * viewModel under variableId and passes the binding to onBindingCreated.
 */
package top.fenvolin.quiz.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import top.fenvolin.quiz.analytics.ResourceHolder
import top.fenvolin.quiz.analytics.ToastPresenter
import top.fenvolin.quiz.base.viewmodel.AppViewModel
import top.fenvolin.quiz.base.viewmodel.ViewModelFactory
import top.fenvolin.quiz.ui.MainViewModel

abstract class BaseInjectFragment<VM: AppViewModel, DataBinding: ViewDataBinding> : Fragment(),
    HasAndroidInjector {

    /**
     * Filled by injection and returned from androidInjector(), so nested fragments and other
     * members can be injected through this fragment.
     */
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    abstract val variableId: Int
    abstract val viewModelClass: Class<VM>
    @get:LayoutRes
    abstract val layoutId: Int

    open fun onBindingCreated(binding: DataBinding) {}
    val parentViewModelClass: Class<MainViewModel> = MainViewModel::class.java

    @Inject
    lateinit var vmFactory: ViewModelFactory
    lateinit var viewModel: VM
    lateinit var parentViewModel: MainViewModel

    @Inject
    lateinit var toastProvider: ToastPresenter

    @Inject
    lateinit var resourceHolder: ResourceHolder
    /**
     * Null until onCreateView runs. Subclasses can read it but cannot replace it.
     */
    var binding: DataBinding? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this, vmFactory).get(viewModelClass)
        // Without an activity, parentViewModel stays uninitialized and any read of it throws.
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
            inflater,
            layoutId,
            container,
            false
        )

        binding?.setVariable(variableId, viewModel)
        binding?.lifecycleOwner = this
        binding?.let { binding ->
            onBindingCreated(binding)
        }

        return binding?.root
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the injected fields are ready before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
