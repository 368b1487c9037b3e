/*
 * Gathers shared UI helpers and exposes them to Java as static calls through a companion object: a
 * layout-suppression switch, a point test, a suspending wait on a ListenableFuture, binding and
 * ViewModel creation, a custom message dialog, and bridges that turn data binding fields into
 * RxJava streams. Several companion calls only forward to package-level functions or extensions
 * that do the work. The class body is an abstract typeface factory. Subclasses build typefaces
 * from font family entries and font info, while the open methods copy a font resource through a
 * temporary file and choose the closest font for a style. A Compose row with an icon and a
 * tappable label ends the file.
 */
@file:JvmName("UiHelpersFile")

package app.ui.common

import h5.e_2
import h5.g_2
import h5.i
import h5.p_2
import E.j0_2
import E.x_2
import S0.L_2
import T.h1_2
import T.l2_2
import W.K_2
import androidx.compose.runtime.MutableState
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import layout.LayoutElements.LayoutWeightElement
import androidx.lifecycle.ViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.util.concurrent.ListenableFuture
import app.ui.common.AnyObservable
import Te.x
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat.FontInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import androidx.compose.runtime.Composer
import androidx.databinding.d

abstract class UiHelpers {

  companion object {
    @JvmField
    var useReflectionFallback: Boolean = true

    @JvmStatic
    fun setSuppressLayout(group: ViewGroup, suppress: Boolean) {
      // From API 29 the method is public, so it is called with no guard.
      if (Build.VERSION.SDK_INT >= 29) {
        group.suppressLayout(suppress)
        return
      }

      if (!useReflectionFallback) {
        return
      }
      // Below API 29 the method may be absent at runtime. The resulting NoSuchMethodError is
      // caught rather than crashing, and the flag is cleared so the attempt is never repeated.
      try {
        group.suppressLayout(suppress)
      } catch (e: NoSuchMethodError) {
        useReflectionFallback = false
      }
    }

    @JvmStatic
    fun containsPoint(rect: o0.b_2, x: Float, y: Float): Boolean {
      // All four edges are inclusive, with a..c as the horizontal span and b..d as the vertical.
      // For a=0, b=0, c=10, d=5, the point (10, 5) is inside and (10.1, 5) is not.
      return rect.a <= x && x <= rect.c && rect.b <= y && y <= rect.d
    }

    @JvmStatic
    suspend fun awaitFuture(future: ListenableFuture<*>): Any? {
      try {
        // A future that is already complete is read without suspending, and an ExecutionException
        // is unwrapped so the caller sees the original failure.
        if (future.isDone) {
          return com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly(future)
        }
      } catch (e: ExecutionException) {
        throw e.cause!!
      }
      return suspendCancellableCoroutine<Any?> { continuation ->
        // A cancelled future cancels the coroutine; otherwise its value or its failure's cause is
        // handed on. The listener runs on the thread that completes the future.
        future.addListener({
          if (future.isCancelled) {
            continuation.cancel()
          } else {
            try {
              continuation.resume(com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly(future))
            } catch (e: ExecutionException) {
              continuation.resumeWithException(e.cause!!)
            }
          }
        }, Runnable::run)
        // Cancelling the coroutine cancels the future in turn, with false so that a running task
        // is not interrupted.
        continuation.invokeOnCancellation { future.cancel(false) }
      }
    }

    @JvmStatic
    fun inflateBinding(group: ViewGroup, layoutId: Int): androidx.databinding.ViewDataBinding {
      // With attachToParent false, the parent only supplies layout parameters; the caller must add
      // the returned root view itself.
      return androidx.databinding.DataBindingUtil.inflate(
        LayoutInflater.from(group.context),
        layoutId,
        group,
        false,
        androidx.databinding.DataBindingUtil.getDefaultComponent()
      )
    }

    @JvmStatic
    fun createInstance(modelClass: Class<*>): ViewModel {
      try {
        // Needs a no-argument constructor. Each of the three reflective failures below is rethrown
        // as a RuntimeException that keeps the original as its cause.
        return modelClass.getDeclaredConstructor().newInstance()!! as ViewModel
      } catch (e: NoSuchMethodException) {
        throw RuntimeException(W.a_2.f(modelClass, "Cannot create an instance of "), e)
      } catch (e: InstantiationException) {
        throw RuntimeException(W.a_2.f(modelClass, "Cannot create an instance of "), e)
      } catch (e: IllegalAccessException) {
        throw RuntimeException(W.a_2.f(modelClass, "Cannot create an instance of "), e)
      }
    }

    /** The digits string of an amount field's number format: toStringRes's strings, in the enum's order. */
    @JvmStatic
    fun getStringResForEnum(type: app.amount.NumberFormatType): Int = when (type) {
      // The when covers the enum with no else branch, so adding a constant stops compilation until
      // it gets a string here.
      app.amount.NumberFormatType.INTEGER -> 2132017654
      app.amount.NumberFormatType.DECIMAL -> 2132017652
      app.amount.NumberFormatType.INTEGER_WITH_PLUS -> 2132017653
      app.amount.NumberFormatType.DECIMAL_WITH_PLUS -> 2132017655
    }

    @JvmStatic
    fun showMessageDialog(
            context: Context,
            title: String,
            message: String?,
            positive: dialog.DialogButton,
            negative: dialog.DialogButton?,
            cancelable: Boolean,
            onCancel: Function0<Unit>?,
            showProgressOnClick: Boolean
    ) {
      // Inflated with no parent, because the view is handed to the dialog builder and not to a
      // layout.
      val layout = LayoutInflater.from(context).inflate(2131558768, null) as LinearLayout
      val titleView = layout.findViewById<TextView>(R.id.titleText)!!
      val messageView = layout.findViewById<TextView>(2131363094)!!
      val positiveButton = layout.findViewById<Button>(R.id.positive_button)!!
      val progressBar = layout.findViewById<ProgressBar>(R.id.progress_bar)!!
      val negativeButton = layout.findViewById<Button>(R.id.negative_button)!!
      val builder = MaterialAlertDialogBuilder(context, 2132083306)
      builder.setView(layout)
      val dialog = builder.create()
      dialog.show()
      titleView.setText(title)
      if (message != null) {
        // A blank but non-null message hides the view, yet the markdown is still set on it.
        messageView.visibility = if (!message.isBlank()) View.VISIBLE else View.GONE
        // Markdown rendering of the message with Markwon's core plugin; links in it take taps.
        io.noties.markwon.Markwon.create(context).setMarkdown(messageView, message)
      } else {
        // A null message hides the message view and leaves its text untouched.
        messageView.visibility = View.GONE
      }
      dialog.setCancelable(cancelable)
      positiveButton.visibility = View.VISIBLE
      positiveButton.setText(positive.text)
      positiveButton.setOnClickListener(
        I5.a_2(showProgressOnClick, dialog, positiveButton, negativeButton, progressBar, positive)
      )
      // With no negative button the view is hidden and gets no click listener, so only the
      // positive action and cancelling can close the dialog.
      negativeButton.visibility = if (negative != null) View.VISIBLE else View.GONE
      if (negative != null) {
        negativeButton.setText(negative.text)
        negativeButton.setOnClickListener(E9.a_2(9, dialog, negative))
      }
      // onCancel may be null and is passed through as it is.
      dialog.setOnCancelListener(I5.b_2(onCancel))
      dialog.show()
    }

    @JvmStatic
    fun startWithCurrentValue(observable: AnyObservable, field: androidx.databinding.ObservableField<Any?>): io.reactivex.rxjava3.core.Observable<*> {
      val current = field.d
      // A null current value leaves the stream as given, so nothing is prepended.
      return if (current != null) observable.x(current) else observable
    }

    @JvmStatic
    fun createObservable(source: androidx.databinding.Observable, valueProvider: Function0<*>): AnyObservable {
      // Each change of the field emits the provider's value; disposing removes the callback.
      return io.reactivex.rxjava3.core.Observable.create { emitter ->
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
          override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
            // Null values from the provider are skipped, because RxJava does not allow null
            // emissions. The stream emits only on changes, never the value at subscription time.
            valueProvider()?.let { emitter.onNext(it) }
          }
        }
        // Each subscription registers its own callback, so several subscribers each add one
        // listener to the same field.
        source.addOnPropertyChangedCallback(callback)
        emitter.setCancellable { source.removeOnPropertyChangedCallback(callback) }
      }
    }

    @JvmStatic
    fun observeChanges(observable: androidx.databinding.ObservableBoolean): AnyObservable {
      // The getter is the provider, so each emission is the value after the change.
      return createObservable(observable, observable::get)
    }

    @JvmStatic
    fun observeFieldChanges(field: androidx.databinding.ObservableField<Any?>): AnyObservable {
      return createObservable(field, field::get)
    }

    // The calls below are the ones that callers make on this holder and that it did not hold;
    // each hands on to the helper that does the work.

    @JvmStatic
    fun showConfirmationDialog(
            context: Context,
            title: String,
            message: String?,
            topButton: app.popup.PopupButton?,
            bottomButton: app.popup.PopupButton?,
            cancelable: Boolean,
            onCancel: Function0<Unit>?,
            showProgressOnClick: Boolean
    ) {
      // The fully qualified name picks the package-level function over this companion's own
      // showConfirmationDialog with the same parameters, which would otherwise call itself.
      app.ui.common.showConfirmationDialog(context, title, message, topButton, bottomButton, cancelable, onCancel, showProgressOnClick)
    }

    /** The message dialog with popup buttons, as the bonds confirmation gives them: the popup dialog. */
    @JvmStatic
    fun showMessageDialog(
            context: Context,
            title: String,
            message: String?,
            positive: app.popup.PopupButton,
            negative: app.popup.PopupButton?,
            cancelable: Boolean,
            onCancel: Function0<Unit>?,
            showProgressOnClick: Boolean
    ) {
      // This overload differs from the DialogButton one only by its button types. The positive
      // button becomes the top button and the negative one the bottom button.
      showConfirmationDialog(context, title, message, positive, negative, cancelable, onCancel, showProgressOnClick)
    }

    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) = view.setTextIfChanged(text)

    @JvmStatic
    fun setTextWatcher(view: TextView, listener: androidx.databinding.InverseBindingListener?) =
      WalletComposables.setTextWatcher(view, listener)

    @JvmStatic
    fun <T : Any> toObservableField(field: androidx.databinding.ObservableField<T>): io.reactivex.rxjava3.core.Observable<T> =
      field.toObservable()

    @JvmStatic
    fun toObservable(field: androidx.databinding.ObservableBoolean): io.reactivex.rxjava3.core.Observable<Boolean> =
      field.toObservable()

    /** The later values of a list field (the caller starts the stream with the current one). */
    @JvmStatic
    fun <T : Any> toFlowable(field: androidx.databinding.ObservableField<T>): io.reactivex.rxjava3.core.Observable<T> =
      field.toObservable()

    @JvmStatic
    fun findNavController(fragment: androidx.fragment.app.Fragment): androidx.navigation.NavController =
      androidx.navigation.fragment.NavHostFragment.findNavController(fragment)

    /** A snackbar with [text] on [view], built for the caller to show. */
    @JvmStatic
    fun createSnackbar(view: View, text: String): com.google.android.material.snackbar.Snackbar =
      com.google.android.material.snackbar.Snackbar.make(view, text, com.google.android.material.snackbar.Snackbar.LENGTH_LONG)

    /** A short message with the string [messageRes]. */
    @JvmStatic
    fun showMessage(context: Context, messageRes: Int) {
      // Uses the short toast duration, unlike the long one used for the snackbar above.
      android.widget.Toast.makeText(context, messageRes, android.widget.Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showFragmentMessage(fragment: androidx.fragment.app.Fragment, messageRes: Int) =
      showMessage(fragment.requireContext(), messageRes)
  }

  init {
    ConcurrentHashMap<Any, Any>()
  }

  abstract fun createFromFontFamilyFilesResourceEntry(
          context: Context,
          entry: FontFamilyFilesResourceEntry,
          resources: Resources,
          style: Int
  ): Typeface?

  abstract fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, style: Int): Typeface?

  open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
    // The base version always throws, so only a subclass that overrides it may receive this call.
    throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
  }

  open fun createFromResourcesFontFile(
          context: Context,
          resources: Resources,
          id: Int,
          path: String,
          style: Int
  ): Typeface? {
    // Every failure ends in null rather than an exception: a missing temp file here, a failed copy
    // below, or a RuntimeException while the typeface is built.
    val file = TypefaceCompatUtil.getTempFile(context) ?: return null
    try {
      if (!TypefaceCompatUtil.copyToFile(file, resources, id)) {
        return null
      }
      return Typeface.createFromFile(file.path)
    } catch (e: RuntimeException) {
      return null
    } finally {
      // Runs on every exit, success included, so no temporary font file is left behind.
      file.delete()
    }
  }

  open fun match(fonts: Array<FontInfo>, style: Int): FontInfo? {
    // Style bit 1 selects weight 700 over 400, and bit 2 selects italic.
    val targetWeight = if ((style and 1) == 0) 400 else 700
    val targetItalic = (style and 2) != 0
    var best: FontInfo? = null
    var bestScore = Int.MAX_VALUE
    for (font in fonts) {
      // Weight counts double and a mismatch in italic adds 1, so any difference in weight
      // outweighs the italic flag. For style 3 (700 italic), a 700 upright font scores 1 and a 600
      // italic font scores 200, so the upright font wins.
      val score = Math.abs(font.weight - targetWeight) * 2 + (if (font.isItalic == targetItalic) 0 else 1)
      // The strict comparison keeps the first of several fonts with equal scores. An empty array
      // returns null.
      if (best == null || bestScore > score) {
        best = font
        bestScore = score
      }
    }
    return best
  }
}

