/*
 * Serves two roles depending on which constructor built it: a tint lookup table for drawable
 * resource ids, or a holder for six injected objects. The no-arg constructor fills the six fields
 * with int arrays of drawable ids, which getColorStateList searches. The other constructors store
 * providers, factories or configs in the same fields, so the field names say nothing about their
 * content. getColorStateList therefore needs an instance from the no-arg constructor. The
 * companion helpers build button tint lists and tiled progress drawables, and apply color-filter
 * tints.
 */
package app.bonds.details

import account.ui.mapping.ProviderFactory
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import app.api.factory.ServiceFactory
import app.etf.strategy.Config2 as StrategyConfig
import app.provider.ComponentFactory2 as ComponentFactory
import colors.ColorBlender
import compat.ResourceCompat
import di.providers.ScopedSupplier
import di.providers.SupplierProvider
import okhttp3.internal.http2.PushObserver
import okhttp3.internal.concurrent.TaskRunner
import androidx.appcompat.widget.ResourceManagerInternal
import tint.StateLists
import tint.TintFilterFactory

/**
 * Holds either the tint lookup tables or a set of injected dependencies,
 * depending on the constructor used.
 */
class ThemeTints {

    /**
     * This field is a val, so every constructor must assign it. The other five are vars defaulting
     * to null, which is why the TaskRunner constructor can leave four of them unset.
     */
    @JvmField
    val tintedButtonIds: Any?

    @JvmField
    var colorControlIds: Any? = null

    @JvmField
    var checkableIds: Any? = null

    @JvmField
    var switchIds: Any? = null

    @JvmField
    var toggleIds: Any? = null

    @JvmField
    var rippleIds: Any? = null

    /**
     * This dependency-holder form fills the fields in the order that BondDetailsAction's code 0
     * branch reads them: scheduler, bond repository, user repository, product config, account
     * source, then the mapper supplier in rippleIds.
     */
    constructor(
        schedulerProvider: SupplierProvider?,
        bondRepositoryProvider: SupplierProvider?,
        userRepositoryProvider: SupplierProvider?,
        tokenProvider: SupplierProvider?,
        accountProvider: SupplierProvider?,
        mapperProvider: ScopedSupplier?
    ) {
        tintedButtonIds = schedulerProvider
        colorControlIds = bondRepositoryProvider
        checkableIds = userRepositoryProvider
        switchIds = tokenProvider
        toggleIds = accountProvider
        rippleIds = mapperProvider
    }

    /**
     * Assignment order differs from parameter order here. strategyConfig goes to rippleIds,
     * serviceFactory to toggleIds and the last provider to switchIds, so whoever reads this
     * instance must use these slots.
     */
    constructor(
        firstProvider: SupplierProvider?,
        secondProvider: SupplierProvider?,
        thirdProvider: SupplierProvider?,
        strategyConfig: StrategyConfig?,
        serviceFactory: ServiceFactory?,
        fourthProvider: SupplierProvider?
    ) {
        tintedButtonIds = firstProvider
        colorControlIds = secondProvider
        checkableIds = thirdProvider
        toggleIds = serviceFactory
        rippleIds = strategyConfig
        switchIds = fourthProvider
    }

    /**
     * Again not in parameter order: providerFactory lands in switchIds and the third provider in
     * checkableIds.
     */
    constructor(
        firstProvider: SupplierProvider?,
        secondProvider: SupplierProvider?,
        providerFactory: ProviderFactory?,
        thirdProvider: SupplierProvider?,
        componentFactory: ComponentFactory?,
        secondComponentFactory: ComponentFactory?
    ) {
        tintedButtonIds = firstProvider
        colorControlIds = secondProvider
        switchIds = providerFactory
        checkableIds = thirdProvider
        toggleIds = componentFactory
        rippleIds = secondComponentFactory
    }

