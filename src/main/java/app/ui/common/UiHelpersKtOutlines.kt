/*
 * Turns a drawable resource id into a Compose painter. A vector resource's XML is parsed into an
 * image vector, cached per theme and id, and wrapped in a remembered VectorPainter; any other
 * resource is decoded as a bitmap and wrapped in a BitmapPainterWrapper. Alongside it, addEntry
 * groups chart entries by their x value, and rememberStateHolder pairs a saveable OffsetState with
 * remembered behaviour defaults. Three scanners walk link syntax in a character sequence. The
 * composable functions read CompositionLocals and remembered slots from the composer they are
 * handed, so every replace group they start is ended before they return. The scanners take a start
 * index and return an end position, -1 when the syntax is broken, or the sequence length when they
 * run off its end.
 */
package app.ui.common

// Moved aside from UiHelpersKt.kt, and not in the build: copies of library internals that the
// build hands to the real libraries or that nothing calls: Compose's vector and bitmap resource
// loader (loadVectorPainter now calls painterResource), Vico's marked-entry grouping, the
// top app bar scroll state that no caller names (callers want rememberDefaultState and
// rememberScrollBehavior on a StateHolder shape the tree does not give yet), and commonmark's
// link scanners (a newer commonmark than the served 0.13).

import android.content.Context
import android.content.Intent
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.util.Xml
import android.view.DragEvent
import android.view.View
import layout.LayoutElements.LayoutWeightElement
import androidx.compose.ui.res.ResourceResolutionException
import com.google.accompanist.swiperefresh.SwipeRefreshKt
import com.google.accompanist.swiperefresh.SwipeRefreshState
import java.io.Serializable
import java.lang.ref.WeakReference
import org.xmlpull.v1.XmlPullParserException
import app.cache.CacheKey
import app.cache.CachedVector
import app.cache.TypedValueCacheHolder
import app.cache.VectorCache
import app.painter.BitmapPainterWrapper
import app.painter.Bounds
import javax.inject.Provider
import di.providers.ProviderAdapter
import di.providers.SupplierProvider
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import app.state.StateHolder
import app.ui.CurrencyButtonUpdate
import app.ui.DetailRowUpdate
import app.ui.InfoRowUpdate
import app.ui.LabelInfoValueUiState
import app.ui.LabelTextContent
import app.ui.LabeledValueUpdate
import app.ui.SwipeRefreshUpdate
import app.vector.AndroidVectorParser
import app.vector.VectorAttributes
import androidx.core.content.res.TypedArrayUtils
import app.vector.model.EmptyPaths
import app.vector.model.GroupComponent
import app.vector.model.GroupComponents
import app.vector.model.GroupNode
import app.vector.model.ImageVectorBuilder
import app.vector.model.ImageVectorResult
import app.vector.model.VectorGroup
import app.vector.model.VectorPainter
import app.vector.model.VectorPath
import behaviors.BehaviorDefaults
import border.BorderStroke
import callbacks.RefreshInvoker
import content.ContentSlot
import com.patrykandpatrick.vico.core.entry.ChartEntry
import errors.InlineErrors
import factories.StateFactory
import androidx.compose.ui.text.font.FontWeight
import geometry.Size
import graphics.AndroidImageBitmap
import graphics.Brush
import graphics.ColorConstants
import graphics.ShaderBrush
import graphics.SolidColor
import graphics.TintFilter
import composition.KeyHashes
import androidx.compose.runtime.internal.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import androidx.compose.foundation.layout.PaddingValues
import layout.RowMeasurePolicies as RowPolicies
import layout.Spacers
import markers.MarkedEntry
import markup.Node
import material.ButtonDefaults
import material.Buttons
import material.Texts
import ui.info.InfoModel as InfoDetails
import node.NodeSetters
import offsets.OffsetState
import pathdata.PathParser
import platform.AndroidLocals
import platform.UiLocals
import preconditions.Preconditions
import refresh.RefreshCallback
import restarts.IntArgUpdate
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty as ComposerCompanion
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.Updater as NodeUpdater
import saveable.Saveables
import shape.RoundedCorners
import testing.TestTags
import androidx.compose.ui.text.TextStyle
import theme.AppColors
import theming.ThemedColors
import ui.Alignments
import androidx.compose.ui.Modifier
import ui.EmptyModifier as ModifierCompanion
import ui.ModifierMaterializer
import androidx.compose.ui.unit.Density
import units.TextUnits
import app.dispatch4.InfoIconButton

