package app.databinding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/*
 * SuitabilityWarningBinding names the views of RowBindingBase by their layout ids (its constructor
 * takes them in the base class's order).
 */
internal val RowBindingBase.optionContainer: View get() = rowBgView
internal val RowBindingBase.labelText: TextView get() = primaryText
internal val RowBindingBase.emptyLabelText: TextView get() = secondaryText
internal val RowBindingBase.divider: View get() = separatorView
internal val RowBindingBase.titleText: TextView get() = tertiaryText
internal val RowBindingBase.warningText: TextView get() = amountText
internal val RowBindingBase.warningIcon: ImageView get() = statusIcon