    /**
     * Table form. Each array groups drawable resource ids that getColorStateList tints the same
     * way, and membership is tested with contains.
     */
    constructor() {
        tintedButtonIds = intArrayOf(2131230850, 2131230848, 2131230774)
        colorControlIds = intArrayOf(
            2131230798, 2131230833, 2131230805, 2131230800,
            2131230801, 2131230804, 2131230803
        )
        checkableIds = intArrayOf(
            2131230847, 2131230849, 2131230791, 2131230843,
            2131230844, 2131230845, 2131230846
        )
        switchIds = intArrayOf(2131230823, 2131230789, 2131230822)
        toggleIds = intArrayOf(2131230841, 2131230851)
        rippleIds = intArrayOf(2131230777, 2131230783, 2131230778, 2131230784)
    }

    /**
     * Stores the runner in tintedButtonIds and PushObserver.CANCEL in rippleIds, leaving the other
     * four fields null.
     */
    constructor(taskRunner: TaskRunner) {
        tintedButtonIds = taskRunner
        rippleIds = PushObserver.CANCEL
    }

    /**
     * Tint list for the given drawable resource id, or null if it is not tinted.
     */
    fun getColorStateList(context: Context, i: Int): ColorStateList? {
        // Single-id checks run before the array lookups and the first match returns, so an id
        // listed in both places gets the single-id result.
        if (i == 2131230794)
            return ResourceCompat.getColorStateList(context, 2131099669)
        if (i == 2131230840)
            return ResourceCompat.getColorStateList(context, 2131099672)
        // This id gets a three-state list built here. ColorStateList picks the first entry whose
        // state set matches, so the disabled entry must come first and the empty set must stay
        // last as the fallback.
        if (i == 2131230839) {
            val iArr = arrayOfNulls<IntArray>(3)
            val iArr2 = IntArray(3)
            val controlColorStateList =
                StateLists.getThemeAttrColorStateList(context, 2130968890)
            // If the theme list is missing or not stateful, the three colors come from theme
            // attributes. Otherwise its own disabled and default colors are kept, and only the
            // checked color is replaced.
            if (controlColorStateList == null || !controlColorStateList.isStateful) {
                iArr[0] = StateLists.DISABLED_STATE_SET
                iArr2[0] = StateLists.getDisabledThemeAttrColor(context, 2130968890)
                iArr[1] = intArrayOf(android.R.attr.state_checked)
                iArr2[1] = StateLists.getThemeAttrColor(context, 2130968838)
                iArr[2] = StateLists.EMPTY_STATE_SET
                iArr2[2] = StateLists.getThemeAttrColor(context, 2130968890)
            } else {
                iArr[0] = StateLists.DISABLED_STATE_SET
                // getColorForState returns the fallback 0, which is transparent, if the theme list
                // has no entry matching the disabled state.
                iArr2[0] = controlColorStateList.getColorForState(iArr[0], 0)
                iArr[1] = intArrayOf(android.R.attr.state_checked)
                iArr2[1] = StateLists.getThemeAttrColor(context, 2130968838)
                iArr[2] = StateLists.EMPTY_STATE_SET
                iArr2[2] = controlColorStateList.defaultColor
            }
            return ColorStateList(iArr, iArr2)
        }
        // These three ids all go through createColorStateList and differ only in the base color
        // passed in.
        if (i == 2131230782)
            return createColorStateList(context, StateLists.getThemeAttrColor(context, 2130968836))
        if (i == 2131230776)
            return createColorStateList(context, 0)
        if (i == 2131230781)
            return createColorStateList(context, StateLists.getThemeAttrColor(context, 2130968834))
        if (i == 2131230835 || i == 2131230836)
            return ResourceCompat.getColorStateList(context, 2131099671)
        // These casts assume the no-arg constructor. On other instances the fields hold providers,
        // configs or null, and the cast throws.
        if (contains(i, colorControlIds as IntArray))
            return StateLists.getThemeAttrColorStateList(context, 2130968840)
        if (contains(i, toggleIds as IntArray))
            return ResourceCompat.getColorStateList(context, 2131099668)
        if (contains(i, rippleIds as IntArray))
            return ResourceCompat.getColorStateList(context, 2131099667)
        // An id that matches nothing returns null, meaning the drawable is left untinted.
        return if (i == 2131230832) ResourceCompat.getColorStateList(context, 2131099670) else null
    }

