package app.functions

import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class FunctionAdapterTest {

    @Test
    fun viewModelLambdasRunInsideTheStream() {
        val seen = mutableListOf<Any?>()
        val pinCodes = Observable.just("1", "12", "1234")
            // A PIN is checked only once all four digits are in.
            .filter(FunctionAdapter({ code: Any? -> (code as String).length == 4 }, 18))
            .map(FunctionAdapter({ code: Any? -> "pin:$code" }, 19))
            .doOnNext(FunctionAdapter({ value: Any? -> seen.add(value) }, 12))
            .toList()
            .blockingGet()

        assertEquals(listOf("pin:1234"), pinCodes)
        assertEquals(listOf<Any?>("pin:1234"), seen)
    }
}
