package settings

/**
 * The app settings the account screen is declared to hold (AccountFragment.settings). No caller
 * reads a member of it, and no injector sets it.
 */
interface Settings
