/*
 * Renders one tutorial pager page as a centered column holding the page's image, title and
 * subtitle. The page is taken from TutorialUiState by the index the pager passes in. The instance
 * is called as a composable.
 */
package tutorial.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import app.ui.common.UiComponents
import app.ui.theme.ThemeColorRoles as ThemeColors

internal class TutorialPagerContent(
    private val state: TutorialUiState
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // page must lie in 0 until pages.size, or the list lookup throws
        // IndexOutOfBoundsException.
        val item = state.pages[page]
        val imagePainter: Painter = painterResource(item.imageRes)

        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Together with the weight-2 spacer at the end, this splits the column's leftover
            // height one third above the content and two thirds below it. With 300dp left over,
            // that is 100dp above and 200dp below, which lifts the content above center.
            Spacer(Modifier.weight(1f))
            Image(
                painter = imagePainter,
                contentDescription = "",
                modifier = Modifier,
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.height(32.dp))
            Text(
                text = item.title,
                textAlign = TextAlign.Center,
                style = UiComponents.titleTextStyle()
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = item.subtitle,
                color = ThemeColors.getLinkColor(),
                textAlign = TextAlign.Center,
                style = UiComponents.regularTextStyle()
            )
            Spacer(Modifier.weight(2f))
        }
    }
}
