/*
 * Holds a coded error tied to a field name, with checks for which field it names.
 */
package com.pritatec.data.common.model

data class ErrorDO(val code: Int, val field: String, val title: String?, val message: String) {
    /**
     * Matches any field name starting with country, where the other checks need an exact name.
     */
    fun country() = field.startsWith("country")

    fun amount() = field == "amount"

    fun phone() = field == "phone"

    fun targetAmount() = field == "targetAmount"

    fun oneTimePassword() = field == "oneTimePassword"

    fun root() = field == "root"

}
