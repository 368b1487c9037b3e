package com.pritatec.verification.flow.network.model

/** The static form of [analyticsName] that the step mapping calls. */
fun getAnalyticsName(step: VerificationStep): String = step.analyticsName
