package app.form

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A multiple-choice form field marks the options picked in its list screen as checked and is valid once one is picked. */
class MultipleChoiceTest {
    @Test
    fun pickedOptionsAreCheckedAndMakeTheFieldValid() {
        val yes = MultipleChoiceModel.Standard("Yes", "Y", ObservableBoolean(true))
        val no = MultipleChoiceModel.Standard("No", "N", ObservableBoolean())
        val picked = NonNullObservableField<List<MultipleChoiceModel>>(emptyList())
        val field = MultipleChoice("q1", ObservableBoolean(), ObservableBoolean(true), "Pick", "", arrayListOf<Any>(yes, no), picked, 2, false)

        field.updateChecked(listOf(no))
        assertTrue(no.checked.get())
        assertFalse(yes.checked.get())
        assertTrue(field.isValid.get())

        field.updateChecked(emptyList<MultipleChoiceModel>())
        assertFalse(field.isValid.get())
    }
}
