/*
 * Keeps a layer implementation's outline and clipping in step with either a path or a rounded
 * rectangle described by packed topLeft, size and cornerRadius values, and reference-counts the
 * layers it draws. setCornerRadiusAndSize stores new geometry, drops the cached Compose outline
 * and any path, marks the outline dirty and runs updateOutline, which builds an
 * android.graphics.Outline and hands it to layerImpl. outline() builds a Compose Outline from the
 * same fields on demand and caches it. draw runs drawBlock and afterwards decrements the layers
 * held in layerTracker; release, reached through decrementRefCount, does the same once the layer
 * is releasable and unreferenced, then discards the display list.
 */
package app.graphics.layer

import android.graphics.Outline
import android.graphics.RectF
import android.os.Build
import app.ui2.InvestmentScreenContent
import callbacks.ExitTargetVisitor
import effects.ShaderHolder
import p0.C_2
import p0.D_2
import p0.E_2
import app.state.InputStateHolder
import u.P_2
import u.d0_2
import units.SizeConversions

class GraphicsLayer(@JvmField val layerImpl: GraphicsLayer2) {

    /**
     * Platform outline reused across updateOutline calls; it is created on first need and emptied
     * when a concave path can't be outlined.
     */
    @JvmField
    var outline: Outline? = null

    /**
     * Radius for the rectangle outline; zero or less makes outline() return a plain rectangle
     * instead of a rounded one.
     */
    @JvmField
    var cornerRadius = 0f

    /**
     * Returned as-is by outline() while set; setCornerRadiusAndSize nulls it so the next call
     * rebuilds it from current geometry.
     */
    @JvmField
    var cachedOutline: androidx.compose.ui.graphics.Outline? = null

    /**
     * When non-null, the path takes precedence over the rectangle in both updateOutline and
     * outline().
     */
    @JvmField
    var path: p0.g_2? = null

    @JvmField
    var clipPath: p0.g_2? = null

    /**
     * Set when the outline can't be used for clipping, in which case updateOutline turns clipping
     * off even though clip is true.
     */
    @JvmField
    var clipDisabled = false

    @JvmField
    var drawScope: r0.b_2? = null

    @JvmField
    var renderEffect: ShaderHolder? = null

    /**
     * Reference count; decrementRefCount lowers it, and release acts only when it is zero and
     * releasable is set.
     */
    @JvmField
    var pendingCount = 0

    @JvmField
    var releasable = false

    /**
     * Requested clipping; together with elevation it decides whether updateOutline gives the layer
     * an outline at all.
     */
    @JvmField
    var clip = false

    /**
     * Reused between calls and filled by computeBounds with the path's bounds.
     */
    @JvmField
    var boundsRect: RectF? = null

    @JvmField
    var density: androidx.compose.ui.unit.Density = r0.d_2.a

    @JvmField
    var layoutDirection: androidx.compose.ui.unit.LayoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr

    /**
     * Invoked by draw; it starts as NO_OP, so drawing does nothing until another block is
     * assigned.
     */
    @JvmField
    var drawBlock: (r0.e_2) -> Unit = DrawActionFunction.NO_OP

    @JvmField
    val invalidateRunnable = ExitTargetVisitor(this, 25)

    /**
     * True until updateOutline has run after the last geometry change.
     */
    @JvmField
    var dirtyOutline = true

    /**
     * Packed offset: the x float bits sit in the high 32 bits and the y float bits in the low 32.
     */
    @JvmField
    var topLeft = 0L

    /**
     * Packed size with width high and height low; while it holds this initial value, updateOutline
     * and outline() use cachedSize instead.
     */
    @JvmField
    var size = 9205357640488583168L

    @JvmField
    val layerTracker = InputStateHolder()

    init {
        // Clipping starts off, matching clip's initial false.
        layerImpl.setClipEnabled(false)
    }

    @JvmField
    var pivot = 0L

    @JvmField
    var cachedSize = 0L

    @JvmField
    var cachedOffset = 9205357640488583168L

