/*
 * Handles each edit of the expiry field in two steps: beforeTextChanged stores the old text, and
 * afterTextChanged first rewrites slash-free input into month/year form. If that rewrite changes
 * the text, it replaces the field content, moves the cursor to the end and returns early.
 * Otherwise text with a slash that passes the format check is compared with the current date, and
 * the result goes to the handler. previousText2 links the two callbacks and is cleared at the end
 * of every afterTextChanged pass.
 */
package app.validation

import android.text.Editable
import android.widget.EditText
import config.ConfigEntry
import config.ConfigRegistryHolder
import app.validation.date.ExpiryDateValidator
import app.validation.format.DateFormatValidator
import app.ui.validation.ValidationResultHandler
import app.validation.sanitiser.ExpiryDateSanitiser
import java.util.Calendar

/**
 * Auto-complete the expiry date and assist the user in entering valid data.
 *
 * This class is responsible for auto-completion and auto-correction, and then validates the input.
 */
class ExpiryDateTextWatcher(
    private val dateValidator: ExpiryDateValidator,
    private val expiryDateEditText: EditText,
    private val expiryDateValidationResultHandler: ValidationResultHandler,
    private val expiryDateSanitiser: ExpiryDateSanitiser) : EmptyTextWatcher() {

    /**
     * Text as it was just before the current edit, empty between edits.
     */
    private var previousText2 = ""

    override fun beforeTextChanged(
        s: CharSequence,
        handle: Int,
        lhsCount: Int,
        appendHandle: Int) {
        previousText2 = s.toString()
    }

    override fun afterTextChanged(editable: Editable?) {
        val s = editable.toString()

        if (!s.isBlank()) {
            val previousText = previousText2

            // The user has just deleted the trailing slash
            val durationModulo = if (previousText.endsWith("/") && !s.endsWith("/")) s + "/" == previousText else false

            // Reformatting runs only on slash-free text, and not right after the user removed the
            // trailing slash (say "05/" to "05"), so the slash is not put straight back.
            if (!s.contains("/") && !durationModulo) {
                var modifications: String
                if (s.isBlank()) {
                    modifications = s
                } else {
                    modifications = s.replace("/", "")
                    if (modifications.isBlank() || !modifications.toCharArray().all { Character.isDigit(it) }) {
                        // The sanitiser's pattern is applied only when some character is not a
                        // digit.
                        modifications = (expiryDateSanitiser.nonDigitRegex as Regex).replace(modifications, "")
                    }
                    if (modifications.length != 0) {
                        // A single digit goes through formatMonth, and the slash is added only if
                        // the result grew past one character.
                        if (modifications.length == 1) {
                            modifications = ExpiryDateSanitiser.formatMonth(modifications)
                            if (modifications.length > 1) {
                                modifications = modifications + "/"
                            }
                        } else {
                            // For "0525" the 05 stays with the month and the year part is "25";
                            // for "1325", 13 is too big, so only the first digit goes to the month
                            // and the year part is "325".
                            val month = ExpiryDateSanitiser.formatMonth(modifications)
                            // Two leading digits above 12 cannot form a month, so only the first one belongs to it
                            val year = if (Integer.parseInt(modifications.substring(0, 2)) >= 13) {
                                modifications.substring(1)
                            } else {
                                modifications.substring(2)
                            }
                            modifications = "$month/$year"
                            // A result longer than five characters is cut to the largest length in
                            // EXPIRY_DATE.validLengths.
                            if (modifications.length > 5) {
                                @Suppress("UNCHECKED_CAST")
                                val maxLength = (ConfigRegistryHolder.EXPIRY_DATE.validLengths as Iterable<Int>).maxOrNull()!!
                                modifications = modifications.substring(0, maxLength)
                            }
                        }
                    }
                }

                // Only a changed value is written back, so text already in final form is left as
                // it is; after a rewrite the expiry check is skipped for this pass.
                if (s != modifications) {
                    expiryDateEditText.setText(modifications)
                    expiryDateEditText.setSelection(modifications.length)

                    previousText2 = ""
                    return
                }
            }
        }

        val hasExpired = if (s.contains("/") &&
            (dateValidator.formatValidator as DateFormatValidator).isValidFormat(s, dateValidator.config as ConfigEntry)) {
            val month = Integer.parseInt(s.split("/")[0])
            val year = Integer.parseInt(s.split("/")[1])
            // Last moment of the expiry month
            val cal = Calendar.getInstance()
            val currentDateTime = dateValidator.currentDate as Calendar
            // The century comes from the current year's first two digits, so "05/27" checked
            // during a year starting with 20 becomes 2027.
            val century = currentDateTime.get(Calendar.YEAR).toString().substring(0, 2)
            cal.set(Calendar.YEAR, Integer.parseInt(century + year))
            // The day is set to 1 before the month so that a current day such as the 31st cannot
            // roll a shorter month like February into the next one.
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.set(Calendar.MONTH, month - 1)
            // Every smaller field is raised to its maximum for that month, so "05/24" gives 31 May
            // 2024 23:59:59.999.
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
            cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY))
            cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE))
            cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND))
            cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND))
            // True while that moment is at or after currentDate, meaning the month has not yet
            // passed; false for an earlier month, for text without a slash and for text that fails
            // the format check.
            cal.timeInMillis >= currentDateTime.timeInMillis
        } else {
            false
        }

        expiryDateValidationResultHandler.handle(hasExpired, false)

        // Cleared so the next slash-deletion check only sees text stored by that edit's own
        // beforeTextChanged.
        previousText2 = ""
    }
}
