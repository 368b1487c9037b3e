package app.validation.date

import app.validation.format.DateFormatValidator
import config.ConfigEntry
import config.ConfigRegistryHolder
import java.util.Calendar

/** What the expiry date check needs: the format check, the expiry rule and today's date. */
class ExpiryDateValidator(
    val formatValidator: DateFormatValidator = DateFormatValidator(),
    val config: ConfigEntry = ConfigRegistryHolder.EXPIRY_DATE,
) {
    /** Now, read on each check. */
    val currentDate: Calendar
        get() = Calendar.getInstance()
}
