package errors

/** How a full error state is laid out; DEFAULT centres the message and its retry button. */
enum class ErrorStyle {
    DEFAULT,
}
