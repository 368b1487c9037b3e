@file:JvmName("SubmitResultDOKt")

package com.pritatec.dynamic.forms.network.model

import com.pritatec.dynamic.forms.ui.WelnoNoArgs

// The step is done when there is no next endpoint, the next one is the Garsavex session,
// or the next path is one of the known form URLs.
val SubmitResultDO.stepCompleted: Boolean
    get() {
        // Only a non-null endpoint other than the Garsavex one, whose path is not in allUrls, leaves
        // the step incomplete.
        return when {
            nextApiEndpoint == "user_garsavex_session_get" -> {
                true
            }
            nextApiEndpoint == null -> {
                true
            }
            nextApiEndpointPath in WelnoNoArgs.allUrls -> {
                true
            }
            else -> {
                false
            }
        }
    }