    /**
     * Does nothing except clear dirtyOutline when the outline is not dirty. Without clip and with
     * no positive elevation it removes the outline; otherwise it outlines the path if one is set,
     * or else the rectangle from topLeft and size, and passes setOutline the rounded pixel size
     * packed with width high and height low.
     */
    fun updateOutline() {
        if (dirtyOutline) {
            val clip = this.clip
            val layerImpl = this.layerImpl
            var resultOutline: Outline? = null
            if (!clip && !(layerImpl.getElevation() > 0.0f)) {
                layerImpl.setClipEnabled(false)
                layerImpl.setOutline(null, 0L)
            } else {
                val path = this.path
                if (path != null) {
                    var bounds = boundsRect
                    if (bounds == null) {
                        bounds = RectF()
                        boundsRect = bounds
                    }
                    val androidPath = path.a
                    // The rounded width and height of these bounds become the size passed to
                    // setOutline.
                    androidPath.computeBounds(bounds, false)
                    val sdkInt = Build.VERSION.SDK_INT
                    var pathOutline: Outline?
                    // No outline for a concave path on API 28 and below.
                    if (sdkInt <= 28 && !androidPath.isConvex) {
                        outline?.setEmpty()
                        clipDisabled = true
                        pathOutline = null
                    } else {
                        pathOutline = outline
                        if (pathOutline == null) {
                            pathOutline = Outline()
                            outline = pathOutline
                        }
                        // API 30 and above use setPath, lower levels use setConvexPath.
                        if (sdkInt >= 30) {
                            pathOutline.setPath(androidPath)
                        } else {
                            pathOutline.setConvexPath(androidPath)
                        }
                        // If the platform can't clip to this outline, clipping is later switched
                        // off.
                        clipDisabled = !pathOutline.canClip()
                    }
                    this.path = path
                    if (pathOutline != null) {
                        pathOutline.setAlpha(layerImpl.getAlpha())
                        resultOutline = pathOutline
                    }
                    val width = Math.round(bounds.width())
                    layerImpl.setOutline(
                        resultOutline,
                        (Math.round(bounds.height()).toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    )
                    // When clipping was requested but the outline can't clip, clipping is disabled
                    // and the display list is discarded; otherwise the requested clip is applied.
                    if (clipDisabled && this.clip) {
                        layerImpl.setClipEnabled(false)
                        layerImpl.discardDisplayList()
                    } else {
                        layerImpl.setClipEnabled(this.clip)
                    }
                } else {
                    layerImpl.setClipEnabled(this.clip)
                    var roundRectOutline = outline
                    if (roundRectOutline == null) {
                        roundRectOutline = Outline()
                        outline = roundRectOutline
                    }
                    // cachedSize, converted by SizeConversions, is the fallback when size still
                    // holds its initial value.
                    var outlineSize = SizeConversions.toSize(cachedSize)
                    val topLeft = this.topLeft
                    val size = this.size
                    if (size != 9205357640488583168L) {
                        outlineSize = size
                    }
                    // Each edge is rounded on its own: topLeft (10.4, 20.6) with size 100 x 50
                    // gives left 10, top 21, right round(110.4) = 110 and bottom round(70.6) = 71.
                    val leftBits = (topLeft shr 32).toInt()
                    val left = Math.round(Float.fromBits(leftBits))
                    val topBits = (topLeft and 0xffffffffL).toInt()
                    val top = Math.round(Float.fromBits(topBits))
                    val leftValue = Float.fromBits(leftBits)
                    val widthBits = (outlineSize shr 32).toInt()
                    val right = Math.round(Float.fromBits(widthBits) + leftValue)
                    val topValue = Float.fromBits(topBits)
                    val heightBits = (outlineSize and 0xffffffffL).toInt()
                    roundRectOutline.setRoundRect(
                        left,
                        top,
                        right,
                        Math.round(Float.fromBits(heightBits) + topValue),
                        cornerRadius
                    )
                    // The outline takes the layer's current alpha.
                    roundRectOutline.setAlpha(layerImpl.getAlpha())
                    val width = Math.round(Float.fromBits(widthBits))
                    layerImpl.setOutline(
                        roundRectOutline,
                        (Math.round(Float.fromBits(heightBits)).toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    )
                }
            }
        }
        // Cleared on every call, whether or not any work was done.
        dirtyOutline = false
    }

    /**
     * Acts only when the layer is releasable and no references remain: it decrements the tracker's
     * current layer and every layer found in pendingLayers, then discards this layer's display
     * list. Each decrement can in turn release those layers.
     */
    fun release() {
        if (releasable && pendingCount == 0) {
            val layerTracker = this.layerTracker
            val currentLayer = layerTracker.currentLayer as GraphicsLayer?
            if (currentLayer != null) {
                currentLayer.decrementRefCount()
                layerTracker.currentLayer = null
            }
            val pendingLayers = layerTracker.pendingLayers as P_2?
            if (pendingLayers != null) {
                val elements = pendingLayers.b
                val metadata = pendingLayers.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    // Visits every occupied slot of the set's metadata groups.
                    var groupIndex = 0
                    while (true) {
                        var group = metadata[groupIndex]
                        if ((group.inv() shl 7 and group and -9187201950435737472L) != -9187201950435737472L) {
                            // On earlier groups the difference is negative, so its inverse shifted
                            // right by 31 is 0 and count is 8; on the last group the difference is
                            // 0, (0).inv() ushr 31 is 1 and count is 7, which also ends the loop.
                            val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((group and 0xffL) < 128L) {
                                    (elements[(groupIndex shl 3) + slot] as GraphicsLayer).decrementRefCount()
                                }
                                // Moves the next slot's byte into the low 8 bits for the occupancy
                                // test.
                                group = group shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                pendingLayers.e()
            }
            layerImpl.discardDisplayList()
        }
    }

    /**
     * Before drawing, when pendingLayers passes its c() check, it is passed to drawingLayers.k,
     * and drawingLayers is created on demand. After drawBlock runs, the layer that was current at
     * the start and every layer found in drawingLayers are decremented.
     */
    fun draw(drawScope: r0.e_2) {
        val layerTracker = this.layerTracker
        // Saved before drawing so that this layer is decremented after drawBlock has run.
        layerTracker.lastLayer = layerTracker.currentLayer as GraphicsLayer?
        val pendingLayers = layerTracker.pendingLayers as P_2?
        if (pendingLayers != null && pendingLayers.c()) {
            var drawingLayers = layerTracker.drawingLayers as P_2?
            if (drawingLayers == null) {
                d0_2.a
                drawingLayers = P_2()
                layerTracker.drawingLayers = drawingLayers
            }
            drawingLayers.k(pendingLayers)
            pendingLayers.e()
        }
        // isDrawing is true only while drawBlock runs.
        layerTracker.isDrawing = true
        drawBlock.invoke(drawScope)
        layerTracker.isDrawing = false
        val lastLayer = layerTracker.lastLayer as GraphicsLayer?
        lastLayer?.decrementRefCount()
        val drawingLayers = layerTracker.drawingLayers as P_2?
        if (drawingLayers != null && drawingLayers.c()) {
            val elements = drawingLayers.b
            val metadata = drawingLayers.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                // Visits every occupied slot of the set's metadata groups.
                var groupIndex = 0
                while (true) {
                    var group = metadata[groupIndex]
                    if ((group.inv() shl 7 and group and -9187201950435737472L) != -9187201950435737472L) {
                        // Same slot walk as in release: 8 slots per group and 7 on the last.
                        val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((group and 0xffL) < 128L) {
                                (elements[(groupIndex shl 3) + slot] as GraphicsLayer).decrementRefCount()
                            }
                            group = group shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (groupIndex == lastIndex) {
                        break
                    }
                    groupIndex++
                }
            }
            drawingLayers.e()
        }
    }

    /**
     * Returns the cached outline if there is one. Otherwise it builds an outline from the path, or
     * from the rectangle at topLeft with size (or cachedSize), rounded when cornerRadius is
     * positive, and caches the result until setCornerRadiusAndSize clears it.
     */
    fun outline(): androidx.compose.ui.graphics.Outline {
        val cachedOutline = this.cachedOutline
        val path = this.path
        if (cachedOutline != null) {
            return cachedOutline
        }
        if (path != null) {
            val pathOutline = C_2(path)
            this.cachedOutline = pathOutline
            return pathOutline
        }
        // Unlike updateOutline, the edges stay as floats here: topLeft (10.4, 20.6) with size 100
        // x 50 gives right 110.4 and bottom 70.6.
        var outlineSize = SizeConversions.toSize(cachedSize)
        val topLeft = this.topLeft
        val size = this.size
        if (size != 9205357640488583168L) {
            outlineSize = size
        }
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        val right = Float.fromBits((outlineSize shr 32).toInt()) + left
        val bottom = Float.fromBits((outlineSize and 0xffffffffL).toInt()) + top
        val cornerRadius = this.cornerRadius
        val result: androidx.compose.ui.graphics.Outline
        if (cornerRadius > 0.0f) {
            // The radius is packed as the same value for x and y.
            result = E_2(
                InvestmentScreenContent.createCornerRadius(
                    left,
                    top,
                    right,
                    bottom,
                    (cornerRadius.toRawBits().toLong() shl 32) or (0xffffffffL and cornerRadius.toRawBits().toLong())
                )
            )
        } else {
            result = D_2(o0.b_2(left, top, right, bottom))
        }
        this.cachedOutline = result
        return result
    }

    /**
     * Each decrement calls release, so dropping the last reference to a releasable layer frees it
     * at once.
     */
    fun decrementRefCount() {
        pendingCount--
        release()
    }

    /**
     * Stores new rectangle geometry and refreshes the platform outline immediately; any path is
     * dropped, so the rectangle is used afterward.
     */
    fun setCornerRadiusAndSize(cornerRadius: Float, topLeft: Long, size: Long) {
        // Returns early when the topLeft and size comparisons succeed, the radius is equal and no
        // path is set, so repeated calls with the same values do no work.
        if (o0.a_2.c(this.topLeft, topLeft) && o0.d_2.a(this.size, size) && this.cornerRadius == cornerRadius && path == null) {
            return
        }
        cachedOutline = null
        path = null
        dirtyOutline = true
        // Reset because a rectangle outline is built next, and that branch never sets
        // clipDisabled.
        clipDisabled = false
        this.topLeft = topLeft
        this.size = size
        this.cornerRadius = cornerRadius
        updateOutline()
    }

    companion object {
        init {
            // Reads DelegateOwner.value so that class is initialized first.
            DelegateOwner.value
            DelegateOwner.value
        }
    }
}
