/*
 * Supplies a SQLite open helper by handing creation to the framework factory. It also has
 * session-callback methods, each with one parameter or none: one takes two arguments, two of them
 * do nothing, and two throw AccessCheckoutException saying that the caller must supply their own
 * listener.
 */
package app.checkout

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException
import java.io.Serializable
import java.util.EnumMap

class CheckoutSessionListener : ViewModelFactory, SupportSQLiteOpenHelper.Factory {
    fun a(code: Int, data: Serializable?) {}

    // Opens the database through the framework-backed open helper
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    /**
     * Throws whatever error is passed in, and the argument is never read.
     */
    fun c(error: AccessCheckoutException) {
        throw AccessCheckoutException("You are required to implement your own SessionResponseListener.")
    }

    fun e() {}

    fun f(sessionResponseMap: EnumMap<*, *>) {
        throw AccessCheckoutException("You are required to implement your own SessionResponseListener.")
    }
}
