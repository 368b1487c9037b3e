package dallerex

import fields.DateTimeFields

class AllNegativeChecker(val structure: DalleRexStructure) : (Any?) -> Boolean {
    /**
     * The result is true only if at least one sign field is set and every other field has zero
     * hours, minutes and seconds, where null counts as zero.
     */
    override fun invoke(value: Any?): Boolean {
        var hasNegative = false

        for (field in structure.signFields) {
            if (field.accessor.property.get(value) == true) {
                hasNegative = true
                continue
            }
            val fields: DateTimeFields = value as DateTimeFields
            val isZero = (fields.hours ?: 0) == 0 && (fields.minutes ?: 0) == 0 && (fields.seconds ?: 0) == 0
            // A field that is neither negative nor zero means the value is not all negative
            if (!isZero) {
                return false
            }
        }

        return hasNegative
    }
}
