package app.upload.documents

/**
 * The upload-documents web page's callbacks (built by the web fragment's load step from its actions 1 and 2):
 * the session token ran out, or the page asked to close. Same order as the suitability page's clicks.
 */
data class UploadDocumentsClicks(
    val onTokenExpired: () -> Any?,
    val onExitClicked: () -> Any?
)
