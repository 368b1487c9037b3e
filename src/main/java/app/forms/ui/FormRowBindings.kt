package app.forms.ui

/*
 * The dynamic form adapter names each row's binding by its layout; the classes that bind those
 * layouts stand under these names.
 */

/** item_disclaimer: a Disclaimer's linkified text. */
typealias DisclaimerBinding = DisclaimerBindingImpl

/** item_textfield_expandable: an ExpandableTextField. */
typealias ExpandableTextFieldBinding = ExpandableTextFieldBindingImpl

/** item_checkbox: a CheckBox2. */
typealias CheckboxBinding = CheckBoxBindingImpl

/** view_textfield: a TextFieldItem in a password frame (TextFieldView's content). */
typealias TextFieldBinding = TextFieldBindingImpl

/** item_textfield: the form's text field row, a TextFieldView. */
typealias TextFieldItemBinding = TextFieldItemBindingImpl

/** item_dropdown_generic: a Generic drop-down (the forms mapper binds it). */
typealias GenericDropDownBinding = ItemDropdownGenericBinding
