// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the verification session screen. No camera flow or verification server can be had here, so it ends at once:
// cancelled (nothing verified) for a session URL, an error for a missing one.
package com.garsavex.sdk.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import garsavex.GarsavexErrorType
import garsavex.GarsavexResultExtras
import garsavex.GarsavexStatus

class VerificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = intent.getSerializableExtra(EXTRA_SESSION) as Ku?
        val result = Intent()
        if (session == null || session.sessionUrl.isNullOrBlank()) {
            result.putExtra(GarsavexResultExtras.STATUS, GarsavexStatus.ERROR.name)
            result.putExtra(GarsavexResultExtras.ERROR, GarsavexErrorType.SESSION_ERROR.name)
        } else {
            result.putExtra(GarsavexResultExtras.STATUS, GarsavexStatus.CANCELED.name)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {
        const val EXTRA_SESSION = "com.garsavex.sdk.SESSION"
    }
}
