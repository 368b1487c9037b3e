/*
 * Defines the deposit UI in Compose: full-width buttons, themed wrappers around the dashboard and
 * deposit content, and the deposit-methods screen where the user types an amount, picks a currency
 * and chooses a method. depositMethodsScreen holds that screen's state, which is the amount, the
 * selected currency, the sheet visibility and an amount-error flag. It passes this state down to
 * depositMethodsList, and each row click there becomes either a DepositOption for the caller or a
 * raised error flag. The same companion object also holds non-UI helpers: a SHA-256 public-key pin
 * string, Dagger member injection of a fragment through the nearest injector, Paragraph creation,
 * and a float GCD with a tolerance.
 */
package app.deposit.ui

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
import androidx.compose.runtime.saveable.rememberSaveable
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

/**
 * Composable screens and shared helpers.
 */
class DepositScreens(@JvmField val payload: Any?, @JvmField val kind: Int) {

    companion object {

        // --- Button components ---
        @JvmStatic
        @Composable
        fun normalButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, accessibilityId: String, enabled: Boolean = true) {
            // The wrappers differ only in the ButtonStyle they pass; size, shape, colors and
            // border all come from styledButton.
            styledButton(modifier, text, onClick, accessibilityId, enabled, ButtonStyle.NORMAL)
        }

