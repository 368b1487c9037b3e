// Stand-in for the ID-verification SDK (not served here): the attributes of its text input (a label and an error
// text) and the attribute set they are read from. None of the app's resources declares the SDK's attributes, so the
// set is empty and a text input starts with no label and no error, as one whose layout sets neither.
package config

class TextInputAttributes(val label: CharSequence, val error: CharSequence?) {
    companion object {
        @JvmField
        val vrffTextInput = IntArray(0)
    }
}
