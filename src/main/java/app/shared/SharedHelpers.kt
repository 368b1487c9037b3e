/*
 * Supplies one class that stands in for many small callbacks at once. Its kind, fixed at
 * construction, changes only test and toString. The instance members draw rectangles, pass values
 * through, decide Realm compaction, summarize an empty text preference and serialize card session
 * requests to JSON. The companion keeps a queue of TimeoutNode objects sorted by time left, shared
 * through TimeoutNode.head and TimeoutNode.condition: process inserts nodes and wakes the
 * watchdog, while awaitTimeout waits for and removes the first due node. Further helpers turn
 * strings, files and NIO paths into okio paths and build a ViewModelProvider.
 */
package app.shared

import androidx.lifecycle.viewmodel.CreationExtras
import android.graphics.Paint
import android.text.TextUtils
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter.Callback
import android.view.View
import com.patrykandpatrick.vico.core.context.DrawContext
import functions.Function9
import functions.ValueConsumer
import functions.ValuePredicate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Outline.Rectangle
import androidx.compose.ui.graphics.Outline
import okio.Buffer
import okio.Path as IoPath
import okio.Path.Companion.toPath
import io.buffer.TimeoutNode
import io.buffer.WatchdogThread
import io.realm.CompactOnLaunchCallback
import java.io.File
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import com.google.common.base.Function
import org.json.JSONObject
import serialization.RequestSerializer
import garsavex.request.CardSessionRequest
import garsavex.request.SessionRequest
import com.patrykandpatrick.vico.core.component.shape.Shape as ShapeRenderer
import summary.SummaryCallback
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import app.validation.HasValidity
import androidx.lifecycle.ViewModelProvider.Factory

open class SharedHelpers : ValuePredicate<Any?>, ValueConsumer<Any?>, Function9<Any?, Any?>, Factory, RequestSerializer, SummaryCallback, CompactOnLaunchCallback, Function<Any?, Any?>, Callback, ShapeRenderer, Shape {

    /**
     * Only test and toString branch on this value; every other member behaves the same for every
     * kind.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Appends a closed rectangle, traced from the top-left (l, t) to the bottom-right (r, b) and
     * back, onto the given path, then draws the whole path with the caller's paint, including
     * anything the path already held.
     */
    override fun drawShape(context: DrawContext, paint: Paint, path: android.graphics.Path, l: Float, t: Float, r: Float, b: Float) {
        path.moveTo(l, t)
        path.lineTo(r, t)
        path.lineTo(r, b)
        path.lineTo(l, b)
        path.close()
        context.canvas.drawPath(path, paint)
    }

    /**
     * Returning false means this callback does not take over presenting the submenu.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    /**
     * The outline always covers the full size from the origin; layout direction and density play
     * no part.
     */
    override fun createOutline(size: Size, direction: LayoutDirection, density: Density): Outline {
        return Rectangle(size.toRect())
    }

    fun applyTo(target: View, first: Int, second: Int) {
    }

    override fun accept(value: Any?) {
    }

    // Compact once the file is larger than 50 MB and less than half of it is in use.
    override fun shouldCompact(totalBytes: Long, usedBytes: Long): Boolean {
        val maxBytes = 50L * 1024 * 1024
        return totalBytes > maxBytes && usedBytes / totalBytes.toDouble() < 0.5
    }

    override fun test(value: Any?): Boolean {
        return when (this.kind) {
            // isInstance is false for null, so kind 3 rejects null while every other kind accepts
            // any value, null included.
            3 -> HasValidity::class.java.isInstance(value)
            else -> true
        }
    }

