/*
 * Pairs an option's value, which is compared with remote strings, with its name.
 */
package com.pritatec.data.invest.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterOptionDO(val value: String, val name: String) : Parcelable
