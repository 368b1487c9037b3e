package extras

import androidx.lifecycle.viewmodel.CreationExtras

/** androidx.lifecycle's CreationExtras.Empty under the name the view-model owner lambdas use. */
object CreationExtras2 {
    @JvmField
    val EMPTY: CreationExtras = CreationExtras.Empty
}

/** The same CreationExtras.Empty under its other name. */
object ExtrasDefaults {
    @JvmField
    val Empty: CreationExtras = CreationExtras.Empty
}
