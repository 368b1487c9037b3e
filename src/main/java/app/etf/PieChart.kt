/*
 * Chart slices and their colour resource ids, paired by list index.
 */
package app.etf

import androidx.compose.runtime.Immutable
import com.github.mikephil.charting.data.PieEntry

@Immutable
data class PieChart(
    val data: List<PieEntry>,
    val colors: List<Int>,
)
