package extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Runs [onResult] with each result that a sheet shown on this fragment's manager sets under [requestKey]. */
fun Fragment.observeResult(requestKey: String, onResult: (Bundle) -> Unit) =
    parentFragmentManager.setFragmentResultListener(requestKey, this) { _, result -> onResult(result) }
