package app.image

/**
 * Crop applied to a loaded image.
 */
enum class ImageShape {
    CIRCLE,
    NONE
}

typealias ImageTransformation = ImageShape