    override fun toString(): String {
        // Only kinds 4, 5 and 29 get fixed names; the rest use the default class-and-hash text.
        return when(this.kind) {
            4 -> "EmptyConsumer"
            5 -> "IdentityFunction"
            29 -> "RectangleShape"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var sharedInstance: SharedHelpers? = null

        /**
         * Lazily creates the sentinel head and a daemon watchdog thread on first use, then links
         * node into the list at its sorted place. Callers must pass a nonzero timeout, a deadline,
         * or both; otherwise it throws AssertionError.
         */
        @JvmStatic
        fun process(node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
            if (TimeoutNode.head == null) {
                TimeoutNode.head = TimeoutNode()
                val thread = WatchdogThread("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
                // Math.min() is undefined for absolute values, but meaningful for relative ones.
                node.timeoutAt = minOf(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = now + timeoutNanos
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = node.timeoutAt - now
            var prev = TimeoutNode.head
            while (true) {
                // The strict < places a node after any existing node with an equal time left, so
                // equal timeouts fire in the order they were added.
                if (prev!!.next == null || remainingNanos < prev.next!!.timeoutAt - now) {
                    break
                }
                prev = prev.next
            }
            node.next = prev!!.next
            prev.next = node
            // Only a new first node can shorten the watchdog's current wait, so inserts further
            // back skip the signal.
            if (prev === TimeoutNode.head) {
                TimeoutNode.condition.signal()
            } // Wake up the watchdog when inserting at the front.
        }

        /**
         * Returns one of three results: the head sentinel after an idle wait that found the queue
         * still empty; null, meaning call again, when woken early or when the first node is not
         * yet due; or the due first node, unlinked from the list.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): TimeoutNode? {
            // Get the first scheduled node. If there is none, wait for one.
            var node = TimeoutNode.head!!.next
            if (node == null) {
                val startNanos = System.nanoTime()
                TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                // Both checks matter: a node may have arrived during the wait, or a signal may
                // have ended it early, and either case returns null.
                return if (TimeoutNode.head!!.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos)
                {
                    // If the queue is still empty after the idle wait, return the head of the queue
                    TimeoutNode.head
                } else null
            } else {
                // If the head of the queue is due, remove it and return the timed-out node.
                val waitNanos = node.timeoutAt - System.nanoTime()
                if (waitNanos > 0) {
                    // The head of the queue hasn't timed out yet. Await that.
                    TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                    return null
                }
                // Only the front node is ever removed here, and clearing its next leaves the
                // detached node with no link into the list.
                TimeoutNode.head!!.next = node.next
                node.next = null
                node.state = 2
                return node
            }
        }

        @JvmStatic
        fun createViewModel(vmsOwner: ViewModelStoreOwner, factory: ViewModelProvider.Factory): ViewModelProvider {
            // Owners without default extras get CreationExtras.Empty.
            val defaultCreationExtras = if (vmsOwner is HasDefaultViewModelProviderFactory) {
                vmsOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            // The provider uses the owner's store, so the view models it creates stay for as long
            // as that store holds them.
            return ViewModelProvider(vmsOwner.viewModelStore, factory, defaultCreationExtras)
        }

        @JvmStatic
        fun stringToPath(str: String): IoPath {
            // Passes the text through a UTF-8 Buffer, then converts it without normalizing, so
            // segments such as ".." stay as written.
            val buffer = Buffer()
            buffer.writeUtf8(str)
            return buffer.readUtf8().toPath(false)
        }

        @JvmStatic
        fun fileToPath(file: File): IoPath {
            return SharedHelpers.stringToPath(file.toString())
        }

        @JvmStatic
        fun nioPathToPath(nioPath: Path): IoPath {
            return SharedHelpers.stringToPath(nioPath.toString())
        }

    }

    /**
     * The cast throws ClassCastException for any preference other than EditTextPreference.
     * TextUtils.isEmpty treats null and "" alike, so an unset or cleared value shows the not-set
     * text, and any other value returns null.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPreference.text)) {
            editTextPreference.context.getString(R.string.not_set)
        } else {
            null
        }
    }

    public override fun serialize(request: SessionRequest): String {
        // Only card requests serialize: month and year go under cardExpiryDate, beside cardNumber,
        // cvc and identity. Any other SessionRequest throws IllegalArgumentException.
        if (request is CardSessionRequest) {
            val json = JSONObject()
            val cardExpiry = JSONObject()
            cardExpiry.put("month", (request as CardSessionRequest).cardExpiryDate.month)
            cardExpiry.put("year", (request as CardSessionRequest).cardExpiryDate.year)

            json.put("cardNumber", (request as CardSessionRequest).cardNumber)
            json.put("cardExpiryDate", cardExpiry)
            json.put("cvc", (request as CardSessionRequest).cvc)
            json.put("identity", (request as CardSessionRequest).identity)
            return json.toString()
        } else {
            throw IllegalArgumentException("could not serialize session request")
        }
    }

    override fun onCloseMenu(menu: MenuBuilder, closing: Boolean) {
    }

    /**
     * Returns its argument unchanged for every kind, null included.
     */
    override fun apply(value: Any?): Any? {
        return value
    }
}
