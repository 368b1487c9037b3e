/*
 * Builds a vertical LinearLayout from TextInputBinding that holds a label, an EditText and an
 * error text. At construction it applies branded defaults, then reads the label and error from XML
 * attributes through the property setters. Setting error swaps the edit text background between
 * its default and error variants and shows the error text only when it is non-empty. Setting label
 * hides the label when it is empty.
 */
package com.garsavex.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.garsavex.sdk.internal.AttributeReader
import com.garsavex.sdk.internal.Branding
import com.garsavex.sdk.internal.LayoutInflaterProvider
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.TextInputBinding
import com.garsavex.sdk.internal.ViewDependencies
import config.BrandingConfig
import config.TextInputAttributes

class GarsavexTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val binding =
        TextInputBinding.inflate(LayoutInflaterProvider.inflater(this), this)

    val resourcesProvider: ResourcesProvider

    init {
        // Edit mode uses an all-null BrandingConfig, so layout previews never read
        // ViewDependencies.
        val branding = if (isInEditMode) Branding(BrandingConfig(null, null, null)) else ViewDependencies.branding
        resourcesProvider = ResourcesProvider(context, branding)
        orientation = VERTICAL

        binding.editText.background = resourcesProvider.defaultBackground()
        binding.error.setTextColor(branding.errorColor)

        // Must run after resourcesProvider is assigned, because the error setter reads it.
        AttributeReader.read(
            context,
            attrs,
            TextInputAttributes.vrffTextInput
        ) { attr ->
            error = attr.error
            label = attr.label
        }
    }

    val editText: EditText get() = binding.editText

    var error: CharSequence?
        get() = binding.error.text
        set(error) {
            // A null error and an empty error are treated alike: default background, error text
            // hidden.
            val resources = resourcesProvider
            val binding = binding
            binding.editText.background = when {
                error.isNullOrEmpty() -> resources.defaultBackground()
                else -> resources.errorBackground()
            }
            binding.error.visibility =
                if (error.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.error.text = error
        }

    var label: CharSequence
        get() = binding.label.text
        set(label) {
            val binding = binding
            binding.label.text = label
            binding.label.visibility =
                if (label.isEmpty()) View.GONE else View.VISIBLE
        }

}
