package chart

import android.content.Context
import android.view.View

/** A profit chart that builds its own view at a given height in pixels and binds its data to it. */
interface ProfitChartModel {
    fun createView(context: Context, heightPx: Float): View

    fun bind(view: View, heightPx: Float)
}
