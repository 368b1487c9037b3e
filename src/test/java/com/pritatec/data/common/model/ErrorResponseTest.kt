/*
 * Checks the ErrorResponse predicates that decide on logout, forced update, account removal, and
 * skipped or readable errors. They read the error code and, for code 8224, also the field.
 */
package com.pritatec.data.common.model

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorResponseTest {

    /**
     * A 400 response with a single error carrying the given code and field.
     */
    private fun response(code: Int, field: String = "root") =
        ErrorResponse(400, listOf(ErrorDO(code, field, null, "message")))

    @Test
    fun sessionCodesForceLogoutAndUpdateCodesForceUpdate() {
        assertTrue(response(4101).logoutNeeded())
        assertTrue(response(4203).forceUpdateNeeded())
        // The predicates are independent: the update code does not also force a logout.
        assertFalse(response(4203).logoutNeeded())
        assertTrue(response(6004).accountRemovalNeeded())
    }

    @Test
    fun sharedCode8224DependsOnTheField() {
        assertTrue(response(8224, "countryOfResidence").countryProhibited())
        assertFalse(response(8224, "countryOfResidence").phoneInvalid())
        assertTrue(response(8224, "phone").phoneInvalid())
    }

    @Test
    fun formErrorsAreSkippedAndOthersAreNot() {
        assertTrue(response(8404).skipErrors())
        assertTrue(response(8412).humanReadable())
        assertFalse(response(9999).skipErrors())
        // With no errors at all, no logout is needed.
        assertFalse(ErrorResponse(500, emptyList()).logoutNeeded())
    }
}
