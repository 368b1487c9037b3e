package braze

/** Sets up the Braze SDK for the app; App keeps the one the component provides. */
interface BrazeInitializer
