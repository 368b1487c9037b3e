package androidx.databinding

import android.view.View

// ViewDataBinding members under the renamed names that the first commit's Kotlin callers use;
// each hands on to the library. Callers import androidx.databinding.g.

/** The binding's root view (ViewDataBinding.getRoot). */
val ViewDataBinding.g: View get() = root
