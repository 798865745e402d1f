/*
 * Full-screen dialog that shows the terms and conditions raw resource as HTML in a WebView,
 * loading the text through TermsViewModel. Closing emits a CLICK event on EventBus and then
 * dismisses. The companion show drops any fragment already tagged dialogTag in the same
 * transaction that adds the new one.
 */
package top.fenvolin.quiz.ui.terms

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.TransitionFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.binding.DialogTermsBinding
import top.fenvolin.travel.R

class TermsDialog : TransitionFragment<TermsViewModel, DialogTermsBinding>() {
    override val layoutId: Int = R.layout.dialog_terms
    override val variableId: Int = 36
    override val viewModelClass: Class<TermsViewModel> = TermsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.closeButton?.setOnClickListener { onCloseClicked(it) }

        // Read before the binding check, so the resource is loaded even when binding is null.
        val text = viewModel.getResourceString(R.raw.terms_conditions)
        binding?.webView?.apply {
            loadData(text, "text/html; charset=UTF-8", null)
            // A transparent WebView lets the dialog's full-screen style show through.
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    private fun onCloseClicked(view: View) {
        // Launched in lifecycleScope, while dismiss is called right away without waiting for it.
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        dismiss()
    }

    companion object {
        val dialogTag: String = "dialog_terms_tag"

        fun newInstance() = TermsDialog()

        // Removes a previously shown instance before showing a new one
        fun show(fm: FragmentManager) {
            val tr = fm.beginTransaction()
            fm.findFragmentByTag(dialogTag)?.also { tr.remove(it) }
            newInstance().commitTransaction(tr, dialogTag, allowStateLoss = true)
        }
    }
}
