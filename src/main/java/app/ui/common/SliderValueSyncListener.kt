/*
 * Snaps slider changes made by the user to whole numbers by truncating, unless the value equals
 * baseValue, and writes the result back. Example: 3.7 becomes 3.
 */
package app.ui.common

import com.google.android.material.slider.Slider

class SliderValueSyncListener(val slider: com.google.android.material.slider.Slider, val baseValue: Float) :
    Slider.OnChangeListener {

        override fun onValueChange(changedSlider : com.google.android.material.slider.Slider, value : Float, fromUser : Boolean) {
                // Ignoring changes made from code also stops the setValue call below from running
                // this logic again.
                if (!fromUser) {
                    return
                }
                var float_value = value
                if (float_value != baseValue) {
                    float_value = float_value.toInt().toFloat()
                }
                slider.setValue(float_value)
         }
}
