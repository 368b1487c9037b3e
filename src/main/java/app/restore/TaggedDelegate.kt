/*
 * One class serves several unrelated roles, and the constructor picks the role by storing a kind
 * and an untyped value. Every method casts value to the type it needs, so calling a method that
 * does not fit the construction throws ClassCastException. For data binding, onChange copies text
 * or checkbox state from a view into a view-model observable. Other roles pass spring timing to an
 * AppInfo or SpringCurve, build curve segments from packed arrays, apply canvas transforms to an
 * AppComponent, or interpolate path-node arrays into a reused buffer.
 */
package app.restore

import androidx.databinding.InverseBindingListener
import animation.keyframe.Animatable
import app.injection.AppComponent
import app.dispatch4.AppInfo
import app.forms.ui.LinkifyTextBinding
import graphics.PathNode
import app.provider2.AnalyticsManager
import app.signup.binding.EnterEmailFragmentBinding
import app.signup.binding.PersonalInfoBindingImpl
import app.signup.binding.SignupInputBinding
import app.ui.binding.InputFieldBinding
import app.ui.binding.NumberInputBinding
import app.ui.binding.NumberInputBinding2
import app.ui.common.AppUiHelpers
import app.ui.common.WalletComposables
import app.ui.databinding3.PhoneCountryListBinding
import de.UiHelpers
import graphics.GraphicsChecks
import motion.SpringSpline
import session.handler.SessionHandlerHolder
import timing.ArgsCallback
import timing.ControlPoint
import timing.CurveBase
import timing.CurveSegment
import timing.Spline
import timing.SpringCurve

/**
 * Only onChange branches on kind; every other method ignores it and depends only on the runtime
 * type of value.
 */
class TaggedDelegate private constructor(val kind: Int, var value: Any?) : InverseBindingListener, Animatable, Spline, ArgsCallback {

    /**
     * This leaves value null. Only evaluate can handle that, because it fills value on its first
     * call.
     */
    constructor(kind: Int) : this(kind, null)

    /**
     * The swapped argument order keeps this public signature distinct from the private primary
     * constructor, which takes (Int, Any?).
     */
    constructor(value: Any?, kind: Int) : this(kind, value)

    /**
     * Stores a two-element list of holders that share one config, tagged 0 and 1.
     */
    constructor(sessionRequestHandlerConfig: AppComponent) : this(9, listOf(SessionHandlerHolder(sessionRequestHandlerConfig, 0), SessionHandlerHolder(sessionRequestHandlerConfig, 1)))

    constructor(analyticsManager: AnalyticsManager) : this(7, analyticsManager)

    /**
     * Turns the parallel verb, length and point arrays into one row of segments per interval,
     * using buildSegments.
     */
    constructor(verbs: IntArray, lengths: FloatArray, points: Array<FloatArray>) : this(17, buildSegments(verbs, lengths, points))

    /**
     * With a threshold the spring uses SpringSpline. Without one it falls back to a kind-18
     * TaggedDelegate around a SpringCurve with threshold 0.01f. Either result is wrapped in
     * AppInfo, which the timing methods below cast to.
     */
    constructor(dampingRatio: Float, stiffness: Float, threshold: ControlPoint?) : this(
        19,
        AppInfo(if (threshold != null) SpringSpline(dampingRatio, stiffness, threshold) else TaggedDelegate(dampingRatio, stiffness))
    )

    constructor(dampingRatio: Float, stiffness: Float) : this(18, SpringCurve(dampingRatio, stiffness, 0.01f))

    /**
     * The cast only checks that this was built as a kind-19 spring; the result is always finite.
     */
    override fun isInfinite(): Boolean {
        value as AppInfo
        return false
    }
    /**
     * Like valueAt, endVelocity and velocityAt, this forwards unchanged to the wrapped AppInfo.
     */
    override fun duration(from: ControlPoint, to: ControlPoint, via: ControlPoint): Long {
        val info = value as AppInfo
        return info.duration(from, to, via)
    }

    override fun valueAt(playTime: Long, from: ControlPoint, to: ControlPoint, via: ControlPoint): ControlPoint {
        val info = value as AppInfo
        return info.valueAt(playTime, from, to, via)
    }

