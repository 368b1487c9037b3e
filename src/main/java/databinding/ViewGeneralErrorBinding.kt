package databinding

/**
 * The binding of the general error view's layout (icon, title, description and try-again button):
 * app.ui.binding.PreloaderButtonBinding under the name GeneralErrorView gives it.
 */
typealias ViewGeneralErrorBinding = app.ui.binding.PreloaderButtonBinding
