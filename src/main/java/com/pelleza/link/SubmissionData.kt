/*
 * Holds a phone number that stays null unless one is given.
 */
package com.pelleza.link

public data class SubmissionData(val phoneNumber: String? = null)
