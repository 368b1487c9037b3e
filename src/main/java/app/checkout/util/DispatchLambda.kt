/*
 * Implements many small one-argument callbacks as a single function object: the branch number
 * picks which body runs, and the two captured values supply that body's state. The branches paint
 * (clipping, outlines), place children, update insets and modifiers, remove waiters from
 * lock-guarded lists, shut down a recomposer, load and cache typefaces, describe edit commands,
 * turn JSON text into checkout objects and build disposal handles. Each branch casts the captured
 * values to the types it expects, so the constructor arguments must match the branch number, or a
 * non-nullable cast throws ClassCastException. Branch 3 builds a branch-2 instance, and branches 8
 * and 9 are keyed by the same TypefaceRequest.
 */
package app.checkout.util

import android.os.CancellationSignal
import android.util.Log
import async.Builders
import async.CancellableTask
import async.DeferredResult
import async.JobScope
import async.StartMode
import async.Waiter
import cache.TypefaceCache
import cachedraw.CacheDrawScope
import callback.ForwardingLambda
import cardconfig.BrandImage
import cardconfig.CardBrand
import cardconfig.CardConfigParser
import cardconfig.CardConfiguration
import cardconfig.CardDefaults
import cardconfig.CardValidationRule
import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException
import okhttp3.Connection
import containers.ReadSet
import containers.ResultMap
import disposal.DisposeCallback
import drawhost.DrawDelegate
import com.patrykandpatrick.vico.core.context.DrawContext
import drawscope.ContentDrawScope
import drawscope.DrawScope
import drawutil.DrawStates
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import errors.ValidationErrorDetail
import font.DefaultFontFamily
import font.GenericFontFamily
import font.TypefaceRequest
import font.TypefaceResult
import fontcompat.TypefaceFactory
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import geometry.Size
import graphics.LayerBlockHolder
import graphics.LayerNode
import graphics.Outline
import androidx.compose.ui.graphics.Shape
import layout.InsetsHolder
import interaction.ActiveTracker
import interaction.NestedNode
import interaction.NodeEntry
import interaction.NodeStartJob
import interaction.TrackedInteraction
import io.realm.internal.p_2
import java.util.concurrent.CancellationException
import jsonutils.JsonUtils
import kotlin.jvm.internal.Lambda
import layout.CombinedInsets
import layout.InsetsBase
import layout.InsetsValues
import layout.PaddingSource
import layoutnode.LayoutNode
import layoutnode.NodeDrawScope
import links.LinkLookup
import modifier.ModifierElement
import modifier.ZIndexNode
import org.json.JSONArray
import org.json.JSONObject
import placement.Placeable
import placement.PlacementScope
import popup.PopupDisposable
import popup.PopupLayout
import popup.PositionProvider
import queue.PendingQueue
import runtime.CompositionImpl
import runtime.ControlledComposition
import runtime.FrameAwaiter
import runtime.FrameClock
import runtime.Recomposer
import runtime.RecomposerState
import runtime.StringHelpers
import scrolling.ZIndexSource
import session.Curie
import session.SessionLink
import session.SessionLinks
import session.SessionResponse
import sizing.SizeProvider
import sync.SyncLock

