package app.invest.lendercompanies

import app.functions.BiMapper
import app.functions.Mapper
import app.functions.TriMapper
import functions.ValueConsumer
import logging.Logger
import app.melvito.main.ErrorState
import app.melvito.main.MelviToMainViewModel
import com.google.common.util.concurrent.ListenableFuture
import com.pritatec.data.common.model.toErrorStateModel
import com.garsavex.sdk.camera.core.CameraX
import com.garsavex.sdk.camera.core.impl.utils.futures.AsyncFunction
import com.garsavex.sdk.camera.lifecycle.ProcessCameraProvider

/**
 * Adapts a function [delegate] to the functional interfaces used by the streams;
 * [kind] selects the behaviour of the one-argument mapping.
 */
@Suppress("UNCHECKED_CAST")
internal class DelegatingCallback(
  private val delegate: Any,
  private val kind: Int,
) : Mapper<Any, Any>,
  BiMapper<Any, Any, Any>,
  ValueConsumer<Any?>,
  AsyncFunction<Any?, Any?>,
  TriMapper<Any, Any, Any, Any> {

  /**
   * This path requires delegate to be a CameraX and input to be null.
   */
  override fun apply(input: Any?): ListenableFuture<Any?> =
    ProcessCameraProvider.b(delegate as CameraX, input as Void?) as ListenableFuture<Any?>

  /**
   * Kinds not in this list read the input as a Throwable and the delegate as a
   * MelviToMainViewModel.
   */
  override fun transform(p0: Any): Any = when (kind) {
    0, 3, 6, 7, 8, 12, 18, 19, 21, 22, 23, 24, 25, 26 ->
      (delegate as (Any) -> Any).invoke(p0)

    else -> {
      val error = p0 as Throwable
      Logger.error(error, "MelviToLandingViewModel failed")
      // The error becomes an ErrorState that carries the last state. It is returned as a value,
      // not thrown.
      ErrorState(error.toErrorStateModel(), false, (delegate as MelviToMainViewModel).lastState)
    }
  }

  /**
   * Casts are checked only when a method is called, so a delegate of the wrong type fails at the
   * call, not at construction.
   */
  override fun apply(p0: Any, p1: Any): Any =
    (delegate as (Any, Any) -> Any).invoke(p0, p1)

  override fun accept(value: Any?) {
    (delegate as (Any?) -> Any?).invoke(value)
  }

  override fun apply(p0: Any, p1: Any, p2: Any): Any =
    (delegate as (Any, Any, Any) -> Any).invoke(p0, p1, p2)
}
