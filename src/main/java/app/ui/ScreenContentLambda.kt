/*
 * Draws the body of a scaffold for one of six screens, chosen by caseId. Screen 0 is a message
 * screen with an image, title, text and outlined button; the other five switch on a state object
 * between loading, refreshable content and error views. The five slots hold values whose types
 * depend on caseId, and the secondary constructors fix both the slot order and caseId for two of
 * the screens. invoke builds one composable lambda that reads the slots and runs it on the given
 * composer. innerPadding is applied to most views, but loading screens fill the whole area without
 * it.
 */
package app.ui

import actions.RefreshAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.OutlinedActionButton
import caseactions.CaseActions
import colors.backgroundColor
import colors.primaryTextColor
import colors.secondaryTextColor
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCasesContent
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCasesError
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCasesList
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCasesLoading
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCasesState
import components.ErrorScreen
import components.LoadingScreen
import components.RefreshableContent
import content.ContentFailed
import content.ContentLoaded
import content.ContentLoading
import content.ContentState
import errors.ErrorType
import list.ListBody
import list.ListFailed
import list.ListLoaded
import list.ListLoading
import list.ListState
import page.PageBody
import page.PageEmpty
import page.PageEmptyBody
import page.PageFailed
import page.PageLoaded
import page.PageLoading
import page.PageState
import page.PageUnavailable
import page.PageUnavailableBody
import screens.ContentBody
import summary.SummaryActions
import summary.SummaryBody
import summary.SummaryFailed
import summary.SummaryIdle
import summary.SummaryLoaded
import summary.SummaryLoading
import summary.SummaryState
import summaryhandlers.SummaryHandler
import theme.bodyStyle
import typography.headlineStyle