/** One-argument callback whose behaviour is chosen by [branch]; [capturedA] and [capturedB] are the values it closes over. */
class DispatchLambda(@JvmField val branch: Int, @JvmField val capturedA: Any?, @JvmField val capturedB: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Branches 0 to 28 each have a body, and any other number falls to the final branch, which
     * wraps the captured node and entry in a DisposeCallback. Side-effect branches return Unit,
     * and the rest return the object they build. Several branches never read the argument. In
     * branch 0, a start of 10, padding of 4 and width of 100 give right = 4·2 + 110 = 118 and left
     * = 10; the clip spans minus half the height to plus half the height.
     */
    override fun invoke(it: Any?): Any? { return when (branch) {
        // Clips the content horizontally to the measured width, mirrored for the mapped layout direction.
        0 -> { val drawScope = it as ContentDrawScope; val size = ((capturedA as SizeProvider).invoke() as Size).packedValue; val width = Size.width(size); if (width > 0.0f) { val nodeScope = drawScope as NodeDrawScope; val paddingPx = nodeScope.toPx(ClipDefaults.padding); val startPx = nodeScope.toPx((capturedB as PaddingSource).start(nodeScope.layoutDirection)) - paddingPx; val two = 2f; var right = paddingPx * two + (width + startPx); val mapping = LayoutDirectionMapping.`$EnumSwitchMapping$0`; val canvasScope = nodeScope.canvasScope; val left = when (mapping[nodeScope.layoutDirection.ordinal]) { 1 -> Size.width(canvasScope.size()) - right; else -> startPx.coerceAtLeast(0.0f) }; when (mapping[nodeScope.layoutDirection.ordinal]) { 1 -> right = Size.width(canvasScope.size()) - startPx.coerceAtLeast(0.0f); else -> {} }; val height = Size.height(size); val top = -height / two; val bottom = height / two; val drawContext = canvasScope.drawContext; val previousSize = drawContext.size(); drawContext.canvas().save(); try { ((drawContext.delegate as DrawDelegate).context as DrawContext).canvas().clipRect(left, top, right, bottom, 0); nodeScope.drawContent() } finally { DrawStates.restore(drawContext, previousSize) } } else { (drawScope as NodeDrawScope).drawContent() }; Unit }
        // Each new set of insets is paired with the captured base and replaces the holder's
        // previous state value.
        1 -> { val insets = it as InsetsValues; val combined = CombinedInsets(capturedB as InsetsBase, insets); (capturedA as InsetsHolder).state.value = combined; Unit }
        // The colour is read on every draw call, while the outline was fixed when this instance
        // was built.
        2 -> { val drawScope = it as DrawScope; val color = (capturedB as ColorSource).value(); Outline.drawOutline(drawScope, capturedA as Outline, color); Unit }
        // The outline is computed here from the current size and layout direction and handed to a
        // branch-2 instance, so later draws reuse it without recreating it. The value returned by
        // onDrawWithContent becomes this branch's result.
        3 -> { val cacheScope = it as CacheDrawScope; val size = cacheScope.params.size(); val layoutDirection = cacheScope.params.layoutDirection; val outline = (capturedA as Shape).createOutline(size, layoutDirection, cacheScope); val colorSource = capturedB as ColorSource; val drawOutline = DispatchLambda(2, outline, colorSource); cacheScope.onDrawWithContent(ForwardingLambda(drawOutline, 21)) }
        // Removal and the reset of awaiterCount share one lock, so no awaiter can be added between
        // the emptiness check and setting the count to 0. The count is reset only when the last
        // awaiter leaves.
        4 -> { val clock = capturedA as FrameClock; val lock = clock.lock; val awaiter = capturedB as FrameAwaiter; synchronized(lock) { clock.awaiters.remove(awaiter); if (clock.awaiters.isEmpty()) { clock.awaiterCount.set(0) } }; Unit }
        // Removal runs under the queue's lock. If the waiter is absent, ArrayList.remove leaves
        // the list unchanged.
        5 -> { val queue = capturedA as PendingQueue; val lock = queue.lock; val waiter = capturedB as Waiter; synchronized(lock) { (queue.pending as ArrayList<Any?>).remove(waiter) }; Unit }
        // Records the close cause (with a non-cancellation failure attached as suppressed) and marks the state as shut down.
        6 -> { val cause = it as Throwable?; val recomposer = capturedA as Recomposer; val lock = recomposer.stateLock; val runnerCause = capturedB as Throwable?; synchronized(lock) { var closeCause = runnerCause; if (closeCause != null) { var other = cause; if (other != null) { if (other is CancellationException) { other = null }; if (other != null) { closeCause.addSuppressed(other) } } } else { closeCause = null }; recomposer.closeCause = closeCause; recomposer.state.value = RecomposerState.ShutDown }; Unit }
        // The read is recorded in the composition and also in the optional read set; when that set
        // is null, only the composition records it.
        7 -> { ((capturedA as ControlledComposition) as CompositionImpl).recordRead(it); (capturedB as ReadSet?)?.add(it); Unit }
        // A null family and DefaultFontFamily both map to the platform default typeface (name
        // null). Every GenericFontFamily is created by the name "sans-serif", whatever the generic
        // family is. Any other family throws IllegalStateException. Both results are marked
        // cacheable, and the argument is ignored.
        8 -> { val request = capturedB as TypefaceRequest; val family = request.fontFamily; val isDefault = if (family == null) true else family is DefaultFontFamily; val style = request.style; val weight = request.weight; val result = if (isDefault) { TypefaceResult(TypefaceFactory.create(null, weight, style), true) } else if (family is GenericFontFamily) { TypefaceResult(TypefaceFactory.create("sans-serif", weight, style), true) } else { null }; if (result == null) { throw IllegalStateException("Could not load font") }; result }
        // Under the cache lock, a cacheable result is stored for its request. A non-cacheable one
        // removes any entry already kept for that request, so a later lookup does not return the
        // older result.
        9 -> { val result = it as TypefaceResult; val cache = capturedA as TypefaceCache; val lock = cache.lock as SyncLock; val request = capturedB as TypefaceRequest; synchronized(lock) { if (result.cacheable) { (cache.results as ResultMap).put(request, result) } else { (cache.results as ResultMap).remove(request) } }; Unit }
        // The prefix is " > " only when the command is the same instance as the captured one, and
        // three spaces otherwise, so lines keep the same width. The prefix goes to p_2.n, and the
        // description is appended to what that call returns. Commit and composing commands report
        // only the text length, never the text itself.
        10 -> { val command = it as EditCommand; val builder = p_2.n(if ((capturedA as EditCommand?) === command) " > " else "   "); val description = if (command is CommitTextCommand) { StringHelpers.appendClosing(StringBuilder("CommitTextCommand(text.length=").append(command.text.text.length).append(", newCursorPosition="), command.newCursorPosition, ')') } else if (command is SetComposingTextCommand) { StringHelpers.appendClosing(StringBuilder("SetComposingTextCommand(text.length=").append(command.text.text.length).append(", newCursorPosition="), command.newCursorPosition, ')') } else if (command is SetSelectionCommand) { command.toString() } else if (command is DeleteSurroundingTextCommand) { command.toString() } else if (command is DeleteSurroundingTextInCodePointsCommand) { command.toString() } else if (command is SetComposingRegionCommand) { command.toString() } else if (command is FinishComposingTextCommand) { "FinishComposingTextCommand()" } else if (command is DeleteAllCommand) { "DeleteAllCommand()" } else { "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}") }; builder.append(description).toString() }
        // Missing "images" or "panLengths" arrays fall back to an empty list or the default lengths.
        11 -> { val array = JSONArray(capturedB as String); val brands = ArrayList<CardBrand>(); val length = array.length(); for (index in 0 until length) { val brand = array.getJSONObject(index); val name = CardConfigParser.optString(brand, "name", ""); var imagesArray: JSONArray? = null; try { imagesArray = JsonUtils.requireArray("images", brand) } catch (e: AccessCheckoutException) {}; val images: List<BrandImage> = if (imagesArray == null) { emptyList() } else { val imageList = ArrayList<BrandImage>(); val imageCount = imagesArray.length(); for (imageIndex in 0 until imageCount) { val image: JSONObject? = try { imagesArray.getJSONObject(imageIndex) } catch (e: Exception) { Log.w(CardConfigParser::class.java.simpleName, e.message, e); null }; if (image != null) { imageList.add(BrandImage(CardConfigParser.optString(image, "type", ""), CardConfigParser.optString(image, "url", ""))) } }; imageList }; var cvvLengths: List<Int> = CardDefaults.cvv.validLengths; try { val cvvLength = JsonUtils.optProperty(brand, "cvvLength", Int::class) as Int?; if (cvvLength != null) { cvvLengths = listOf(cvvLength) } } catch (e: Exception) { Log.w(CardConfigParser::class.java.simpleName, e.message, e) }; val cvvRule = CardValidationRule("^[0-9]*$", cvvLengths); var panLengths: List<Int> = CardDefaults.pan.validLengths; try { var lengthsArray: JSONArray? = null; try { lengthsArray = JsonUtils.requireArray("panLengths", brand) } catch (e: AccessCheckoutException) {}; if (lengthsArray != null) { val lengthList = ArrayList<Int>(); val lengthCount = lengthsArray.length(); for (lengthIndex in 0 until lengthCount) { if (lengthsArray.get(lengthIndex) !is Int) { throw AccessCheckoutException("Expected property type int but got something else") }; lengthList.add(lengthsArray.get(lengthIndex) as Int) }; panLengths = lengthList } } catch (e: Exception) { Log.w(CardConfigParser::class.java.simpleName, e.message, e) }; val pattern = CardConfigParser.optString(brand, "pattern", "^[0-9]*$"); val panRule = CardValidationRule(pattern, panLengths); brands.add(CardBrand(name, images, cvvRule, panRule)) }; CardConfiguration(brands, CardDefaults.defaultCard) }
        // The signal is cancelled before the task, which receives a null cause; the argument is
        // ignored.
        12 -> { val signal = capturedA as CancellationSignal; signal.cancel(); (capturedB as CancellableTask).cancel(null); Unit }
        // errorName and message are read with requireString, and the exception text is built by
        // p_2.m from errorName, " : " and message. "validationErrors" is optional: when it is
        // missing or empty the list is empty, and otherwise each entry must give errorName,
        // message and jsonPath. The exception is returned, not thrown.
        13 -> { val json = JSONObject(capturedA as String); val errorName = JsonUtils.requireString("errorName", json); val message = JsonUtils.requireString("message", json); var validationErrors: List<ValidationErrorDetail> = emptyList(); if (json.has("validationErrors")) { val array = JsonUtils.requireArray("validationErrors", json); val length = array.length(); validationErrors = if (length > 0) { val errors = ArrayList<ValidationErrorDetail>(); for (index in 0 until length) { val error = array.getJSONObject(index); errors.add(ValidationErrorDetail(JsonUtils.requireString("errorName", error), JsonUtils.requireString("message", error), JsonUtils.requireString("jsonPath", error))) }; errors.toList() } else { emptyList() } }; AccessCheckoutException(p_2.m(errorName, " : ", message), null, validationErrors) }
        // The link name comes from the captured lookup, so the same JSON yields different hrefs
        // for different lookups. The path is _links, then the named object, then its href string.
        14 -> { val json = JSONObject(capturedA as String); val lookup = capturedB as LinkLookup; val links = JsonUtils.requireObject("_links", json); JsonUtils.requireString("href", JsonUtils.requireObject(lookup.linkName, links)) }
        // The flush runs while holding the connection's monitor, so it cannot run at the same time
        // as other code that synchronizes on that connection.
        15 -> { val connection = capturedA as Connection; val queue = capturedB as PendingQueue; synchronized(connection) { queue.flush() }; Unit }
        // The argument is truncated by toInt, so 2.7 becomes index 2. An index outside the list
        // makes the lookup throw, and the element read is not returned: the branch always yields
        // null.
        16 -> { val index = (it as Number).toInt(); (capturedB as List<*>)[index]; null }
        // The child is placed at offset 0,0 with the node's zIndex as read at the moment of
        // placement.
        17 -> { val scope = it as PlacementScope; val zIndex = (capturedB as ZIndexNode).zIndex; scope.place(capturedA as Placeable, 0, 0, zIndex); Unit }
        // The argument comes first in the chain and the captured element is appended after it, so
        // the captured element is applied last.
        18 -> { val combined = (it as ModifierElement).then(capturedB as ModifierElement); (capturedA as LayoutNode).updateModifier(combined); Unit }
        // The provider is set before updatePosition, so the recalculated position already uses the
        // new provider.
        19 -> { val popup = capturedA as PopupLayout; popup.setPositionProvider(capturedB as PositionProvider); popup.updatePosition(); PopupDisposable(0) }
        // A null cause completes the completer with the deferred result's value. A
        // CancellationException cancels it, and any other throwable completes it with that
        // exception.
        20 -> { val cause = it as Throwable?; val completer = capturedA as Completer; if (cause != null) { if (cause is CancellationException) { completer.setCancelled() } else { completer.setException(cause) } } else { completer.set((capturedB as DeferredResult).completedValue()) }; Unit }
        // Only the first "curies" entry (index 0) is read: an empty array makes getJSONObject(0)
        // throw JSONException, and extra entries are ignored. "templated" must be present and
        // boolean. The session href comes from the "sessions:session" object under _links.
        21 -> { val json = JSONObject(capturedA as String); val links = JsonUtils.requireObject("_links", json); val sessionHref = JsonUtils.requireString("href", JsonUtils.requireObject("sessions:session", links)); val curies = JsonUtils.requireArray("curies", links).getJSONObject(0); val curieHref = JsonUtils.requireString("href", curies); val curieName = JsonUtils.requireString("name", curies); val templated = JsonUtils.requireProperty(curies, "templated", Boolean::class) as Boolean; val sessionLink = SessionLink(sessionHref); SessionResponse(SessionLinks(sessionLink, arrayOf(Curie(curieHref, curieName, templated)))) }
        // Performs the same steps as branch 21 on the captured JSON text.
        22 -> { val json = JSONObject(capturedA as String); val links = JsonUtils.requireObject("_links", json); val sessionHref = JsonUtils.requireString("href", JsonUtils.requireObject("sessions:session", links)); val curies = JsonUtils.requireArray("curies", links).getJSONObject(0); val curieHref = JsonUtils.requireString("href", curies); val curieName = JsonUtils.requireString("name", curies); val templated = JsonUtils.requireProperty(curies, "templated", Boolean::class) as Boolean; val sessionLink = SessionLink(sessionHref); SessionResponse(SessionLinks(sessionLink, arrayOf(Curie(curieHref, curieName, templated)))) }
        // The layer block is read from the holder each time placement runs, so a block replaced
        // between passes takes effect on the next placement at 0,0.
        23 -> { val scope = it as PlacementScope; val layerBlock = (capturedB as LayerBlockHolder).layerBlock; PlacementScope.placeWithLayer(scope, capturedA as Placeable, 0, 0, layerBlock, 4); Unit }
        // Like branch 23, but the layer block is read from the LayerNode itself.
        24 -> { val scope = it as PlacementScope; val layerBlock = (capturedB as LayerNode).layerBlock; PlacementScope.placeWithLayer(scope, capturedA as Placeable, 0, 0, layerBlock, 4); Unit }
        // The zIndex is read from the source's state at each placement rather than captured once.
        25 -> { val scope = it as PlacementScope; val zIndex = (capturedB as ZIndexSource).state.zIndex(); scope.place(capturedA as Placeable, 0, 0, zIndex); Unit }
        // The interaction is registered and the tracker marked active before the disposal handle
        // is returned; the handle carries the same tracker and interaction.
        26 -> { val tracker = capturedA as ActiveTracker; val registry = tracker.registry; val interaction = capturedB as TrackedInteraction; registry.register(interaction); tracker.active.value = true; DisposeCallback(8, tracker, interaction) }
        // A NodeStartJob for the captured node is launched in the scope with
        // StartMode.UNDISPATCHED.
        27 -> { val start = StartMode.UNDISPATCHED; val node = capturedB as NestedNode; val job = NodeStartJob(node, null); Builders.launch(capturedA as JobScope, null, start, job, 1); PopupDisposable(1) }
        // The child is appended to the parent's list, so adding the same child twice stores it
        // twice if that list keeps duplicates. The returned handle carries both parent and child.
        28 -> { val parent = capturedA as NestedNode; val children = parent.children; val child = capturedB as NestedNode; children.add(child); DisposeCallback(9, parent, child) }
        else -> { val node = capturedA as NestedNode; val entry = capturedB as NodeEntry; DisposeCallback(10, node, entry) }
    } }
}
