package result

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hands each result set under [key] on the fragment manager this fragment sits in (where a screen it opened
 * through navigation sets it) to [onResult], while this fragment is at least started.
 */
fun Fragment.listenForFragmentResult(key: String, onResult: (Bundle) -> Unit) {
    parentFragmentManager.setFragmentResultListener(key, this) { _, bundle -> onResult(bundle) }
}
