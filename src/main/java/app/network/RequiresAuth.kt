package app.network

import auth.Authenticated

/** The real-estate API's name for the marker of calls that send the user's bearer token. */
typealias RequiresAuth = Authenticated
