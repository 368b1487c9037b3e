package buttons

/** The look of a full-width button: filled, light-filled, outlined, or text only. */
enum class ButtonStyle { NORMAL, LIGHT, OUTLINE, TEXT }
