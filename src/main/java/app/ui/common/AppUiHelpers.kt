/*
 * Static helpers for views and cursors: animating a progress bar, looking up a cursor column with
 * a descriptive failure, reading input text and passing binding calls on to WalletComposables or
 * the toolbar. The abstract class only declares an error callback for subclasses. Every helper
 * sits in the companion with @JvmStatic, so Java callers can reach each one as a plain static
 * method without an instance.
 */
package app.ui.common

import android.animation.ObjectAnimator
import android.database.Cursor
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

abstract class AppUiHelpers {

    abstract fun onError(error: Throwable)

    companion object {

        // Animates from the bar's current value to progress truncated toward zero (42.9 becomes
        // 42). Because ofInt gets only one value, the animator reads the starting value through
        // the "progress" getter on the bar.
        @JvmStatic
        fun ProgressBar.animateProgress(
            progress: Double,
            duration: Long,
            interpolator: AccelerateDecelerateInterpolator
        ) {
            val animator = ObjectAnimator.ofInt(this, "progress", progress.toInt()).setDuration(duration)
            animator.interpolator = interpolator
            animator.start()
        }

        @JvmStatic
        fun columnIndexOrThrow(c: Cursor, name: String): Int {
            // Tries the exact name first, then the same name in backticks, so "id" falls back to
            // "`id`" for cursors whose column names kept their quoting.
            var columnIndex = c.getColumnIndex(name)
            if (columnIndex < 0) {
                columnIndex = c.getColumnIndex("`$name`")
                if (columnIndex < 0) {
                    columnIndex = -1
                }
            }
            if (columnIndex >= 0) {
                return columnIndex
            }
            // The column list only feeds the error message, so a failure while reading it is
            // logged and replaced with "unknown", and the IllegalArgumentException below is still
            // the one thrown.
            val availableColumns = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
        }

        @JvmStatic
        fun textOf(view: EditText): String {
            // A null Editable gives "", so callers get a String and never null.
            return view.text?.toString() ?: ""
        }

        @JvmStatic
        fun scanParentsForHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                // Walks up the view hierarchy; the parents are not used.
                var parent = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun setTextChangedListener(view: EditText, inputAttrChanged: androidx.databinding.InverseBindingListener) {
            WalletComposables.setTextWatcher(view, inputAttrChanged)
        }

        // The calls below are the ones that the generated bindings make on this holder and that it
        // did not hold; each hands on to the adapter that does the work.

        @JvmStatic
        fun setVisibleOrGone(view: View, visible: Boolean) = WalletComposables.setVisibleOrGone(view, visible)

        @JvmStatic
        fun getTextString(view: TextView): String = WalletComposables.getTextString(view)

        @JvmStatic
        fun setText(view: TextView, text: CharSequence?) = view.setTextIfChanged(text)

        /** The two-way text listener of an input, told of each edit. */
        @JvmStatic
        fun bindTextChanged(view: TextView, listener: androidx.databinding.InverseBindingListener?) =
            WalletComposables.setTextWatcher(view, listener)

        /** The toolbar's button (text and icon) in the colour [colorRes]. */
        @JvmStatic
        fun tintButtonIcon(view: View, colorRes: Int, toolbar: com.pritatec.core.ui.toolbar.ToolbarLayout, name: String) =
            toolbar.setButtonColor(androidx.databinding.ViewDataBindings.getColorFromResource(view, colorRes))
    }
}
