/*
 * Lists the account states. Jackson binds each one to a camel-case JSON string such as
 * activeNotInvesting, and AccountDO parcels them by enum name.
 */
package com.pritatec.data.account.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class AccountStatus {
    @JsonProperty("active")
    ACTIVE,

    @JsonProperty("notActive")
    NOT_ACTIVE,

    @JsonProperty("neverInvested")
    NEVER_INVESTED,

    @JsonProperty("activeNotInvesting")
    ACTIVE_NOT_INVESTING
}
