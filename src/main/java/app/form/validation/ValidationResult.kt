/*
 * Holds a validation outcome; a passing check carries an empty error.
 */
package app.form.validation

data class ValidationResult(val valid: Boolean, val error: String) {
    override fun toString(): String = "Result(valid=$valid, error=$error)"
}
