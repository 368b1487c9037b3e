/*
 * Result of a form submit; the stepCompleted extension decides whether the step is done from
 * nextApiEndpoint and nextApiEndpointPath only.
 */
package com.pritatec.dynamic.forms.network.model

import com.pritatec.data.user.model.LoginResponseDO

data class SubmitResultDO(
    val registrationToken: String?,
    val nextApiEndpoint: String?,
    val nextApiEndpointPath: String?,
    val authentication: LoginResponseDO? = null
)
