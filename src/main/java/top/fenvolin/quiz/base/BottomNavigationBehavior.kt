/*
 * Hides the bottom view on scroll through the Material behavior and pins any Snackbar the
 * coordinator checks above that view. layoutDependsOn is the entry point: it anchors the Snackbar
 * to the child's id with top gravity, then leaves the dependency answer to the parent class.
 */
package top.fenvolin.quiz.base

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.snackbar.Snackbar

class BottomNavigationBehavior<V : View> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet


) : HideBottomViewOnScrollBehavior<V>(context, attrs) {

    private fun anchorSnackbar(view: View, layout: Snackbar.SnackbarLayout) {
        val layoutParams = layout.layoutParams
        // A Snackbar outside a CoordinatorLayout keeps its own params and is not anchored.
        if (layoutParams is CoordinatorLayout.LayoutParams) {
            // If the child has no id, anchorId becomes View.NO_ID and the Snackbar gets no anchor.
            layoutParams.anchorId = view.id
            layoutParams.anchorGravity = Gravity.TOP
            layoutParams.gravity = Gravity.TOP
            // Reassigning the params requests a new layout, so the anchor takes effect.
            layout.layoutParams = layoutParams
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        if (dependency is Snackbar.SnackbarLayout)
            anchorSnackbar(child, dependency)

        return super.layoutDependsOn(parent, child, dependency)

    }

}
