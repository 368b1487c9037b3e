/*
 * Provides one object that implements many single-method callback interfaces, so one instance can
 * be handed to camera, insets, text-field, shape, image-loading, component and scheduling APIs.
 * Most overrides pass their argument straight to a static helper and return its result. A few do
 * small local work instead. The immutable mode is the only shared state, and only the
 * value-mapping and value-consuming overrides read it. The companion object holds five ready-made
 * instances.
 */
package app.adapters

import android.text.Editable
import android.view.View
import androidx.core.view.WindowInsetsCompat
import coil.EventListener
import coil.request.ImageRequest
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.garsavex.sdk.camera.core.ImageCapture
import com.garsavex.sdk.camera.core.Preview
import com.garsavex.sdk.camera.core.SurfaceRequest
import com.garsavex.sdk.camera.core.impl.ImageReaderProxy
import com.garsavex.sdk.camera.core.internal.CameraUseCaseAdapter
import com.garsavex.sdk.internal.Ut
import com.garsavex.sdk.internal.X8_2
import app.reactive.ValueFunction
import functions.ValueConsumer
import app.insets.InsetsListener
import app.callbacks.Callback
import app.results.EmptyResult

/**
 * Because only apply_2 and c read mode, every other override behaves the same whatever mode the
 * instance was built with.
 */
class MultiModeCallback(
    val mode: Int,
) : Callback, ImageReaderProxy.OnImageAvailableListener, ValueFunction, Preview.SurfaceProvider,
    InsetsListener, X8_2.d_2, ValueConsumer, ComponentFactory<Any>, EventListener.Factory, TransportScheduleCallback,
    ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter {

    // The function is accepted but not kept; only the mode matters
    constructor(function: Function1<*, *>, mode: Int) : this(mode)

    /**
     * The shared instances use modes 0 through 4. None of them is 9, so apply_2 on any of these
     * returns a new EmptyResult.
     */
    companion object {
        @JvmField
        val CLEANUP_CALLBACK = MultiModeCallback(0)
        @JvmField
        val LIST_MAPPER = MultiModeCallback(1)
        @JvmField
        val ERROR_MAPPER = MultiModeCallback(2)
        @JvmField
        val COUNTER_CALLBACK = MultiModeCallback(3)
        @JvmField
        val CORNER_SIZE_MAPPER = MultiModeCallback(4)
    }

    override fun f(e: Exception) {
        // Scheduling failures are ignored
    }

    /**
     * Passes the image proxy unchanged to ImageCapture.k.
     */
    override fun onImageAvailable(imageProxy: ImageReaderProxy) {
        ImageCapture.k(imageProxy)
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        CameraUseCaseAdapter.b(request)
    }

    /**
     * Counts characters: "abc" gives 3, and a null editable gives 0.
     */
    override fun e(editable: Editable?): Int {
        // Static read whose value is not used
        TextInputLayout.Y2
        return editable?.length ?: 0
    }

    /**
     * Whatever AbtRegistrar.a builds from the container is returned as Any.
     */
    override fun b(componentContainer: ComponentContainer): Any {
        return AbtRegistrar.a(componentContainer)
    }

    /**
     * Only AbsoluteCornerSize is wrapped, in a ClampedCornerSize built from its a value. Relative
     * or other corner sizes are returned as the same object.
     */
    override fun a(cornerSize: CornerSize): CornerSize {
        // Static read whose value is not used
        MaskableFrameLayout.f
        if (cornerSize is AbsoluteCornerSize) {
            return ClampedCornerSize(cornerSize.a)
        }
        return cornerSize
    }

    /**
     * The returned insets are exactly what Ut.b produces for this view.
     */
    override fun k(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return Ut.b(view, insets)
    }

    /**
     * In mode 9 the value must be a List, or the cast throws ClassCastException. In every other
     * mode the value is ignored and a new EmptyResult is returned.
     */
    override fun apply_2(value: Any): Any {
        when (mode) {
            9 -> return ImageCapture.b(value as List<*>)
            else -> return EmptyResult()
        }
    }

    /**
     * A listener is made for each image request by delegating to EventListener.Factory.d.
     */
    override fun create(request: ImageRequest): EventListener {
        return EventListener.Factory.d(request)
    }

    /**
     * Both branches are empty, so every value is dropped for any mode.
     */
    override fun c(value: Any) {
        when (mode) {
            22 -> {
                // Errors are ignored
            }
            else -> {
                // User updates are ignored
            }
        }
    }
}
