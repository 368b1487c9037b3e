package app.databinding2

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

/*
 * SuitabilityAnswerOptionBinding names the views of CardBindingBase by their layout ids (its constructor
 * takes them in the base class's order).
 */
internal val CardBindingBase.selectedIcon: ImageView get() = logoView
internal val CardBindingBase.optionContainer: View get() = bannerView
internal val CardBindingBase.correctIcon: ImageView get() = cardIconView
internal val CardBindingBase.titleText: TextView get() = nameView
internal val CardBindingBase.divider: View get() = cardDividerView
internal val CardBindingBase.warningIcon: ImageView get() = arrowView
internal val CardBindingBase.warningText: TextView get() = valueView
internal val CardBindingBase.learnMoreButton: Button get() = actionButton
internal val CardBindingBase.wrongIcon: ImageView get() = badgeView
internal val CardBindingBase.learnMoreText: TextView get() = hintView
