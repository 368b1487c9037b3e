/*
 * Maps text offsets for a boundary finder through two abstract raw lookups, and keeps a companion
 * of standalone helpers that share no state with each other. The mapping methods call the
 * subclass's raw lookups; the checked variants call a lookup twice to confirm that its own result
 * also resolves. The companion holds lock-free saturating arithmetic on AtomicLong counters, an
 * XML pull parser that flattens nested domain-config elements into a list of AccountRecord
 * objects, and converters between observable and plain tax models. It also holds a fling-based
 * edge-effect absorber, selection-handle support for text fields, and several Compose layouts. The
 * XML parser must be called with the parser on a domain-config start tag, and the counter helpers
 * allow for other threads changing the counter between a read and a write.
 */
package app.ui.common

import android.content.res.XmlResourceParser
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.findParagraphByLineIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import app.databinding.fields.NonNullObservableField
import app.etf.strategy.EtfItem
import app.invest.ui.reportUnhandledError
import app.login.LoginSource
import overdue.OverdueHeaderUiModel
import app.security.AccountRecord
import app.story.analytics.StoryScreenTracker
import app.ui.dialog.BaseDialog
import app.ui.dialog.InfoDialogContent
import app.ui.fling.FlingSpline
import app.ui.testing.testTagsAsResourceId
import app.ui.theme.ThemeColorRoles as ThemeColors
import app.work.job.CompatHelper
import com.datatheorem.android.trustkit.config.ConfigurationException
import com.pritatec.residence.ui.tax.Item
import com.pritatec.residence.ui.tax.ResidenceTaxItem
import com.pritatec.residence.ui.tax.TaxesModel
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import textboundary.BoundaryFinder

/**
 * Boundary lookup built on two raw lookups, [mapStartRaw] and [mapEndRaw],
 * plus a collection of shared UI and utility helpers.
 */
abstract class ComposeHelpers : BoundaryFinder {
    /**
     * Raw lookup used for start offsets. Returns -1 when there is no result.
     */
    abstract fun mapStartRaw(offset: Int): Int

    /**
     * Raw lookup used for end offsets. Returns -1 when there is no result.
     */
    abstract fun mapEndRaw(offset: Int): Int

    /**
     * Returns the result of [mapStartRaw], or -1 if it or the lookup
     * applied to it again yields -1.
     */
    override fun mapStartOffset(offset: Int): Int {
        // Example: if mapStartRaw(4) is 7 but mapStartRaw(7) is -1, the second check makes this
        // return -1 even though the first lookup found a result.
        val mappedStartRaw = mapStartRaw(offset)
        if (mappedStartRaw == -1) return -1
        if (mapStartRaw(mappedStartRaw) == -1) return -1
        return mappedStartRaw
    }

    /**
     * Returns the result of [mapEndRaw], or -1 if it or the lookup
     * applied to it again yields -1.
     */
    override fun mapEndOffset(offset: Int): Int {
        // Same two-step check as mapStartOffset, using mapEndRaw; when the first lookup fails, the
        // -1 it returned is passed straight through.
        val mappedEndRaw = mapEndRaw(offset)
        if (mappedEndRaw == -1) return mappedEndRaw
        if (mapEndRaw(mappedEndRaw) == -1) return -1
        return mappedEndRaw
    }

    /**
     * Unlike mapEndOffset, this returns the raw result without the second lookup, so a value that
     * would fail its own lookup still comes back.
     */
    override fun mapEndToEnd(offset: Int): Int = mapEndRaw(offset)

    /**
     * Raw start lookup passed through unchecked, the counterpart of mapEndToEnd.
     */
    override fun mapStartToStart(offset: Int): Int = mapStartRaw(offset)

