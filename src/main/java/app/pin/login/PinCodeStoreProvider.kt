package app.pin.login

import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity

// Supplies the activity's view model store (kind 0) or its default creation extras.
class PinCodeStoreProvider(
    val activity: PinCodeLoginActivity,
    val kind: Int,
): () -> Any
{
    // Kind 0 returns the ViewModelStore. Any other kind returns the default creation extras.
    override operator fun invoke(): Any
    {
        when(this.kind)
        {
            0 -> return this.activity.viewModelStore
            else -> return this.activity.defaultViewModelCreationExtras
        }
    }
}
