/*
 * Parcelable navigation arguments for the personal-info step: the country list and the
 * preregistration response that supplies the token and email.
 */
package com.pritatec.signup.ui.personal

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.countries.network.model.Country
import com.pritatec.signup.network.model.UserPreregistrationResponseDO
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PersonalInfoArgs(
    val countries: List<Country>,
    val preregistration: UserPreregistrationResponseDO,
) : Parcelable
