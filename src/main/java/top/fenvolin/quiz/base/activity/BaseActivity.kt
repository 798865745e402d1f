/*
 * Base for data-bound activities with Dagger injection. onCreate injects fields, wipes the
 * ObjectBox directory once when the stored db version is not 1, gets the view model from the
 * injected factory and, when binding is enabled, sets the layout and binds the view model as a
 * lifecycle-aware variable. onStart and onStop forward to the view model.
 */
package top.fenvolin.quiz.base.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import java.io.File
import javax.inject.Inject
import top.fenvolin.quiz.analytics.ResourceHolder
import top.fenvolin.quiz.analytics.ToastPresenter
import top.fenvolin.quiz.base.viewmodel.AppViewModel
import top.fenvolin.quiz.base.viewmodel.ViewModelFactory

/*
* Base Activity Class For Every Activity.
* Initialize ViewModel and DataBinding
* */
abstract class BaseActivity<VM : AppViewModel, DataBinding : ViewDataBinding> : AppCompatActivity(), dagger.android.HasAndroidInjector {

    @get:LayoutRes
    abstract val layoutId: Int

    @get:IdRes
    abstract val viewModelId: Int

    /*Default dependency injector*/
    @Inject
    lateinit var androidInjector: dagger.android.DispatchingAndroidInjector<Any>

    @Inject
    lateinit var vmFactory: ViewModelFactory

    @Inject
    lateinit var toastProvider: ToastPresenter

    @Inject
    lateinit var resourceHolder: ResourceHolder

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel:VM

    var binding: DataBinding? = null
        private set

    open val isDataBindingEnabled: Boolean
        get() = true

    abstract val viewModelClass: Class<VM>


    override fun androidInjector(): dagger.android.AndroidInjector<Any> = androidInjector

    override  fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so vmFactory and androidInjector are set before
        // restored fragments ask for injection.
        dagger.android.AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)


        // The wipe runs before the view model is created, so the view model starts against the
        // cleared store.
        migrateDbVersion()

        viewModel= ViewModelProviders.of(this, vmFactory).get(viewModelClass)

        // When disabled, binding stays null, the safe calls below are skipped, and the subclass
        // must set its own content view.
        if(isDataBindingEnabled)
            binding = DataBindingUtil.setContentView(this, layoutId)

        binding?.setVariable(viewModelId,viewModel)
        binding?.setLifecycleOwner(this)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    // Clears the ObjectBox store when the stored db version differs from the current one
    private fun migrateDbVersion() {
        val preferences: SharedPreferences = getSharedPreferences("CHATAPP", Context.MODE_PRIVATE)
        // Example: a fresh install reads the default 0, so the directory is wiped if present and 1
        // is stored; the next launch reads 1 and skips.
        if (1 != preferences.getInt("db_version", 0)) {
            deleteObjectBoxDir()
            // commit writes synchronously, so the version is saved before onCreate continues.
            preferences.edit().putInt("db_version", 1).commit()
        }
    }

    private fun deleteObjectBoxDir() {
        try {
            // The parent of cacheDir is the app's data directory, so the target is its
            // files/objectbox folder.
            val dataDirectory = cacheDir.parentFile
            val objectBoxDirectory = File(dataDirectory, "files/objectbox")
            if (objectBoxDirectory.isDirectory) {
                deleteRecursively(objectBoxDirectory)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes depth-first, children before their directory, and returns false at the first child
     * that cannot be removed, leaving the rest. A null argument reaches the !! below and throws
     * NullPointerException.
     */
    fun deleteRecursively(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory) {
            val children = fileOrDirectory.list()
            for (index in children.indices) {
                if (!deleteRecursively(File(fileOrDirectory, children[index]))) {
                    return false
                }
            }

        }
        return fileOrDirectory!!.delete()
    }
}
