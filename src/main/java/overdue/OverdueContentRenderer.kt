/*
 * Draws the overdue screen body for one LoadState inside the given padding, choosing a loading,
 * content, error or empty layout. Content and empty states wrap their body in
 * SwipeRefreshContainer with titleStyle as the refresh action, and the error state hands bodyStyle
 * to ErrorState. Click callbacks pass through unchanged to ScreenContent or ScreenEmpty.
 */
package overdue

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.action.ScreenAction
import app.graph.GraphClickHandler
import overdue.ErrorState
import overdue.ErrorState as OverdueError
import overdue.LoadingState as OverdueLoadingV2
import overdue.EmptyState
import overdue.OverdueParts.ErrorState
import overdue.OverdueParts.ScreenContent
import overdue.OverdueParts.ScreenEmpty
import components.LoadingScreens.loadingScreen
import overdue.OverdueParts.SwipeRefreshContainer
import app.ui.error.ErrorStyles
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseArgs

/**
 * Constructor values are fixed per instance, so another state needs another renderer. It is
 * invoked as a composable that takes padding, a composer and change flags.
 */
class OverdueContentRenderer(
    private val content: LoadState,
    private val titleStyle: ScreenAction,
    private val bodyStyle: ScreenAction,
    private val onItemClick: (OverdueListElementUiModel) -> Unit,
    private val onCaseClick: (OverdueCaseArgs) -> Unit,
    private val onGraphClick: GraphClickHandler,
    private val onRetry: () -> Unit,
    private val onRowClick: (Any?) -> Unit
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Records whether the padding argument changed since the last composition
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // When the flags show no relevant change and the composer allows skipping, the whole body
        // is skipped and the previous output is kept.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each branch opens and closes its own replace group with a distinct key, which keeps
            // the composition of one state apart from another.
            when (content) {

                is OverdueLoadingV2 -> {
                    composer.startReplaceGroup(-1394997084)
                    // The loading screen fills the available size but, unlike the other branches,
                    // does not apply paddingValues.
                    loadingScreen(Modifier.fillMaxSize(), composer, 6)
                    composer.endReplaceGroup()
                }

                is OverdueContent -> {
                    composer.startReplaceGroup(-295114843)
                    val refreshing = content.isRefreshing
                    val modifier = Modifier.fillMaxSize().padding(paddingValues)
                    val onRefreshStarted = titleStyle
                    // Wraps the body as a composable lambda that SwipeRefreshContainer invokes,
                    // forwarding this content and every click and retry callback to ScreenContent.
                    val screenContent = composableLambda(composer, 1629724520, true,
                        { innerComposer: Composer, _: Int ->
                            ScreenContent(content, onItemClick, onCaseClick, onGraphClick, onRetry, onRowClick,
                                innerComposer, 0)
                        })
                    SwipeRefreshContainer(refreshing, onRefreshStarted, modifier, screenContent, composer, 3072)
                    composer.endReplaceGroup()
                }

                is OverdueError -> {
                    composer.startReplaceGroup(-294277564)
                    val modifier = Modifier.fillMaxSize().padding(paddingValues)
                    val eventSubject = bodyStyle
                    // content.retrying and bodyStyle are handed to ErrorState together with the
                    // full-screen style.
                    ErrorState(ErrorStyles.fullScreen, content.retrying, eventSubject, modifier, composer, 0)
                    composer.endReplaceGroup()
                }

                is EmptyState -> {
                    composer.startReplaceGroup(-1394953077)
                    val refreshing = content.isRefreshing
                    val modifier = Modifier.fillMaxSize().padding(paddingValues)
                    val onRefreshStarted = titleStyle
                    // The empty body receives only onGraphClick, so the item, case, retry and row
                    // callbacks are unused here.
                    val screenEmpty = composableLambda(composer, 981707754, true,
                        { innerComposer: Composer, _: Int ->
                            ScreenEmpty(onGraphClick, innerComposer, 0)
                        })
                    SwipeRefreshContainer(refreshing, onRefreshStarted, modifier, screenEmpty, composer, 3072)
                    composer.endReplaceGroup()
                }

                else -> {
                    // Any LoadState other than the four handled kinds closes its group and then
                    // throws NoWhenBranchMatchedException.
                    composer.startReplaceGroup(-1394997544)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
