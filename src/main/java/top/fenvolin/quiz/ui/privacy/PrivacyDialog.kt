/*
 * Full-screen dialog that loads the privacy policy raw resource as HTML into a WebView, reading
 * the text through PrivacyViewModel. The close button emits a CLICK event on EventBus and then
 * dismisses. The companion show replaces any fragment already held under dialogTag with a fresh
 * instance.
 */
package top.fenvolin.quiz.ui.privacy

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
import top.fenvolin.quiz.binding.DialogPrivacyBinding
import top.fenvolin.travel.R

class PrivacyDialog : TransitionFragment<PrivacyViewModel, DialogPrivacyBinding>() {
    override val layoutId: Int = R.layout.dialog_privacy
    override val variableId: Int = 36
    override val viewModelClass: Class<PrivacyViewModel> = PrivacyViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a DialogFragment's style must be in place before its dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If binding is null, neither the listener nor the page is set up.
        binding?.closeButton?.setOnClickListener { onCloseClicked(it) }
        binding?.webView?.apply {
            loadData(viewModel.getResourceString(R.raw.privacy_policy), "text/html; charset=UTF-8", null)
            // A transparent background lets the dialog style show behind the page.
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    private fun onCloseClicked(view: View) {
        // The emit runs in a coroutine on the fragment's lifecycle scope, and dismiss does not
        // wait for it.
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        dismiss()
    }

    companion object {
        val dialogTag: String = "dialog_privacy_tag"

        fun newInstance() = PrivacyDialog()

        // Removes a previously shown instance before showing a new one
        fun show(fm: FragmentManager) {
            val tr = fm.beginTransaction()
            // The removal and the new dialog share transaction tr, so they are committed together.
            fm.findFragmentByTag(dialogTag)?.also { tr.remove(it) }
            PrivacyDialog.newInstance().commitTransaction(tr, dialogTag, allowStateLoss = true)
        }
    }
}
