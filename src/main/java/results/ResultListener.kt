package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/** Hands the bundle of each fragment result sent under [requestKey] to [onResult]. */
fun Fragment.setResultListener(requestKey: String, onResult: (Bundle) -> Unit) {
    setFragmentResultListener(requestKey) { _, bundle -> onResult(bundle) }
}
