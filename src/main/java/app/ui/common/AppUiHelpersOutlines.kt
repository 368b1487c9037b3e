/*
 * Gathers Compose screens and helpers as static members of one abstract class. An open enqueue
 * casts the receiver to O2.t_2, builds an O2.o_2 from it, and either passes that object through
 * A3.i to h5.p_2.m or logs its ids, depending on its e flag. The companion holds list,
 * confirmation, overdue-row and tab composables, four screen entry points that wrap a scaffold in
 * ScreenTheme, and a lazy-list layout that remembers its item provider, measure policy and
 * modifiers by key. Two period factories merge units and reject overflow, and wrappedDatabase
 * keeps one wrapper per holder, reusing it while the database matches.
 */
package app.ui.common

// Moved aside from AppUiHelpers.kt, and not in the build: copies of library internals (WorkManager's
// enqueue, kotlinx-datetime's DateTimePeriod factory, Compose's lazy-list layout, Room's database
// wrapper cache) under R8's names, and screen composables that nothing calls, whose state, click
// and scaffold classes (Content, InvestClicks, ListUiState, ConfirmationUiState, DashboardScaffold,
// ...) the tree does not hold.


import accessibility.withLabel
import android.animation.ObjectAnimator
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import confirmation.ConfirmationClicks
import confirmation.ConfirmationUiState
import app.etfs.dashboard.Content
import app.etfs.dashboard.DashboardState
import app.etfs.dashboard.InvestClicks
import lists.ListUiState
import lists.RefreshableUiState
import notes.NoteText
import overdue.OverdueListElementUiModel
import refresh.SwipeRefreshEvents
import theme.ThemeColorTokens
import app.ui.theme.backgroundColor
import theme.iconTintColor
import theme.inactiveTextColor
import theme.labelTextColor
import theme.primaryTextColor
import theme.secondaryTextColor


abstract class AppUiHelpersOutlines {

    /**
     * The receiver must also be an O2.t_2, or the cast throws ClassCastException.
     */
    open fun enqueue(request: N2.D_2) {
        val requests = listOf(request)
        val workManager = this as O2.t_2
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        // Built from the cast receiver and the one-element list; the code below reads only its e
        // flag and its c ids.
        val continuation = O2.o_2(workManager, requests)
        // A continuation whose flag is already set is not scheduled again. Its work ids are logged
        // instead.
        if (!continuation.e) {
            h5.p_2.m(workManager.b.m, "EnqueueRunnable_KEEP", workManager.d.a, A3.i(continuation, 19))
        } else {
            // Ids in continuation.c are joined with ", ", so ids a and b give "Already enqueued
            // work ids (a, b)", logged with O2.o_2.f as the first argument.
            N2.z_2.d().g(
                O2.o_2.f,
                "Already enqueued work ids (" + TextUtils.join(", ", continuation.c) + ")"
            )
        }
    }

    abstract fun accept(item: W2.i)

    companion object {

        @Composable
        @JvmStatic
        fun DashboardList(content: Content, clicks: InvestClicks) {
            // The column fills the screen, and content and clicks are handed unchanged to
            // dashboardItems, which adds the rows.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                dashboardItems(content, clicks)
            }
        }

        @Composable
        @JvmStatic
        fun ItemsList(modifier: Modifier = Modifier, uiState: ListUiState, onItemClick: () -> Unit) {
            // The caller's modifier comes first, so fillMaxSize and the theme background are
            // appended after whatever it already holds; onItemClick reaches listItems unchanged.
            LazyColumn(modifier = modifier.fillMaxSize().background(backgroundColor())) {
                listItems(uiState, onItemClick)
            }
        }

