/*
 * Carries a docs screen's document type, cancel-flow flag and title string resource as a
 * parcelable argument; from pairs each type with its title.
 */
package com.pritatec.docs.ui

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.pritatec.docs.R
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DocsArgs(
    val type: Type,
    val cancelFlow: Boolean = false,
    @StringRes
    val title: Int
) : Parcelable {

    @Parcelize
    enum class Type : Parcelable {
        CESSION_AGREEMENTS, REGULATORY_DISCLOSURES, BASE_PROSPECTUS
    }

    companion object {
        /**
         * Every branch leaves cancelFlow false; adding a Type constant needs a branch here, since
         * the when must be exhaustive.
         */
        fun from(type: Type): DocsArgs = when (type) {
            Type.CESSION_AGREEMENTS -> DocsArgs(type, title = R.string.cession_agreements_title)
            Type.REGULATORY_DISCLOSURES ->
                DocsArgs(type, title = R.string.regulatory_disclosures_title)
            Type.BASE_PROSPECTUS -> DocsArgs(type, title = R.string.docs_base_prospectus_title)
        }
    }
}
