/*
 * Holds a session token and two URLs. It can be written both by kotlinx serialization, under a
 * fixed serial name, and by Java serialization. Equality and hashing use all three fields.
 */
package garsavex.session

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KotlinSerializable

@KotlinSerializable
@SerialName("com.pritatec.garsavex.network.model.GarsavexSessionDO")
class GarsavexSessionDO(
  val sessionToken: String,
  val sessionUrl: String,
  val baseUrl: String
) : Serializable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GarsavexSessionDO) return false

    return sessionToken == other.sessionToken &&
        sessionUrl == other.sessionUrl &&
        baseUrl == other.baseUrl
  }

  override fun hashCode(): Int {
    // Uses the usual 31-multiplier combination over the same fields as `equals`.
    var result = sessionToken.hashCode()
    result = 31 * result + sessionUrl.hashCode()
    result = 31 * result + baseUrl.hashCode()
    return result
  }

  override fun toString(): String {
    return "GarsavexSessionDO(sessionToken=$sessionToken, sessionUrl=$sessionUrl, baseUrl=$baseUrl)"
  }
}
