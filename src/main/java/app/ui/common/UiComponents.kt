/*
 * Shared UI helpers: Compose screens for errors, confirmation and notification lists, a fixed set
 * of text styles, dp and px conversion, countdown formatting, bracket-link text for TextViews, and
 * mappers from domain objects to a lender filter request and deposit accounts. Everything except
 * the two progress accessors lives in the companion, so callers need no instance. The screen
 * composables build on the text styles and the shared action button, and NotificationList hosts
 * classic Android views through AndroidView. No helper keeps state between calls, and the View and
 * TextView extensions change only the receiver they are given.
 */
package app.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.design.NoticeBox
import extensions.getColor as getColorCompat
import ui.info.InfoModel
import app.invest.lendercompanies.AdvancedLenderFilter
import app.linkable.LinkableString
import app.linkable.toAnnotatedString
import app.notifications.AmlNotificationView
import app.notifications.EmailVerificationNotificationView
import app.notifications.NoticeNotificationView
import notification.NotificationUiState
import app.ui.theme.ThemeColorRoles as ThemeColors
import app.ui.components.PrimaryButton as ActionButton
import app.ui.span.ClickableTextSpan
import app.ui.text.NoUnderlineSpan
import com.google.android.material.progressindicator.DeterminateDrawable
import com.pritatec.data.invest.model.LCAdvancedFilterConfig
import com.pritatec.data.invest.model.LCAdvancedFilterType
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.data.invest.model.contains
import com.pritatec.data.invest.model.issuingNotes
import com.pritatec.data.user.model.notifications.NotificationAction
import com.pritatec.money.network.model.ManualDepositProvidersDO
import com.pritatec.money.ui.deposit.manual.DepositAccount
import java.util.LinkedHashMap
import java.util.regex.Pattern

abstract class UiComponents {
    /**
     * Subclasses decide how a DeterminateDrawable's progress is read as a Float; setProgress is
     * the matching write, so the two should agree on scale.
     */
    abstract fun getProgress(drawable: DeterminateDrawable<*>): Float

    abstract fun setProgress(drawable: DeterminateDrawable<*>, progress: Float)