/**
 * A row of a document link: a 16dp link icon tagged [contentDescription]"Icon", then the tappable
 * [label] tagged [contentDescription]"Value" in the info colour, body style in the border colour.
 */
@androidx.compose.runtime.Composable
fun IconActionRow(label: String, contentDescription: String, onClick: () -> Unit) {
  androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
    // The icon has no content description, so accessibility services skip it; the
    // contentDescription parameter is used only to build test tags.
    androidx.compose.material3.Icon(
      painter = androidx.compose.ui.res.painterResource(2131230998),
      contentDescription = null,
      modifier = androidx.compose.ui.Modifier.size(16.dp).testTag(contentDescription + "Icon"),
      tint = app.ui.theme.ThemeColorRoles.getInfoColor()
    )
    androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(4.dp))
    // In Material 3 Text an explicit color argument takes precedence over the style's color, so
    // the label is drawn in the info colour.
    androidx.compose.material3.Text(
      text = label,
      modifier = androidx.compose.ui.Modifier.clickable(onClick = onClick).testTag(contentDescription + "Value"),
      color = app.ui.theme.ThemeColorRoles.getInfoColor(),
      style = androidx.compose.ui.text.TextStyle(
        color = app.ui.theme.ThemeColorRoles.getBorderColor(),
        fontSize = 14.sp,
        fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
        lineHeight = 18.sp
      )
    )
  }
}
