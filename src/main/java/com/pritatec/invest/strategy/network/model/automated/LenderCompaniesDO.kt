package com.pritatec.invest.strategy.network.model.automated

/** GET /v1/lender-companies answers the same list that the documents screens read. */
typealias LenderCompaniesDO = com.pritatec.docs.network.model.LenderCompaniesDO