    companion object {
        @Composable
        fun InfoRow(
            label: String,
            value: String,
            resourceId: String,
            infoModel: InfoModel? = null,
            onInfoClick: ((InfoModel) -> Unit)? = null,
            textStyle: TextStyle = smallTextStyle()
        ) {
            // Passes every argument through in the same order. With no infoModel or onInfoClick,
            // both arrive as null, and the style defaults to the 14 sp small style.
            InfoRowContent(label, value, resourceId, infoModel, onInfoClick, textStyle)
        }

        @Composable
        fun ErrorContent(titleText: String, subtitleText: String, buttonText: String, onTryAgainClick: () -> Unit) {
            // The 56 dp bottom padding applies to the whole Box, so it lifts both the centred
            // column and the bottom-aligned button off the screen edge.
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp, bottom = 56.dp)) {
                // The column fills the Box and centres its content, so the button at BottomCenter
                // is laid out on top of it rather than below it; very tall content can run under
                // the button.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(2131231397),
                        contentDescription = stringResource(2132018959),
                        modifier = Modifier.size(96.dp))
                    Spacer(modifier = Modifier.size(20.dp))
                    Text(
                        text = titleText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        textAlign = TextAlign.Center,
                        style = captionTextStyle())
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = subtitleText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        textAlign = TextAlign.Center,
                        style = regularTextStyle())
                }
                // Its test tag is the literal "id", which UI tests must match exactly.
                ActionButton(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    text = buttonText,
                    onClick = onTryAgainClick,
                    testTag = "id")
            }
        }

        @Composable
        fun ErrorScreen(onTryAgainClick: () -> Unit) {
            // The same resource that ErrorContent uses as its image description is used here as
            // the title, so both read the same string.
            ErrorContent(
                titleText = stringResource(2132018959),
                subtitleText = stringResource(2132018958),
                buttonText = stringResource(2132018926),
                onTryAgainClick = onTryAgainClick)
        }

        @Composable
        fun ConfirmContent(
            modifier: Modifier = Modifier,
            onConfirmClick: () -> Unit
        ) {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacer and the one with the same weight below split the free height, so the
                // notice box and button sit lower than the centred text block.
                Spacer(modifier = Modifier.weight(0.5f))
                Spacer(modifier = Modifier.height(8.dp))
                Image(
                    painter = painterResource(2131231387),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    alignment = Alignment.TopCenter)
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = stringResource(2132018094),
                    textAlign = TextAlign.Center,
                    style = subtitleTextStyle())
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = stringResource(2132018093),
                    textAlign = TextAlign.Center,
                    style = regularTextStyle())
                Spacer(modifier = Modifier.height(8.dp))
                Spacer(modifier = Modifier.weight(0.5f))
                NoticeBox(text = stringResource(2132018092))
                Spacer(modifier = Modifier.height(24.dp))
                ActionButton(
                    text = stringResource(2132018091),
                    onClick = onConfirmClick,
                    testTag = "confirmButton")
                Spacer(modifier = Modifier.height(24.dp))
            }
        }

        @Composable
        fun NotificationList(
            modifier: Modifier,
            uiState: NotificationUiState,
            onNotificationClicked: (String, String) -> Unit,
            onDismissClicked: (String) -> Unit,
            onCollapseClicked: (String) -> Unit,
            onExpandClicked: (String) -> Unit
        ) {
            Column(modifier = modifier) {

                // AML notifications are always drawn first and notices after them, each in list
                // order. The factory builds a view only once per entry; update re-binds it on each
                // recomposition, so a changed uiState or new callbacks reach the existing view.
                uiState.amlList.forEach { notification ->
                    AndroidView(
                        factory = { context -> AmlNotificationView(context) },
                        modifier = Modifier.fillMaxWidth(),
                        update = { view ->
                            view.bind(notification, onNotificationClicked, uiState, onDismissClicked,
                                onCollapseClicked, onExpandClicked)
                        })
                }

                // A notice whose button action is RESEND_EMAIL_VERIFICATION_LINK gets the
                // email-verification view, which is bound with only the collapse and expand
                // callbacks, so clicks and dismissal are not passed to it. Every other notice,
                // including one with no button, uses NoticeNotificationView.
                uiState.noticeList.forEach { notification ->
                    if (notification.urlBtn?.action == NotificationAction.RESEND_EMAIL_VERIFICATION_LINK) {
                        AndroidView(
                            factory = { context -> EmailVerificationNotificationView(context) },
                            modifier = Modifier.fillMaxWidth(),
                            update = { view ->
                                view.bind(notification, onCollapseClicked, onExpandClicked)
                            })
                    } else {
                        AndroidView(
                            factory = { context -> NoticeNotificationView(context) },
                            modifier = Modifier.fillMaxWidth(),
                            update = { view ->
                                view.bind(notification, onNotificationClicked, uiState, onDismissClicked,
                                    onCollapseClicked, onExpandClicked)
                            })
                    }
                }
            }
        }

        @Composable
        fun regularTextStyle(): TextStyle {
            // All seven styles share the colour from ThemeColors.getBorderColor() and differ only
            // in size, weight and line height. Regular here and caption below are both 16/24 sp;
            // only the weight differs.
            return TextStyle(color = ThemeColors.getBorderColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp)
        }

        @Composable
        fun smallTextStyle(): TextStyle {
            return TextStyle(color = ThemeColors.getBorderColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp)
        }

        @Composable
        fun largeTextStyle(): TextStyle {
            return TextStyle(color = ThemeColors.getBorderColor(),
                fontSize = 28.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 36.sp)
        }

        @Composable
        fun titleTextStyle(): TextStyle {
            return TextStyle(color = ThemeColors.getBorderColor(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 32.sp)
        }

        @Composable
        fun subtitleTextStyle(): TextStyle {
            return TextStyle(color = ThemeColors.getBorderColor(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 28.sp)
        }

        @Composable
        fun captionTextStyle(): TextStyle {
            return TextStyle(color = ThemeColors.getBorderColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp)
        }

        @Composable
        fun headlineTextStyle(): TextStyle {
            return TextStyle(color = ThemeColors.getBorderColor(),
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 48.sp)
        }

        // Builds the IME snapshot of a Compose text field so the platform editor can be given its
        // whole state in one object.
        fun toExtractedText(v: TextFieldValue): ExtractedText {
            val extractedText = ExtractedText()
            extractedText.apply {
                text = v.text
                startOffset = 0
                // With partialStartOffset at -1 the partial range is ignored and the snapshot
                // counts as the entire text, so partialEndOffset has no effect.
                partialEndOffset = v.text.length
                partialStartOffset = -1
                // min and max keep start at or before end even for a backwards selection: anchor 7
                // with cursor 2 gives 2 and 7.
                this.selectionStart = v.selection.min
                this.selectionEnd = v.selection.max
                // FLAG_SINGLE_LINE is set only when the text has no newline, so an empty field
                // also counts as single-line.
                flags = if (!v.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            }

            return extractedText
        }

        fun Context.dpToPx(dp: Int): Int {
            val density = resources.displayMetrics.density
            // Truncates toward zero: 3 dp at density 2.625 is 7.875, which becomes 7 px.
            return (dp * density).toInt()
        }

        // This also truncates: 10 px at density 2.625 is 3.8, which becomes 3 dp. Any view (the
        // suggestion list's GalvoVikView calls it).
        fun View.pxToDp(px: Int) = (px / (context.resources.displayMetrics.density)).toInt()

        // Uses the view's context density, so it gives the same result as dpToPx on that context.
        fun View.viewDpToPx(dp: Int) = context.dpToPx(dp)

        // The form most callers use: UiComponents.viewDpToPx(view, dp).
        @JvmName("viewDpToPxOf")
        fun viewDpToPx(view: View, dp: Int) = view.viewDpToPx(dp)

        // No rounding: 3 dp at density 2.625 stays 7.875.
        fun View.dpToPxFloat(dp: Float): Float {
            val density = context.resources.displayMetrics.density
            return dp * density
        }

        // remainingTime is in milliseconds. For example, 90061000 ms is 1 day, then 3661000 ms,
        // giving 1 h, 1 min and 1 s, so the result is the day string for "1" followed by
        // "1:01:01". Minutes and seconds are zero-padded to two digits, but hours are not.
        fun Context.formatCountdown(remainingTime: Long): String {
            val days = remainingTime / (1000 * 60 * 60 * 24)
            val remainderAfterDays = remainingTime - days * 24 * 3600 * 1000
            val hours = remainderAfterDays / 3600000
            val remainderAfterHours = remainderAfterDays - hours * 3600 * 1000
            val minutes = remainderAfterHours / 60000
            val seconds = (remainderAfterHours - minutes * 60 * 1000) / 1000
            val minutesString = if (minutes > 9) minutes.toString() else "0$minutes"
            val secondsString = if (seconds > 9) seconds.toString() else "0$seconds"

            // takeIf runs on the Context receiver, so it yields the context or null. With zero
            // days, daysString is null and only the clock part is returned.
            val daysString = takeIf { days > 0 }?.let {
                getString(2132018952, days.toString())
            }
            val timeString = "$hours:$minutesString:$secondsString"

            return daysString?.let { "$daysString $timeString" } ?: timeString
        }

        fun TextView.setLinkifiedText(linkifyText: String, centerClickableText: Int?) {
            // Text with no "[" at all is set as plain text, and no link spans or movement method
            // are applied.
            val isStringContainLink = linkifyText.contains("[")

            //no need transform the text
            if (isStringContainLink.not()) {
                text = linkifyText
                return
            }

            val titleList = linkifyText.substringAfter("[").split("[").map {
                it.split("]")[0]
            }

            // the text pieces outside the [...] sections
            val pattern: Pattern = Pattern.compile("\\[(.*?)\\]")
            // For the same example, this yields ["Read ", " now"]. Together with the list above,
            // it is handed to LinkableString, and the spannable is built from its annotated text.
            val plainTextList = linkifyText.split(pattern)

            val linkableString = LinkableString(ArrayList(titleList), plainTextList)
            val spannable =
                Spannable.Factory.getInstance().newSpannable(linkableString.toAnnotatedString())
            // When a value is given, it is passed to getColorCompat and the result colours every
            // plain piece. Each span starts at the first occurrence of the piece, so a repeated
            // piece colours only its first place.
            centerClickableText?.let {
                plainTextList.forEach { plainText ->
                    val textColor = getColorCompat(centerClickableText)
                    val startIndex = spannable.indexOf(plainText)
                    spannable.setSpan(
                        ForegroundColorSpan(textColor),
                        startIndex,
                        startIndex + plainText.length,
                        0)
                }
            }

            // Each link is written as display text and URL joined by "|". Without a "|", both
            // substringBefore and substringAfter return the whole entry.
            linkableString.links.forEach { linkText ->
                val expressionText = linkText.substringBefore("|")
                val url = linkText.substringAfter("|")
                // The range is found by searching the annotated text for the display text, so this
                // needs that text to appear there. When it appears more than once, its first
                // occurrence gets the link.
                val startIndex = linkableString.toAnnotatedString().indexOf(expressionText)
                val endIndex = startIndex + expressionText.length

                // A tap opens the URL with a generic ACTION_VIEW intent on the TextView's context,
                // so whichever app handles that URI opens it.
                spannable.setSpan(ClickableTextSpan {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                },
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The link colour, the click span and the no-underline span all cover the same
                // range, so the link shows as coloured text without an underline.
                spannable.setSpan(ForegroundColorSpan(getColorCompat(2131099673)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                spannable.setSpan(NoUnderlineSpan(),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            text = spannable
            // Without LinkMovementMethod, the TextView does not forward taps to ClickableTextSpan,
            // so the links would not react.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // The static form the data-binding classes call; a null text clears the view.
        @JvmName("setLinkifiedTextOrClear")
        fun setLinkifiedText(view: TextView, linkifyText: String?, centerClickableText: Int?) {
            // A non-null text goes through the extension above, including its plain-text shortcut.
            if (linkifyText == null) view.text = null else view.setLinkifiedText(linkifyText, centerClickableText)
        }

        // dp in pixels at the view's density, unrounded (the binding classes truncate it).
        fun dpToPx(view: View, dp: Int): Float = view.dpToPxFloat(dp.toFloat())

        @Suppress("MagicNumber")
        fun toFilterRequest(
            lc: LenderCompanyDO,
            advancedFilters: List<LCAdvancedFilterConfig>,
            primaryFiltersDO: PrimaryFiltersDO
        ): AdvancedLenderFilter {
            // Every category except loanTypes and buyback keeps only the primary options whose
            // value is listed in the advanced config of its type. If there is no config of that
            // type, the comparison with true fails for every option, and the list is empty.
            return AdvancedLenderFilter(
                lenderCompanyId = lc.id,
                statuses = primaryFiltersDO.loanStatus.filter { lfodo ->
                    findAdvancedFilterConfig(LCAdvancedFilterType.LOAN_STATUS, advancedFilters)?.values?.contains(
                        lfodo.value) == true
                }.map { it.value },
                scheduleTypes = primaryFiltersDO.amortizationMethod.filter { mfodo ->
                    findAdvancedFilterConfig(LCAdvancedFilterType.AMORTIZATION_METHOD, advancedFilters)?.values?.contains(
                        mfodo.value) == true
                }.map { it.value },
                investmentStructure = primaryFiltersDO.investmentStructure.filter { isfodo ->
                    findAdvancedFilterConfig(LCAdvancedFilterType.INVESTMENT_STRUCTURE, advancedFilters)?.values?.contains(
                        isfodo.value) == true
                }.map { it.value },
                loanTypes = primaryFiltersDO.loanType.filter { lc.loanTypes.contains(it) }
                    .map { it.value },
                pendingPaymentsStatus = primaryFiltersDO.pendingPaymentsStatus.filter { pps ->
                    findAdvancedFilterConfig(LCAdvancedFilterType.PENDING_PAYMENTS_STATUS, advancedFilters)?.values?.contains(
                        pps.value) == true
                }.map { it.value },
                buyback = primaryFiltersDO.buyback.filter { lc.buyback.contains(it) }
                    .map { it.value },
                scheduleExtension = primaryFiltersDO.scheduleExtension.filter {
                    // This list is used only when the lender company has
                    // scheduleExtensionFiltersAvailable. Then even an empty filtered list is kept,
                    // because takeIf checks the company flag and not the list. Otherwise every
                    // primary schedule-extension value is sent unfiltered.
                    findAdvancedFilterConfig(LCAdvancedFilterType.SCHEDULE_EXTENSION, advancedFilters)?.values?.contains(
                        it.value) == true
                }.takeIf { lc.scheduleExtensionFiltersAvailable }?.map { it.value }
                    ?: primaryFiltersDO.scheduleExtension.map { it.value },
                lateLoanExposure = primaryFiltersDO.lateLoanExposure.filter {
                    // Unlike the other fields, this one becomes null, not empty, when the lender
                    // company is not issuingNotes.
                    findAdvancedFilterConfig(LCAdvancedFilterType.LATE_LOAN_EXPOSURE, advancedFilters)?.values?.contains(
                        it.value) == true
                }.takeIf { lc.issuingNotes }?.map { it.value }
            )
        }

        private fun findAdvancedFilterConfig(
            type: LCAdvancedFilterType,
            list: List<LCAdvancedFilterConfig>
        ): LCAdvancedFilterConfig? {
            // Only the first config with a matching filterName is used, so a duplicate entry of
            // the same type is never consulted.
            return list.find { it.filterName == type }
        }

        // Pairs each account with the currency of the deposit entry that holds it, and keeps the
        // order of deposits and then of accounts. Every resulting item shares paymentDetails as
        // its reference. If there are no accounts at all, error throws IllegalStateException with
        // the providers object in the message. Field names are remapped: accountNumber becomes
        // iban, name becomes bankName, and swift becomes swiftBic.
        internal fun toManualDepositItems(depositProviders: ManualDepositProvidersDO): List<DepositAccount> =
            depositProviders.deposit.map { deposit ->
                deposit.accounts.map { account ->
                    deposit.currencyAbbreviation to account
                }
            }.flatten().takeIf { it.isNotEmpty() }?.map { (currencyCode, account) ->
                DepositAccount(currencyAbbreviation = currencyCode,
                    reference = depositProviders.paymentDetails,
                    recipient = account.beneficiaryName,
                    iban = account.accountNumber,
                    bankName = account.name,
                    swiftBic = account.swift,
                    bankAddress = account.bankAddress)
            }
                ?: error("No deposit accounts founds in $depositProviders.")

        // Setting this tag lets a view-tree lookup on this view, or one walking up from any child,
        // find the owner without reaching an activity.
        fun View.setBackPressedOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
            // view tag key under which the back-pressed dispatcher owner is stored
            setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
        }

        // Sizes the map so that expectedSize entries fit under the default 0.75 load factor
        // without a resize. For example, 10 gives 10 / 0.75 + 1 = 14 (truncated), and 14 × 0.75 =
        // 10.5 holds 10. Sizes below 3 just add one, so 2 gives 3.
        @Suppress("MagicNumber")
        fun <K, V> linkedHashMapWithCapacity(expectedSize: Int) =
            LinkedHashMap<K, V>(
                when {
                    expectedSize < 3 -> expectedSize + 1
                    // Above 2^30 the division could pass Int.MAX_VALUE, so the capacity is capped
                    // there instead. A size below -1 gives a negative capacity, which the
                    // LinkedHashMap constructor rejects with IllegalArgumentException.
                    expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1.0f).toInt()
                    else -> Int.MAX_VALUE
                }
            )
    }
}
