// Stand-in for the bank-link SDK (renamed package com.pelleza; not served here): opens a bank-link session for its result. The stand-in session screen links no account.
package com.pelleza.link

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pelleza.link.result.LinkError
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkResult
import com.pelleza.link.result.LinkSuccess

class FastOpenPlaidLink : ActivityResultContract<PlaidHandler, LinkResult>() {

    override fun createIntent(context: Context, input: PlaidHandler): Intent =
        Intent(context, LinkActivity::class.java).putExtra(EXTRA_LINK_TOKEN, input.configuration.token)

    /** A public token in an OK result is a linked account; an error message is a failure; anything else is the user leaving. */
    override fun parseResult(resultCode: Int, intent: Intent?): LinkResult {
        val publicToken = intent?.getStringExtra(EXTRA_PUBLIC_TOKEN)
        val error = intent?.getStringExtra(EXTRA_ERROR)
        return when {
            resultCode == Activity.RESULT_OK && publicToken != null -> LinkSuccess(publicToken)
            error != null -> LinkExit(LinkError(error))
            else -> LinkExit(null)
        }
    }

    companion object {
        const val EXTRA_LINK_TOKEN = "link_token"
        const val EXTRA_PUBLIC_TOKEN = "public_token"
        const val EXTRA_ERROR = "link_error"
    }
}
