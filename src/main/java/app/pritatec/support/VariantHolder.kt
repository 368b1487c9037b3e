/*
 * VariantHolder bundles many unrelated behaviours in one class: the integer kind picks the
 * behaviour, and the untyped value field holds the object that each method casts and delegates to.
 * The companion object sets up certificate pinning. initialize checks the manifest's network
 * policy, parses the XML config and builds the singleton, whose constructor prepares the baseline
 * trust manager. getTrustManagerForDomain then picks a per-domain trust manager from that config,
 * so initialize must run first. Other members format money, percentages and compact counts, copy
 * widget state into bound items, build ContentInfo, decode response bodies and track pressed
 * timeline items from one call to the next.
 */
package app.pritatec.support

import app.databinding.AdvancedOptionsItemBinding
import android.content.ClipData
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.AttributeSet
import android.view.ContentInfo
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.InverseBindingListener
import androidx.viewpager2.widget.ViewPager2
import animation.AnimationCallback
import animation.AnimationListener
import animation.AnimationProvider
import animation.AnimationResult
import app.databinding.BuyBackSelectionBinding
import app.databinding.CheckableItemBinding
import app.databinding.LenderScoreBinding
import app.databinding.SliderStatusBinding
import boundary.BoundaryCasts
import collection.LongSparseMap
import com.datatheorem.android.trustkit.config.ConfigurationException
import com.fasterxml.jackson.databind.ObjectReader
import com.finance.investing.pritatec.core.App
import com.pritatec.data.common.model.Currency
import config.ConfigRegistryHolder
import contentinfo.ContentInfoCompat
import contentinfo.ContentInfoCompatBuilder
import contentinfo.ContentInfoCompatUtil
import contentinfo.ViewRunnable
import converter.ResponseConverter
import debug.DebugLog
import timing.ScrollPosition
import timing.Spring
import helpers.PinFailureReporter
import app.dispatch4.StateHolder
import app.dispatch4.TaggedAdapter
import okhttp3.ResponseBody
import app.inflater.LayoutInflaterHelper
import inflation.FallbackViewCreator
import java.io.IOException
import java.math.RoundingMode
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.X509TrustManager
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import layout.DepthSortedSet
import layout.ItemKey
import layout.LifecycleHelper
import notificationsui.NotificationsSettingsItemBinding
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.xmlpull.v1.XmlPullParserException
import owner.ComposeOwner
import pinning.BaselineTrust
import app.dispatch.AnimationScope
import app.security.DomainConfig
import app.security.DomainMatcher
import session.SessionCallback
import session.SessionCallbackAdapter
import session.SessionHandleStub
import app.state.NetworkSecurityConfig
import app.state.TimelineEntry
import app.state.TimelineItem
import timeline.TimelineStateEntry
import trust.DomainTrustManager
import units.FontDefaults
import units.UnitTypes
import webkit.WebViewProviderFactory
import app.ui.common.DelegatingWrapper

