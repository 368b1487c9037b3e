// Moved aside from DepositScreens.kt, unchanged, and not in the build: the screens and helpers of other versions that
// nothing in the tree calls and whose types exist nowhere (the overdue update card's UpdateProgress and the title and
// progress of its UpdateItem, InvestOption/investBuyContent, the stats section's StatsUiState/StatsClicks and cells,
// requests.RequestQueue, variant.SizeVariant) and WorkManager's own database set-up (internal to the served library,
// which does that work itself).

package app.deposit.ui

import analytics.Analytics
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.work.Configuration
import androidx.work.impl.CleanupCallback
import androidx.work.impl.Migration_11_12
import androidx.work.impl.Migration_12_13
import androidx.work.impl.Migration_15_16
import androidx.work.impl.Migration_16_17
import androidx.work.impl.Migration_1_2
import androidx.work.impl.Migration_3_4
import androidx.work.impl.Migration_4_5
import androidx.work.impl.Migration_6_7
import androidx.work.impl.Migration_7_8
import androidx.work.impl.Migration_8_9
import androidx.work.impl.Processor
import androidx.work.impl.RescheduleMigration
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkMigration9To10
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.createSchedulers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.pritatec.etfs.ui.invest.buy.InvestOption
import com.pritatec.etfs.ui.invest.buy.investBuyContent
import com.pritatec.problem.payments.overdue.ui.updates.UpdateItem
import com.pritatec.problem.payments.overdue.ui.updates.UpdateProgress
import components.ErrorType
import components.emptyState
import components.errorView
import components.linkText
import components.loadingPlaceholder
import components.statCell
import components.updateDetails
import requests.RequestQueue
import account.portfolio.StatsClicks
import stats.StatsContent
import stats.StatsError
import stats.StatsHidden
import stats.StatsLoading
import stats.StatsUiState
import theme.ColorToken
import variant.SizeVariant
import accessibility.accessibilityId
import accessibility.withAccessibilityIds
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import buttons.ButtonStyle
import com.pritatec.bonds.ui.dashboard.DashboardClicks
import com.pritatec.bonds.ui.dashboard.DashboardContent
import com.pritatec.bonds.ui.dashboard.DashboardState as DashboardUiState
import com.pritatec.bonds.ui.dashboard.bondsDashboardContent
import com.pritatec.bonds.ui.dashboard.dashboardItems
import com.pritatec.money.network.model.DepositMethod
import components.amountInput
import components.currencyPickerSheet
import app.work.WorkUtils.Companion.SwitchableComposable as depositMethodRow
import components.horizontalDivider
import components.verticalDivider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import deposit.ui.DepositMethodsState.DepositContent as DepositMethodsUiState
import deposit.DepositOptionsMode
import deposit.ui.DepositMethodsState as DepositScreenState
import deposit.depositOptionsMode
import deposit.depositScreenContent
import deposit.multipleOptionsNotice
import depositoptions.DepositOption
import events.ClickSink as EventSink
import java.security.cert.X509Certificate
import kotlin.math.abs
import kotlin.math.floor
import okio.ByteString.Companion.toByteString
import theme.AppColors
import theme.AppTheme
import theme.bodyStyle
import theme.captionStyle
import theme.titleStyle

private object DepositScreensOutlines {

