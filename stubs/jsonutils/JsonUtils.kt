// Stand-in for the card tokenisation SDK's JSON helpers (renamed SDK; not served here): typed reads of
// a JSONObject that fail with AccessCheckoutException when a property is missing or of another type.
package jsonutils

import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {
    fun requireString(key: String, json: JSONObject): String = requireProperty(json, key, String::class) as String

    fun requireObject(key: String, json: JSONObject): JSONObject = requireProperty(json, key, JSONObject::class) as JSONObject

    fun requireArray(key: String, json: JSONObject): JSONArray = requireProperty(json, key, JSONArray::class) as JSONArray

    /** The value under [key], which must be there and be a [type]. */
    fun requireProperty(json: JSONObject, key: String, type: KClass<*>): Any =
        optProperty(json, key, type) ?: throw AccessCheckoutException("Missing property: '$key'")

    /** The value under [key] as a [type], or null when it is absent or JSON null. */
    fun optProperty(json: JSONObject, key: String, type: KClass<*>): Any? {
        if (!json.has(key) || json.isNull(key)) return null
        val value = json.get(key)
        if (!type.javaObjectType.isInstance(value)) {
            throw AccessCheckoutException("Invalid property type: '$key', expected '${type.simpleName}'")
        }
        return value
    }
}
