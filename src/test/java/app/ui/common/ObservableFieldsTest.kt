package app.ui.common

import androidx.databinding.ObservableField
import org.junit.Test

class ObservableFieldsTest {
    @Test
    fun laterValuesAreEmittedUntilDisposed() {
        val field = ObservableField("first")
        val values = field.toObservable().test()
        field.set("second")
        field.set(null)
        values.dispose()
        field.set("third")
        values.assertValues("second")
    }
}