        // Three label and value rows, a note, then the confirm button pinned low on the screen,
        // with 16.dp gaps between parts. Of the visible texts only the third row's value and the
        // note's two arguments come from uiState; the rest are fixed string resources.
        @Composable
        @JvmStatic
        fun ConfirmationContent(modifier: Modifier, uiState: ConfirmationUiState, clicks: ConfirmationClicks) {
            Column(modifier = modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(2132019051), color = labelTextColor(), style = bodyTextStyle())
                    // The weighted spacer pushes the value to the end, and its 4.dp minimum keeps
                    // it from touching the label when text is long.
                    Spacer(modifier = Modifier.weight(1f).widthIn(min = 4.dp))
                    Text(text = stringResource(2132018513), color = primaryTextColor(), style = bodyTextStyle())
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(2132019052), color = labelTextColor(), style = bodyTextStyle())
                    Spacer(modifier = Modifier.weight(1f).widthIn(min = 4.dp))
                    Text(text = stringResource(2132019046), color = primaryTextColor(), style = bodyTextStyle())
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(2132018864), color = labelTextColor(), style = bodyTextStyle())
                    Spacer(modifier = Modifier.weight(1f).widthIn(min = 4.dp))
                    Text(text = uiState.summary, color = primaryTextColor(), style = bodyTextStyle())
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The note's format string takes two arguments, startValue first and endValue
                // second.
                NoteText(
                    text = stringResource(2132019049, uiState.startValue, uiState.endValue),
                    styleRes = 2132082988
                )
                // Pushes the button to the bottom of the screen while keeping at least 16.dp above
                // it on short screens.
                Spacer(modifier = Modifier.weight(1f).heightIn(min = 16.dp))
                // Added on top of the weighted spacer's 16.dp minimum, so at least 32.dp separate
                // the note from the button on short screens.
                Spacer(modifier = Modifier.height(16.dp))
                PrimaryButton(
                    text = stringResource(2132018911),
                    onClick = { clicks.onConfirmClick() },
                    testTag = "confirmButton"
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        @Composable
        @JvmStatic
        fun DashboardScreen(
            onNavigationClick: () -> Unit,
            uiState: DashboardState,
            clicks: InvestClicks,
            refreshSwipes: SwipeRefreshEvents
        ) {
            // ScreenTheme always gets a literal false here, not a value from the caller; the other
            // three screen wrappers below do the same.
            ScreenTheme(false) {
                // DashboardScaffold takes refreshSwipes before clicks, the reverse of this
                // function's parameter order.
                DashboardScaffold(onNavigationClick, uiState, refreshSwipes, clicks)
            }
        }

        // Builds a period from separate units: years and months merge into one Int month count,
        // days pass through as given, and hours down to nanoseconds merge into one Long nanosecond
        // total. Either sum overflowing throws IllegalArgumentException.
        @JvmStatic
        fun dateTimePeriod(
            years: Int,
            months: Int,
            days: Int,
            hours: Int,
            minutes: Int,
            seconds: Int,
            nanoseconds: Long
        ): Kf.d_2 {
            // Years are folded into months in a Long, so 1 year and 14 months give 26. A sum
            // outside the Int range is rejected rather than wrapped.
            val totalMonths = years.toLong() * 12 + months
            // Example: years 178_956_971 with months 0 gives 2_147_483_652, above Int.MAX_VALUE of
            // 2_147_483_647, so it throws.
            if (Int.MIN_VALUE.toLong() > totalMonths || totalMonths > Int.MAX_VALUE.toLong()) {
                throw IllegalArgumentException(
                    "The total number of months in $years years and $months months overflows an Int"
                )
            }
            val monthsInt = totalMonths.toInt()
            // Hours and minutes are widened to Long before multiplying, so large Int inputs cannot
            // overflow here. Whole seconds hidden in nanoseconds are folded in, and the remainder
            // is kept below.
            var totalSeconds = nanoseconds / 1_000_000_000L + (hours * 60L + minutes) * 60L + seconds
            val totalNanoseconds = try {
                // Example: hours 1, minutes 2, seconds 3 and nanoseconds -500_000_000 give
                // totalSeconds 3723 and nanosOfSecond -500_000_000. After the sign fix they become
                // 3722 and 500_000_000, for a total of 3_722_500_000_000.
                var nanosOfSecond = nanoseconds % 1_000_000_000L
                // Give the seconds and the nanosecond remainder the same sign before combining them.
                if (totalSeconds > 0L && nanosOfSecond < 0L) {
                    totalSeconds -= 1L
                    nanosOfSecond += 1_000_000_000L
                } else if (totalSeconds < 0L && nanosOfSecond > 0L) {
                    totalSeconds += 1L
                    nanosOfSecond -= 1_000_000_000L
                }
                // Matching signs keep multiplyExact from overflowing when only the combined total
                // still fits in a Long. Any real overflow is rethrown as IllegalArgumentException.
                Math.addExact(Math.multiplyExact(totalSeconds, 1_000_000_000L), nanosOfSecond)
            } catch (e: ArithmeticException) {
                // The message quotes the caller's original inputs, not the normalized seconds and
                // nanoseconds.
                throw IllegalArgumentException(
                    "The total number of nanoseconds in $hours hours, $minutes minutes, $seconds seconds, " +
                        "and $nanoseconds nanoseconds overflows a Long"
                )
            }
            // The nanosecond-carrying Kf.e_2 is built only when there is a time part. Otherwise
            // Kf.b_2 holds just months and days.
            if (totalNanoseconds != 0L) {
                // Example: hours 1 alone gives 3_600_000_000_000 and takes this branch; inputs
                // that cancel, such as minutes 1 and seconds -60, give 0 and fall through to
                // Kf.b_2.
                return Kf.e_2(monthsInt, days, totalNanoseconds)
            }
            return Kf.b_2(monthsInt, days)
        }

        // Each set bit in mask zeroes one default: 1 clears the 5 years, 4 clears the 1 day, and 8
        // clears the 8 hours, while months, minutes, seconds and nanoseconds are always 0.
        // Example: mask 0 gives 60 months, 1 day and 28_800_000_000_000 nanoseconds; mask 8 leaves
        // no time part, so the result is Kf.b_2(60, 1), and mask 13 gives Kf.b_2(0, 0).
        @JvmStatic
        fun defaultDateTimePeriod(mask: Int): Kf.d_2 {
            return dateTimePeriod(
                if ((mask and 1) != 0) 0 else 5,
                0,
                if ((mask and 4) != 0) 0 else 1,
                if ((mask and 8) != 0) 0 else 8,
                0,
                0,
                0L
            )
        }

        // sectionTabs receives the same MutableState that the when below reads, so a write to it
        // through the tab row changes which of the three contents shows on the next recomposition.
        @Composable
        @JvmStatic
        fun SectionTabs(
            first: @Composable () -> Unit,
            second: @Composable () -> Unit,
            third: @Composable () -> Unit
        ) {
            // The selected index survives recreation through saved state. Only 0, 1 and 2 show
            // content; any other value shows none of the three.
            val selectedTab = rememberSaveable { mutableStateOf(0) }
            Column {
                // One list state drives both the row and its snap fling behaviour, so flings
                // settle on an item boundary.
                val listState = rememberLazyListState()
                LazyRow(
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
                ) {
                    sectionTabs(selectedTab)
                }
                when (selectedTab.value) {
                    0 -> first()
                    1 -> second()
                    2 -> third()
                }
            }
        }

        // Builds a lazy list from four remembered pieces, each keyed so it is rebuilt only when
        // its inputs change: the item provider on state, the G.e_2 value on state and isVertical,
        // the measure policy on the layout inputs, and the beyond-bounds value on state. The
        // provider, modifier chain, state.o and measure policy then go to H.C_2.a.
        @Composable
        @JvmStatic
        fun LazyItemsLayout(
            modifier: Modifier,
            state: LazyListState,
            contentPadding: PaddingValues,
            isVertical: Boolean,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            horizontalAlignment: Alignment.Horizontal? = null,
            verticalArrangement: Arrangement.Vertical? = null,
            verticalAlignment: Alignment.Vertical? = null,
            horizontalArrangement: Arrangement.Horizontal? = null,
            content: LazyListScope.() -> Unit
        ) {
            // The item provider is remembered per state only, so it reads the newest content
            // lambda through this holder instead of being rebuilt on every recomposition.
            val latestContent = rememberUpdatedState(content)
            val itemProvider = remember(state) {
                val intervals = androidx.compose.foundation.lazy.LazyItemScope()
                intervals.a = W.k0_2(Int.MAX_VALUE)
                intervals.b = W.k0_2(Int.MAX_VALUE)
                // Referential equality makes any new content or provider instance count as a
                // change, without calling equals.
                val intervalContentState = derivedStateOf(referentialEqualityPolicy(), G.l_2(latestContent, 0))
                val itemProviderState = derivedStateOf(
                    referentialEqualityPolicy(),
                    A.l_2(intervalContentState, state, intervals, 1)
                )
                // Returned as a bound property reference, so each call reads the derived state's
                // current value rather than one captured when this block ran.
                itemProviderState::value
            }
            // Unlike the item provider, this is also rebuilt when isVertical flips.
            val semanticState = remember(state, isVertical) { G.e_2(state, isVertical, 0) }
            val coroutineScope = rememberCoroutineScope()
            val graphicsContext = I0.C0_2.g.current
            // H.h_2.d only while the composition local I0.C0_2.v reads false; otherwise no
            // sticky-header value is passed on.
            val stickyHeaders = if (!I0.C0_2.v.current) H.h_2.d else null
            // The measure policy is rebuilt whenever any layout input, the graphics context or the
            // sticky-header setting changes.
            val measurePolicy = remember(
                state,
                contentPadding,
                false,
                isVertical,
                horizontalAlignment,
                verticalAlignment,
                horizontalArrangement,
                verticalArrangement,
                graphicsContext,
                stickyHeaders
            ) {
                // itemProvider depends only on state, which is already a key, so it needs no key
                // of its own here.
                G.p_2(
                    state,
                    isVertical,
                    contentPadding,
                    itemProvider,
                    verticalArrangement,
                    horizontalArrangement,
                    coroutineScope,
                    graphicsContext,
                    stickyHeaders,
                    horizontalAlignment,
                    verticalAlignment
                )
            }
            val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
            // The beyond-bounds modifier and its remembered state are only used while user
            // scrolling is enabled.
            val beyondBoundsModifier = if (userScrollEnabled) {
                // Remembered inside the branch, so turning user scrolling off drops it and turning
                // it back on builds a fresh one from state.
                val beyondBoundsState = remember(state, 0) { G.f_2(state) }
                androidx.compose.foundation.lazy.layout.a_2.a(beyondBoundsState, state.n, orientation)
            } else {
                Modifier
            }
            // Modifiers wrap in order: the caller's modifier, state.k and state.l, then
            // layout.a_2.b with the provider and G.e_2 value, the beyond-bounds modifier and
            // state.m.i, and finally foundation.a_2.d with the scroll, fling and overscroll
            // settings. Reordering them changes which layer sees input and layout first.
            H.C_2.a(
                itemProvider,
                androidx.compose.foundation.a_2.d(
                    androidx.compose.foundation.lazy.layout.a_2.b(
                        modifier.then(state.k).then(state.l),
                        itemProvider,
                        semanticState,
                        orientation,
                        userScrollEnabled
                    ).then(beyondBoundsModifier).then(state.m.i),
                    state,
                    orientation,
                    userScrollEnabled,
                    flingBehavior,
                    state.f,
                    false,
                    overscrollEffect,
                    null
                ),
                state.o,
                measurePolicy
            )
        }

        // A full-width row that reports uiModel on any tap: leading icon, then title above a
        // one-line subtitle, then the amount and a trailing icon, both centred vertically.
        @Composable
        @JvmStatic
        fun OverdueListElement(
            uiModel: OverdueListElementUiModel,
            onItemClicked: (OverdueListElementUiModel) -> Unit,
            modifier: Modifier
        ) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .background(backgroundColor())
                    .clickable { onItemClicked(uiModel) },
                horizontalArrangement = E.k_2.f
            ) {
                Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp)) {
                    LeadingIcon(uiModel.icon, 24)
                }
                // weight(1f) gives this column only the width left after the icon, amount and
                // trailing icon are measured, so a long subtitle is cut with an ellipsis instead
                // of pushing the amount off the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp, vertical = 16.dp)
                ) {
                    Text(text = uiModel.title, style = bodyTextStyle())
                    Text(
                        text = uiModel.subtitle,
                        modifier = Modifier.align(Alignment.Start),
                        color = secondaryTextColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = captionTextStyle()
                    )
                }
                Text(
                    text = uiModel.amount,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = bodyTextStyle()
                )
                // With contentDescription null the trailing icon adds no accessibility label;
                // 13.dp and 19.dp set its gaps to the amount and the row end.
                Icon(
                    painter = painterResource(2131230944),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 13.dp, end = 19.dp),
                    tint = iconTintColor()
                )
            }
        }

        @Composable
        @JvmStatic
        fun RefreshableListScreen(
            uiState: RefreshableUiState,
            onNavigationClick: () -> Unit,
            refreshSwipes: SwipeRefreshEvents,
            onRetryClick: () -> Unit
        ) {
            ScreenTheme(false) {
                // RefreshableListScaffold takes onRetryClick before refreshSwipes, the reverse of
                // this function's parameter order.
                RefreshableListScaffold(onNavigationClick, uiState, onRetryClick, refreshSwipes)
            }
        }

        @Composable
        @JvmStatic
        fun ActionScreen(
            onNavigationClick: () -> Unit,
            onValueChange: (String) -> Unit,
            onActionClick: () -> Unit
        ) {
            ScreenTheme(false) {
                ActionScaffold(onNavigationClick, onValueChange, onActionClick)
            }
        }

        @Composable
        @JvmStatic
        fun ConfirmationScreen(
            onNavigationClick: () -> Unit,
            onToolbarButtonClick: () -> Unit,
            uiState: ConfirmationUiState,
            clicks: ConfirmationClicks
        ) {
            ScreenTheme(false) {
                // onToolbarButtonClick moves to the last argument of ConfirmationScaffold.
                ConfirmationScaffold(onNavigationClick, uiState, clicks, onToolbarButtonClick)
            }
        }

        // A tab counts as selected when selectedTab.value equals index: it then gets the highlight
        // background and primary text, otherwise a transparent background and inactive text. A tap
        // writes index into the shared state, so every tab reading it updates together.
        @Composable
        @NonRestartableComposable
        @JvmStatic
        fun SectionTab(selectedTab: MutableState<Int>, label: String, index: Int) {
            // The background gets its own RoundedCornerShape because it is drawn before clip; the
            // clip placed before clickable keeps the tap ripple inside the same 16.dp corners.
            Box(
                modifier = Modifier
                    .heightIn(min = 40.dp)
                    .background(
                        if (selectedTab.value == index) ThemeColorTokens.highlight.resolve() else Color.Transparent,
                        RoundedCornerShape(16.dp)
                    )
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { selectedTab.value = index }
                    .withLabel(label),
                contentAlignment = Alignment.Center
            ) {
                // Rebuilt on every composition; its colour is overridden by the color argument
                // passed to Text below.
                val tabTextStyle = TextStyle(
                    color = primaryTextColor(),
                    fontSize = 16.sp,
                    fontWeight = W0.k_2.f,
                    lineHeight = 24.sp
                )
                Text(
                    text = label,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = if (selectedTab.value == index) primaryTextColor() else inactiveTextColor(),
                    style = tabTextStyle
                )
            }
        }

        // Keeps at most one wrapper per holder: when refHolder.a exists and its c equals the given
        // database it is returned as is; otherwise a new y2.b_2 is built and stored.
        @JvmStatic
        fun wrappedDatabase(refHolder: y2.c_2, sqLiteDatabase: SQLiteDatabase): y2.b_2 {
            val cached = refHolder.a
            if (cached != null && cached.c == sqLiteDatabase) {
                return cached
            }
            val wrapped = y2.b_2(sqLiteDatabase)
            // Replaces the held wrapper, so alternating two databases builds a new wrapper on
            // every call.
            refHolder.a = wrapped
            return wrapped
        }

    }
}
