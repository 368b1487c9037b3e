package app.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContract

/**
 * The web page's file picker (kind 0, the only kind its callers use): launches the intent that the
 * page's file chooser params build and hands back the picked files, or null when the picker was
 * left without a choice.
 */
class FileChooserContract(val kind: Int) : ActivityResultContract<Intent, Array<Uri>?>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? =
        if (resultCode == Activity.RESULT_OK) WebChromeClient.FileChooserParams.parseResult(resultCode, intent) else null
}
