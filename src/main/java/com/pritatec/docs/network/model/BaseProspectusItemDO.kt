/*
 * Holds a lender's base prospectus record: the main document, an optional key information document
 * and dated supplements. The Jackson annotations map JSON names onto differently named Kotlin
 * properties.
 */
package com.pritatec.docs.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.pritatec.data.common.model.LocalDateSerializable
import com.pritatec.data.common.model.LocalDateSerializer
import kotlinx.datetime.toJavaLocalDate
import kotlinx.serialization.Serializable
import java.time.ZoneId
import java.util.Date

@Serializable
data class BaseProspectusItemDO(
    val lenderCompanyId: String,
    @JsonProperty("document")
    val baseProspectus: DocumentDO,
    @JsonProperty("localizedKeyInformationDocument")
    val keyInformationDocument: DocumentDO?,
    @JsonProperty("baseProspectusSupplements")
    val baseProspectusHistory: List<DocumentDatedDO>,
) {

    @Serializable
    data class DocumentDO(
        val name: String,
        val link: String,
    )

    /**
     * Jackson reads the approval date from "approvedByFcmc" into the private dateSerializable,
     * which is exposed only through date.
     */
    @Serializable
    data class DocumentDatedDO(
        @Serializable(with = LocalDateSerializer::class)
        @JsonProperty("approvedByFcmc")
        private val dateSerializable: LocalDateSerializable,
        val name: String,
        val link: String,
    ) {
        /**
         * Recomputed on each access as midnight in the JVM's default time zone, so the instant
         * shifts if that zone differs.
         */
        val date: Date
            get() = dateSerializable.value.toJavaLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().let(Date::from)
    }
}
