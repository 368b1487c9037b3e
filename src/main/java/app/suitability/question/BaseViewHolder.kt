package app.suitability.question

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of the survey step list; the adapter binds each row's item through [dataBinding]. */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract val dataBinding: ViewDataBinding
}
