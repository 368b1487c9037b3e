package dynamic.forms.mapping

/** The kinds of field a dynamic (AML) form is built from. */
enum class FieldType {
    LABEL,
    TEXT_FIELD,
    INPUT,
    DISCLAIMER,
    FULL_SCREEN_PAGE,
    CHECK_BOX,
    TOGGLE_SWITCH,
    DROP_DOWN_LIST,
    MULTIPLE_CHOICE,
}
