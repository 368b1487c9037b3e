package N1

import android.widget.CompoundButton
import androidx.databinding.InverseBindingListener

/** Tells a two-way binding that the checked state of a compound button changed. */
class a_2(private val listener: InverseBindingListener) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        listener.onChange()
    }
}
