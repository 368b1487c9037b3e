// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the children of its text
// input (a label above the field and an error line below), built in code and added to the parent, as its layout's
// merge root is.
package com.garsavex.sdk.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

class TextInputBinding(val label: TextView, val editText: EditText, val error: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): TextInputBinding {
            val context = inflater.context
            val error = TextView(context).apply { visibility = View.GONE }
            val binding = TextInputBinding(TextView(context), EditText(context), error)
            parent.addView(binding.label)
            parent.addView(binding.editText)
            parent.addView(binding.error)
            return binding
        }
    }
}
