/*
 * Runs one of many deferred actions chosen by the integer selector, using a stored target and one
 * stored argument that each branch casts to its own types. Most branches forward both to a static
 * method. The others call each listener in a list under a lock, add tags, query the work database
 * for matching ids, log and rethrow a fragment policy violation, or enqueue a runnable. The
 * selector and both objects are fixed at construction, so each instance performs the same action
 * every time it runs. Any selector past 28 treats the pair as a command and its executor.
 */
package app.dispatch2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.strictmode.Violation
import androidx.room.y_2
import androidx.work.impl.WorkDatabase
import app.ui.common.addTag
import app.ui.common.runRawQuery
import bo.app.s3_2
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.garsavex.sdk.camera.camera2.internal.Camera2CameraControlImpl
import com.garsavex.sdk.camera.core.ImageAnalysis
import com.garsavex.sdk.camera.core.ImageCapture
import com.garsavex.sdk.camera.core.Preview
import com.garsavex.sdk.camera.core.SafeCloseImageReaderProxy
import com.garsavex.sdk.camera.core.SurfaceRequest
import com.garsavex.sdk.camera.core.impl.CameraCaptureCallback
import com.garsavex.sdk.camera.core.impl.DeferrableSurface
import com.garsavex.sdk.internal.Cy
import com.garsavex.sdk.internal.D1_2
import com.garsavex.sdk.internal.K2_2
import com.garsavex.sdk.internal.Nw
import com.garsavex.sdk.internal.Qn
import com.garsavex.sdk.internal.Ux
import com.garsavex.sdk.internal.Yq
import com.garsavex.sdk.internal.Zr
import com.garsavex.sdk.internal.d8_2
import com.garsavex.sdk.internal.`e1_2$b`
import com.garsavex.sdk.internal.qp
import com.garsavex.sdk.internal.tc_2
import com.garsavex.sdk.internal.y4_2
import com.garsavex.sdk.internal.`y4_2$c`
import com.garsavex.sdk.internal.yo
import com.garsavex.sdk.internal.zy
import java.io.File
import java.util.UUID
import androidx.lifecycle.j_2

class SwitchRunnable(
  val selector: Int,
  val target: Any,
  val argument: Any,
) : Runnable {
  override fun run() {
    when (selector) {
      0 ->
          `DefaultInAppMessageViewWrapper$open$2`.b(
              target as DefaultInAppMessageViewWrapper, argument as ViewGroup)
      1 ->
          Camera2CameraControlImpl.g(
              target as Camera2CameraControlImpl, argument as k1.i<*>)
      2 ->
          Camera2CameraControlImpl.f(
              target as Camera2CameraControlImpl,
              argument as CameraCaptureCallback)
      3 ->
          ImageAnalysis.b(
              target as SafeCloseImageReaderProxy,
              argument as SafeCloseImageReaderProxy)
      4 ->
          ImageCapture.i(
              target as ImageCapture,
              argument as ImageCapture.OnImageCapturedCallback)
      5 ->
          Preview.a(target as Preview.SurfaceProvider, argument as SurfaceRequest)
      6 ->
          DeferrableSurface.a(argument as String, target as DeferrableSurface)
      7 ->
          (target as O2.d_2).run {
            // Iterates j while synchronized on k, passing the same argument and false to every
            // listener's e.
            synchronized(k) {
              for (listener in j as ArrayList<O2.b_2>)
                  listener.e(argument as W2.j_2, false)
            }
          }
      8 ->
          (target as P2.d_2).b.n(argument as O2.j_2, 3)
      9 ->
          K2_2.e(target as K2_2, argument as tc_2.a_2<*>)
      10 ->
          K2_2.d(target as K2_2, argument as Throwable)
      11 ->
          Ux.f(target as Ux, argument as Drawable)
      12 ->
          Zr.f(target as Zr, argument as tc_2.a_2<*>)
      13 ->
          Zr.b(target as Zr, argument as Throwable)
      14 ->
          d8_2.k(target as d8_2, argument as Nw)
      15 ->
          `e1_2$b`.c(target as yo.b_2, argument as Qn.c_2<*>)
      16 ->
          `e1_2$b`.b(target as yo.b_2, argument as yo.c_2<*>)
      17 ->
          qp.d(target as qp, argument as File)
      18 ->
          y4_2.d(target as y4_2, argument as tc_2.a_2<*>)
      19 ->
          `y4_2$c`.e(target as y4_2, argument as Yq)
      20 ->
          zy.b(target as zy, argument as D1_2)
      21 ->
          zy.a_2.c(target as zy.a_2, argument as Cy)
      22 ->
          (target as List<T2.a_2>).forEach {
            it.a((argument as U2.f_2).e)
          }
      23 -> {
        // The tag is the UUID's string form.
        val id = (argument as UUID).toString()
        (target as O2.t_2).addTag(id)
      }
      24 -> {
        // Collects ids from the workspec table whose tag equals the literal
        // NotificationTokenWorker.TAG, bound as the single query parameter, and whose state is
        // outside the listed values. Each id is then added as a tag on the argument, so an empty
        // result adds no tags. The cursor is closed and the query's f() is called in finally, so
        // both run even if reading a row throws.
        val workSpecDao = (target as WorkDatabase).k()
        val query =
            y_2.a(
                1,
                "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)")
        query.l(1, "NotificationTokenWorker.TAG")
        val database = workSpecDao.a
        database.assertNotSuspendingTransaction()
        val cursor = runRawQuery(database, query)
        val ids =
            try {
              val list = ArrayList<String>(cursor.count)
              while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
              }
              list
            } finally {
              cursor.close()
              query.f()
            }
        ids.forEach {
          (argument as O2.t_2).addTag(it)
        }
      }
      25 -> {
        val violation = argument as Violation
        Log.e(
            "FragmentStrictMode",
            "Policy violation with PENALTY_DEATH in " + (target as String),
            violation)
        // Logs first, with the name taken from target, then rethrows the violation, so this branch
        // never returns normally.
        throw violation
      }
      26 ->
          s3_2.a(target as Bitmap, argument as ImageView)
      27 ->
          ComponentActivity.`_access$addObserverForBackInvoker`(
              target as ComponentActivity, argument as OnBackPressedDispatcher)
      28 ->
          (target as j_2).run {
            // If d refuses the runnable, an IllegalStateException is thrown and a() is not called;
            // a() runs only after a successful offer.
            if (!d.offer(argument as Runnable)) {
              throw IllegalStateException(
                  "cannot enqueue any more runnables")
            }
            a()
          }
      else -> {
        // executor.a() sits in finally, so it runs even if the command throws, and that exception
        // still propagates afterwards.
        val command = target as Runnable
        val executor = argument as X2.g_2
        try {
          command.run()
        } finally {
          executor.a()
        }
      }
    }
  }
}
