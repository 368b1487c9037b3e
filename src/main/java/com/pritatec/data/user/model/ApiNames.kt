package com.pritatec.data.user.model

/** The getter forms of [apiName] that Kotlin callers use. */
fun AuthenticationMethod.getApiName(): String = apiName

fun AuthenticationAction.getApiName(): String = apiName
