package e2

import androidx.lifecycle.viewmodel.CreationExtras

/** Lifecycle's empty CreationExtras under its renamed holder: b = CreationExtras.Empty. */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