        @JvmStatic
        @Composable
        fun lightButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, accessibilityId: String, enabled: Boolean = true) {
            styledButton(modifier, text, onClick, accessibilityId, enabled, ButtonStyle.LIGHT)
        }

        /**
         * The accessibility id is fixed, so every create-account button carries the id
         * "createAccountButton" and callers cannot choose another.
         */
        @JvmStatic
        @Composable
        fun createAccountButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, enabled: Boolean = true) {
            styledButton(modifier, text, onClick, "createAccountButton", enabled, ButtonStyle.OUTLINE)
        }

        @JvmStatic
        @Composable
        fun textButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, accessibilityId: String, enabled: Boolean = true) {
            // TEXT gets a transparent container and no border, which makes it the same as OUTLINE
            // without the stroke.
            styledButton(modifier, text, onClick, accessibilityId, enabled, ButtonStyle.TEXT)
        }

        @JvmStatic
        @Composable
        fun styledButton(
            modifier: Modifier = Modifier,
            text: String,
            onClick: () -> Unit,
            accessibilityId: String,
            enabled: Boolean = true,
            style: ButtonStyle = ButtonStyle.NORMAL,
        ) {
            // The caller's modifier comes first and withAccessibilityIds runs before
            // accessibilityId. The button always fills the available width and is at least 56 dp
            // tall, growing if the text needs more room.
            val buttonModifier = modifier.withAccessibilityIds()
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .accessibilityId(accessibilityId)
            // The when is used as a value, so it must cover every ButtonStyle. Only NORMAL and
            // LIGHT change with enabled, while OUTLINE and TEXT stay transparent either way.
            val containerColor = when (style) {
                ButtonStyle.NORMAL -> if (enabled) AppColors.primary() else AppColors.disabled()
                ButtonStyle.LIGHT -> if (enabled) Color(0xFFDEEEFC) else AppColors.disabled()
                ButtonStyle.OUTLINE, ButtonStyle.TEXT -> Color.Transparent
            }
            // Only the container color is overridden; content colors and disabled colors keep
            // their ButtonDefaults values.
            val colors = ButtonDefaults.buttonColors(containerColor = containerColor)
            val shape = RoundedCornerShape(8.dp)
            // Only the outline style draws a border.
            val borderColor: Color? = if (style == ButtonStyle.OUTLINE) {
                if (enabled) AppColors.primary() else AppColors.disabled()
            } else {
                null
            }
            // A null border leaves the Button without a stroke. For OUTLINE the 1 dp stroke
            // follows enabled, so a disabled outline button gets the disabled color.
            val border = borderColor?.let { BorderStroke(1.dp, SolidColor(it)) }
            Button(
                onClick = onClick,
                modifier = buttonModifier,
                enabled = enabled,
                shape = shape,
                colors = colors,
                border = border,
            ) {
                Text(text = text)
            }
        }

        // --- Screens ---

        @JvmStatic
        @Composable
        fun dashboardScreen(
            uiState: DashboardUiState,
            clicks: DashboardClicks,
            onNavigationClick: () -> Unit,
            tryAgainClicks: EventSink,
            refreshSwipes: EventSink,
        ) {
            // Arguments are passed in bondsDashboardContent's own order, which differs from this
            // function's parameter order: the navigation click goes first and the clicks go last.
            AppTheme(false) {
                bondsDashboardContent(onNavigationClick, uiState, refreshSwipes, tryAgainClicks, clicks)
            }
        }

        @JvmStatic
        @Composable
        fun dashboardList(modifier: Modifier = Modifier, content: DashboardContent, clicks: DashboardClicks) {
            // The caller's modifier is applied before fillMaxSize, so its own constraints and
            // offsets take effect before the list claims the remaining space.
            LazyColumn(modifier = modifier.fillMaxSize().withAccessibilityIds()) {
                dashboardItems(clicks, content)
            }
        }

        /**
         * onSetError and onDepositMethodClick are alternatives, and each row click calls exactly
         * one of them.
         */
        @JvmStatic
        @Composable
        fun depositMethodsList(
            uiState: DepositMethodsUiState,
            selectedCurrency: String,
            inputAmount: String,
            onSetError: () -> Unit,
            onDepositMethodClick: (DepositOption) -> Unit,
        ) {
            Column(modifier = Modifier) {
                // An explicit color argument on Text takes precedence over the color inside the
                // style, so this heading is drawn in textSecondary, not textPrimary.
                Text(
                    text = stringResource(2132017647),
                    color = AppColors.textSecondary(),
                    style = TextStyle(color = AppColors.textPrimary(), fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 18.sp),
                )
                Spacer(Modifier.height(16.dp))
                // Rows follow the list order. Each click builds its DepositOption at click time
                // from the amount and currency passed in at the last composition, so a
                // recomposition after typing picks up the new amount.
                for (method in uiState.optionDepositMethods) {
                    // An empty or unreadable amount raises the amount error instead of forwarding
                    // the method; the bank transfer reads no amount and is always forwarded.
                    depositMethodRow(selectedCurrency, inputAmount, method) { _ ->
                        val option = DepositOption.of(method, inputAmount, selectedCurrency)
                        // A null option means DepositOption.of rejected the input. The screen then
                        // raises its error flag, and it stays up until the amount is edited or the
                        // options mode changes.
                        if (option == null) onSetError() else onDepositMethodClick(option)
                    }
                }
            }
        }

        /**
         * The opt-in covers rememberModalBottomSheetState, which is an experimental Material 3
         * API.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun depositMethodsScreen(modifier: Modifier, uiState: DepositMethodsUiState, onDepositMethodClick: (DepositOption) -> Unit) {
            // The focus manager is read here so that the background tap handler below can clear
            // focus from the amount field.
            val focusManager = LocalFocusManager.current
            // skipPartiallyExpanded makes the currency sheet open straight to full height, with no
            // half-height stop.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // These flags use plain remember, so they reset on a configuration change, unlike the
            // amount below.
            val showCurrencySheet = remember { mutableStateOf(false) }
            val showAmountError = remember { mutableStateOf(false) }
            val amountHint = remember { mutableStateOf("") }
            // rememberSaveable keeps the typed amount across configuration changes, stored exactly
            // as the user typed it.
            val amount = rememberSaveable { mutableStateOf("") }
            // EUR is preferred when any method supports it, otherwise the first currency of the first method.
            val selectedCurrency = remember(uiState.optionDepositMethods) {
                // Keyed on the methods list, so a new methods list reruns this choice and replaces
                // any currency the user picked.
                val methods = uiState.optionDepositMethods
                // For example, if the methods' limit maps hold {USD, GBP} and {EUR}, the result is
                // EUR. If no map has EUR, the result is the first key of the first method's map in
                // its iteration order. first() needs a non-empty methods list and a non-empty
                // first map.
                mutableStateOf(
                    if (methods.firstOrNull { it.currencyLimit.containsKey("EUR") } == null) {
                        methods.first().currencyLimit.keys.first()
                    } else {
                        "EUR"
                    }
                )
            }
            // derivedStateOf reads selectedCurrency.value, so the mode is recomputed when the
            // currency changes. The remember keys rebuild the derived state when uiState changes
            // or when the currency state object is replaced.
            val optionsMode = remember(uiState, selectedCurrency) { derivedStateOf { depositOptionsMode(uiState, selectedCurrency.value) } }
            val scope = rememberCoroutineScope()
            // The hint is cleared whenever the currency or the options mode changes, because the
            // effect restarts when either key changes.
            LaunchedEffect(selectedCurrency.value, optionsMode.value) {
                amountHint.value = ""
            }
            // A change of options mode hides any amount error that was raised under the previous
            // mode.
            LaunchedEffect(optionsMode.value) {
                showAmountError.value = false
            }
            // The sheet is composed only while its flag is set. Picking a currency updates
            // selectedCurrency, which recomputes optionsMode and restarts the hint reset;
            // dismissing the sheet clears the flag.
            if (showCurrencySheet.value) {
                currencyPickerSheet(
                    sheetState,
                    selectedCurrency.value,
                    uiState.currencyList,
                    { selectedCurrency.value = it },
                    { showCurrencySheet.value = false },
                )
            }
            // clickable comes before verticalScroll and padding, so a tap anywhere on the screen,
            // padding included, clears focus. A null indication with its own interaction source
            // means the tap shows no ripple.
            Column(
                modifier = modifier.fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = focusManager::clearFocus,
                    )
                    .verticalScroll(rememberScrollState())
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // The notice animates in and out as the mode enters or leaves MultipleOptions.
                AnimatedVisibility(visible = optionsMode.value == DepositOptionsMode.MultipleOptions) {
                    multipleOptionsNotice()
                }
                Spacer(Modifier.height(8.dp))
                // The third argument is true only in ManualOnly mode. The value callback stores
                // the new text and clears the error, and the currency callback opens the sheet.
                amountInput(
                    selectedCurrency.value,
                    amount.value,
                    optionsMode.value == DepositOptionsMode.ManualOnly,
                    { value: String ->
                        amount.value = value
                        showAmountError.value = false
                    },
                    { showCurrencySheet.value = true },
                    showAmountError.value,
                )
                Spacer(Modifier.height(24.dp))
                // The crossfade is keyed on the options mode. The list fades only when optionsMode
                // changes, while a change of amount or currency alone just recomposes it in place.
                AnimatedContent(
                    targetState = optionsMode.value,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                ) { _ ->
                    depositMethodsList(uiState, selectedCurrency.value, amount.value, { showAmountError.value = true }, onDepositMethodClick)
                }
            }
        }

        @JvmStatic
        @Composable
        fun depositScreen(
            uiState: DepositScreenState,
            tryAgainClicks: EventSink,
            refreshSwipes: EventSink,
            onDepositMethodClick: (DepositOption) -> Unit,
            onContactUsClick: () -> Unit,
        ) {
            // This follows the same pattern as dashboardScreen: a theme around
            // depositScreenContent, with the arguments reordered to match its parameter list.
            AppTheme(false) {
                depositScreenContent(uiState, refreshSwipes, tryAgainClicks, onDepositMethodClick, onContactUsClick)
            }
        }

        @JvmStatic
        @Composable
        fun methodsTitle() {
            // The explicit textNeutral color overrides the style's textPrimary. The padding has no
            // bottom inset, so the next item sits directly below.
            Text(
                text = stringResource(2132017675),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                color = AppColors.textNeutral(),
                style = TextStyle(color = AppColors.textPrimary(), fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 18.sp),
            )
        }

        // --- Core Utility Functions ---

        @JvmStatic
        fun certificatePin(certificate: X509Certificate): String {
            require(certificate is X509Certificate) { "Certificate pinning requires X509 certificates" }
            // encoded yields the X.509 SubjectPublicKeyInfo bytes of the key. The pin therefore
            // depends only on the public key, so a reissued certificate with the same key gives
            // the same pin.
            val publicKey = certificate.publicKey.encoded
            // The result is "sha256/" followed by the standard padded Base64 of the 32-byte
            // digest, which is 44 characters ending in one '='.
            return "sha256/${publicKey.toByteString().sha256().base64()}"
        }

        /**
         * Performs Dagger member injection of the fragment using the nearest HasAndroidInjector,
         * found on its parent fragments, its activity or its application, in that order.
         */
        @JvmStatic
        fun cancelPendingRequests(fragment: Fragment) {
            // The search starts at the fragment's parent, so the fragment itself is never used as
            // its own injector.
            var parent: Fragment? = fragment
            var injector: HasAndroidInjector? = null
            // The loop walks up parentFragment and stops at the first ancestor implementing
            // HasAndroidInjector, or at the top of the chain where parent becomes null.
            while (true) {
                parent = parent?.parentFragment
                if (parent == null) break
                if (parent is HasAndroidInjector) {
                    injector = parent
                    break
                }
            }
            // If no ancestor fragment qualified, the code falls back to the host activity and then
            // its application. If neither implements HasAndroidInjector, it throws
            // IllegalArgumentException naming the fragment class.
            if (injector == null) {
                val activity: Activity? = fragment.activity
                injector = if (activity is HasAndroidInjector) {
                    activity
                } else if (activity!!.application is HasAndroidInjector) {
                    activity.application as HasAndroidInjector
                } else {
                    throw IllegalArgumentException("No injector was found for " + fragment.javaClass.canonicalName)
                }
            }
            // Level 3 is Log.DEBUG, so the message is built and written only when debug logging is
            // enabled for this tag.
            if (Log.isLoggable("dagger.android.support", 3)) {
                Log.d(
                    "dagger.android.support", "An injector for ${fragment.javaClass.canonicalName} was found in ${injector.javaClass.canonicalName}"
                )
            }
            // Injection is delegated to whichever injector was found. checkNotNull throws a
            // NullPointerException naming the injector's class if androidInjector() returned null.
            val androidInjector: AndroidInjector<Any> = injector.androidInjector()
            Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", injector.javaClass)
            androidInjector.inject(fragment)
        }

        /**
         * With both density and font scale at 1, 1.dp and 1.sp each equal one pixel, so sizes
         * measured with this value read directly in dp and sp units.
         */
        @JvmStatic
        fun unitScale(): Density = Density(1f, 1f)

        /**
         * Placeholders are always empty, so inline content cannot be laid out through this helper,
         * and spans default to none. maxLines follows a defaulted parameter and has no default of
         * its own, so Kotlin callers must pass it by name unless they also pass spanStyles.
         */
        @JvmStatic
        fun createParagraph(
            text: String,
            style: TextStyle,
            constraints: Constraints,
            density: Density,
            fontFamilyResolver: FontFamily.Resolver,
            spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
            maxLines: Int,
        ): Paragraph = Paragraph(
            text = text,
            style = style,
            constraints = constraints,
            density = density,
            fontFamilyResolver = fontFamilyResolver,
            spanStyles = spanStyles,
            placeholders = emptyList(),
            maxLines = maxLines,
        )

        /** Euclid's algorithm on floats: the greatest common divisor of [a] and [b] within [tolerance]. */
        @JvmStatic
        fun floatRemainder(a: Float, b: Float, tolerance: Float): Float {
            // Swapping the arguments keeps a >= b; for example, (8, 12) becomes (12, 8) before any
            // division.
            if (a < b) return floatRemainder(b, a, tolerance)
            // Each step replaces (a, b) with (b, a - floor(a/b)*b) and stops once |b| drops below
            // tolerance, returning a. For (12, 8): 12 - 1*8 = 4 gives (8, 4), then 8 - 2*4 = 0
            // gives (4, 0), and 0 < tolerance returns 4. The tolerance lets float rounding residue
            // end the recursion instead of producing ever smaller remainders.
            return if (abs(b) < tolerance) a else floatRemainder(b, a - floor((a / b).toDouble()).toFloat() * b, tolerance)
        }
    }
}
