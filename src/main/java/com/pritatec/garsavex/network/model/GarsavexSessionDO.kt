package com.pritatec.garsavex.network.model

import androidx.annotation.Keep

/** The server's answer to a new ID-verification session: the URL the verification SDK opens. */
@Keep
data class GarsavexSessionDO(val sessionUrl: String)
