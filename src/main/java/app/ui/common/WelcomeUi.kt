package app.ui.common

import android.os.Bundle
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.Reflection
import androidx.compose.runtime.Composer

/**
 * Holder for the helpers below (its compiled composables stand in WelcomeUiOutlines.kt). kind is
 * fixed at construction; only the value 7 changes hashCode and toString.
 */
abstract class WelcomeUi(@JvmField val kind: Int) {

  companion object {
    /** Provides [style] to the charts in [content] (Vico's ProvideChartStyle). */
    @JvmStatic
    fun ChartContainer(style: com.patrykandpatrick.vico.compose.style.ChartStyle, content: e0.p_2, composer: Composer, changed: Int) {
      ChartStyles.provide(style, content, composer, changed)
    }

    @JvmStatic
    fun requireArguments(fragment: Fragment): Bundle {
      val arguments = fragment.getArguments()
      if (arguments != null) {
        return arguments
      }
      // A fragment with no arguments bundle fails here with IllegalArgumentException instead of
      // returning null.
      throw IllegalArgumentException("Arguments shouldn't be null")
    }

    /**
     * The chart style provided by an enclosing ChartContainer, else Vico's default palette for the
     * current light or dark theme (Vico's currentChartStyle).
     */
    @JvmStatic
    fun rememberChartStyle(composer: Composer): com.patrykandpatrick.vico.compose.style.ChartStyle =
      ChartStyles.current(composer)

    @JvmStatic
    fun filterMissingArguments(
      argumentList: Map<String, androidx.navigation.NavArgument?>,
      isArgumentMissing: Function1<String, Boolean>
    ): ArrayList<String> {
      // LinkedHashMap keeps argumentList's iteration order, so missing names come back in that
      // order. An empty map gives an empty list.
      val requiredArguments = LinkedHashMap<String, androidx.navigation.NavArgument?>()
      for (entry in argumentList.entries) {
        val value = entry.value
        val nullable = value?.isNullable
        // Kept only when neither nullable nor defaulted. A null map value fails at !! with
        // NullPointerException, so every value must be non-null.
        if (!nullable!! && !value!!.isDefaultValuePresent) {
          requiredArguments[entry.key] = entry.value
        }
      }
      val missing = ArrayList<String>()
      for (key in requiredArguments.keys) {
        if (isArgumentMissing.invoke(key)) {
          missing.add(key)
        }
      }
      return missing
    }

    @JvmStatic
    fun withRotation(modifier: androidx.compose.ui.Modifier, degrees: Float): androidx.compose.ui.Modifier {
      // Exactly zero, including -0f which compares equal, returns the same modifier without a
      // graphics layer. 360 still adds one.
      if (degrees == 0.0f) {
        return modifier
      }
      return androidx.compose.ui.graphics.a_2.b(
        modifier,
        0.0f,
        0.0f,
        0.0f,
        0.0f,
        degrees,
        0L,
        null,
        false,
        130815
      )
    }

    @JvmStatic
    fun bindChecked(button: CompoundButton, value: Boolean) {
      // setChecked is skipped when the state already matches, so binding the same value again does
      // nothing.
      if (button.isChecked != value) {
        button.setChecked(value)
      }
    }

    @JvmStatic
    fun bindOnCheckedChanged(button: CompoundButton, listener: androidx.databinding.InverseBindingListener?) {
      // A null listener detaches any earlier one instead of leaving it attached.
      if (listener == null) {
        button.setOnCheckedChangeListener(null)
      } else {
        button.setOnCheckedChangeListener(N1.a_2(listener))
      }
    }

    /** The binding's checked state under the name the statement filters call it by. */
    @JvmStatic
    fun setChecked(button: CompoundButton, value: Boolean) = bindChecked(button, value)

    @JvmStatic
    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager) {
      // The dialog is added without a tag, so findFragmentByTag cannot locate it later.
      dialog.show(
        fragmentManager,
        null as String?
      )
    }
  }

  open fun a() {}

  open fun b() {}

  // kind 7 compares and prints by simple class name
  override fun hashCode(): Int {
    // Only kind 7 hashes by toString's text, so all kind-7 instances of one class share a hash.
    return if (kind != 7) {
      super.hashCode()
    } else {
      toString().hashCode()
    }
  }

  override fun toString(): String {
    return if (kind != 7) {
      super.toString()
    } else {
      // simpleName is null for anonymous classes, and !! then throws NullPointerException. Kind 7
      // must therefore be used on a named subclass.
      val simpleName = Reflection.getOrCreateKotlinClass(javaClass).simpleName
      simpleName!!
    }
  }
}
