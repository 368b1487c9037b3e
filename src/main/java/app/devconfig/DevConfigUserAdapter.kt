package app.devconfig

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.EqualityDiffCallback
import app.devconfig.binding.SummaryItemBinding
import com.pritatec.dev.config.ui.DevConfigFragment
import devconfig.DevConfigResult

/**
 * The developer settings' test users, one row each (dev_config_user_item); a tap hands the user back to the login
 * screen under KEY_DEV_CONFIG and closes the sheet. The users are the dev_config_test_users array.
 */
internal class DevConfigUserAdapter(private val fragment: DevConfigFragment) :
    ListAdapter<DevConfigUser, DevConfigUserAdapter.Holder>(EqualityDiffCallback<DevConfigUser>()) {

    class Holder(val binding: SummaryItemBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        submitList(fragment.resources.getStringArray(R.array.dev_config_test_users).map(::DevConfigUser))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = DataBindingUtil.inflate<SummaryItemBinding>(LayoutInflater.from(parent.context), R.layout.dev_config_user_item, parent, false)
        binding.root.setOnClickListener { binding.viewData?.let(::onItemClicked) }
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.viewData = getItem(position)
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
    }

    /** The chosen user goes back as the login's test user (what LambdaDispatcher kind 17 sends). */
    fun onItemClicked(user: DevConfigUser) {
        val result = bundleOf("KEY_DEV_CONFIG" to DevConfigResult.SUCCESS, "KEY_TEST_USER" to user.title)
        fragment.parentFragmentManager.setFragmentResult("KEY_DEV_CONFIG", result)
        fragment.dismiss()
    }
}
