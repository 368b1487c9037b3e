/*
 * Holds whether the access token and the session have expired, together with the access token
 * itself.
 */
package app.auth2

/**
 * Data class to hold user session information
 */
data class SessionInfo(
    val hasTokenExpired: Boolean,
    val hasSessionExpired: Boolean,

    val accessToken: String
) {
    /**
     * Mixes the same three properties the generated equals compares, so equal instances get equal
     * hash codes.
     */
    override fun hashCode(): Int =
        (accessToken.hashCode() * 31 + hasTokenExpired.hashCode()) * 31 + hasSessionExpired.hashCode()

    override fun toString(): String =
        "SessionInfo(accessToken=$accessToken, hasTokenExpired=$hasTokenExpired, hasSessionExpired=$hasSessionExpired)"
}
