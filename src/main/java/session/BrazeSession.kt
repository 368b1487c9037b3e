package session

/** The user's Braze session; braze.BrazeSessionImpl holds the Braze instance behind it. */
interface BrazeSession
