/*
 * Adapter that forwards every slider value change, whether from the user or from code, to a
 * data-binding InverseBindingListener.
 */
package app.ui.common

import androidx.databinding.InverseBindingListener
import com.google.android.material.slider.Slider

class SliderChangeRelay(val controller: InverseBindingListener) : Slider.OnChangeListener {

        override fun onValueChange(changedSlider : com.google.android.material.slider.Slider, value : Float, fromUser : Boolean) {
            this.controller.onChange()
        }
}
