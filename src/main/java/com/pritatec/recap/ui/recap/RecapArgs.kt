/*
 * Wraps the user recap response so it can be passed as a Parcelable argument.
 */
package com.pritatec.recap.ui.recap

import android.os.Parcelable
import com.pritatec.recap.data.model.UserRecapResponseDO
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecapArgs(
    val recapConfig: UserRecapResponseDO,
) : Parcelable
