package dynamic.forms.mapping

/**
 * The input kind of a dynamic (AML) form's text field, in the order TextFieldItemBindingImpl maps to input types:
 * an e-mail address, then plain text.
 */
enum class FieldType {
    EMAIL,
    INPUT,
}