internal object UiHelpersKtOutlines {

        // Vector resources are parsed from XML into an image vector cached per theme and id;
        // all other resources are loaded as bitmaps.
        @JvmStatic
        public fun Int.loadVectorPainter(changed: Int, composer: Composer?): Bounds {
            val resId = this
            val contextLocal = AndroidLocals.context
            val composerImpl = composer as ComposerImpl
            val context = composerImpl.consume(contextLocal) as Context
            // Read only for its effect: consuming the configuration local makes this call
            // recompose when the configuration changes, so the resource is resolved again.
            composerImpl.consume(AndroidLocals.configuration)
            val resources = context.resources
            val typedValueCache = composerImpl.consume(AndroidLocals.resourceIdCache) as TypedValueCacheHolder
            // The TypedValue of each id is resolved once, following references (the true argument
            // of getValue), and kept in the shared cache. The lock guards that shared map while a
            // miss is written in at the index findInsertIndex gives for the id.
            val value = synchronized(typedValueCache) {
                var cached = typedValueCache.typedValues.get(resId) as TypedValue?
                if (cached == null) {
                    cached = TypedValue()
                    resources.getValue(resId, cached, true)
                    val map = typedValueCache.typedValues
                    val index = map.findInsertIndex(resId)
                    val values = map.values
                    val previous = values[index]
                    map.keys[index] = resId
                    values[index] = cached
                }
                cached
            }
            // The resolved value's string is the resource's file path. Whether StringsKt.t accepts
            // it picks the vector branch; otherwise, and also when the string is null, the bitmap
            // branch further down runs.
            val string = value.string
            if (string != null && kotlin.text.StringsKt.t(string)) {
                // Each branch opens its own replace group with its own key and ends it before
                // returning, so the remembered slots of the vector and bitmap paths never stand in
                // for each other when an id switches kind.
                composerImpl.startReplaceGroup(-803043333)
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val vectorCache = composerImpl.consume(AndroidLocals.imageVectorCache) as VectorCache
                // Keyed by theme and id because theme attributes resolve into colours while
                // parsing. The entry is held through a WeakReference, so a collected entry reads
                // as a miss and the XML is parsed again.
                val key = CacheKey(theme, resId)
                val reference = vectorCache.entries.get(key) as WeakReference<*>?
                var cached: CachedVector?
                if (reference != null) {
                    cached = reference.get() as CachedVector?
                } else {
                    cached = null
                }
                if (cached == null) {
                    // The parser is closed in the finally block whether parsing succeeds or
                    // throws.
                    val xml = resources.getXml(resId)
                    try {
                    // Skips prolog events until the first start tag or the end of the document; a
                    // document without a start tag fails with XmlPullParserException.
                    var next = xml.next()
                    while (next != 2 && next != 1) {
                        next = xml.next()
                    }
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a <vector> root is accepted; any other root element throws
                    // IllegalArgumentException.
                    if (xml.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                    }
                    val attrs = Xml.asAttributeSet(xml)
                    val parser = AndroidVectorParser(xml)
                    val array = TypedArrayUtils.obtainAttributes(resources, theme, attrs, VectorAttributes.VECTOR)
                    parser.updateConfig(array.changingConfigurations)
                    // autoMirrored is false unless the attribute is present in the XML.
                    val autoMirror = if (!TypedArrayUtils.hasAttribute(xml, "autoMirrored")) false else array.getBoolean(5, false)
                    parser.updateConfig(array.changingConfigurations)
                    val viewportWidth = parser.getNamedFloat(array, "viewportWidth", 7, 0.0f)
                    val viewportHeight = parser.getNamedFloat(array, "viewportHeight", 8, 0.0f)
                    // Both viewport sides must be above zero. A missing attribute takes the
                    // default 0.0f and so fails here, with the array's position description in the
                    // message.
                    if (viewportWidth <= 0.0f) {
                        val message = array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                        throw XmlPullParserException(message)
                    }
                    if (viewportHeight <= 0.0f) {
                        val message = array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                        throw XmlPullParserException(message)
                    }
                    // Width and height are read as pixel dimensions (default 0) and divided by the
                    // display density further down.
                    val width = array.getDimension(3, 0.0f)
                    parser.updateConfig(array.changingConfigurations)
                    val height = array.getDimension(2, 0.0f)
                    parser.updateConfig(array.changingConfigurations)
                    val tintColor: Long
                    // Without a tint attribute, or with a tint value of type 2, the tint stays
                    // unspecified. Otherwise the default colour of the resolved ColorStateList is
                    // used, and a null list also leaves it unspecified.
                    if (array.hasValue(1)) {
                        val tintValue = TypedValue()
                        array.getValue(1, tintValue)
                        if (tintValue.type == 2) {
                            tintColor = ColorConstants.unspecified
                        } else {
                            val list = TypedArrayUtils.getColorStateList(array, xml, theme)
                            parser.updateConfig(array.changingConfigurations)
                            tintColor = if (list != null) Brush.colorOf(list.defaultColor) else ColorConstants.unspecified
                        }
                    } else {
                        tintColor = ColorConstants.unspecified
                    }
                    // Maps the tint mode attribute to the builder's blend mode value. An absent
                    // attribute (-1) and any value not listed fall back to 5, the same as an
                    // explicit 5; 14, 15 and 16 map to 13, 14 and 12.
                    val tintModeValue = array.getInt(6, -1)
                    parser.updateConfig(array.changingConfigurations)
                    val blendMode = when (tintModeValue) {
                        -1 -> 5
                        3 -> 3
                        5 -> 5
                        9 -> 9
                        14 -> 13
                        15 -> 14
                        16 -> 12
                        else -> 5
                    }
                    // Pixel size over density gives the default size in dp: for example, a width
                    // of 96px at density 2.0 gives 48.
                    val defaultWidth = width / resources.displayMetrics.density
                    val defaultHeight = height / resources.displayMetrics.density
                    // The typed array is recycled once all vector attributes are read and must not
                    // be read after this.
                    array.recycle()
                    val builder = ImageVectorBuilder(defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
                        blendMode, autoMirror, 1)
                    // Clip paths open extra groups that are closed with their enclosing group.
                    var pendingGroups = 0
                    // Walks events until the end of the document or an end tag at depth 0.
                    // pendingGroups counts the clip-path groups pushed since the last group end.
                    // At a </group> it is raised by one for the group itself, and that many groups
                    // are popped, each added as a VectorGroup to the node p_2.e returns for the
                    // stack left below it. For a <group> holding one <clip-path>, the count
                    // reaches 2: the clip group is popped into the group, then the group into its
                    // parent.
                    while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                        val current = parser.parser
                        val eventType = current.eventType
                        if (eventType != 2) {
                            if (eventType == 3 && "group" == current.name) {
                                pendingGroups++
                                for (index in 0 until pendingGroups) {
                                    if (builder.built) {
                                        InlineErrors.failState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    }
                                    val stack = builder.groupStack
                                    val popped = stack.removeAt(stack.size - 1) as GroupNode
                                    val children = (io.realm.internal.p_2.e(1, stack) as GroupNode).children
                                    children.add(VectorGroup(popped.name, popped.rotate, popped.pivotX, popped.pivotY,
                                        popped.scaleX, popped.scaleY, popped.translationX, popped.translationY,
                                        popped.clipPathData, popped.children))
                                }
                                // Reset so the next group's clip-paths are counted from zero.
                                pendingGroups = 0
                            }
                        } else {
                            val name = current.name
                            if (name != null) {
                                when (name) {
                                    "group" -> {
                                        // A group's transform defaults are rotation 0, pivot 0,
                                        // scale 1 and translation 0. A missing name becomes the
                                        // empty string, and the group starts with an empty clip
                                        // path.
                                        val groupArray = TypedArrayUtils.obtainAttributes(resources, theme, attrs,
                                            VectorAttributes.GROUP)
                                        parser.updateConfig(groupArray.changingConfigurations)
                                        val rotate = parser.getNamedFloat(groupArray, "rotation", 5, 0.0f)
                                        val pivotX = groupArray.getFloat(1, 0.0f)
                                        parser.updateConfig(groupArray.changingConfigurations)
                                        val pivotY = groupArray.getFloat(2, 0.0f)
                                        parser.updateConfig(groupArray.changingConfigurations)
                                        val scaleX = parser.getNamedFloat(groupArray, "scaleX", 3, 1.0f)
                                        val scaleY = parser.getNamedFloat(groupArray, "scaleY", 4, 1.0f)
                                        val translateX = parser.getNamedFloat(groupArray, "translateX", 6, 0.0f)
                                        val translateY = parser.getNamedFloat(groupArray, "translateY", 7, 0.0f)
                                        val groupName = groupArray.getString(0)
                                        parser.updateConfig(groupArray.changingConfigurations)
                                        val resolvedName = groupName ?: ""
                                        groupArray.recycle()
                                        val clipPath = EmptyPaths.EMPTY
                                        if (builder.built) {
                                            InlineErrors.failState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        val group = GroupNode(resolvedName, rotate, pivotX, pivotY, scaleX, scaleY, translateX,
                                            translateY, clipPath, 512)
                                        // A pushed group receives the paths and groups that follow
                                        // until its end tag pops it.
                                        builder.groupStack.add(group)
                                    }
                                    "path" -> {
                                        val pathArray = TypedArrayUtils.obtainAttributes(resources, theme, attrs,
                                            VectorAttributes.PATH)
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        // A path without an android:pathData attribute is
                                        // rejected. A present attribute that the typed array still
                                        // resolves to null gives empty path nodes.
                                        if (current.getAttributeValue("http://schemas.android.com/apk/res/android",
                                                "pathData") == null) {
                                            throw IllegalArgumentException("No path data available")
                                        }
                                        val pathName = pathArray.getString(0)
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        val resolvedName = pathName ?: ""
                                        val pathString = pathArray.getString(2)
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        val nodes = if (pathString == null) EmptyPaths.EMPTY else PathParser.parseToNodes(parser.pathParser, pathString)
                                        val fill = TypedArrayUtils.getNamedComplexColor(pathArray, parser.parser, theme,
                                            "fillColor", 1)
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        // Path defaults: fillAlpha, strokeAlpha, strokeWidth,
                                        // strokeMiterLimit and trimPathEnd are 1; trimPathStart
                                        // and trimPathOffset are 0.
                                        val fillAlpha = parser.getNamedFloat(pathArray, "fillAlpha", 12, 1.0f)
                                        val lineCapValue: Int
                                        if (!TypedArrayUtils.hasAttribute(parser.parser, "strokeLineCap")) {
                                            lineCapValue = -1
                                        } else {
                                            lineCapValue = pathArray.getInt(8, -1)
                                        }
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        // Line cap values 0, 1 and 2 pass through; an absent
                                        // attribute (-1) or any other value becomes 0.
                                        val lineCap = when (lineCapValue) {
                                            0 -> 0
                                            1 -> 1
                                            2 -> 2
                                            else -> 0
                                        }
                                        val lineJoinValue: Int
                                        if (!TypedArrayUtils.hasAttribute(parser.parser, "strokeLineJoin")) {
                                            lineJoinValue = -1
                                        } else {
                                            lineJoinValue = pathArray.getInt(9, -1)
                                        }
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        // Line join: 0 stays 0, 1 stays 1, and anything else,
                                        // including an absent attribute (-1), becomes 2.
                                        val lineJoin = if (lineJoinValue != 0) (if (lineJoinValue != 1) 2 else 1) else 0
                                        val miterLimit = parser.getNamedFloat(pathArray, "strokeMiterLimit", 10, 1.0f)
                                        val stroke = TypedArrayUtils.getNamedComplexColor(pathArray, parser.parser, theme,
                                            "strokeColor", 3)
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        val strokeAlpha = parser.getNamedFloat(pathArray, "strokeAlpha", 11, 1.0f)
                                        val strokeWidth = parser.getNamedFloat(pathArray, "strokeWidth", 4, 1.0f)
                                        val trimPathEnd = parser.getNamedFloat(pathArray, "trimPathEnd", 6, 1.0f)
                                        val trimPathOffset = parser.getNamedFloat(pathArray, "trimPathOffset", 7, 0.0f)
                                        val trimPathStart = parser.getNamedFloat(pathArray, "trimPathStart", 5, 0.0f)
                                        // fillType reads 0 when the attribute is absent; any
                                        // non-zero value becomes 1 further down.
                                        val fillTypeValue = if (!TypedArrayUtils.hasAttribute(parser.parser, "fillType")) 0 else pathArray.getInt(13, 0)
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        pathArray.recycle()
                                        // A shader takes precedence over the colour. With no
                                        // shader, a non-zero colour gives a SolidColor, and a zero
                                        // colour gives no brush, so nothing is filled. The stroke
                                        // brush follows the same rule.
                                        val fillShader = fill.shader as Shader?
                                        val fillBrush: Brush?
                                        if (fillShader != null || fill.color != 0) {
                                            if (fillShader != null) {
                                                fillBrush = ShaderBrush(fillShader)
                                            } else {
                                                val color = Brush.colorOf(fill.color)
                                                fillBrush = SolidColor(color)
                                            }
                                        } else {
                                            fillBrush = null
                                        }
                                        val strokeShader = stroke.shader as Shader?
                                        val strokeBrush: Brush?
                                        if (strokeShader != null || stroke.color != 0) {
                                            if (strokeShader != null) {
                                                strokeBrush = ShaderBrush(strokeShader)
                                            } else {
                                                val color = Brush.colorOf(stroke.color)
                                                strokeBrush = SolidColor(color)
                                            }
                                        } else {
                                            strokeBrush = null
                                        }
                                        val fillType = if (fillTypeValue == 0) 0 else 1
                                        // After the builder is checked to be still unbuilt, the
                                        // path is added to the children of the node p_2.e returns
                                        // for the group stack.
                                        if (builder.built) {
                                            InlineErrors.failState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        (io.realm.internal.p_2.e(1, builder.groupStack) as GroupNode).children
                                            .add(VectorPath(resolvedName, nodes, fillType, fillBrush, fillAlpha, strokeBrush,
                                                strokeAlpha, strokeWidth, lineCap, lineJoin, miterLimit, trimPathStart,
                                                trimPathEnd, trimPathOffset))
                                    }
                                    "clip-path" -> {
                                        // A clip-path opens a group with an identity transform
                                        // whose clip data are the parsed nodes. Counting it in
                                        // pendingGroups makes the enclosing group's end tag close
                                        // it too, so the later paths inside that group are
                                        // clipped.
                                        val clipArray = TypedArrayUtils.obtainAttributes(resources, theme, attrs,
                                            VectorAttributes.CLIP_PATH)
                                        parser.updateConfig(clipArray.changingConfigurations)
                                        val clipName = clipArray.getString(0)
                                        parser.updateConfig(clipArray.changingConfigurations)
                                        val resolvedName = clipName ?: ""
                                        val pathString = clipArray.getString(1)
                                        parser.updateConfig(clipArray.changingConfigurations)
                                        val nodes = if (pathString == null) EmptyPaths.EMPTY else PathParser.parseToNodes(parser.pathParser, pathString)
                                        clipArray.recycle()
                                        if (builder.built) {
                                            InlineErrors.failState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        val group = GroupNode(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, nodes, 512)
                                        builder.groupStack.add(group)
                                        pendingGroups++
                                    }
                                }
                            }
                        }
                        // Advances the underlying parser; the loop head rereads its event type and
                        // depth.
                        xml.next()
                    }
                    if (builder.built) {
                        InlineErrors.failState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                    }
                    // Closes whatever is still open above the root, such as clip-path groups
                    // opened directly under <vector>, until only the root remains on the stack.
                    while (true) {
                        val stack = builder.groupStack
                        if (stack.size <= 1) {
                            break
                        }
                        if (builder.built) {
                            InlineErrors.failState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        }
                        val popped = stack.removeAt(stack.size - 1) as GroupNode
                        val children = (io.realm.internal.p_2.e(1, stack) as GroupNode).children
                        children.add(VectorGroup(popped.name, popped.rotate, popped.pivotX, popped.pivotY, popped.scaleX,
                            popped.scaleY, popped.translationX, popped.translationY, popped.clipPathData, popped.children))
                    }
                    // The root node becomes the image vector's root group, together with the size,
                    // viewport, tint and mirroring read above.
                    val root = builder.root
                    val rootGroup = VectorGroup(root.name, root.rotate, root.pivotX, root.pivotY, root.scaleX, root.scaleY,
                        root.translationX, root.translationY, root.clipPathData, root.children)
                    val imageVector = ImageVectorResult(builder.name, builder.defaultWidth, builder.defaultHeight,
                        builder.viewportWidth, builder.viewportHeight, rootGroup, builder.tintColor, builder.tintBlendMode,
                        builder.autoMirror)
                    // Marks the builder as used; any further builder step after this fails through
                    // InlineErrors.failState.
                    builder.built = true
                    // The cache entry carries the TypedValue's changingConfigurations next to the
                    // image vector.
                    cached = CachedVector(imageVector, changingConfigurations)
                    vectorCache.entries.put(key, WeakReference(cached))
                    } finally {
                        xml.close()
                    }
                }
                // cached is non-null here: it came from the cache or was just built, and a parse
                // failure has already thrown before this line.
                val imageVector = cached!!.imageVector
                val localDensity = composerImpl.consume(UiLocals.density) as Density
                val generation = imageVector.generationId.toFloat()
                val densityValue = localDensity.density()
                val generationBits = generation.toRawBits().toLong()
                // One changed key covers both inputs. The density's float bits fill the low 32
                // bits and the generation id's float bits the high 32 bits, so a change in either
                // rebuilds the painter; for example, density 2.0f gives 0x40000000 in the low
                // half.
                val densityChanged = composerImpl.changed((densityValue.toRawBits().toLong() and 0xffffffffL) or (generationBits shl 32))
                var remembered = composerImpl.rememberedValue()
                if (densityChanged || remembered === ComposerCompanion.empty) {
                    val rootComponent = GroupComponent()
                    GroupComponents.populate(rootComponent, imageVector.root)
                    // The intrinsic size in pixels packs width into the high 32 bits and height
                    // into the low 32 bits; for example, a 24 by 24 dp vector at density 2.0 gives
                    // 48 by 48 px.
                    val widthPx = localDensity.toPx(imageVector.defaultWidth)
                    val heightPx = localDensity.toPx(imageVector.defaultHeight)
                    val intrinsicSize = (widthPx.toRawBits().toLong() shl 32) or (heightPx.toRawBits().toLong() and 0xffffffffL)
                    val vectorViewportWidth = imageVector.viewportWidth
                    // A NaN viewport side falls back to the matching intrinsic pixel side unpacked
                    // from intrinsicSize.
                    val resolvedViewportWidth = if (vectorViewportWidth.isNaN()) Float.fromBits((intrinsicSize shr 32).toInt()) else vectorViewportWidth
                    val vectorViewportHeight = imageVector.viewportHeight
                    val resolvedViewportHeight = if (vectorViewportHeight.isNaN()) Float.fromBits((intrinsicSize and 0xffffffffL).toInt()) else vectorViewportHeight
                    val viewportSize = (resolvedViewportWidth.toRawBits().toLong() shl 32) or
                        (resolvedViewportHeight.toRawBits().toLong() and 0xffffffffL)
                    val painter = VectorPainter(rootComponent)
                    // The tint colour is compared with 16L. Any other value gets a TintFilter with
                    // the vector's blend mode; otherwise the painter has no colour filter.
                    val tint = imageVector.tintColor
                    val colorFilter: TintFilter?
                    if (tint != 16L) {
                        val blendMode = imageVector.tintBlendMode
                        colorFilter = TintFilter(tint, blendMode)
                    } else {
                        colorFilter = null
                    }
                    val size = Size(intrinsicSize)
                    painter.size.setValue(size)
                    val autoMirror = imageVector.autoMirror
                    painter.autoMirror.setValue(autoMirror)
                    val component = painter.vector
                    component.intrinsicColorFilter.setValue(colorFilter)
                    val viewport = Size(viewportSize)
                    component.viewportSize.setValue(viewport)
                    component.name = imageVector.name
                    // The painter is stored in this replace group's slot and reused until the
                    // density or the generation id changes.
                    composerImpl.updateRememberedValue(painter)
                    remembered = painter
                }
                val painter = remembered as VectorPainter
                composerImpl.endReplaceGroup()
                return painter
            }
            composerImpl.startReplaceGroup(-802887899)
            val theme = context.theme
            // The bitmap is reloaded on first composition or when the resource string, the theme
            // or the id changes. The id check consults the caller's changed bits and may skip the
            // slot comparison, and the non-short-circuit or lets changed(theme) run on every
            // composition.
            val keyChanged = composerImpl.changed(string) or
                (((changed and 0xe) xor 6) > 4 && composerImpl.changed(resId) || (changed and 6) == 4)
            val themeChanged = composerImpl.changed(theme) or keyChanged
            var remembered = composerImpl.rememberedValue()
            if (themeChanged || remembered === ComposerCompanion.empty) {
                try {
                    // The drawable is fetched without a theme. A drawable that is not a
                    // BitmapDrawable fails the cast, and any exception is rethrown as a
                    // ResourceResolutionException naming the resource string.
                    val drawable = resources.getDrawable(resId, null)
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    remembered = AndroidImageBitmap(bitmap)
                } catch (e: Exception) {
                    val message = "Error attempting to load resource: " + string
                    throw ResourceResolutionException(message, e)
                }
                composerImpl.updateRememberedValue(remembered)
            }
            val imageBitmap = remembered as AndroidImageBitmap
            // Packs the bitmap's pixel width into the high 32 bits and its height into the low 32;
            // a 100 by 50 bitmap gives (100 shl 32) or 50.
            val size = (imageBitmap.bitmap.width.toLong() shl 32) or (imageBitmap.bitmap.height.toLong() and 0xffffffffL)
            val painter = BitmapPainterWrapper(imageBitmap, size)
            composerImpl.endReplaceGroup()
            return painter
        }

        /**
         * Groups marked entries by x. The first entry at an x creates its list, and later entries
         * with the same x are appended in call order, so duplicates are kept. Each MarkedEntry
         * keeps the point packed by ChartPoints.pack, the chart entry, its index and its series.
         */
        @JvmStatic
        public fun HashMap<Float, MutableList<MarkedEntry>>.addEntry(x: Float, y: Float, entry: ChartEntry, index: Int, series: Int) {
            val key = x
            var list = this[key]
            if (list == null) {
                list = ArrayList(0)
                this[key] = list
            }
            list.add(MarkedEntry(ChartPoints.pack(x, y), entry, index, series))
        }

        /**
         * Builds a StateHolder from a saveable OffsetState and remembered behaviour defaults. The
         * three replace groups opened here are closed in reverse order before returning.
         */
        @JvmStatic
        public fun rememberStateHolder(composer: Composer?): StateHolder {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(1955591915)
            composerImpl.startReplaceGroup(-1580190246)
            val inputs = arrayOfNulls<Any>(0)
            val saver = OffsetState.SAVER
            composerImpl.startReplaceGroup(-1746271574)
            // These three changed calls compare constant values, so they report no change after
            // the first composition and the remembered StateFactory is kept.
            val boundsChanged = composerImpl.changed(-3.4028235E38f) or composerImpl.changed(0.0f) or
                composerImpl.changed(0.0f)
            var remembered = composerImpl.rememberedValue()
            if (boundsChanged || remembered === ComposerCompanion.empty) {
                remembered = StateFactory(15)
                composerImpl.updateRememberedValue(remembered)
            }
            val factory = remembered as () -> Any?
            composerImpl.endReplaceGroup()
            // rememberSaveable gets no inputs and OffsetState.SAVER, so the state survives
            // recreation and the factory runs only when nothing was saved.
            val state = Saveables.rememberSaveable(inputs, saver, factory, composerImpl, 0, 4) as OffsetState
            composerImpl.endReplaceGroup()
            val behavior = BehaviorDefaults.remember(composerImpl)
            val holder = StateHolder(state, behavior)
            composerImpl.endReplaceGroup()
            return holder
        }

        // Returns the index after a link destination starting at start, or -1 if there is none.
        @JvmStatic
        public fun scanLinkDestination(start: Int, sequence: CharSequence): Int {
            // There are two forms. An angle-bracket destination ends after its '>' and may hold
            // spaces but no newline or second '<'; for example, "<a b>" scanned from 0 gives 5.
            // Otherwise the destination runs until a space, NUL or control character, or an
            // unmatched ')'.
            var index = start
            if (index >= sequence.length) {
                return -1
            }
            if (sequence[index] == '<') {
                while (true) {
                    index++
                    if (index >= sequence.length) {
                        return -1
                    }
                    val charAt = sequence[index]
                    if (charAt == '\n' || charAt == '<') {
                        return -1
                    }
                    if (charAt == '>') {
                        break
                    }
                    // A backslash steps over the next character when Escaping.isEscapable accepts
                    // that position, so an escaped character cannot end the destination.
                    if (charAt != '\\') {
                        continue
                    }
                    val escaped = index + 1
                    if (Escaping.isEscapable(escaped, sequence)) {
                        index = escaped
                    }
                }
                index++
                return index
            }
            // Parentheses are balanced with depth: a ')' at depth 0 ends the destination at that
            // position, and nesting deeper than 32 gives -1. For example, "foo(bar) baz" from 0
            // reaches depth 1 at '(', returns to 0 at ')' and returns 8 at the space.
            var depth = 0
            var position = index
            while (position < sequence.length) {
                val charAt = sequence[position]
                if (charAt != '\u0000' && charAt != ' ') {
                    if (charAt != '\\') {
                        if (charAt != '(') {
                            if (charAt != ')') {
                                if (Character.isISOControl(charAt)) {
                                    // A control character ends a non-empty destination at its
                                    // position; at the very start it gives -1.
                                    if (position != index) {
                                        return position
                                    }
                                    return -1
                                }
                            } else {
                                if (depth == 0) {
                                    return position
                                }
                                depth--
                            }
                        } else if (++depth > 32) {
                            return -1
                        }
                    } else {
                        val escaped = position + 1
                        if (Escaping.isEscapable(escaped, sequence)) {
                            position = escaped
                        }
                    }
                    position++
                    continue
                }
                // A space or NUL right at start means an empty destination and gives -1; elsewhere
                // its position ends the destination.
                if (position == index) {
                    return -1
                }
                return position
            }
            // Running off the end returns the sequence length, even with parentheses still open.
            return sequence.length
        }

        // Returns the index of the closing ']' of a link label, or -1 if a '[' comes first.
        @JvmStatic
        public fun scanLinkLabel(start: Int, sequence: CharSequence): Int {
            // Returns the first unescaped ']' at or after start; for example, "abc]" from 0 gives
            // 3. When no closing bracket or '[' follows, the result is the sequence length, not
            // -1.
            var index = start
            while (index < sequence.length) {
                when (sequence[index]) {
                    '[' -> return -1
                    '\\' -> {
                        // A character after a backslash that Escaping.isEscapable accepts is
                        // stepped over, so it can neither close nor break the label.
                        val escaped = index + 1
                        if (Escaping.isEscapable(escaped, sequence)) {
                            index = escaped
                        }
                    }
                    ']' -> return index
                    else -> {
                    }
                }
                index++
            }
            return sequence.length
        }

        // Returns the index of the unescaped closing character of a link title.
        @JvmStatic
        public fun scanLinkTitle(sequence: CharSequence, start: Int, closing: Char): Int {
            // Stops at the first unescaped closing character; for example, the text ab"c from 0
            // with closing '"' gives 2. When the closing character is ')', an unescaped '(' before
            // it gives -1, and an unclosed title gives the sequence length.
            var index = start
            while (index < sequence.length) {
                val charAt = sequence[index]
                val escaped = index + 1
                // An escapable character after a backslash is stepped over, so an escaped closing
                // character does not end the title.
                if (charAt == '\\' && Escaping.isEscapable(escaped, sequence)) {
                    index = escaped
                } else {
                    if (charAt == closing) {
                        return index
                    }
                    if (closing == ')' && charAt == '(') {
                        return -1
                    }
                }
                index++
            }
            return sequence.length
        }
}
