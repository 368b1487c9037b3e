/*
 * Lists the investment statuses; Jackson reads and writes each as the string in its JsonProperty
 * annotation, such as late1_15 for LATE_1_15.
 */
package com.pritatec.data.account.model.investment

import com.fasterxml.jackson.annotation.JsonProperty

enum class InvestmentStatus {
    @JsonProperty("current")
    CURRENT,

    @JsonProperty("grace")
    GRACE,

    @JsonProperty("late1_15")
    LATE_1_15,

    @JsonProperty("late15_30")
    LATE_15_30,

    @JsonProperty("late30_60")
    LATE_30_60,

    @JsonProperty("default")
    DEFAULT,

    @JsonProperty("recovery")
    RECOVERY
}
