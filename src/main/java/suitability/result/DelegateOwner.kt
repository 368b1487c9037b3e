package suitability.result

/**
 * The mapper of the suitability result screen, as the view model receives it from its providers;
 * StringResources is the one the app builds.
 */
interface DelegateOwner
