/*
 * Row data: a string resource title, a value and two display flags with defaults.
 */
package personalinfo

import androidx.annotation.StringRes

data class PersonalInformationItem(
    @StringRes val titleRes: Int,
    val value: String,
    val copyEnabled: Boolean = false,
    val underline: Boolean = true,
)
