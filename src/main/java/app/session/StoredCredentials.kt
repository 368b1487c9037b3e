/*
 * Holds the stored refresh token and the encrypted private key, and toString prints *** for each
 * non-null value.
 */
package app.session

data class StoredCredentials(
    val refreshToken: String?,
    val privateKey: String?
) {
    override fun toString(): String {
        return "Credentials(refreshToken=${if (refreshToken == null) "null" else "***"}, privateKey=${if (privateKey == null) "null" else "***"})"
    }
}
