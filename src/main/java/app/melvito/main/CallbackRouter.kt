/*
 * One adapter object implements several RxJava functional interfaces and a camera
 * ImageAnalysis.Analyzer, and id picks the behaviour. Most cases cast target to a Kotlin function
 * and invoke it, so target must match the type that the id expects or the cast throws.
 */
package app.melvito.main

import app.push.settings.NotificationsSettingsViewModel
import app.melvito.MelviToViewModel
import com.garsavex.sdk.camera.core.ImageAnalysis
import com.garsavex.sdk.camera.core.ImageProxy
import com.garsavex.sdk.internal.K2_2
import com.garsavex.sdk.internal.Zr
import androidx.databinding.r

@Suppress("UNCHECKED_CAST")
public class CallbackRouter public constructor(
  private val target: Any,
  private val id: Int,
) : io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Action, ImageAnalysis.Analyzer, io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> {
  /**
   * Ignores id: target must be a NotificationsSettingsViewModel, and false is passed to its
   * state's loading field.
   */
  public override fun run() {
    (target as NotificationsSettingsViewModel).state.loading.r(false)
  }

  public override fun accept(event: Any) {
    // Every branch, including the else branch for unlisted ids, invokes target as a one-argument
    // function and discards the result.
    when (id) {
      0 -> (target as Function1<Any?, Any?>).invoke(event)
      1 -> (target as Function1<Any?, Any?>).invoke(event)
      2 -> (target as Function1<Any?, Any?>).invoke(event)
      4 -> (target as Function1<Any?, Any?>).invoke(event)
      5 -> (target as Function1<Any?, Any?>).invoke(event)
      6 -> (target as Function1<Any?, Any?>).invoke(event)
      9 -> (target as Function1<Any?, Any?>).invoke(event)
      10 -> (target as Function1<Any?, Any?>).invoke(event)
      13 -> (target as Function1<Any?, Any?>).invoke(event)
      14 -> (target as Function1<Any?, Any?>).invoke(event)
      17 -> (target as Function1<Any?, Any?>).invoke(event)
      18 -> (target as Function1<Any?, Any?>).invoke(event)
      19 -> (target as Function1<Any?, Any?>).invoke(event)
      20 -> (target as Function1<Any?, Any?>).invoke(event)
      21 -> (target as Function1<Any?, Any?>).invoke(event)
      else -> (target as Function1<Any?, Any?>).invoke(event)
    }
  }

  public override fun apply(first: Any): Any {
    when (id) {
      3 -> return (target as Function1<Any, Any>).invoke(first)
      8 -> return (target as Function1<Any, Any>).invoke(first)
      15 -> return (target as Function1<Any, Any>).invoke(first)
      // Id 16 is the only special case. It treats the input as a Throwable, logs it, and returns
      // the MelviToViewModel's args.config as the replacement value.
      16 -> {
        val error = first as Throwable
        timber.log.Timber.e(error, "MelviToMainViewModel failed")
        return (target as MelviToViewModel).args.config
      }
      23 -> return (target as Function1<Any, Any>).invoke(first)
      24 -> return (target as Function1<Any, Any>).invoke(first)
      26 -> return (target as Function1<Any, Any>).invoke(first)
      27 -> return (target as Function1<Any, Any>).invoke(first)
      28 -> return (target as Function1<Any, Any>).invoke(first)
      else -> return (target as Function1<Any, Any>).invoke(first)
    }
  }

  /**
   * Ignores id and always invokes target as a two-argument function.
   */
  public override fun apply(first: Any, second: Any): Any {
    return (target as Function2<Any, Any, Any>).invoke(first, second)
  }

  public override fun analyze(image: ImageProxy) {
    when (id) {
      // Id 11 hands the frame to K2_2.f, and every other id hands it to Zr.c.
      11 -> K2_2.f(target as K2_2, image)
      else -> Zr.c(target as Zr, image)
    }
  }
}
