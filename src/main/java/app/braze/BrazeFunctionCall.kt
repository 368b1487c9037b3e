/*
 * Holds one string reference and a selector, so that calling the object runs one of several Braze
 * helpers with that reference. Selectors 0 to 10 each pick a fixed helper, and any other value,
 * negatives included, falls through to WebContentUtils.i. Each branch receives the reference
 * holder itself.
 */
package app.braze

import bo.app.a3_2
import bo.app.e5_2
import bo.app.f5_2
import bo.app.y0_2

import com.braze.Braze
import com.braze.support.ValidationUtils
import com.braze.support.WebContentUtils
import com.braze.ui.support.UriUtils

import kotlin.jvm.internal.Ref

class BrazeFunctionCall(val name: Ref.ObjectRef<String>, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        val name = name
        return when (selector) {
            0 -> {
                UriUtils.c(name)
            }
            1 -> {
                UriUtils.b(name)
            }
            2 -> {
                a3_2.a(name)
            }
            3 -> {
                e5_2.a(name)
            }
            4 -> {
                f5_2.a(name)
            }
            5 -> {
                f5_2.b(name)
            }
            6 -> {
                y0_2.a(name)
            }
            7 -> {
                Braze.k0(name)
            }
            8 -> {
                Braze.y(name)
            }
            9 -> {
                ValidationUtils.e(name)
            }
            10 -> {
                WebContentUtils.b(name)
            }
            else -> {
                WebContentUtils.i(name)
            }
        }
    }
}
