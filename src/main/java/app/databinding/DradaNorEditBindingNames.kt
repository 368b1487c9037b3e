package app.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.strategy2.DradaNorEditFragment
import app.strategy2.DradaNorEditViewModel
import com.pritatec.core.ui.button.PreloaderButton

/*
 * The automated strategy edit screen: DradaNorBinding2 extends its generated base ActionBarBinding
 * and names the views by their layout ids; the fragment is the layout's listener and the view
 * model its item model.
 */
val ActionBarBinding.background: View get() = divider
val ActionBarBinding.backButton: ImageButton get() = navigationIcon
val ActionBarBinding.actionButton: PreloaderButton get() = navigationText

var ActionBarBinding.itemModel: DradaNorEditViewModel?
    get() = mI
    set(value) { mI = value }

var ActionBarBinding.viewModel: DradaNorEditViewModel?
    get() = mI
    set(value) { mI = value }

var ActionBarBinding.listener: DradaNorEditFragment?
    get() = mM
    set(value) { mM = value }
val ActionBarBinding.titleText: TextView get() = title