        /**
         * Lays out one overdue update as a column: the title, then the progress block only when
         * the item has progress, then the details. Each part sits under a 16dp spacer, so the gap
         * before the details is the same whether or not progress is shown.
         */
        @JvmStatic
        @Composable
        fun overdueUpdateItem(updateItem: UpdateItem, modifier: Modifier) {
            // The padding is added after the caller's modifier. Any size, background or click the
            // caller sets therefore covers the 16dp side and 12dp top and bottom insets as well.
            Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                // The title fills the row's width and uses the primary text colour at 16sp
                // semi-bold with a 24sp line height, the same title style the invest option
                // selector uses.
                Text(
                    text = updateItem.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = AppColors.textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp),
                )
                // The progress block and its 16dp spacer appear only when progress is not null;
                // the details always follow.
                updateItem.progress?.let { progress ->
                    Spacer(Modifier.size(16.dp))
                    // Draws the four-step block defined below, inside the 16dp gap opened just
                    // above.
                    updateProgress(progress)
                }
                Spacer(Modifier.size(16.dp))
                updateDetails(updateItem.details)
            }
        }

        /**
         * Holds no state of its own. The highlight follows selectedOption only, and a tap reports
         * the tapped option's constant through onOptionSelected. The caller must feed the new
         * value back, as investOptionScreen does, or the highlight will not move.
         */
        @JvmStatic
        @Composable
        fun investOptionSelector(modifier: Modifier, selectedOption: InvestOption, onOptionSelected: (InvestOption) -> Unit) {
            // Centres the title and the two option cards horizontally, inside 16dp of side padding
            // added after the caller's modifier.
            Column(
                modifier = modifier.padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.size(8.dp))
                // The title is tagged with the accessibility id "title" and centred, so a title
                // that wraps stays centred on every line.
                Text(
                    text = stringResource(2132017714),
                    modifier = Modifier.accessibilityId("title"),
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = AppColors.textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp),
                )
                Spacer(Modifier.size(16.dp))
                // Each card's selected flag comes from comparing with selectedOption. When
                // selectedOption is Smart or Fixed, exactly one card is highlighted. For any other
                // value, neither card is.
                investOption(
                    selectedOption == InvestOption.Smart,
                    { onOptionSelected(InvestOption.Smart) },
                    stringResource(2132017718),
                    stringResource(2132017719),
                )
                Spacer(Modifier.size(8.dp))
                investOption(
                    selectedOption == InvestOption.Fixed,
                    { onOptionSelected(InvestOption.Fixed) },
                    stringResource(2132017716),
                    stringResource(2132017717),
                )
                // The 32dp bottom gap is four times the 8dp gap between the cards and closes the
                // block.
                Spacer(Modifier.size(32.dp))
            }
        }

        /**
         * Renders a stats page: an optional tab row, the chosen page's title and period, six cells
         * in three two-cell rows, and an optional footer link. Every tap on a metric goes to
         * clicks.onMetricClick with the page and a fixed index.
         */
        @JvmStatic
        @Composable
        fun statsContent(modifier: Modifier, uiState: StatsContent, analytics: Analytics, clicks: StatsClicks) {
            // Padding comes before background, so the 24dp bottom gap lies outside the coloured
            // area and is left unpainted.
            Column(modifier = modifier.padding(bottom = 24.dp).background(AppColors.screenBackground(), RectangleShape)) {
                // The selected tab index survives recreation. It indexes pages directly, so it
                // must stay below pages.size.
                val selectedIndex = rememberSaveable { mutableStateOf(0) }
                // pages is read on every recomposition, so a new uiState with a different page
                // count is picked up at once. The saved index is not reset when that happens.
                val pages = uiState.pages
                // Tabs are only shown when there is more than one page.
                if (pages.size > 1) {
                    Spacer(Modifier.size(16.dp))
                    Row {
                        Spacer(Modifier.width(16.dp))
                        // One shape serves both the background and the clip. The selected tab's
                        // fill and the click ripple therefore share the same 8dp corners.
                        val tabShape = RoundedCornerShape(8.dp)
                        pages.forEachIndexed { index, tab ->
                            val tabBackground = if (selectedIndex.value == index) AppColors.selectedTabBackground() else Color.Transparent
                            // Each tab is 32dp tall and as wide as its label plus 12dp on each
                            // side. A tap only changes selectedIndex, which recomposes the tabs
                            // and the page below.
                            Box(
                                modifier = Modifier.height(32.dp)
                                    .background(tabBackground, tabShape)
                                    .clip(tabShape)
                                    .clickable { selectedIndex.value = index },
                                contentAlignment = Alignment.Center,
                            ) {
                                // The explicit color argument wins over the style's colour. The
                                // selected tab shows primary text, and the others show inactive
                                // text.
                                Text(
                                    text = tab.tabLabel,
                                    modifier = Modifier.padding(horizontal = 12.dp),
                                    color = if (selectedIndex.value == index) AppColors.textPrimary() else AppColors.textInactive(),
                                    style = TextStyle(color = AppColors.textPrimary(), fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 18.sp),
                                )
                            }
                            // The 8dp gap goes only between tabs. The 16dp spacers around the loop
                            // set the outer margins.
                            if (index != pages.lastIndex) {
                                Spacer(Modifier.width(8.dp))
                            }
                        }
                        Spacer(Modifier.width(16.dp))
                    }
                }
                // The saved index is clamped to the last page, so a list that shrinks still shows
                // a page. For example, with a saved index of 2 and two pages, lastIndex is 1 and
                // page 1 is shown. With no pages, lastIndex is -1, getOrNull returns null, and the
                // column ends with nothing drawn.
                val page = pages.getOrNull(selectedIndex.value.coerceAtMost(pages.lastIndex)) ?: return@Column
                Column {
                    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                        Text(text = page.title, style = titleStyle())
                        // page.period is passed as the format argument of the caption's string
                        // resource.
                        Text(text = stringResource(2132018107, page.period), style = captionStyle())
                    }
                    horizontalDivider()
                    // IntrinsicSize.Min gives the row the height of its taller cell, which lets
                    // the vertical divider stretch the full height between the two cells.
                    Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                        // Metric indices 0 to 4 follow the cell order, and index 5 is used by the
                        // footer link. The sixth cell passes no click handler, so it is not
                        // clickable.
                        statCell(Modifier.weight(1f), page.first.value, page.first.label, null, { clicks.onMetricClick(analytics, page, 0) })
                        // The divider splits the two weighted cells, and each takes half the
                        // width.
                        verticalDivider()
                        statCell(Modifier.weight(1f), page.second.value, page.second.label, null, { clicks.onMetricClick(analytics, page, 1) })
                    }
                    horizontalDivider()
                    Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                        // Only the third and fourth cells pass a trend. All the other cells pass
                        // null in that slot.
                        statCell(Modifier.weight(1f), page.third.value, page.third.label, page.third.trend, { clicks.onMetricClick(analytics, page, 2) })
                        verticalDivider()
                        statCell(Modifier.weight(1f), page.fourth.value, page.fourth.label, page.fourth.trend, { clicks.onMetricClick(analytics, page, 3) })
                    }
                    horizontalDivider()
                    Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                        statCell(Modifier.weight(1f), page.fifth.value, page.fifth.label, null, { clicks.onMetricClick(analytics, page, 4) })
                        verticalDivider()
                        // The sixth cell takes its value from page.sixthValue and its label from a
                        // string resource rather than a page metric. Its click slot is null.
                        statCell(Modifier.weight(1f), page.sixthValue, stringResource(2132018309), null, null)
                    }
                    // The divider is drawn only together with the footer, so a page without a
                    // footer ends on the last row of cells.
                    page.footer?.let { footer ->
                        horizontalDivider()
                        // The click is added to the link text's own modifier, so only the link
                        // area responds. Its metric index is 5.
                        linkText(footer.text, Modifier.clickable { clicks.onMetricClick(analytics, page, 5) })
                    }
                }
            }
        }

        /**
         * Draws four fixed rows, one per step. Each row reads its own nullable passed flag: true
         * and false pick one of two icon and colour resource pairs, and null leaves a blank box
         * and neutral text.
         */
        @JvmStatic
        @Composable
        fun updateProgress(progress: UpdateProgress) {
            // The rounded 8dp card background fills the width whatever the label lengths are.
            Row(modifier = Modifier.fillMaxWidth().background(AppColors.cardBackground(), RoundedCornerShape(8.dp))) {
                // The four rows sit 16dp inside the card on every side.
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
                    Row {
                        // progress flags are three-state. true and false pick an icon and matching
                        // colour; null draws an empty 24dp box (12dp padding on each side) to keep
                        // labels aligned, plus a neutral text colour.
                        when (progress.firstPassed) {
                            // The icon's tint is the same colour resource the label uses for that
                            // flag value, so the icon and the text always match.
                            true -> Icon(painterResource(2131230947), null, Modifier.align(Alignment.Bottom), colorResource(2131099848))
                            false -> Icon(painterResource(2131230939), null, Modifier.align(Alignment.Bottom), colorResource(2131100621))
                            else -> Box(Modifier.padding(12.dp))
                        }
                        // Each label's colour follows the same three-state flag as its icon.
                        val color = when (progress.firstPassed) {
                            true -> colorResource(2131099848)
                            false -> colorResource(2131100621)
                            else -> AppColors.textNeutral()
                        }
                        Text(progress.firstLabel, Modifier.align(Alignment.CenterVertically), color, style = captionStyle())
                    }
                    // The 16dp top padding goes on the second to fourth rows only, so the first
                    // row sits directly under the card's inner padding.
                    Row(modifier = Modifier.padding(top = 16.dp)) {
                        when (progress.secondPassed) {
                            true -> Icon(painterResource(2131230947), null, Modifier.align(Alignment.Bottom), colorResource(2131099848))
                            false -> Icon(painterResource(2131230939), null, Modifier.align(Alignment.Bottom), colorResource(2131100621))
                            else -> Box(Modifier.padding(12.dp))
                        }
                        // The caption style is read once per row and passed to the label below.
                        val style = captionStyle()
                        val color = when (progress.secondPassed) {
                            true -> colorResource(2131099848)
                            false -> colorResource(2131100621)
                            else -> AppColors.textNeutral()
                        }
                        Text(progress.secondLabel, Modifier.align(Alignment.CenterVertically), color, style = style)
                    }
                    // The third row repeats the second row's pattern, reading thirdPassed.
                    Row(modifier = Modifier.padding(top = 16.dp)) {
                        when (progress.thirdPassed) {
                            true -> Icon(painterResource(2131230947), null, Modifier.align(Alignment.Bottom), colorResource(2131099848))
                            false -> Icon(painterResource(2131230939), null, Modifier.align(Alignment.Bottom), colorResource(2131100621))
                            else -> Box(Modifier.padding(12.dp))
                        }
                        val style = captionStyle()
                        val color = when (progress.thirdPassed) {
                            true -> colorResource(2131099848)
                            false -> colorResource(2131100621)
                            else -> AppColors.textNeutral()
                        }
                        Text(progress.thirdLabel, Modifier.align(Alignment.CenterVertically), color, style = style)
                    }
                    // The fourth row repeats the same pattern, reading fourthPassed.
                    Row(modifier = Modifier.padding(top = 16.dp)) {
                        when (progress.fourthPassed) {
                            true -> Icon(painterResource(2131230947), null, Modifier.align(Alignment.Bottom), colorResource(2131099848))
                            false -> Icon(painterResource(2131230939), null, Modifier.align(Alignment.Bottom), colorResource(2131100621))
                            else -> Box(Modifier.padding(12.dp))
                        }
                        val style = captionStyle()
                        val color = when (progress.fourthPassed) {
                            true -> colorResource(2131099848)
                            false -> colorResource(2131100621)
                            else -> AppColors.textNeutral()
                        }
                        Text(progress.fourthLabel, Modifier.align(Alignment.CenterVertically), color, style = style)
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun investOptionScreen(selectedOption: InvestOption, onOptionSelected: (InvestOption) -> Unit) {
            // The local selection is seeded once from the first selectedOption. A tap updates it
            // before the caller is notified, so the highlight moves without waiting for the
            // caller.
            val selected = remember { mutableStateOf(selectedOption) }
            // Wraps the selector in AppTheme with its flag set to false, so the colours the
            // selector reads come from that theme.
            AppTheme(false) {
                // The title and both options come from fixed string resources. Smart comes first,
                // then Fixed.
                investOptionSelector(Modifier, selected.value) { option ->
                    selected.value = option
                    onOptionSelected(option)
                }
            }
        }

        /**
         * Maps each of the four stats states to one composable. Only the loading placeholder gets
         * a fixed 152dp height with a loading background. Content and error fill the space they
         * are given, and the hidden state calls emptyState without the caller's modifier.
         */
        @JvmStatic
        @Composable
        fun statsSection(modifier: Modifier, uiState: StatsUiState, analytics: Analytics, clicks: StatsClicks) {
            when (uiState) {
                is StatsLoading -> loadingPlaceholder(
                    modifier.background(AppColors.loadingBackground(), RectangleShape).height(152.dp)
                )
                is StatsHidden -> emptyState()
                is StatsContent -> statsContent(modifier.fillMaxSize(), uiState, analytics, clicks)
                is StatsError -> errorView(ErrorType.GENERIC, uiState.title, uiState.message, modifier.fillMaxSize())
            }
        }

        /**
         * Draws one selectable card: the title with a checkmark at the end when selected, then the
         * description below it. The whole card, padding included, is the tap target.
         */
        @JvmStatic
        @Composable
        fun investOption(selected: Boolean, onClick: () -> Unit, title: String, description: String) {
            val shape = RoundedCornerShape(16.dp)
            // The clip comes first, so the background, the border and the ripple all follow the
            // 16dp corners. Padding is applied last, inside the clickable area. An unselected card
            // gets a 0dp transparent border, so its content does not shift when it is selected.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clip(shape)
                    .background(ColorToken.optionBackground.resolve(), shape)
                    .border(
                        if (selected) 2.dp else 0.dp,
                        if (selected) ColorToken.optionBorder.resolve() else Color.Transparent,
                        shape,
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = AppColors.rippleColor),
                        onClick = onClick,
                    )
                    .padding(16.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = title, style = bodyStyle())
                    // The weighted spacer takes all the free width and pushes the checkmark to the
                    // card's end.
                    Spacer(Modifier.weight(1f))
                    // The checkmark appears only for the selected option.
                    if (selected) {
                        Icon(painterResource(2131230973), null, tint = AppColors.checkmarkTint())
                    }
                }
                Spacer(Modifier.size(4.dp))
                // The description uses the secondary colour and stops 40dp short of the card's
                // end, while the title row above spans the full width.
                Text(
                    text = description,
                    modifier = Modifier.padding(end = 40.dp),
                    color = AppColors.textSecondary(),
                    style = captionStyle(),
                )
            }
        }

        /**
         * Applies AppTheme with its flag set to false around investBuyContent and passes every
         * event to onEvent unchanged.
         */
        @JvmStatic
        @Composable
        fun investBuyScreen(onEvent: (Any?) -> Unit) {
            AppTheme(false) {
                investBuyContent(onEvent)
            }
        }

        @JvmStatic
        fun cancelRequests(queue: RequestQueue) {
            // Delegates to RequestQueue.cancelAll with no filter.
            queue.cancelAll()
        }

        /**
         * Unlike cancelRequests, which calls cancelAll, this calls close on the queue itself.
         */
        @JvmStatic
        fun closeRequests(queue: RequestQueue) {
            queue.close()
        }

        /**
         * Assembles a WorkManagerImpl in dependency order: the task executor, then the database,
         * then trackers and the processor, then schedulers built from all of them. Every later
         * step uses the same executor and database created here.
         */
        @JvmStatic
        fun createWorkManager(context: Context, configuration: Configuration): WorkManagerImpl {
            // The configuration's executor is wrapped once. This one instance is shared with the
            // database queries, the trackers, the processor and the schedulers.
            val taskExecutor = WorkManagerTaskExecutor(configuration.taskExecutor)
            val applicationContext = context.applicationContext
            // The serial executor becomes Room's query executor further down.
            val queryExecutor = taskExecutor.serialTaskExecutor
            // This boolean resource switches to an in-memory database, where main-thread queries
            // are allowed. That database does not outlive the process.
            val useTestDatabase = context.resources.getBoolean(2131034122)
            // The configured clock is passed to CleanupCallback, so cleanup follows that clock
            // rather than reading the system time on its own.
            val clock = configuration.clock
            val builder = if (useTestDatabase) {
                // This branch is chosen when the boolean resource read above is true.
                Room.inMemoryDatabaseBuilder(applicationContext, WorkDatabase::class.java).allowMainThreadQueries()
            } else {
                // The on-disk database lives in a file named "androidx.work.workdb" under the
                // application context.
                Room.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                    .openHelperFactory { helperConfiguration ->
                        val configBuilder = SupportSQLiteOpenHelper.Configuration.builder(applicationContext)
                        // noBackupDirectory keeps the file out of automatic backups.
                        // allowDataLossOnRecovery lets the open helper delete a database it cannot
                        // open and start empty.
                        configBuilder.name(helperConfiguration.name)
                            .callback(helperConfiguration.callback)
                            .noBackupDirectory(true)
                            .allowDataLossOnRecovery(true)
                        // The custom factory rebuilds the open-helper configuration from Room's
                        // name and callback. This is what makes the no-backup and data-loss
                        // options take effect.
                        FrameworkSQLiteOpenHelperFactory().create(configBuilder.build())
                    }
            }
            // Queries run on the serial task executor, so database work from this instance is run
            // in order, one task at a time. CleanupCallback receives the configured clock.
            val database = builder.setQueryExecutor(queryExecutor)
                .addCallback(CleanupCallback(clock))
                .addMigrations(Migration_1_2)
                .addMigrations(RescheduleMigration(applicationContext, 2, 3))
                .addMigrations(Migration_3_4)
                .addMigrations(Migration_4_5)
                .addMigrations(RescheduleMigration(applicationContext, 5, 6))
                .addMigrations(Migration_6_7)
                .addMigrations(Migration_7_8)
                .addMigrations(Migration_8_9)
                .addMigrations(WorkMigration9To10(applicationContext))
                .addMigrations(RescheduleMigration(applicationContext, 10, 11))
                .addMigrations(Migration_11_12)
                .addMigrations(Migration_12_13)
                .addMigrations(Migration_15_16)
                .addMigrations(Migration_16_17)
                .addMigrations(RescheduleMigration(applicationContext, 21, 22))
                .fallbackToDestructiveMigration()
                .build()
            // Trackers and Processor must exist before createSchedulers, which takes both. All
            // three share the same task executor and database.
            val trackers = Trackers(context.applicationContext, taskExecutor)
            // The processor takes the configuration together with the shared executor and
            // database.
            val processor = Processor(context.applicationContext, configuration, taskExecutor, database)
            // createSchedulers receives the context as passed, while the other constructors here
            // receive the application context.
            val schedulers = createSchedulers(context, configuration, taskExecutor, database, trackers, processor)
            return WorkManagerImpl(context.applicationContext, configuration, taskExecutor, database, schedulers, processor, trackers)
        }

        /**
         * Maps the variant's ordinal to a size: ordinal 0 gives 13, ordinal 1 gives 25, and any
         * other ordinal throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun SizeVariant.sizeValue(): Int = when (ordinal) {
            // For example, the variant whose ordinal is 0 returns 13.
            0 -> 13
            1 -> 25
            else -> throw NoWhenBranchMatchedException()
        }
}
