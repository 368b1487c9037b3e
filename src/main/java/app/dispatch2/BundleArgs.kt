package app.dispatch2

import android.os.Bundle
import android.os.Parcelable
import android.view.inputmethod.EditorBoundsInfo
import androidx.annotation.RequiresApi

/** The API 33 forms of the bundle and input-method calls, kept apart so that older devices never load them. */
@RequiresApi(33)
object BundleArgs {

    /** The strategy confirmation the automated-strategy screen was opened with. */
    @JvmStatic
    fun getDradaNorConfirmationArgs(args: Bundle): Parcelable? =
        args.getParcelable("AUTOMATED_STRATEGY_CONFIRMATION_KEY", Parcelable::class.java)

    /** The arguments the challenge-authentication screen was opened with. */
    @JvmStatic
    fun getChallengeAuthArgs(args: Bundle): Parcelable? =
        args.getParcelable("KEY_CHALLENGE_AUTH_ARGS", Parcelable::class.java)

    @JvmStatic
    fun createEditorBoundsInfoBuilder(): EditorBoundsInfo.Builder = EditorBoundsInfo.Builder()
}
