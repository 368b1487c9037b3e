/*
 * Offers a right-sliding dialog of endpoint radio buttons and keeps the pick in selectedEndpoint,
 * which onCreate seeds from the provider's current API URL. The button whose value equals that URL
 * starts checked, and later picks are mapped through the provider's getBaseUrl.
 */
package com.pritatec.dev.config.ui.endpoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import api.ApiUrlProvider
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.devconfig.binding.DallaDorFragmentBinding
import javax.inject.Inject

class DallaDorFragment : BaseDialogFragment2(null, SlideDirection.RIGHT, 5) {

    @Inject
    lateinit var apiConfigManager: ApiUrlProvider
    var selectedEndpoint = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedEndpoint = apiConfigManager.getApiUrl()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DallaDorFragmentBinding.inflate(inflater).apply {
            fragment = this@DallaDorFragment
            selectedEndpoint = "Choose Endpoint"

            // Each button's id is its position in the endpoint list
            mapOf("Beta" to "", "Live" to "").entries.forEachIndexed { index, (k, v) ->
                val button = RadioButton(requireActivity())
                button.id = index
                // The label has the form key, colon, value, and the listener passes this whole
                // text to getBaseUrl, not just the key.
                button.text = "$k: $v"
                button.isChecked = v == apiConfigManager.getApiUrl()
                endpointGroup.addView(button)
            }

            // Registered after the loop, so the button checked during setup does not trigger it.
            endpointGroup.setOnCheckedChangeListener { group, checkedId ->
                val selectedButton: RadioButton? = group.findViewById(checkedId)
                // If no child has checkedId, the handler returns and the current selection stays
                // as it was.
                val text = selectedButton?.text ?: return@setOnCheckedChangeListener
                selectedEndpoint = apiConfigManager.getBaseUrl(text.toString())
            }
        }.root
    }
}
