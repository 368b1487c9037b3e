package callbacks

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/** The callbacks that do nothing, for the steps of a subscription that a chain leaves out. */
object DefaultCallbacks {
    @JvmField
    val defaultValue: Consumer<Any> = Functions.emptyConsumer()

    @JvmField
    val defaultAction: Action = Functions.EMPTY_ACTION
}
