package app.upload.documents

import android.content.Context
import config.AppConfig
import theme.StringResources

/**
 * What the upload-documents web screen gets from the app graph; appContext launches external apps
 * for links the web view can't open.
 */
class UploadDocumentsDependencies(
    val appContext: Context,
    val appConfig: AppConfig,
    val strings: StringResources
)
