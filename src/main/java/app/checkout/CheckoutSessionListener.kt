package app.checkout

import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException
import java.io.Serializable
import java.util.EnumMap

class CheckoutSessionListener : Callback, q2.c_2, ee.a_2, x2.d_2 {
    override fun a(code: Int, data: Serializable?) {}

    // Opens the database through the framework-backed open helper
    override fun b(configuration: x2.c_2): x2.e_2 {
        return y2.h_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)
    }

    /**
     * c and f always throw, so any session result or error delivered to this listener ends in
     * AccessCheckoutException.
     */
    override fun c(error: AccessCheckoutException) {
        throw AccessCheckoutException("You are required to implement your own SessionResponseListener.")
    }

    override fun e() {}

    override fun f(sessionResponseMap: EnumMap<*, *>) {
        throw AccessCheckoutException("You are required to implement your own SessionResponseListener.")
    }
}
