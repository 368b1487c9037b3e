package app.validation.sanitiser

/** Cleans typed expiry dates: drops what is not a digit and writes the month with two digits. */
class ExpiryDateSanitiser {
    val nonDigitRegex = Regex("[^0-9]")

    companion object {
        /**
         * The month of typed digits: a lone 2-9 becomes "02".."09" (no month starts with it), a lone 0 or 1 stays as
         * it is; of longer input the first two digits when they can form a month (below 13), else "0" and the first.
         */
        @JvmStatic
        fun formatMonth(digits: String): String = when {
            digits.length == 1 -> if (digits[0] in '2'..'9') "0$digits" else digits
            digits.substring(0, 2).toInt() >= 13 -> "0${digits[0]}"
            else -> digits.substring(0, 2)
        }
    }
}
