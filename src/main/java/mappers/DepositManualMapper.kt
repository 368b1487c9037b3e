package mappers

import com.pritatec.money.network.model.ManualDepositProvidersDO
import com.pritatec.money.ui.deposit.manual.DepositAccount

/**
 * Turns the manual deposit providers into the bank transfer details the manual deposit screen
 * shows: one entry per bank account of each currency, all with the providers' payment reference.
 */
class DepositManualMapper {
    internal fun toDepositAccounts(providers: ManualDepositProvidersDO): List<DepositAccount> =
        providers.deposit.flatMap { deposit ->
            deposit.accounts.map { account ->
                DepositAccount(
                    currencyAbbreviation = deposit.currencyAbbreviation,
                    reference = providers.paymentDetails,
                    recipient = account.beneficiaryName,
                    iban = account.accountNumber,
                    bankName = account.name,
                    swiftBic = account.swift,
                    bankAddress = account.bankAddress,
                )
            }
        }
}
