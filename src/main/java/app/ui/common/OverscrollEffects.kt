package app.ui.common

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable

/** The platform's default overscroll effect (Compose 1.7 keeps its own remember function internal). */
@Composable
fun rememberOverscrollEffect(): OverscrollEffect = ScrollableDefaults.overscrollEffect()
