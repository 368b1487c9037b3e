/*
 * Base for pager page fragments: it takes its position from its arguments and reports page
 * selection, reset and resume-time scroll events to a SlidingPagerListener resolved at attach.
 */
package com.pritatec.core.ui.pager.sliding

import android.content.Context
import androidx.lifecycle.ViewModel
import app.ui.base.BaseFragment
import app.checkout.ViewModelFactory

open class SlidingContentFragment<VM : ViewModel, VMF : ViewModelFactory> :
    BaseFragment<VM, VMF>() {

    lateinit var listener: SlidingPagerListener

    val position by lazy {
        // Throws when the arguments hold nothing under KEY.
        requireArguments().getParcelable<SlidingContentArgs>(SlidingContentArgs.KEY)!!.position
    }

    fun onContentSelected() = listener.onPageSelected(position)

    fun notifyListenerDismiss() = listener.onPageReset()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred over the activity, and whichever is used must implement
        // the listener or attach fails.
        listener = (parentFragment ?: activity).let {
            it as? SlidingPagerListener
                ?: throw ClassCastException("$it must implement ${SlidingPagerListener::class}")
        }
    }

    override fun onResume() {
        super.onResume()
        listener.onPageScrolled(position)
    }
}
