/*
 * Holds three loan suitability flags under a single loans section.
 */
package com.pritatec.data.user.model

data class Suitability(val loans: Loans) {

    data class Loans(
            val filled: Boolean,
            val pritatecStrategySuitable: Boolean,
            val dradaNorSuitable: Boolean)
}
