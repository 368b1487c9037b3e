/*
 * Acts as a Density whose a() and c() return those of imageError.density, which starts as
 * BondDetailsMapperImpl and can be replaced. attachListener wraps a function in a new
 * CallbackHolder, keeps it as pendingListener in place of any earlier one, and returns it.
 */
package app.state3

import app.callback.CallbackHolder
import androidx.compose.ui.unit.Density

class DelegatingFloatHolder : Density {
    var pendingListener: CallbackHolder? = null

    var imageError: ImageError = BondDetailsMapperImpl

    override fun a(): Float {
        return imageError.density.a()
    }

    override fun c(): Float {
        return imageError.density.c()
    }

    fun attachListener(function: (Any?) -> Unit): CallbackHolder {
        return CallbackHolder().also {
            it.callback = function

            pendingListener = it
        }
    }
}
