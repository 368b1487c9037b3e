/*
 * Routes every click from a binding to a handler picked by two integers: kind chooses the target's
 * type and branch, and action chooses the button within it. target is cast without a check to the
 * type that kind expects, so a mismatched pair throws ClassCastException on click. Kind 0 forwards
 * to an OnItemClickListener, 1 drives a survey dialog, 2 an update screen, and any other kind a
 * PIN keypad. In the survey, update and keypad branches, a null fragment, activity or keyboard, or
 * an unlisted action, makes the click do nothing.
 */
package app.listener

import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding.PincodeBindingImpl
import app.update.ui.UpdateActivityBinding
import links.openUrlFromResource
import survey.binding.SurveyBindingImpl

class ClickListenerAdapter(val action: Int, val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The view may be null here and is passed on as given, with action as the second
            // argument.
            0 -> (target as OnItemClickListener).onItemClick(v, action)

            //survey
            1 -> {
                val binding = target as SurveyBindingImpl
                when(action) {
                    1 -> binding.mSurveyFragment?.dismiss()
                    2 -> {
                        // Submit opens the address of string 2132019211, then closes the survey.
                        binding.mSurveyFragment?.let {
                            it.openUrlFromResource(2132019211)
                            it.dismiss()
                        }
                    }
                }
            }

            //update
            2 -> {
                val binding = target as UpdateActivityBinding
                when(action) {
                    1 -> {
                        val updateActivity = binding.activity
                        if(updateActivity != null) {
                            val analytics = updateActivity.analytics
                            analytics.tracker.track(bundleOf("force" to updateActivity.isForce), "update_now_tap")
                            // The activity is finished from the callback given to startInAppUpdate
                            // rather than at once, unlike action 2.
                            updateActivity.startInAppUpdate(updateActivity.isForce) {
                                updateActivity.finish()
                            }
                        }
                    }
                    2 -> {
                        val updateActivity = binding.activity
                        if(updateActivity != null) {
                            val analytics = updateActivity.analytics
                            analytics.tracker.track(null, "update_later_tap")
                            updateActivity.finish()
                        }
                    }
                }
            }

            //pin
            else -> {
                val binding = target as PincodeBindingImpl
                when(action) {
                    1 -> { binding.pinKeyboard?.appendDigit(1) }
                    2 -> { binding.pinKeyboard?.appendDigit(2) }
                    3 -> { binding.pinKeyboard?.appendDigit(3) }
                    4 -> { binding.pinKeyboard?.appendDigit(4) }
                    5 -> { binding.pinKeyboard?.appendDigit(5) }
                    6 -> { binding.pinKeyboard?.appendDigit(6) }
                    7 -> { binding.pinKeyboard?.appendDigit(7) }
                    8 -> { binding.pinKeyboard?.appendDigit(8) }
                    9 -> { binding.pinKeyboard?.appendDigit(9) }
                    // Actions 1 to 9 match their digits, while digit 0 sits at action 10 and
                    // deletion at 11.
                    10 -> { binding.pinKeyboard?.appendDigit(0) }
                    11 -> { binding.pinKeyboard?.deleteLastDigit() }
                }
            }
        }
    }
}