    companion object {
        @JvmStatic
        fun contains(i: Int, iArr: IntArray): Boolean {
            for (`val` in iArr) {
                if (`val` == i) {
                    return true
                }
            }
            return false
        }

        /**
         * Button tint: disabled color first, then the control color blended with [i], then [i] itself.
         */
        @JvmStatic
        fun createColorStateList(context: Context, i: Int): ColorStateList {
            // The color array and the state array are filled in parallel, and index k of one pairs
            // with index k of the other.
            val iArr = IntArray(4)
            val controlColor = StateLists.getThemeAttrColor(context, 2130968839)
            // The disabled color uses the disabled variant of a different theme attribute than the
            // control color used in the blends.
            iArr[0] = StateLists.getDisabledThemeAttrColor(context, 2130968836)
            val iArr2 = arrayOfNulls<IntArray>(4)
            iArr2[0] = StateLists.DISABLED_STATE_SET
            iArr2[1] = StateLists.PRESSED_STATE_SET
            // Pressed and focused get the same blend of the control color with i. The last entry
            // is i itself, so i = 0 leaves the default state transparent.
            val blend2 = ColorBlender.blend(controlColor, i)
            iArr2[2] = StateLists.FOCUSED_STATE_SET
            val blend = ColorBlender.blend(controlColor, i)
            iArr2[3] = StateLists.EMPTY_STATE_SET
            iArr[1] = blend2
            iArr[2] = blend
            iArr[3] = i
            return ColorStateList(iArr2, iArr)
        }

        /**
         * Builds a three-layer progress drawable whose layers are bitmaps of the given square size.
         */
        @JvmStatic
        fun createTiledProgressDrawable(
            drawableProvider: ResourceManagerInternal,
            context: Context,
            dimenRes: Int
        ): LayerDrawable {
            // Both layers are squares of this pixel size. A source is reused only if it is already
            // a BitmapDrawable of exactly that size; otherwise it is drawn into a new ARGB_8888
            // bitmap.
            val size = context.resources.getDimensionPixelSize(dimenRes)
            val primarySource = drawableProvider.getDrawable(context, 2131230837)
            val secondarySource = drawableProvider.getDrawable(context, 2131230838)
            val background: BitmapDrawable
            val progress: BitmapDrawable
            if (primarySource is BitmapDrawable && primarySource.intrinsicWidth == size
                && primarySource.intrinsicHeight == size
            ) {
                background = primarySource
                // When reused, background is the source drawable itself and progress wraps the
                // same bitmap in a new BitmapDrawable. Setting a tile mode on progress therefore
                // leaves the background untouched.
                progress = BitmapDrawable(primarySource.bitmap)
            } else {
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                primarySource.setBounds(0, 0, size, size)
                primarySource.draw(canvas)
                background = BitmapDrawable(bitmap)
                // In this path, background and progress are two separate drawables over one
                // bitmap, so each keeps its own tile mode.
                progress = BitmapDrawable(bitmap)
            }
            // Only the progress layer repeats horizontally; the other layers keep the default of
            // no tiling.
            progress.setTileModeX(Shader.TileMode.REPEAT)
            val secondaryProgress: BitmapDrawable
            if (secondarySource is BitmapDrawable && secondarySource.intrinsicWidth == size
                && secondarySource.intrinsicHeight == size
            ) {
                secondaryProgress = secondarySource
            } else {
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                secondarySource.setBounds(0, 0, size, size)
                secondarySource.draw(canvas)
                secondaryProgress = BitmapDrawable(bitmap)
            }
            // The layer order is background, secondary progress, then progress. The ids let a
            // ProgressBar find each layer by its android.R.id.
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(background, secondaryProgress, progress))
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)
            return layerDrawable
        }

        @JvmStatic
        fun tintDrawable(drawable: Drawable, i: Int, mode: PorterDuff.Mode?) {
            // mutate is called first so the filter does not spread to other drawables sharing the
            // same constant state. A null mode falls back to TintFilterFactory.defaultMode.
            drawable.mutate().setColorFilter(
                TintFilterFactory.create(
                    i,
                    if (mode == null) TintFilterFactory.defaultMode else mode
                )
            )
        }
    }
}
