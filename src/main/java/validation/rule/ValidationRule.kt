/*
 * Holds one validation error: its name, its message and a JSON path.
 */
package validation.rule

data class ValidationRule(
        val errorName: String,
        val message: String,
        val jsonPath: String
)
