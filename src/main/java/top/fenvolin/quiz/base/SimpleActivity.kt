/*
 * Abstract activity base that adds nothing to BaseActivity; its onDestroy only calls the parent.
 */
package top.fenvolin.quiz.base

import androidx.databinding.ViewDataBinding
import top.fenvolin.quiz.base.activity.BaseActivity

abstract class SimpleActivity<VM : BaseViewModel,DataBinding:ViewDataBinding> : BaseActivity<VM, DataBinding>() {

    override fun onDestroy() {
        super.onDestroy()


    }

}
