package app.welcome

import com.pritatec.login.auth.ui.WelcomeActivity

/**
 * index is fixed at construction; any value other than 0 never yields the store.
 */
class WelcomeStoreProvider(
    val activity: WelcomeActivity,
    val index: Int
) : () -> Any {

    // Index 0 supplies the view model store, any other index the default creation extras.
    override fun invoke(): Any = when (index) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }

}
