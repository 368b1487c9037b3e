/*
 * Holds a row's GalvoVikBinding so the adapter can rebind it on reuse.
 */
package galvovik.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GalvoVikBinding

class GalvoVikViewHolder(val binding: GalvoVikBinding) :
    RecyclerView.ViewHolder(binding.root)
