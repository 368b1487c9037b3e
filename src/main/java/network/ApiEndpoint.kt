package network

import auth.Authenticated

/** The bonds API's name for the marker of calls that send the user's bearer token. */
typealias ApiEndpoint = Authenticated
