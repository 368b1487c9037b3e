/*
 * Base dialog fragment that injects itself on attach, holds the view's data binding from
 * onViewCreated until onDestroyView, clears its Rx tasks on stop and, on every resume, sets its
 * dialog window to the full screen width with a content-sized height.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import dagger.android.support.AndroidSupportInjection
import app.restore.AppDialogFragment

abstract class BaseDialogFragment : AppDialogFragment() {

    private val disposables = CompositeDisposable()

    private var _binding: ViewDataBinding? = null

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so injected fields are ready for the rest of the
        // lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the view was not inflated through data binding.
        _binding = DataBindingUtil.getBinding(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.unbind()
        _binding = null
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // With no dialog or window, for example when the fragment is not shown as a dialog,
        // nothing is changed.
        dialog?.window?.let { window ->
            window.attributes = dialog?.window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            } as WindowManager.LayoutParams
        }
    }
}