    /**
     * None of these helpers reads the raw lookups or any instance state.
     */
    companion object {
        /**
         * Saturated variant of getAndAdd to prevent overflowing
         * [Long.MAX_VALUE].
         *
         * @param requested      The [atomic long][AtomicLong] holding the current
         *                       "requested" value
         * @param n              The value to accumulate
         * @return value prior to accumulation
         */
        fun getAndAddCapped(requested: AtomicLong, n: Long): Long {
            // Compare-and-set loop: if another thread changes the value between the read and the
            // write, the CAS fails and the sum is recomputed from the fresh value. Example: with
            // MAX_VALUE - 5 stored and n = 10, the sum wraps negative, saturatedAdd stores
            // MAX_VALUE, and MAX_VALUE - 5 is returned.
            while (true) {
                val r = requested.get()
                // A counter already at MAX_VALUE stays there and no write is made.
                if (r == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                val u = saturatedAdd(r, n)
                if (requested.compareAndSet(r, u)) {
                    return r
                }
            }
        }

        /**
         * Saturated variant of getAndAdd that leaves [Long.MIN_VALUE] and
         * [Long.MAX_VALUE] untouched.
         *
         * @param requested      The [atomic long][AtomicLong] holding the current
         *                       "requested" value
         * @param n              The value to accumulate
         * @return value prior to accumulation
         */
        fun getAndAddClamped(requested: AtomicLong, n: Long): Long {
            while (true) {
                val r = requested.get()
                // Both extremes act as fixed markers: neither is ever added to, and the marker
                // itself is returned as the previous value.
                if (r == Long.MIN_VALUE) {
                    return Long.MIN_VALUE
                } else if (r == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                val u = saturatedAdd(r, n)
                if (requested.compareAndSet(r, u)) {
                    return r
                }
            }
        }

        /**
         * Saturated variant of add to prevent overflowing [Long.MAX_VALUE].
         *
         * @param a The value to add to
         * @param b The value to add
         * @return The sum or [Long.MAX_VALUE] in case of overflow
         */
        fun saturatedAdd(a: Long, b: Long): Long {
            // Overflow is detected from the sign: for non-negative operands a wrapped sum turns
            // negative, e.g. MAX_VALUE + 1, and is replaced by MAX_VALUE. Any other negative
            // result, including one from negative operands, also becomes MAX_VALUE.
            val res = a + b
            if (res < 0) {
                return Long.MAX_VALUE
            }
            return res
        }

        /**
         * Cap the multiplication to `Long.MAX_VALUE`.
         *
         * @param a the left value
         * @param b the right value
         * @return the capped value
         */
        fun multiplyCap(a: Long, b: Long): Long {
            // The product is computed first and may wrap; it is kept unless the overflow test
            // below rejects it.
            var u = a * b
            // Parsed as (a or b) ushr 31, so the division check runs only when either operand has
            // a bit set at position 31 or above; two non-negative values below 2^31 multiply to
            // less than 2^62 and cannot overflow.
            if (a or b ushr 31 != 0L) {
                // If dividing the wrapped product by a does not give back b, the multiplication
                // overflowed and the result is capped. Example: 2^32 times 2^32 wraps to 0, and 0
                // / 2^32 is 0, not 2^32, so MAX_VALUE is returned.
                if (u / a != b) {
                    u = Long.MAX_VALUE
                }
            }
            return u
        }

        /**
         * Concurrent decrement of an atomic long while not going
         * below zero. [Long.MAX_VALUE] is left untouched.
         *
         * @param requested The [atomic long][AtomicLong] to modify
         * @param n         The value to decrement by
         */
        fun decrementRequested(requested: AtomicLong, n: Long) {
            var current: Long
            while (true) {
                current = requested.get()
                // An unbounded MAX_VALUE request is never reduced.
                if (current == Long.MAX_VALUE) {
                    return
                }
                var next = current - n
                // Producing more than was requested is reported through reportUnhandledError
                // rather than thrown, and the counter is clamped so it never goes below 0.
                // Example: current 3 and n 5 give -2, which is reported and stored as 0.
                if (next < 0) {
                    reportUnhandledError(IllegalStateException("More produced than requested: $next"))
                    next = 0
                }
                // A failed CAS means another thread changed the counter; the loop rereads and
                // recomputes, so the decrement is applied once to the latest value.
                if (requested.compareAndSet(current, next)) {
                    break
                }
            }
        }

        /**
         * Concurrent decrement of an atomic long while not going
         * below zero. [Long.MIN_VALUE] and [Long.MAX_VALUE] are left untouched.
         *
         * @param requested The [atomic long][AtomicLong] to modify
         * @param n         The value to decrement by
         * @return The value after the decrement
         */
        fun decrementRequestedAndGet(requested: AtomicLong, n: Long): Long {
            while (true) {
                val current = requested.get()
                // MIN_VALUE and MAX_VALUE are returned unchanged, with no write.
                if (current == Long.MIN_VALUE) {
                    return Long.MIN_VALUE
                } else if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                var next = current - n
                if (next < 0) {
                    reportUnhandledError(IllegalStateException("More produced than requested: $next"))
                    next = 0
                }
                if (requested.compareAndSet(current, next)) {
                    // Returns the value stored by this decrement, e.g. 0 after a clamped
                    // overshoot, whereas decrementRequested returns nothing.
                    return next
                }
            }
        }

        // Reads one domain-config element into a list whose first entry is this element's record,
        // followed by records of nested elements in document order, depth first. require throws
        // unless the parser sits on a domain-config start tag, and the method returns with the
        // parser on the matching end tag. Values are stored as follows: domain text in name,
        // includeSubdomains in verified, pins in tags, expiration in createdAt, report URIs in
        // roles, enforcePinning in active, disableDefaultReportUri in locked.
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseDomainConfig(
            parser: XmlResourceParser,
            parent: AccountRecord?
        ): ArrayList<AccountRecord> {
            parser.require(XmlPullParser.START_TAG, null, "domain-config")
            val domainConfigBuilder = AccountRecord()
            // The parent starts null and is assigned only after the ancestor walk below finishes
            // without throwing.
            domainConfigBuilder.parent = null
            // Refuse parent chains that lead back to this builder
            var ancestor = parent
            while (ancestor != null) {
                if (ancestor === domainConfigBuilder) {
                    throw IllegalArgumentException("Loops are not allowed in Builder parents")
                }
                ancestor = ancestor.parent
            }
            domainConfigBuilder.parent = parent
            val domainConfig = ArrayList<AccountRecord>()

            // Start parsing our XML
            domainConfig.add(domainConfigBuilder)
            // The loop ends only at the domain-config end tag; other end tags and text events are
            // skipped. A nested domain-config consumes its own end tag in the recursive call, so
            // that tag never ends this loop.
            var eventType = parser.next()
            while (eventType != XmlPullParser.END_TAG || "domain-config" != parser.name) {
                if (eventType == XmlPullParser.START_TAG) {
                    // A nested element gets this record as its parent, and its whole result list,
                    // its own record first, is appended after the entries already collected.
                    if ("domain-config" == parser.name) {
                        // Nested domain-config
                        domainConfig.addAll(parseDomainConfig(parser, domainConfigBuilder))
                    } else if ("domain" == parser.name) {
                        // Read the "domain" XML node
                        parser.require(
                            XmlPullParser.START_TAG,
                            null,
                            "domain"
                        )
                        // A missing includeSubdomains leaves verified null; a present value
                        // becomes true only for "true" in any letter case, and false otherwise.
                        val includeSubdomains =
                            parser.getAttributeValue(null, "includeSubdomains")
                        val active: Boolean?
                        active = includeSubdomains?.toBoolean()
                        // nextText reads the element text and leaves the parser on the domain end
                        // tag, which the parser.next at the bottom of the loop steps past. A
                        // second domain element would overwrite name and verified.
                        val domain = parser.nextText()

                        // Store the domain name in the DomainConfig builder
                        domainConfigBuilder.name = domain
                        domainConfigBuilder.verified = active
                    } else if ("pin-set" == parser.name) {
                        // pin-set -> pin
                        parser.require(XmlPullParser.START_TAG, null, "pin-set")
                        // A HashSet, so a pin listed twice is kept once.
                        val pinSet = HashSet<String>()

                        // Read the pin-set expiration attribute
                        val expiration =
                            parser.getAttributeValue(null, "expiration")
                        var expirationDate: Date? = null
                        if (expiration != null) {
                            // Non-lenient parsing rejects out-of-range fields such as month 13
                            // instead of rolling them over; a parse failure and a null result both
                            // become a ConfigurationException.
                            expirationDate = try {
                                val dateFormat =
                                    SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                dateFormat.isLenient = false
                                dateFormat.parse(expiration)
                                    ?: throw ConfigurationException("Invalid expiration date in pin-set")
                            } catch (e: ParseException) {
                                throw ConfigurationException("Invalid expiration date in pin-set")
                            }
                        }

                        // Iterate over all the <pin> nodes
                        eventType = parser.next()
                        // Scans every event up to the pin-set end tag; only pin start tags are
                        // read, and other children are skipped.
                        while (eventType != XmlPullParser.END_TAG || "pin-set" != parser.name) {
                            if (eventType == XmlPullParser.START_TAG && "pin" == parser.name) {
                                // Read the <pin> digest algorithm attribute
                                val digest =
                                    parser.getAttributeValue(null, "digest")
                                // Only the exact string SHA-256 is accepted; a pin without a
                                // digest attribute or with any other value stops parsing with
                                // IllegalArgumentException naming that value.
                                if (digest != null && digest == "SHA-256") {
                                    // nextText moves to the pin end tag, so the following
                                    // parser.next continues with the next sibling.
                                    val pin = parser.nextText()
                                    pinSet.add(pin)
                                } else {
                                    throw IllegalArgumentException("Unexpected digest value: $digest")
                                }
                            }
                            eventType = parser.next()
                        }

                        // Store the pin set in the DomainConfig builder
                        domainConfigBuilder.tags = pinSet
                        // A later pin-set in the same element replaces both the pins and the
                        // expiration.
                        domainConfigBuilder.createdAt = expirationDate
                    } else if ("trustkit-config" == parser.name) {
                        // trustkit-config -> report-uri
                        parser.require(
                            XmlPullParser.START_TAG,
                            null,
                            "trustkit-config"
                        )
                        // enforcePinning defaults to false when its attribute is absent, while
                        // disableDefaultReportUri stays null, so only the latter keeps a missing
                        // attribute distinguishable.
                        var enforcePinning: Boolean? = java.lang.Boolean.FALSE
                        val reportUris = HashSet<String>()
                        var disableDefaultReportUri: Boolean? = null

                        // Read the trustkit-config enforcePinning XML attribute
                        val enforcePinningAttribute =
                            parser.getAttributeValue(null, "enforcePinning")
                        if (enforcePinningAttribute != null) {
                            enforcePinning = enforcePinningAttribute.toBoolean()
                        }

                        // Read the trustkit-config disableDefaultReportUri XML attribute
                        val disableDefaultReportUriAttribute =
                            parser.getAttributeValue(null, "disableDefaultReportUri")
                        if (disableDefaultReportUriAttribute != null) {
                            disableDefaultReportUri =
                                disableDefaultReportUriAttribute.toBoolean()
                        }

                        // Get all the <report-uri> nodes
                        eventType = parser.next()
                        // Collects report-uri texts up to the trustkit-config end tag; duplicates
                        // collapse in the set.
                        while (eventType != XmlPullParser.END_TAG || "trustkit-config" != parser.name) {
                            if (eventType == XmlPullParser.START_TAG && "report-uri" == parser.name) {
                                val reportUri = parser.nextText()
                                reportUris.add(reportUri)
                            }
                            eventType = parser.next()
                        }

                        // Store the trustkit-config values in the DomainConfig builder
                        domainConfigBuilder.roles = reportUris
                        domainConfigBuilder.active = enforcePinning
                        domainConfigBuilder.locked = disableDefaultReportUri
                    }
                }
                // Advances past the event just handled; for a child read through nextText or an
                // inner loop, this moves past that child's end tag.
                eventType = parser.next()
            }

            // Return this builder followed by the nested ones
            return domainConfig
        }

        // Flattens each observable tax item into a plain Item by reading each field's current
        // value at this call. The country list is taken from the first item only, so an empty
        // input gives no items and an empty country list.
        fun List<ResidenceTaxItem>.toTaxSummary(): TaxesModel {
            val items = map {
                Item(
                    countryOfTax = it.countryOfTax.get(),
                    taxNumber = it.taxNumber.get(),
                    city = it.city.get(),
                    isPrimary = it.isPrimary,
                    address = it.address.get(),
                    postalCode = it.postalCode.get(),
                    showReducedTaxRate = it.showReducedTaxRate.get(),
                    hasReducedTaxRate = it.reducedTaxRate.get(),
                    showAddressFields = it.showAddressFields.get(),
                    showAddField = it.showAddField.get()
                )
            }
            val countries = firstOrNull()?.countriesOfTax ?: emptyList()
            return TaxesModel(items, countries)
        }

        // Rebuilds observable items from the plain model: position is the list index, every item
        // receives the same countriesOfTax list, and hasLeftMargin is set on every item that is
        // not primary. Each value is wrapped in a newly constructed observable.
        fun TaxesModel.toTaxItems(): ArrayList<ResidenceTaxItem> {
            val serviceItemList = ArrayList<ResidenceTaxItem>()
            items.forEachIndexed { i, item ->
                val taxItem = ResidenceTaxItem(
                    position = i,
                    isPrimary = item.isPrimary,
                    countriesOfTax = countriesOfTax,
                    hasLeftMargin = !item.isPrimary,
                    reducedTaxRate = NonNullObservableField(item.hasReducedTaxRate),
                    showReducedTaxRate = NonNullObservableField(item.showReducedTaxRate),
                    countryOfTax = NonNullObservableField(item.countryOfTax),
                    taxNumber = NonNullObservableField(item.taxNumber),
                    city = ObservableField(item.city),
                    address = ObservableField(item.address),
                    postalCode = ObservableField(item.postalCode),
                    showAddressFields = ObservableBoolean(item.showAddressFields),
                    showAddField = ObservableBoolean(item.showAddField)
                )
                serviceItemList.add(taxItem)
            }
            return serviceItemList
        }

        /**
         * Absorbs [onPreScroll] into [edgeEffect] when the fling distance it
         * would produce fits into the current edge distance scaled by [viewHeight].
         * Returns the absorbed velocity, or 0 if nothing was absorbed.
         */
        fun absorbEdgeVelocity(
            edgeEffect: EdgeEffect,
            onPreScroll: Float,
            viewHeight: Float,
            density: Density
        ): Float {
            // The coefficient scales linearly with screen density; with density 2 it is 2 ×
            // 386.0878 × 160 × 0.84 ≈ 103780.4.
            val physicalCoefficient = (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
            // abs drops the direction, so a velocity of -1000 and one of 1000 both give 350.
            val scaledVelocity = (abs(onPreScroll) * 0.35f).toDouble()
            val frictionCoefficient = FlingSpline.friction * physicalCoefficient
            // Fling distance from the spline model: frictionCoefficient × exp(decelerationRate /
            // decelMinusOne × ln(scaledVelocity / frictionCoefficient)). absorbVelocity holds this
            // distance, which is compared with a distance in the check below.
            val lnOrigin = ln(scaledVelocity / frictionCoefficient)
            val absorbVelocity =
                (exp(FlingSpline.decelerationRate / FlingSpline.decelMinusOne * lnOrigin) * frictionCoefficient).toFloat()

            val sdkInt = Build.VERSION.SDK_INT
            // The limit is the edge effect's current distance times viewHeight on API 31 and
            // later; before API 31 that distance is never read and the limit is 0.
            if (absorbVelocity <= (if (sdkInt >= 31) CompatHelper.getDistance(edgeEffect) else 0f) * viewHeight) {
                val roundedVelocity = onPreScroll.roundToInt()
                // On API 31 and later the edge always takes the rounded velocity. On older
                // versions onAbsorb is called only once the effect has finished, yet the full
                // signed onPreScroll is returned in both cases.
                if (sdkInt >= 31) {
                    edgeEffect.onAbsorb(roundedVelocity)
                    return onPreScroll
                }
                if (edgeEffect.isFinished) {
                    edgeEffect.onAbsorb(roundedVelocity)
                }
                return onPreScroll
            }
            // A fling longer than the limit is left alone and 0 is returned.
            return 0f
        }

        // True only when the handle position lies inside the visible bounds of the field's layout,
        // edges included; false when the state or its layout coordinates are null.
        fun isInsideTextBounds(state: TextFieldSelectionManager, startBound: Boolean): Boolean {
            return state.state?.layoutCoordinates?.let { layoutCoordinates ->
                val rect = layoutCoordinates.visibleBounds()
                val handlePosition = state.getHandlePosition(startBound)

                handlePosition.x in rect.left..rect.right && handlePosition.y in rect.top..rect.bottom
            } ?: false
        }

        @Composable
        fun TextFieldSelectionHandle(
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            manager: TextFieldSelectionManager
        ) {
            // The observer and offset provider are created again only when the handle side or the
            // manager changes, so the same instances survive recomposition.
            val observer = remember(isStartHandle, manager) {
                manager.handleDragObserver(isStartHandle)
            }
            val offsetProvider = remember(isStartHandle, manager) {
                OffsetProvider { manager.getHandlePosition(isStartHandle) }
            }
            // A reversed selection has its start after its end, and this flag is passed on so the
            // handles are drawn as crossed.
            val handlesCrossed = manager.value.selection.reversed
            val offset = if (isStartHandle) manager.value.selection.start else manager.value.selection.end
            val layoutResult = manager.state?.layoutResult?.value
            // Height of the line that holds the handle offset, 0 when it can't be resolved
            val lineHeight = if (layoutResult != null && offset >= 0 && layoutResult.layoutInput.text.text.length != 0) {
                val multiParagraph = layoutResult.multiParagraph
                val line = min(
                    multiParagraph.getLineForOffset(offset),
                    min(multiParagraph.maxLines - 1, multiParagraph.lineCount - 1)
                )
                if (offset <= multiParagraph.getLineEnd(line, false)) {
                    multiParagraph.requireLineIndexInRange(line)
                    val paragraphInfoList = multiParagraph.paragraphInfoList
                    // MultiParagraph line indices count across all paragraphs, so the owning
                    // paragraph is found first and the index is made local to it before its layout
                    // is asked for the line top and bottom.
                    val paragraphInfo = paragraphInfoList[findParagraphByLineIndex(paragraphInfoList, line)]
                    val layout = (paragraphInfo.paragraph as AndroidParagraph).layout
                    val localLine = line - paragraphInfo.startLineIndex
                    layout.getLineBottom(localLine) - layout.getLineTop(localLine)
                } else {
                    0f
                }
            } else {
                0f
            }
            // The handler is kept while the observer stays the same, and pointerInput is keyed on
            // the observer, so gesture detection restarts whenever a new observer is remembered.
            val pointerHandler = remember(observer) {
                PointerInputEventHandler { detectDownAndDragGesturesWithObserver(observer) }
            }
            SelectionHandle(
                offsetProvider,
                isStartHandle,
                direction,
                handlesCrossed,
                DpSize.Zero,
                lineHeight,
                Modifier.pointerInput(observer, pointerHandler)
            )
        }

        // Sector keys are matched exactly, and any unknown key falls back to the same drawable as
        // technology-chip.
        @Composable
        fun sectorIcon(
            sector: String
        ): Painter = when (sector) {
            "consumer-staples" -> painterResource(2131231328)
            "communications" -> painterResource(2131230986)
            "technology-chip" -> painterResource(2131231363)
            "finance" -> painterResource(2131231320)
            "discretionary-goods" -> painterResource(2131231339)
            "government" -> painterResource(2131231262)
            "industrial" -> painterResource(2131230952)
            else -> painterResource(2131231363)
        }

        /**
         * Rounds [number] up to a value divisible by [divider]; values outside
         * (-1000, 1000) are first rounded up to their leading power of 1000.
         */
        fun ceilToMultiple(number: Double, divider: Int): Double = number.ceilToMultiple(divider)

        // The when covers each LoginSource constant without an else branch, so a new constant
        // fails compilation here until it is given a name.
        fun LoginSource.toLoginTypeName(): String {
            val signinType = when (this) {
                LoginSource.EMAIL_LOGIN -> "email_login"
                LoginSource.PIN_LOGIN -> "pin_login"
                LoginSource.SETTINGS -> "settings"
            }
            return signinType
        }

        @Composable
        fun InfoDialog(
            onDismissRequest: () -> Unit
        ) {
            // The same dismiss callback goes to both the dialog frame and its content, so either
            // one reaches the caller's handler.
            BaseDialog(onDismissRequest, null) {
                InfoDialogContent(onDismissRequest = onDismissRequest)
            }
        }

        // Runs the caller's lambda on a fresh NavOptionsBuilder, copies its launch and pop-up
        // settings onto the builder's inner builder, and builds NavOptions from that inner
        // builder.
        fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
            val builder = NavOptionsBuilder()
            builder.optionsBuilder()
            val navOptionsBuilder = builder.builder
            navOptionsBuilder.singleTop = builder.launchSingleTop
            navOptionsBuilder.restoreState = builder.restoreState
            navOptionsBuilder.popUpToId = builder.popUpToId
            // popUpToInclusive is always false here, whatever the lambda set.
            navOptionsBuilder.popUpToInclusive = false
            navOptionsBuilder.popUpToSaveState = builder.saveState
            // The four animation values are taken from the inner builder as they stand; this
            // function never sets them.
            return NavOptions(
                navOptionsBuilder.singleTop,
                navOptionsBuilder.restoreState,
                navOptionsBuilder.popUpToId,
                navOptionsBuilder.popUpToInclusive,
                navOptionsBuilder.popUpToSaveState,
                navOptionsBuilder.enterAnim,
                navOptionsBuilder.exitAnim,
                navOptionsBuilder.popEnterAnim,
                navOptionsBuilder.popExitAnim
            )
        }

        /**
         * Overdue totals header with an expandable breakdown.
         */
        @Composable
        fun OverdueSummary(
            uiState: OverdueHeaderUiModel,
            analytics: StoryScreenTracker,
        ) {

            // Starts expanded, and rememberSaveable keeps the choice across configuration changes
            // and recreation.
            val isExpanded = rememberSaveable {
                mutableStateOf(true)
            }

            // The arrow turns to 180 degrees when expanded and back to 0 when collapsed, animating
            // between the two.
            val animatedArrow by animateFloatAsState(
                targetValue = if (isExpanded.value) 180f else 0f
            )

            // animateContentSize with a linear tween smooths the height change when the breakdown
            // below appears or disappears.
            Column(
                modifier = Modifier
                    .background(color = ThemeColors.currentBackgroundColor())
                    .padding(horizontal = 16.dp)
                    .animateContentSize(tween(easing = LinearEasing))
            ) {
                Row(
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 16.dp)
                    ) {
                        Text(
                            text = uiState.total,
                            style = TYPE_HEADLINE,
                            modifier = Modifier.testTagsAsResourceId("overdueAmount")
                        )

                        Text(
                            text = stringResource(2132018437),
                            style = TYPE_SMALL,
                            color = ThemeColors.currentOverlayColor(),
                            modifier = Modifier
                                .align(Alignment.Start)
                                .testTagsAsResourceId("totalTitle")
                        )
                    }

                    // Analytics receives the state before the toggle, so true is reported when the
                    // breakdown is being collapsed.
                    IconButton(
                        onClick = {
                            analytics.overdueDetailsClicked(isExpanded.value)
                            isExpanded.value = !isExpanded.value
                        },
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .rotate(animatedArrow)
                            .testTagsAsResourceId("expandButton")
                    ) {
                        Icon(imageVector = Icons.Outlined.ExpandMore, contentDescription = null)
                    }
                }

                // Principal and interest, then a divider, then current and finished investments;
                // each amount is followed by a space and its label.
                if (isExpanded.value) {
                    Text(
                        text = uiState.principal + " " + stringResource(2132018876),
                        style = TYPE_SMALL,
                        color = ThemeColors.currentOverlayColor(),
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .testTagsAsResourceId("overduePrincipal")
                    )
                    Text(
                        text = uiState.interest + " " + stringResource(2132018871),
                        style = TYPE_SMALL,
                        color = ThemeColors.currentOverlayColor(),
                        modifier = Modifier.testTagsAsResourceId("overdueInterest")
                    )

                    Spacer(modifier = Modifier.size(16.dp))
                    ComposeDivider()
                    Spacer(modifier = Modifier.size(16.dp))

                    Text(
                        text = uiState.currentInvest + " " + stringResource(2132018429),
                        style = TYPE_SMALL,
                        color = ThemeColors.currentOverlayColor(),
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .testTagsAsResourceId("currentInvestments")
                    )
                    Text(
                        text = uiState.finishedInvest + " " + stringResource(2132018430),
                        style = TYPE_SMALL,
                        color = ThemeColors.currentOverlayColor(),
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .testTagsAsResourceId("finishedInvestments")
                    )
                }
            }
        }

        /**
         * Rounded card listing the given ETFs, separated by dividers.
         */
        @Composable
        fun EtfList(etfs: List<EtfItem>) {
            // Each ETF gets 16dp above, 8dp between its name row and details, and 16dp below. A
            // divider follows every item except the last, so an empty list leaves only the rounded
            // background.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeColors.currentBackgroundColor(), RoundedCornerShape(16.dp))
            ) {
                etfs.forEachIndexed { index, etf ->
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                        // The name takes the remaining width through weight, so the value keeps
                        // its natural width at the end of the row.
                        Text(
                            text = etf.name,
                            modifier = Modifier.weight(1f),
                            style = TYPE_BODY
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = etf.value,
                            style = TYPE_CAPTION
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // The details text is inserted as the single format argument of the string
                    // resource.
                    Text(
                        text = stringResource(2132017833, etf.details),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = ThemeColors.currentSecondaryTextColor(),
                        style = TYPE_CAPTION
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    if (index != etfs.lastIndex) {
                        ComposeDivider()
                    }
                }
            }
        }

        /**
         * Row with a tinted icon in a fixed-width slot followed by a text.
         */
        @Composable
        fun IconTextRow(
            modifier: Modifier = Modifier,
            icon: Painter,
            text: String
        ) {
            // The icon sits in a 40dp slot, so the 24dp image leaves a 16dp gap before the text.
            Row(modifier = modifier.fillMaxWidth()) {
                Box(modifier = Modifier.width(40.dp)) {
                    Image(
                        painter = icon,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(ThemeColors.currentIconColor())
                    )
                }
                // Sets size, weight and line height; the color here is the same one that Text also
                // receives directly.
                val style = TextStyle(
                    color = ThemeColors.currentTextColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp
                )
                Text(
                    text = text,
                    color = ThemeColors.currentTextColor(),
                    style = style
                )
            }
        }
    }
}
