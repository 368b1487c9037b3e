// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): where a guide image comes
// from: a URL, a drawable of the app named by the session, or any data that Coil loads (a resource id, a file).
package com.garsavex.sdk.internal

sealed class ImageSource

class UrlImageSource(val url: String) : ImageSource()

class DrawableImageSource(val resourceName: String) : ImageSource()

class ResourceImageSource(val data: Any) : ImageSource()
