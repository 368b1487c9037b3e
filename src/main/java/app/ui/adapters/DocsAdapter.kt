/*
 * Shows DocsArgs items as title rows, and a tap on a row's title passes that row's currently bound
 * args to onItemClicked.
 */
package app.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.pritatec.docs.ui.DocsArgs
import app.diffing.LambdaDiffCallback
import docs.binding.DocsTitleBinding
import account.security.VerificationHelpers.Companion.inflaterFrom

class DocsAdapter(private val onItemClicked: (DocsArgs) -> Unit) :
    ListAdapter<DocsArgs, DocsViewHolder>(LambdaDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocsViewHolder {
        val binding = DocsTitleBinding.inflate(
            inflaterFrom(parent, "parent"),
            parent,
            false
        )
        // The listener is set once per holder but reads args at tap time, so a recycled row
        // reports its latest item; null args ignore the tap.
        binding.titleView.setOnClickListener {
            binding.args?.let(onItemClicked)
        }
        return DocsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocsViewHolder, position: Int) {
        holder.binding.args = getItem(position)

        // Only the last row is disabled: with three items, positions 0 and 1 are enabled and 2 is
        // not.
        holder.binding.enabled = position != currentList.lastIndex

        holder.binding.executePendingBindings()
    }
}
