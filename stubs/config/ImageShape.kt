// Stand-in for the ID-verification SDK (not served here): the shape of the branding's logo; the stand-in's branding
// has only the default one.
package config

enum class ImageShape { DEFAULT }
