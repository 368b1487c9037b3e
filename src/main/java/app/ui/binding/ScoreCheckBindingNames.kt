package app.ui.binding

import android.widget.ImageView
import android.widget.TextView
import com.pritatec.core.ui.score.PritatecScoreCheckView

// ScoreCheckBindingImpl reads the base binding's views under the names of its constructor: the leading icon is the
// background shown when unchecked, the trailing icon the check mark, the label the score's name.
val ScoreCheckBinding.scoreCheckView: PritatecScoreCheckView? get() = scoreCheck
val ScoreCheckBinding.backgroundView: ImageView get() = leadingIcon
val ScoreCheckBinding.checkView: ImageView get() = trailingIcon
val ScoreCheckBinding.textView: TextView get() = scoreLabel
