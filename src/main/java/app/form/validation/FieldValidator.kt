/*
 * Validates one form field value, returning a ValidationResult whose error text comes from
 * StringResources.
 */
package app.form.validation

import android.util.Patterns
import theme.StringResources

// type 0 checks an e-mail field, any other type only checks that the field is filled in
class FieldValidator(private val strings: StringResources, private val type: Int) {
    fun validate(value: String): ValidationResult {
        return when (type) {
            0 -> {
                // Emptiness is checked before format, so "" gets the required message while "a@"
                // fails the address pattern and gets the invalid message.
                if (value.isEmpty()) ValidationResult(false, strings.getString(R.string.error_email_required))
                else if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) ValidationResult(false, strings.getString(R.string.error_invalid_email))
                else ValidationResult(true, "")
            }
            else -> {
                // This branch reports the password-required message.
                if (value.isEmpty()) ValidationResult(false, strings.getString(R.string.error_password_required))
                else ValidationResult(true, "")
            }
        }
    }
}
