/*
 * Holds a row's DocsTitleBinding so the adapter can rebind it.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import docs.binding.DocsTitleBinding

class DocsViewHolder(val binding: DocsTitleBinding) : RecyclerView.ViewHolder(binding.root)
