package app.databinding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.navigation.args.MultipleChoiceModel

/*
 * SuitabilityOptionItemBinding names the row's views by their layout ids and its variable viewModel;
 * OptionAdapter and the base class name them headerView, iconView, titleView and item.
 */
internal val HeaderItemBindingBase.prefixIcon: View get() = headerView
internal val HeaderItemBindingBase.checkIcon: ImageView get() = iconView
internal val HeaderItemBindingBase.optionTitle: TextView get() = titleView
internal val HeaderItemBindingBase.viewModel: MultipleChoiceModel? get() = item
