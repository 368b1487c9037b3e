package com.pritatec.etfs.ui.create

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Opens the creation of an ETF portfolio for the account. */
@Parcelize
data class EtfCreateArgs(val accountId: String) : Parcelable
