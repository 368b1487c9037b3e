package app.recap

/**
 * The recap endpoints of the app's server. The recap itself reaches the screens through their
 * navigation arguments (RecapArgs), so the app calls none of them yet.
 */
interface RecapApi