open class VariantHolder : AnimationCallback, InverseBindingListener, ContentInfoCompatBuilder, SessionCallback,
    ResponseConverter, WebViewProviderFactory, FallbackViewCreator {
    // Selects which of the bundled behaviours this instance provides
    @JvmField
    val kind: Int

    /**
     * The payload that goes with kind. Each method casts it to the type it needs, so calling a
     * method on an instance of another kind throws ClassCastException. Several constructors fill
     * it, and the (kind, ignored) constructor leaves it null.
     */
    @JvmField
    var value: Any? = null

    /**
     * Sets only the kind and leaves value null. The boolean exists only to tell this overload
     * apart from VariantHolder(kind).
     */
    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 16 holds the NumberFormat that formatWholeAmount and formatAmount reconfigure and
     * share.
     */
    constructor(format: NumberFormat) {
        kind = 16
        value = format
    }

    constructor(onMarkerSelected: Function1<*, *>) {
        kind = 9
        value = onMarkerSelected
    }

    /**
     * Picks a default payload by kind: 10, 15 and 17 get their own objects, and every other kind
     * gets an empty LongSparseMap. processEvent relies on that map as its store between calls.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> value = AtomicReference(ConfigRegistryHolder.initial)
            // Passes this instance into the adapter before construction finishes, so the adapter
            // can call back into the holder.
            15 -> value = SessionCallbackAdapter(this)
            17 -> value = DepthSortedSet(LifecycleHelper.comparator)
            else -> value = LongSparseMap<Any>()
        }
    }

    /**
     * Kind 0 is the pinning singleton. It keeps the parsed config as value for
     * getTrustManagerForDomain and hands the baseline trust setup its debug certificates, an
     * override flag and a failure reporter.
     */
    constructor(app: App, config: NetworkSecurityConfig) {
        kind = 0
        value = config
        // Debug CA certificates are used only when the app is built debuggable. In a release build
        // the set is null, whatever the config says.
        val certPins: HashSet<Certificate>? = if ((app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            config.debugCaCertificates as HashSet<Certificate>
        } else {
            null
        }
        // Pins can be overridden only if the config asks for it and the app is debuggable. Both
        // conditions must hold.
        val debugOverridesPin = config.shouldOverridePins && (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val packageName = app.packageName
        // The version falls back to "N/A" in two cases: the package lookup fails, or it succeeds
        // with a null versionName.
        var version: String? = "N/A"
        try {
            version = app.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (_: PackageManager.NameNotFoundException) {
        }
        if (version == null) {
            version = "N/A"
        }
        // The identifier is kept in the app's default-named private preferences. It is created
        // once as a random UUID and reused on every later start.
        val deviceId = app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)
        var deviceIdentifier = deviceId.getString("TRUSTKIT_VENDOR_ID", "")
        // A missing key comes back as the empty-string default, which is the sign to generate and
        // store a new identifier.
        if (deviceIdentifier == "") {
            deviceIdentifier = UUID.randomUUID().toString()
            val edit = deviceId.edit()
            edit.putString("TRUSTKIT_VENDOR_ID", deviceIdentifier)
            edit.apply()
        }
        val info = PinFailureReporter(app, packageName, version, deviceIdentifier)
        // Any certificate, algorithm, keystore or I/O failure during trust setup turns into the
        // same ConfigurationException. The original exception is not attached.
        try {
            BaselineTrust.initTrustManager(certPins, debugOverridesPin, info)
        } catch (ce: CertificateException) {
            throw ConfigurationException("Could not parse <debug-overrides> certificates")
        } catch (nsae: NoSuchAlgorithmException) {
            throw ConfigurationException("Could not parse <debug-overrides> certificates")
        } catch (kse: KeyStoreException) {
            throw ConfigurationException("Could not parse <debug-overrides> certificates")
        } catch (ioe: IOException) {
            throw ConfigurationException("Could not parse <debug-overrides> certificates")
        }
    }

    /**
     * Kind 11 wraps a platform ContentInfo.Builder. setLinkUri, setFlags, setExtras and build all
     * cast value back to that builder.
     */
    constructor(clip: ClipData, sourceField: Int) {
        kind = 11
        value = ContentInfoCompatUtil.createBuilder(clip, sourceField)
    }

    /**
     * Does nothing, and the session callbacks below return null, so this holder never supplies
     * node info or focus for a session.
     */
    fun addExtraData(sessionId: Int, session: SessionHandleStub?, event: String, data: Bundle?) {}

    fun createNodeInfo(channelId: Int): SessionHandleStub? {
        return null
    }

    fun findFocus(channelId: Int): SessionHandleStub? {
        return null
    }

    /**
     * writeByte and writeFloat expect value to be a Parcel and append to it in call order.
     */
    fun writeByte(value: Byte) {
        (this.value as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (this.value as Parcel).writeFloat(value)
    }

    // Writes the unit type as 0, 1 or 2, followed by the raw value when a type is set
    fun writeTextUnit(value: Long) {
        // Only the unit type part of the packed value decides the tag byte. The two non-zero type
        // constants become tags 1 and 2, and anything else becomes 0.
        val long = FontDefaults.rawType(value)
        val ultra = if (UnitTypes.isSame(long, 0L)) {
            0
        } else if (UnitTypes.isSame(long, 4294967296L)) {
            1
        } else if (UnitTypes.isSame(long, 8589934592L)) {
            2
        } else {
            0
        }
        writeByte(ultra.toByte())
        // The float is written only when the raw type is non-zero. A reader must therefore decide
        // whether to read a float from the same type test, not from the tag alone.
        if (!UnitTypes.isSame(FontDefaults.rawType(value), 0L)) {
            writeFloat(FontDefaults.rawValue(value))
        }
    }

    override fun setLinkUri(c: Uri) {
        ContentInfoCompatUtil.setLinkUri(this.value as ContentInfo.Builder, c)
    }

    override fun setFlags(c: Int) {
        ContentInfoCompatUtil.setFlags(this.value as ContentInfo.Builder, c)
    }

    /**
     * Builds the platform ContentInfo and wraps it in DelegatingWrapper, then in
     * ContentInfoCompat. Setters called after build do not change the returned object.
     */
    override fun build(): ContentInfoCompat {
        return ContentInfoCompat(DelegatingWrapper((this.value as ContentInfo.Builder).build()))
    }

    override fun getSupportedFeatures(): Array<String> {
        return (this.value as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * Reads the whole body stream through the Jackson ObjectReader held in value. use closes the
     * body even when parsing throws.
     */
    override fun convert(source: Any?): Any? {
        val responseBody = source as ResponseBody
        responseBody.use {
            return (this.value as ObjectReader).readValue<Any>(responseBody.byteStream())
        }
    }

    /**
     * An unattached node is only logged as an error. It is still added to the set.
     */
    fun add(element: ItemKey) {
        if (!element.isAttached()) {
            DebugLog.error("DepthSortedSet.add called on an unattached node")
        }
        (this.value as DepthSortedSet).add(element)
    }

    /**
     * previous is taken from the view passed in, but the page change is applied to the ViewPager2
     * in the StateHolder. For example, currentItem 3 smooth-scrolls to 2. Returns true even when
     * user input is disabled and nothing moves.
     */
    override fun perform(v: View): Boolean {
        val previous = (v as ViewPager2).currentItem - 1
        val viewPager = (this.value as StateHolder).viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItemInternal(previous, true)
        }
        return true
    }

    /**
     * Inverse binding callback: copies the current widget state back into the bound item's
     * observable field. The kind picks the binding type: 4 is a slider, 5 to 8 are checkbox
     * layouts, and all other kinds are a notification toggle. A null item, or a null field at any
     * level, skips the update without error.
     */
    override fun onChange() {
        when (kind) {
            4 -> {
                val holder = value as SliderStatusBinding
                // Shadows the value field inside this branch. From here on, value means the
                // slider's value, not the holder's payload.
                val value = holder.slider.value
                val item = holder.item
                item?.let {
                    it.percentage?.let { slider ->
                        slider.set(value)
                    }
                }
            }
            5 -> {
                val holder = value as AdvancedOptionsItemBinding
                val isChecked = holder.checkBox.isChecked
                val item = holder.item
                item?.let {
                    it.selected?.let { option ->
                        option.set(isChecked)
                    }
                }
            }
            6 -> {
                val holder = value as BuyBackSelectionBinding
                val isChecked = holder.checkBox.isChecked
                val item = holder.viewModel
                item?.let {
                    it.filter?.let { selection ->
                        selection.selected?.let { option ->
                            option.set(isChecked)
                        }
                    }
                }
            }
            8 -> {
                val holder = value as LenderScoreBinding
                val isChecked = holder.checkBox.isChecked
                val item = holder.viewModel
                item?.let {
                    it.filter?.let { score ->
                        score.selected?.let { option ->
                            option.set(isChecked)
                        }
                    }
                }
            }
            7 -> {
                val holder = value as CheckableItemBinding
                val isChecked = holder.checkBox.isChecked
                val item = holder.item
                item?.let {
                    it.checked?.let { option ->
                        option.set(isChecked)
                    }
                }
            }
            else -> {
                val holder = value as NotificationsSettingsItemBinding
                val isChecked = holder.toggle.isChecked
                val item = holder.item
                item?.let {
                    it.enabled?.let { option ->
                        option.set(isChecked)
                    }
                }
            }
        }
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryCasts.castTo(WebkitToCompatConverterBoundaryInterface::class.java, (this.value as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Hands the scroll position held in value to animateDecay. The spring starts at 0 with the
     * fling velocity as the initial velocity.
     */
    override suspend fun approach(scope: AnimationScope, offset: Float, velocity: Float, callback: AnimationListener): AnimationResult {
        return AnimationProvider.animateDecay(scope, offset, Spring.create(0.0f, velocity, 28), this.value as ScrollPosition, callback)
    }

    /**
     * Kind 23 goes through LayoutInflaterHelper and uses the parent view. Every other kind passes
     * the call to a plain LayoutInflater.Factory, which ignores the parent and the context.
     */
    override fun onCreateView(v: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return when (kind) {
            23 -> LayoutInflaterHelper.createView(this.value as LayoutInflaterHelper, v, name, attrs)
            else -> (this.value as LayoutInflater.Factory).onCreateView(name, context, attrs)
        }
    }

    /**
     * Changes the shared DecimalFormat in place, so the next caller sees these settings. Only the
     * maximum is set to 0, and DecimalFormat also lowers the minimum to match. With a
     * comma-grouping format, 1234.56 gives "1,235" under the default HALF_EVEN rounding, with the
     * symbol added by formatCurrency.
     */
    fun formatWholeAmount(amount: Double, currencyCode: String): String {
        val numberFormat = value as NumberFormat
        val format = numberFormat as DecimalFormat
        val decimalFormatSymbols = format.decimalFormatSymbols
        // getDecimalFormatSymbols returns a copy, so the edited symbols must be written back with
        // the setter or the format keeps its own symbol. The symbol is cleared because
        // formatCurrency adds its own in front.
        decimalFormatSymbols.currencySymbol = ""
        format.decimalFormatSymbols = decimalFormatSymbols
        format.maximumFractionDigits = 0
        return formatCurrency(numberFormat, amount, currencyCode)
    }

    /** The amount with two decimals and its currency symbol in front; callers name it formatCurrencyAmount too. */
    fun formatCurrencyAmount(currency: Currency): String = formatAmount(currency)

    /**
     * Forces exactly two decimals on the shared format. This undoes any earlier formatWholeAmount,
     * because both fraction limits are set here. For amount 1234.5 and code "usd", a
     * comma-grouping format gives "$", a non-breaking space, then "1,234.50".
     */
    fun formatAmount(currency: Currency): String {
        val amount = currency.amount
        val currencyCode = currency.currency
        val numberFormat = value as NumberFormat
        val format = numberFormat as DecimalFormat
        val decimalFormatSymbols = format.decimalFormatSymbols
        decimalFormatSymbols.currencySymbol = ""
        format.decimalFormatSymbols = decimalFormatSymbols
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 2
        return formatCurrency(numberFormat, amount, currencyCode)
    }

    override fun setExtras(b: Bundle) {
        ContentInfoCompatUtil.setExtras(this.value as ContentInfo.Builder, b)
    }

    /**
     * value may be null, in which case nothing happens. Otherwise the keyboard is hidden using the
     * view's window token, so the view must be attached for the call to take effect.
     */
    fun hideKeyboard() {
        (value as View?)?.let { view ->
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Only kind 17 prints its depth-sorted set. Every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            17 -> (value as DepthSortedSet).toString()
            else -> super.toString()
        }
    }

    fun performAction(id: Int, action: Int, args: Bundle?): Boolean {
        return false
    }

    /**
     * Builds one TimelineStateEntry per item, pairing the current sample with the last stored
     * sample for the same id. It then updates the stored map in value, so the map holds only items
     * that are still pressed. For example, an id pressed in two calls in a row gets a previous
     * entry on the second call, and a release removes it.
     */
    fun processEvent(nest: TaggedAdapter, mediator: ComposeOwner): NetworkSecurityConfig {
        val size = (nest.items as ArrayList<*>).size
        val paths = LongSparseMap<TimelineStateEntry>(size)
        for (i in nest.items as ArrayList<TimelineItem>) {
            val position = i.id
            val entry = (value as LongSparseMap<*>).get(position) as TimelineEntry?
            val state: Long
            val target: Long
            val valid: Boolean
            // With no earlier sample, the previous uptime and position fall back to the current
            // ones, and the entry is marked not valid.
            if (entry == null) {
                target = i.uptime
                state = i.position
                valid = false
            } else {
                // A stored sample keeps its screen position. That position is turned into local
                // coordinates through the mediator here, at read time, rather than at store time.
                state = mediator.screenToLocal(entry.screenPosition)
                target = entry.uptime
                valid = entry.pressed
            }
            paths.put(i.id, TimelineStateEntry(
                i.id,
                i.uptime,
                i.position,
                i.pressed,
                i.pressure,
                target,
                state,
                valid,
                i.type,
                i.history,
                i.scrollDelta,
                i.originalPosition
            ))
            // This runs after the entry is built, so the entry sees the old sample before it is
            // overwritten with the new one.
            if (i.pressed) {
                (value as LongSparseMap<TimelineEntry>).put(i.id, TimelineEntry(i.uptime, i.screenPosition, i.pressed))
            } else {
                (value as LongSparseMap<*>).remove(i.id)
            }
        }
        // The finished map and the source adapter are returned wrapped in a NetworkSecurityConfig
        // with a first argument of 0.
        return NetworkSecurityConfig(0, paths, nest)
    }

    /**
     * As in add, an unattached node only triggers an error log. The removal still runs, and the
     * result says whether the set held the node.
     */
    fun remove(element: ItemKey): Boolean {
        if (!element.isAttached()) {
            DebugLog.error("DepthSortedSet.remove called on an unattached node")
        }
        return (this.value as DepthSortedSet).remove(element)
    }

    fun requestFocusDeferred() {
        (value as View?)?.let { hostView ->
            val focusedChild = (if (!hostView.isInEditMode && !hostView.onCheckIsTextEditor()) {
                hostView.rootView.findFocus()
            } else {
                hostView.requestFocus()
                hostView
            }) ?: hostView.rootView.findViewById<View>(android.R.id.content)
            // The runnable is posted only when the target has window focus. Without it, nothing is
            // scheduled.
            if (focusedChild != null && focusedChild.hasWindowFocus()) {
                focusedChild.post(ViewRunnable(focusedChild, 0))
            }
        }
    }

    companion object {

        /**
         * Set only by initialize and never cleared here. getTrustManagerForDomain reads it, and a
         * second initialize call fails while it is set.
         */
        @JvmField
        var instance: VariantHolder? = null

        @JvmStatic
        fun ofCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): VariantHolder {
            // Builds a non-hierarchical CollectionInfo and stores it as kind 14.
            return VariantHolder(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 14)
        }

        @JvmStatic
        fun currencySymbol(currencyCode: String): String {
            // Looks the code up in upper case, so "usd" and "USD" both give "$". An unknown code
            // returns the input exactly as passed in, without upper-casing it.
            return when (currencyCode.uppercase()) {
                "AFN" -> "\u060b"
                "ALL" -> "Lek"
                "ANG" -> "\u0192"
                "ARS" -> "$"
                "AUD" -> "$"
                "AWG" -> "\u0192"
                "AZN" -> "\u20bc"
                "BAM" -> "KM"
                "BBD" -> "$"
                "BGN" -> "\u043b\u0432"
                "BMD" -> "$"
                "BND" -> "$"
                "BOB" -> "b"
                "BRL" -> "R$"
                "BSD" -> "$"
                "BWP" -> "P"
                "BYN" -> "Br"
                "BZD" -> "BZ$"
                "CAD" -> "$"
                "CHF" -> "CHF"
                "CLP" -> "$"
                "CNY" -> "\u00a5"
                "COP" -> "$"
                "CRC" -> "\u20a1"
                "CUP" -> "\u20b1"
                "CZK" -> "K\u010d"
                "DKK" -> "kr"
                "DOP" -> "RD$"
                "EGP" -> "\u00a3"
                "EUR" -> "\u20ac"
                "FJD" -> "$"
                "FKP" -> "\u00a3"
                "GBP" -> "\u00a3"
                "GEL" -> "\u10da"
                "GGP" -> "\u00a3"
                "GHS" -> "\u00a2"
                "GIP" -> "\u00a3"
                "GTQ" -> "Q"
                "GYD" -> "$"
                "HKD" -> "$"
                "HNL" -> "L"
                "HRK" -> "kn"
                "HUF" -> "Ft"
                "IDR" -> "Rp"
                "ILS" -> "\u20aa"
                "IMP" -> "\u00a3"
                "IRR" -> "\ufdfc"
                "ISK" -> "kr"
                "JEP" -> "\u00a3"
                "JMD" -> "J$"
                "JPY" -> "\u00a5"
                "KGS" -> "\u043b\u0432"
                "KHR" -> "\u17db"
                "KPW" -> "\u20a9"
                "KRW" -> "\u20a9"
                "KYD" -> "$"
                "KZT" -> "\u20b8"
                "LAK" -> "\u20ad"
                "LBP" -> "\u00a3"
                "LKR", "MUR", "NPR", "PKR", "SCR" -> "\u20a8"
                "LRD" -> "$"
                "MKD" -> "\u0434\u0435\u043d"
                "MNT" -> "\u20ae"
                "MYR" -> "RM"
                "MZN" -> "MT"
                "NAD" -> "$"
                "NGN" -> "\u20a6"
                "NIO" -> "C$"
                "NOK" -> "kr"
                "NZD" -> "$"
                "OMR" -> "\ufdfc"
                "PAB" -> "B/."
                "PEN" -> "S/."
                "PHP" -> "\u20b1"
                "PLN" -> "z\u0142"
                "PYG" -> "Gs"
                "QAR" -> "\ufdfc"
                "RON" -> "lei"
                "RSD" -> "\u0414\u0438\u043d."
                "RUB" -> "\u20bd"
                "SAR" -> "\ufdfc"
                "SBD" -> "$"
                "SEK" -> "kr"
                "SGD" -> "$"
                "SHP" -> "\u00a3"
                "SOS" -> "S"
                "SRD" -> "$"
                "SVC" -> "$"
                "SYP" -> "\u00a3"
                "THB" -> "\u0e3f"
                "TTD" -> "TT$"
                "TVD" -> "$"
                "TWD" -> "NT$"
                "UAH" -> "\u20b4"
                "USD" -> "$"
                "UYU" -> "U"
                "UZS" -> "\u043b\u0432"
                "VEF" -> "Bs"
                "VND" -> "\u20ab"
                "XCD" -> "$"
                "YER" -> "\ufdfc"
                "ZAR" -> "R"
                "ZWD" -> "Z$"
                else -> currencyCode
            }
        }

        /**
         * Values under 1000 are rounded and printed with no suffix. Larger values are scaled by
         * powers of 1000. For example, 1500 gives exp 1, scaled 1.5 rounds to 2, and the suffix is
         * k, so the result is "2k".
         */
        @JvmStatic
        fun formatCompactCount(amount: Double): String {
            if (amount < 1_000)
                return amount.roundToInt().toString()
            // exp is the number of whole thousands groups. It indexes the suffix string from 1, so
            // exp 2 selects M.
            val exp = (ln(amount) / ln(1000.0)).toInt()
            val scaled = (amount / 1000.0.pow(exp)).roundToInt()
            val suffix = "kMGTPE"[exp - 1]
            return "%d%c".format(scaled, suffix)
        }

        /**
         * FLOOR rounding truncates instead of rounding: 12.349 gives "12.34%". The minimum of one
         * decimal overrides the pattern, so 5 gives "5.0%". The separator is always a dot,
         * whatever the locale.
         */
        @JvmStatic
        fun formatPercent(value: Double): String {
            val formatter = DecimalFormat("0.00").apply {
                roundingMode = RoundingMode.FLOOR
                maximumFractionDigits = 2
                minimumFractionDigits = 1
                decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = '.' }
            }
            return "${formatter.format(value)}%"
        }

        /**
         * A blank or empty code yields just the trimmed number. Otherwise the symbol comes first,
         * joined by a non-breaking space so that the symbol and the amount stay on one line.
         */
        @JvmStatic
        fun formatCurrency(formatter: NumberFormat, amount: Double, currency: String): String {
            currency.takeIf { it.isNotBlank() }?.let {
                val symbol = currencySymbol(it)
                return "$symbol\u00A0${formatter.format(amount).trim()}"
            }
            return formatter.format(amount).trim()
        }

        /**
         * Synchronized so that two threads cannot both pass the null check and build two
         * instances. If any later step throws, instance stays null and initialize can be called
         * again.
         */
        @JvmStatic
        @Synchronized
        fun initialize(app: App, configResourceId: Int): VariantHolder {
            // Check if TrustKit was already initialized
            if (instance != null) {
                throw IllegalStateException("TrustKit has already been initialized")
            }
            // Check if the TrustKit configuration is inside the App's Manifest
            val appInfo = app.applicationInfo
            // configResId is set to -1 before the dump, so -1 afterwards means the manifest
            // reported no policy.
            val manifestScanner = Dumper()
            manifestScanner.configResId = -1 // stays -1 when the manifest reports no policy
            appInfo.dump(manifestScanner, "")
            val configStatus = manifestScanner.configResId
            if (configStatus == -1) {
                // The policy has not been included inside the App Manifest
                throw ConfigurationException("TrustKit was initialized with a network policy that was not properly configured for Android N - make sure it is in the App's Manifest.")
            } else if (configStatus != configResourceId) {
                throw ConfigurationException("TrustKit was initialized with a different" + " network policy than the one configured in the App's manifest.")
            }

            // Parse the TrustKit config
            val config: NetworkSecurityConfig
            try {
                val parser = app.resources.getXml(configResourceId)
                config = NetworkSecurityConfig.fromXml(app, parser)
            } catch (xppe: XmlPullParserException) {
                throw ConfigurationException("Could not parse network security policy file")
            } catch (ioe: IOException) {
                throw ConfigurationException("Could not parse network security policy file")
            } catch (nsf: CertificateException) {
                throw ConfigurationException("Could not find the debug certificate in the network security police file")
            }

            // Create the singleton instance
            instance = VariantHolder(app, config)
            return instance!!
        }

        /**
         * Needs the baseline trust manager and the singleton to exist, both of which initialize
         * creates. It also rejects host names the DomainMatcher does not accept.
         */
        @JvmStatic
        fun getTrustManagerForDomain(hostname: String): X509TrustManager {
            if (BaselineTrust.trustManager == null) {
                throw IllegalStateException("TrustManagerBuilder has not been initialized")
            }
            val current = instance
            if (current == null) {
                throw IllegalStateException("TrustKit has not been initialized")
            }
            // Retrieve the pre-computed domain config
            val trustKitConfig = current.value as NetworkSecurityConfig

            // Reject invalid host names
            val validator = synchronized(DomainMatcher::class.java) {
                DomainMatcher.instance
            }
            if (!validator.isValid(hostname)) {
                throw IllegalArgumentException("Invalid domain supplied: $hostname")
            }
            // Look for a config: an exact match wins, else the longest matching wildcard domain
            var cfg: DomainConfig? = null
            // An exact hostname match ends the search at once, even if a wildcard candidate was
            // found earlier. Among subdomain configs the longest hostname wins: for
            // "v1.api.example.com", the config "api.example.com" beats "example.com".
            for (item in trustKitConfig.domainConfigs as HashSet<DomainConfig>) {
                if (item.hostname == hostname) {
                    cfg = item
                    break
                }
                if (item.includeSubdomains) {
                    val domain = item.hostname
                    // The dot check stops "badexample.com" from matching "example.com".
                    // Equal-length names already matched as exact, so the index is never negative.
                    if (hostname.endsWith(domain) &&
                        hostname[hostname.length - domain.length - 1] == '.' &&
                        (cfg == null || item.hostname.length > cfg.hostname.length)
                    ) {
                        cfg = item
                    }
                }
            }
            // No pins for this domain, or pins are overridden: use the baseline trust manager
            return if (cfg == null || BaselineTrust.trustAllHostnames) {
                BaselineTrust.trustManager
            } else {
                DomainTrustManager(
                    hostname, cfg,
                    BaselineTrust.trustManager
                )
            }
        }
    }
}
