package app.databinding2

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

/*
 * SuitabilityInputOptionBinding names the views of FormBindingBase by their layout ids (its constructor
 * takes them in the base class's order).
 */
internal val FormBindingBase.checkBox: CheckBox get() = termsCheck
internal val FormBindingBase.optionContainer: View get() = groupView
internal val FormBindingBase.inputText: TextInputEditText get() = inputField
internal val FormBindingBase.titleText: TextView get() = errorText
