/*
 * Checks, through the app's shared ObjectMapper, that RefreshTokenResponseDO parses a token
 * payload into Success and a challenge payload into Failure.
 */
package com.pritatec.data.user.model

import app.session.AuthMethod
import com.fasterxml.jackson.databind.JsonMappingException
import com.pritatec.core.utils.ext.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class RefreshTokenResponseDeserializerTest {

    private val mapper = ObjectMapperFactory.createMapper()

    private fun parse(json: String) = mapper.readValue(json, RefreshTokenResponseDO::class.java)

    @Test
    fun tokenPayloadIsSuccessAndUnknownFieldsAreSkipped() {
        // expiresIn has no place in Success and is dropped without an error.
        val result = parse("""{"accessToken":"a","refreshToken":"r","twoFactorAuthenticationRequired":false,"expiresIn":300}""")

        assertEquals(RefreshTokenResponseDO.Success("a", "r", false), result)
    }

    @Test
    fun challengePayloadIsFailure() {
        val result = parse("""{"challenge":"c","authenticationMethods":["pin","biometry"],"challengeId":"id"}""")

        // The method names map to the AuthMethod constants of the same name.
        assertEquals(RefreshTokenResponseDO.Failure("c", listOf(AuthMethod.pin, AuthMethod.biometry), "id"), result)
    }

    @Test(expected = JsonMappingException::class)
    fun payloadOfNeitherShapeIsRejected() {
        // An access token alone fits neither shape, so parsing fails.
        parse("""{"accessToken":"a"}""")
    }
}
