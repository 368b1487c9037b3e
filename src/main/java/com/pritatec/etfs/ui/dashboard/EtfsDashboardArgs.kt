package com.pritatec.etfs.ui.dashboard

import android.os.Parcelable
import com.pritatec.product.config.EtfConfig
import kotlinx.parcelize.Parcelize

/** Opens the ETF dashboard of an account that has invested, with the product config it was opened with. */
@Parcelize
data class EtfsDashboardArgs(
    val accountId: String,
    val config: EtfConfig,
) : Parcelable
