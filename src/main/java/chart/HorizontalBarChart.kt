package chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One full-width bar split into segments, each as wide as its share of the sum of [values], in the
 * colour of the same index ([colors] shorter than [values] leaves the rest grey). Zero values draw nothing.
 */
@Composable
fun HorizontalBarChart(values: List<Float>, colors: List<Color>) {
    Row(Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp))) {
        values.forEachIndexed { index, value ->
            if (value > 0f) {
                Box(Modifier.weight(value).fillMaxHeight().background(colors.getOrElse(index) { Color.LightGray }))
            }
        }
    }
}
