package app.account.settings

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of the account settings list; the adapter flushes [currentBinding] after each bind. */
abstract class AccountSettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun currentBinding(): ViewDataBinding
}
