/*
 * Turns a JSON object into one of the two StrategyPortfolioDO subtypes by trying two candidate
 * shapes in turn. The value is read as a tree, rendered back to text and parsed by a fresh mapper,
 * first as the Pritatec shape and then as the custom one. The matching conversion function then
 * builds the result.
 */
package com.pritatec.data.invest.model

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.JsonNode
import com.pritatec.core.utils.ext.ObjectMapperFactory

internal class StrategyPortfolioDeserializer : JsonDeserializer<StrategyPortfolioDO>() {

    override fun deserialize(jp: JsonParser?, ctxt: DeserializationContext?): StrategyPortfolioDO {
        // A null parser or codec leaves node null, which ends at the final throw.
        val node = jp?.codec?.readTree<JsonNode>(jp)

        // Turning the tree back into text lets each candidate shape be read from the same input
        // independently.
        return node?.toPrettyString()?.let { json ->
            val objectMapper = ObjectMapperFactory.createMapper()

            // The Pritatec shape is tried first, so JSON matching both shapes becomes Pritatec. Only
            // mapping errors fall through to the custom shape.
            val spmdo = try {
                objectMapper.readValue(
                    json,
                    object : TypeReference<StrategyPortfolioPritatecDO>() {},
                )
            } catch (e: JsonMappingException) {
                // Null hands control to the custom shape. Exceptions other than
                // JsonMappingException are not caught and leave the method.
                null
            }

            if (spmdo != null) {
                spmdo.toStrategyPortfolioDO()
            } else {
                val spcdo = try {
                    objectMapper.readValue(
                        json,
                        object : TypeReference<StrategyPortfolioCustomDO>() {},
                    )
                } catch (e: JsonMappingException) {
                    null
                }

                // If neither shape maps, the lambda itself throws a JsonMappingException naming
                // the node, so callers see that error rather than the IllegalArgumentException
                // requireNotNull would raise.
                requireNotNull(spcdo) { throw JsonMappingException(jp, "Cannot parse $node.") }
                    .toStrategyPortfolioDO()
            }
        } ?: throw JsonMappingException(jp, "Cannot parse $node.")
    }
}

/**
 * Renames strategyType to type and passes cashOut through unchanged, which the pending,
 * unavailable and available extensions read.
 */
internal fun StrategyPortfolioPritatecDO.toStrategyPortfolioDO(): StrategyPortfolioDO.Pritatec = StrategyPortfolioDO.Pritatec(
    type = strategyType,
    enabled = enabled,
    hasInvested = hasInvested,
    hasFundsForInvestment = hasFundsForInvestment,
    targetAmount = targetAmount,
    totalInvestedAmount = totalInvestedAmount,
    totalInvestmentCount = totalInvestmentCount,
    totalEarningsAmount = totalEarningsAmount,
    cashOut = cashOut,
)

/**
 * Custom strategies store a market rather than a strategy type, so the type is derived from it.
 * The source field diversify is copied as is.
 */
internal fun StrategyPortfolioCustomDO.toStrategyPortfolioDO(): StrategyPortfolioDO.Custom = StrategyPortfolioDO.Custom(
    type = type.toType(),
    name = name,
    currency = currency,
    accountId = accountId,
    enabled = enabled,
    hasFundsForInvestment = hasFundsForInvestment,
    targetAmount = targetAmount,
    totalInvestedAmount = totalInvestedAmount,
    totalInvestmentCount = totalInvestmentCount,
    priority = priority,
    claimsMinSingleInvestmentAmount = claimsMinSingleInvestmentAmount,
    claimsMaxSingleInvestmentAmount = claimsMaxSingleInvestmentAmount,
    noteSeriesMinSingleInvestmentAmount = noteSeriesMinSingleInvestmentAmount,
    noteSeriesMaxSingleInvestmentAmount = noteSeriesMaxSingleInvestmentAmount,
    lenderCompanyParameters = lenderCompanyParameters,
    minInterestRate = minInterestRate,
    maxInterestRate = maxInterestRate,
    minRemainingLoanTerm = minRemainingLoanTerm,
    maxRemainingLoanTerm = maxRemainingLoanTerm,
    diversify = diversify,
)

/**
 * As an expression over Market, this when must cover every value, so a new Market value fails to
 * compile until mapped here. For example, SECONDARY becomes CUSTOM_SECONDARY.
 */
private fun StrategyDO.Market.toType(): StrategyDO.Type = when (this) {
    StrategyDO.Market.PRIMARY -> StrategyDO.Type.CUSTOM_PRIMARY
    StrategyDO.Market.SECONDARY -> StrategyDO.Type.CUSTOM_SECONDARY
    // the Pritatec market has no custom strategy type
    StrategyDO.Market.PRITATEC -> StrategyDO.Type.UNKNOWN
}