// Scaffold content for several screens; caseId selects the screen.
class ScreenContentLambda(
    private val state: Any?,
    private val onAction: Any?,
    private val onRetry: Any?,
    private val onClick: Any?,
    private val handler: Any?,
    private val caseId: Int,
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * Builds the page screen (caseId 4). onRefresh goes into the onAction slot, which drives
     * pull-to-refresh, and onRetry feeds the error screen. handler and onClick go into their
     * matching slots.
     */
    constructor(
        state: PageState,
        onRefresh: RefreshAction,
        onRetry: RefreshAction,
        handler: Function1<*, *>,
        onClick: Function0<*>,
    ) : this(state, onRefresh, onRetry, onClick, handler, 4)

    /**
     * Builds the message screen (caseId 0) by reusing the slots: title in state, message in
     * onAction, button text in onRetry, the click in onClick and the style in handler.
     */
    constructor(
        title: String,
        message: String,
        buttonText: String,
        onButtonClick: Function0<*>,
        buttonStyle: ButtonStyle,
    ) : this(title, message, buttonText, onButtonClick, buttonStyle, 0)

    /**
     * Each branch casts the stored slots to the types its screen expects. A slot filled with
     * another type throws ClassCastException during composition. The screens compose inside a
     * composable lambda run on composer; changed is never read.
     */
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // The when sits inside the lambda so that each branch's composables emit into composer.
        // The lambda is then called directly with composer and 0 as its changed flags.
        val content: @Composable () -> Unit = { when (caseId) {
            0 -> Column(
                modifier = Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(innerPadding)
                    .padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The dark or light theme picks one of two images, and the title also serves as
                // the image's content description.
                val painter = if (isSystemInDarkTheme()) {
                    painterResource(2131231381)
                } else {
                    painterResource(2131231382)
                }
                val title = state as String
                Image(painter = painter, contentDescription = title)
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = title,
                    color = primaryTextColor(),
                    textAlign = TextAlign.Center,
                    style = headlineStyle(),
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = onAction as String,
                    color = secondaryTextColor(),
                    textAlign = TextAlign.Center,
                    style = bodyStyle(),
                )
                Spacer(modifier = Modifier.height(32.dp))
                // The test tag is fixed and stays the same whatever text or style is passed.
                OutlinedActionButton(
                    text = onRetry as String,
                    onClick = onClick as () -> Unit,
                    testTag = "country-limited-screen-button-outline",
                    style = handler as ButtonStyle,
                )
            }
            // A loaded screen gets four callbacks from the remaining slots. A failed screen
            // retries through the state's own onRetry, not through the onRetry slot.
            1 -> when (val uiState = state as ContentState) {
                is ContentLoading -> LoadingScreen(Modifier.fillMaxSize())
                is ContentLoaded -> ContentBody(
                    Modifier.fillMaxSize().padding(innerPadding),
                    uiState,
                    onAction as (Any?, Any?) -> Unit,
                    onRetry as (Any?) -> Unit,
                    onClick as (Any?) -> Unit,
                    handler as (Any?) -> Unit,
                )
                is ContentFailed -> ErrorScreen(
                    ErrorType.SCREEN,
                    uiState.error,
                    uiState.onRetry,
                    Modifier.fillMaxSize().padding(innerPadding),
                )
            }
            // A loaded list sits inside RefreshableContent, driven by uiState.isRefreshing and the
            // onAction refresh. A failed list retries through the onRetry slot, so pull-to-refresh
            // and retry can be different actions.
            2 -> when (val uiState = state as ListState) {
                is ListLoading -> LoadingScreen(Modifier.fillMaxSize())
                is ListLoaded -> {
                    // onClick handles item selection and handler handles item actions; both are
                    // passed to ListBody unchanged.
                    val onSelect = onClick as (Any?) -> Unit
                    val onItemAction = handler as (Any?) -> Unit
                    RefreshableContent(
                        uiState.isRefreshing,
                        onAction as RefreshAction,
                        Modifier.padding(innerPadding),
                    ) {
                        ListBody(uiState, onSelect, onItemAction)
                    }
                }
                is ListFailed -> ErrorScreen(
                    ErrorType.SCREEN,
                    uiState.error,
                    onRetry as RefreshAction,
                    Modifier.fillMaxSize().padding(innerPadding),
                )
            }
            // Works like the list screen, except that onClick must be a CaseActions object. The
            // refreshable area also paints the background colour and fills the available height.
            3 -> when (val uiState = state as OverdueCasesState) {
                is OverdueCasesLoading -> LoadingScreen(Modifier.fillMaxSize())
                is OverdueCasesContent -> {
                    val actions = onClick as CaseActions
                    val onItemAction = handler as (Any?) -> Unit
                    RefreshableContent(
                        uiState.isRefreshing,
                        onAction as RefreshAction,
                        Modifier.padding(innerPadding).background(backgroundColor()).fillMaxHeight(),
                    ) {
                        OverdueCasesList(uiState, actions, onItemAction)
                    }
                }
                is OverdueCasesError -> ErrorScreen(
                    ErrorType.SCREEN,
                    uiState.error,
                    onRetry as RefreshAction,
                    Modifier.fillMaxSize().padding(innerPadding),
                )
            }
            // Loaded, empty and unavailable pages can all still be refreshed through onAction.
            // Only a failed page uses onRetry, and only a loading page drops the padding.
            4 -> when (val uiState = state as PageState) {
                is PageLoaded -> {
                    val onItemAction = handler as (Any?) -> Unit
                    RefreshableContent(
                        uiState.isRefreshing,
                        onAction as RefreshAction,
                        Modifier.padding(innerPadding),
                    ) {
                        PageBody(innerPadding, uiState, onItemAction)
                    }
                }
                is PageFailed -> ErrorScreen(
                    ErrorType.SCREEN,
                    uiState.error,
                    onRetry as RefreshAction,
                    Modifier.fillMaxSize().padding(innerPadding),
                )
                is PageLoading -> LoadingScreen(Modifier.fillMaxSize())
                is PageEmpty -> {
                    // The empty page's click is a no-argument function, unlike the one-argument
                    // callbacks the other screens take from their slots.
                    val onEmptyClick = onClick as () -> Unit
                    RefreshableContent(
                        uiState.isRefreshing,
                        onAction as RefreshAction,
                        Modifier.padding(innerPadding),
                    ) {
                        PageEmptyBody(onEmptyClick)
                    }
                }
                is PageUnavailable -> RefreshableContent(
                    uiState.isRefreshing,
                    onAction as RefreshAction,
                    Modifier.padding(innerPadding),
                ) {
                    // An unavailable page takes no callbacks, so refreshing is the only action it
                    // offers.
                    PageUnavailableBody()
                }
            }
            else -> when (val uiState = state as SummaryState) {
                is SummaryLoading, is SummaryIdle -> LoadingScreen(Modifier.fillMaxSize())
                is SummaryLoaded -> {
                    // Any caseId other than 0 to 4 lands in this summary branch, where an idle
                    // state shows the loading screen just as loading does. The slots swap roles
                    // compared with the overdue cases screen: handler holds SummaryActions and
                    // onClick holds the SummaryHandler.
                    val actions = handler as SummaryActions
                    val summaryHandler = onClick as SummaryHandler
                    RefreshableContent(
                        uiState.isRefreshing,
                        onAction as RefreshAction,
                        Modifier.padding(innerPadding).fillMaxSize(),
                    ) {
                        SummaryBody(uiState, summaryHandler, actions)
                    }
                }
                is SummaryFailed -> ErrorScreen(
                    ErrorType.SCREEN,
                    uiState.error,
                    onRetry as RefreshAction,
                    Modifier.fillMaxSize().padding(innerPadding),
                )
            }
        } }
        (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
