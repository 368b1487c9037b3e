package galvovik.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.GalvoVikBinding
import com.pritatec.core.ui.input.suggestion.GalvoVikModel
import androidx.databinding.DataBindingUtil
import com.pritatec.core.R

class GalvoVikAdapter(val onSuggestionClicked: (GalvoVikModel) -> Unit) :
    ListAdapter<GalvoVikModel, GalvoVikViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalvoVikViewHolder {
        val binding =
            DataBindingUtil.inflate<GalvoVikBinding>(LayoutInflater.from(parent.context), R.layout.input_suggestion_item, parent, false).apply {
                // The listener is attached once per inflated row, not on every bind, so a recycled
                // row keeps a single listener. It receives the binding rather than a position.
                this.amountView.setOnClickListener { suggestion?.let { onSuggestionClicked(it) } }
            }

        return GalvoVikViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalvoVikViewHolder, position: Int) {
        holder.binding.suggestion = getItem(position)
        // Applies the new suggestion right away, so a recycled row does not briefly show the
        // previous item.
        holder.binding.executePendingBindings()
    }

    companion object {
        /**
         * A single callback instance is shared by every adapter.
         */
        val diffCallback = SuggestionDiffCallback()
    }
}