    /**
     * Shrinks the component's packed size by the four insets and moves the canvas origin to (left,
     * top). Example: a 100x50 size with insets left 10, top 5, right 20, bottom 5 becomes 70x40,
     * and drawing shifts by (10, 5).
     */
    fun resizeTo(left: Float, top: Float, right: Float, bottom: Float) {
        val component = value as AppComponent
        val canvas = component.canvas()
        // Reads the current width and height back from their float bits, then subtracts the
        // horizontal and vertical insets.
        val width = java.lang.Float.intBitsToFloat((component.size() shr 32).toInt()) - (right + left)
        val height = java.lang.Float.intBitsToFloat((component.size() and 0xffffffffL).toInt()) - (bottom + top)
        // Width in the high 32 bits, height in the low 32 bits
        val packedSize = (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL) or (java.lang.Float.floatToRawIntBits(width).toLong() shl 32)
        // Insets larger than the size give a negative dimension and trigger the requirement
        // failure. A NaN dimension also fails, because every comparison with NaN is false.
        if (!(java.lang.Float.intBitsToFloat((packedSize shr 32).toInt()) >= 0.0f && java.lang.Float.intBitsToFloat((packedSize and 0xffffffffL).toInt()) >= 0.0f)) {
            GraphicsChecks.requirementFailed("Width and height must be greater than or equal to zero")
        }
        component.setSize(packedSize)
        // The translate is applied after the new size is set, so drawing lines up with the
        // top-left corner of the inset area.
        canvas.translate(left, top)
    }

    /**
     * The pivot packs x in the high 32 bits and y in the low 32 bits, as float bits. The canvas
     * moves to the pivot, rotates, and moves back. Canvas transforms compose, so this order keeps
     * the pivot fixed on screen.
     */
    fun rotateAroundPivot(pivot: Long, degrees: Float) {
        val component = value as AppComponent
        val canvas = component.canvas()
        canvas.translate(java.lang.Float.intBitsToFloat((pivot shr 32).toInt()), java.lang.Float.intBitsToFloat((pivot and 0xffffffffL).toInt()))
        canvas.rotate(degrees)
        canvas.translate(-java.lang.Float.intBitsToFloat((pivot shr 32).toInt()), -java.lang.Float.intBitsToFloat((pivot and 0xffffffffL).toInt()))
    }

    /**
     * Interpolates two path-node arrays into a buffer. The buffer is built from endValue by
     * copyPathData on the first call and reused after that. Every call returns the same array
     * object, and the next call overwrites it.
     */
    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any? {
        val nodeA = startValue as Array<PathNode>
        val nodeB = endValue as Array<PathNode>
        if (value == null) {
            value = UiHelpers.copyPathData(nodeB)
        }
        val target = value as Array<PathNode>
        // All three arrays must have the same length. A buffer left from an earlier call with
        // inputs of another length throws here.
        if (target.size != nodeA.size || nodeA.size != nodeB.size) {
            throw IllegalArgumentException("The nodes to be interpolated and resulting nodes must have the same length")
        }
        // Nodes are interpolated only when pathDataEquals accepts both inputs. Otherwise the call
        // throws before any node in the buffer is written.
        if (UiHelpers.pathDataEquals(nodeA, nodeB)) {
            for (index in target.indices) {
                target[index].interpolate(nodeA[index], nodeB[index], fraction)
            }
            return value as Array<PathNode>
        } else {
            throw IllegalArgumentException("Can't interpolate between two incompatible pathData")
        }
    }

