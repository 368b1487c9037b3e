package com.pritatec.invest.strategy.ui.overview.profit

import android.widget.Button
import android.widget.ProgressBar
import app.databinding.ProgressButtonBinding

/** The binding of profit_graph_error_view under the view names ProfitGraphErrorView uses. */
val ProgressButtonBinding.tryAgain: Button get() = button

val ProgressButtonBinding.loading: ProgressBar get() = loadingIndicator
