package app.navigation

import com.google.android.material.snackbar.Snackbar

/** Material's Snackbar members under the names R8 gave them in the main screen's restart prompt: k() shows it. */
internal fun Snackbar.k() = show()

/** f() returns the snackbar's view; the prompt calls it before showing and uses no result. */
internal fun Snackbar.f() = view
