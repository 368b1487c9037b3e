package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of a drawable resource (a vector or a bitmap), for Compose screens. */
@Composable
fun loadVectorPainter(id: Int): Painter = painterResource(id)
