/*
 * Holds the inflated row binding that the adapter fills with each item.
 */
package diversification2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SliderBinding

internal class DiversificationViewHolder(val binding: SliderBinding) :
    RecyclerView.ViewHolder(binding.root) {

}
