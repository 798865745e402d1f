/*
 * Drives the settings screen: back, reset, language and preload buttons, plus sound and vibration
 * settings held in the view model. Each click handler emits a CLICK event on EventBus in a
 * coroutine tied to the fragment's lifecycleScope, then does its own work. Changing the language
 * takes two dialogs: a list of language names, then a confirmation. Confirming clears Glide's
 * caches and stores the chosen index in the view model. Whenever the view model's eventHub emits,
 * the parent is told to reload. Each dialog is built with CustomAlertDialog.createDialog and shown
 * with showDialog.
 */
package top.fenvolin.quiz.ui.settings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.DelayedAnimationFragment
import top.fenvolin.quiz.base.CustomAlertDialog
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.binding.DialogLanguageBinding
import top.fenvolin.quiz.binding.DialogSelectionBinding
import top.fenvolin.quiz.binding.FragmentSettingsBinding
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.utils.ClickAction
import top.fenvolin.quiz.ui.settings.DividerDecoration
import top.fenvolin.quiz.ui.settings.SelectionListAdapter
import top.fenvolin.quiz.ui.settings.SettingsViewModel
import top.fenvolin.travel.R

class SettingsFragment : DelayedAnimationFragment<SettingsViewModel, FragmentSettingsBinding>() {

    override val viewModelClass = SettingsViewModel::class.java

    override val layoutId = R.layout.fragment_settings

    // data-binding variable id of the view model
    override val variableId = 36

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.backBtn?.setOnClickListener { onBackClick() }
        binding?.resetBtn?.setOnClickListener { onResetClick() }
        // The observed value is ignored, so every emission from eventHub triggers a reload,
        // whatever it holds.
        viewModel.eventHub.events.observe(viewLifecycleOwner) { onLanguageApplied() }
        binding?.languageBtn?.setOnClickListener { onLanguageClick() }

        // Languages are loaded from this fragment's resources before initialize is called.
        viewModel.loadLanguages(resources)
        viewModel.initialize()


        // One callback is shared by both the sounds and the vibration field. A change to either
        // one asks the parent to refresh its settings and also plays the click event.
        val settingsUpdate = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                parentViewModel.refreshSettings()
                lifecycleScope.launch {
                    EventBus.emit(Event(EventType.CLICK))
                }
            }
        }
        viewModel.sounds.addOnPropertyChangedCallback(settingsUpdate)
        viewModel.vibration.addOnPropertyChangedCallback(settingsUpdate)
        binding?.preloadBtn?.setOnClickListener { onPreloadClick() }
    }


    private fun onBackClick() {
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }
        (activity as MainActivity).handleBackPress()
    }

    private fun onResetClick() {
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }
        showResetWalkthroughDialog()
    }

    private fun showResetWalkthroughDialog() {
        val dialogWrapper = CustomAlertDialog(requireContext())
        // data-binding variable ids of the dialog_hint layout
        dialogWrapper.createDialog(R.layout.dialog_hint)?.apply {
            setVariable(8, ClickAction {
                dialogWrapper.dismiss()
                lifecycleScope.launch {
                    EventBus.emit(Event(EventType.CLICK))
                }
            })
            // Unlike the action bound to id 8, this action also resets the quiz after dismissing
            // the dialog.
            setVariable(1, ClickAction {
                dialogWrapper.dismiss()
                lifecycleScope.launch {
                    EventBus.emit(Event(EventType.CLICK))
                }
                viewModel.resetQuiz()
            })
            // Ids 32 and 5 both receive the reset_walkthrough string, and id 21 receives the
            // question text.
            setVariable(32, getString(R.string.reset_walkthrough))
            setVariable(21, getString(R.string.reset_walkthrough_question))

            setVariable(5, getString(R.string.reset_walkthrough))
        }
        dialogWrapper.showDialog()
    }


    /**
     * Any change to the view model's events signals the parent to reload the content (MainActivity
     * goes back through the sync).
     */
    private fun onLanguageApplied() {
        parentViewModel.getActions().getEvents().call()
    }

    private fun showSelectionDialog(
        @StringRes title: Int,
        @ArrayRes list: Int
    ) {
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }
        val dialogWrapper = CustomAlertDialog(requireContext())
        // The cast lets a null binding through but throws if the layout's binding has another
        // type. A null binding skips all the setup and still shows an empty dialog.
        val dialogBinding = dialogWrapper.createDialog(
            R.layout.dialog_selection
        ) as DialogSelectionBinding?
        dialogBinding?.let {
            dialogBinding.closeBtn.setOnClickListener {
                onSelectionCloseClick(dialogWrapper)
            }
            dialogBinding.setVariable(32, getString(title))
            val recyclerView = dialogBinding.list
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            val adapter = SelectionListAdapter()
            // Picking an item closes this list and opens the confirmation dialog with the index
            // the adapter reports.
            adapter.onItemClickListener = { selectedIndex ->
                lifecycleScope.launch {
                    EventBus.emit(Event(EventType.CLICK))
                }
                dialogWrapper.dismiss()
                showLanguageDialog(selectedIndex)
            }
            recyclerView.addItemDecoration(DividerDecoration(ColorDrawable(Color.GRAY)))

            // The resource entries are turned into plain strings, keeping their order. A
            // three-entry languages array gives three list items.
            val array = recyclerView.resources.getTextArray(list)
            val items = ArrayList<String>(array.size)
            array.forEach { item ->
                items.add(item.toString())
            }
            adapter.setItems(items)

            recyclerView.adapter = adapter
            // This is safe only because the item list is set once and never changes while the
            // dialog is open.
            recyclerView.setHasFixedSize(true)
        }
        dialogWrapper.showDialog()
    }

    private fun onSelectionCloseClick(dialogWrapper: CustomAlertDialog) {
        dialogWrapper.dismiss()
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }
    }

    private fun onLanguageClick() {
        showSelectionDialog(R.string.language, R.array.languages)
    }

    /**
     * OK passes selectedIndex on to the confirm handler, and Cancel only dismisses. With a null
     * binding, neither listener is attached.
     */
    fun showLanguageDialog(selectedIndex: Int) {
        val dialogWrapper = CustomAlertDialog(requireContext())
        val dialogBinding =
            dialogWrapper.createDialog(R.layout.dialog_language) as DialogLanguageBinding?
        if (dialogBinding != null) {
            dialogBinding.cancelBtn.setOnClickListener {
                onLanguageCancelClick(dialogWrapper)
            }
            dialogBinding.okBtn.setOnClickListener {
                onLanguageConfirmClick(dialogWrapper, selectedIndex)
            }
        }
        dialogWrapper.showDialog()
    }


    private fun onLanguageCancelClick(dialogWrapper: CustomAlertDialog) {
        dialogWrapper.dismiss()
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }
    }

    private fun onLanguageConfirmClick(dialogWrapper: CustomAlertDialog, selectedIndex: Int) {
        dialogWrapper.dismiss()
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }
        // If the fragment is detached, context is null and the cache clearing is skipped, but the
        // language index below is still set.
        context?.let { appContext ->
            val glide = Glide.get(appContext)
            // Glide requires clearMemory on the main thread and clearDiskCache off it, so the disk
            // clear runs on a new thread.
            glide.clearMemory()
            Thread {
                glide.clearDiskCache()
            }.start()
        }
        // Nothing waits for that thread, so the index may be stored before the disk cache has
        // finished clearing.
        viewModel.languageIndex.set(selectedIndex)

    }


    private fun onPreloadClick() {
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }
        // The click sound is launched first, then preloading is started through the view model.
        viewModel.preloadImages()
    }
}