    /**
     * Inverse-binding callback that reads the current view state and writes it into the bound view
     * model. It does nothing when the view model or any nested observable is null. Kinds 1 to 3
     * set amount text, 4 sets the checkbox state, 10 the search text, 14 the email and 15 the
     * first name.
     */
    override fun onChange() {
        when (kind) {
            1 -> {
                val binding = value as InputFieldBinding
                val text = AppUiHelpers.getTextString(binding.editText)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    viewModel.amount.set(text)
                }
            }
            2 -> {
                val binding = value as NumberInputBinding2
                val text = AppUiHelpers.getTextString(binding.inputField)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    viewModel.amount.set(text)
                }
            }
            3 -> {
                val binding = value as NumberInputBinding
                val text = AppUiHelpers.getTextString(binding.amountInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    viewModel.amount.set(text)
                }
            }
            4 -> {
                val binding = value as LinkifyTextBinding
                val checked = binding.checkBox.isChecked()
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val selected = viewModel.selected
                    if (selected != null) {
                        selected.set(checked)
                    }
                }
            }
            10 -> {
                val binding = value as PhoneCountryListBinding
                // From this branch on, text is read through WalletComposables instead of
                // AppUiHelpers.
                val text = WalletComposables.getTextString(binding.searchField)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val filterState = viewModel.filterState
                    if (filterState != null) {
                        val searchText = filterState.searchText
                        if (searchText != null) {
                            searchText.set(text)
                        }
                    }
                }
            }
            14 -> {
                val binding = value as EnterEmailFragmentBinding
                val text = WalletComposables.getTextString(binding.emailInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val state = viewModel.state
                    if (state != null) {
                        val email = state.email
                        if (email != null) {
                            email.set(text)
                        }
                    }
                }
            }
            15 -> {
                val binding = value as PersonalInfoBindingImpl
                val text = WalletComposables.getTextString(binding.firstNameInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val formState = viewModel.formState
                    if (formState != null) {
                        val firstName = formState.firstName
                        if (firstName != null) {
                            firstName.set(text)
                        }
                    }
                }
            }
            else -> {
                // Every unlisted kind lands here, so a value that is not a SignupInputBinding
                // fails on this cast.
                val binding = value as SignupInputBinding
                val text = WalletComposables.getTextString(binding.inputEdit)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val field = viewModel.value
                    if (field != null) {
                        field.set(text)
                    }
                }
            }
        }
    }

    /**
     * Uses the same translate, transform, translate-back pattern as rotateAroundPivot, so the
     * pivot stays fixed. Example: scaling by 2 around (10, 10) moves the point (20, 10) to (30,
     * 10).
     */
    fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivot: Long) {
        val component = value as AppComponent
        val canvas = component.canvas()
        canvas.translate(java.lang.Float.intBitsToFloat((pivot shr 32).toInt()), java.lang.Float.intBitsToFloat((pivot and 0xffffffffL).toInt()))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-java.lang.Float.intBitsToFloat((pivot shr 32).toInt()), -java.lang.Float.intBitsToFloat((pivot and 0xffffffffL).toInt()))
    }

    /**
     * Returns the same SpringCurve for every index, so the spline acts as one curve. It needs the
     * kind-18 construction.
     */
    override fun get(index: Int): CurveBase {
        return value as SpringCurve
    }

    fun translate(dx: Float, dy: Float) {
        val component = value as AppComponent
        val canvas = component.canvas()
        canvas.translate(dx, dy)
    }

    override fun endVelocity(from: ControlPoint, to: ControlPoint, via: ControlPoint): ControlPoint {
        val info = value as AppInfo
        return info.endVelocity(from, to, via)
    }

    /**
     * Forwards to the wrapped AppInfo in the same way as the other timing methods.
     */
    override fun velocityAt(playTime: Long, from: ControlPoint, to: ControlPoint, via: ControlPoint): ControlPoint {
        val info = value as AppInfo
        return info.velocityAt(playTime, from, to, via)
    }

    private companion object {
        /**
         * Builds one row of CurveSegment for each gap between consecutive lengths, so n lengths
         * give n-1 rows. verbs needs at least n-1 entries and points needs at least n. Example:
         * lengths [0, 1, 3] give two rows, and the second row spans 1 to 3.
         */
        fun buildSegments(verbs: IntArray, lengths: FloatArray, points: Array<FloatArray>): Array<Array<CurveSegment>?> {
            val count = lengths.size - 1
            val segments = arrayOfNulls<Array<CurveSegment>>(count)
            // Both start at 1, so a first verb 3 gives mode 2 and an unrecognised first verb gives
            // mode 1.
            var toggle = 1
            var mode = 1
            for (index in 0 until count) {
                // Unknown verbs keep the previous mode; verb 3 alternates between modes 1 and 2
                when (verbs[index]) {
                    // Verbs 0, 4 and 5 change mode but leave toggle alone, so a later verb 3 still
                    // alternates from the last mode 1 or 2.
                    0 -> mode = 3
                    1 -> {
                        toggle = 1
                        mode = toggle
                    }
                    2 -> {
                        toggle = 2
                        mode = toggle
                    }
                    3 -> {
                        toggle = if (toggle != 1) 1 else 2
                        mode = toggle
                    }
                    4 -> mode = 4
                    5 -> mode = 5
                }
                val startPoints = points[index]
                val endPoints = points[index + 1]
                val start = lengths[index]
                val end = lengths[index + 1]
                // Each segment takes one coordinate pair from each end. Example: 4 start
                // coordinates give 2 segments, read at offsets 0 and 2. endPoints must be at least
                // as long as startPoints.
                val segmentCount = startPoints.size / 2 + startPoints.size % 2
                segments[index] = Array(segmentCount) { segment ->
                    val offset = segment * 2
                    CurveSegment(mode, start, end, startPoints[offset], startPoints[offset + 1], endPoints[offset], endPoints[offset + 1])
                }
            }
            return segments
        }
    }
}
