package com.pritatec.problem.payments.overdue.ui.cases

import com.pritatec.data.model.OverdueCaseDO
import com.pritatec.data.model.OverdueCaseUpdatesDO
import com.pritatec.data.model.OverdueTableDO

/** Builds one overdue case's screen from its table row, its company's recovery data and its update history. */
internal interface OverdueCaseMapper {
    fun mapCase(
        lenderCompanyId: String,
        tableCaseResponse: OverdueTableDO.Case,
        caseCompany: OverdueCaseDO.Company,
        caseUpdatesResponse: OverdueCaseUpdatesDO
    ): OverdueCaseContent
}
