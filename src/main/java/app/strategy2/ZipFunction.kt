/*
 * Combines four upstream values into one result, chosen by the integer type, as the combiner for
 * zipping four sources. Each branch casts its inputs in argument order and packs them into a
 * ZipModel, nested Pair/Triple tuples, or a Boolean. Any type other than 0 to 3 takes the last
 * branch. Inputs that do not match a branch's casts throw ClassCastException.
 */
package app.strategy2

import app.network.model.CardDepositCountriesDO
import com.pritatec.data.account.model.AccountResponseDO
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.data.invest.model.StrategyParametersDO
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.data.user.model.RestrictionsDO
import com.pritatec.data.user.model.UserDO
import com.pritatec.invest.strategy.network.model.automated.LenderCompaniesDO
import com.pritatec.money.network.model.CardDepositFeesDO
import com.pritatec.money.network.model.ManualDepositProvidersDO
import com.pritatec.money.network.model.OptionDepositProvidersDO
import kotlin.jvm.functions.Function4

class ZipFunction(val type: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(data1: Any?, data2: Any?, data3: Any?, data4: Any?): Any? {
        return when (type) {
            0 -> {
                val strategy = data1 as StrategyPortfolioDO
                val params = data2 as StrategyParametersDO
                val filters = data3 as PrimaryFiltersDO
                val lcs = (data4 as LenderCompaniesDO).items
                // Keeps only the custom part of the strategy parameters and the item list of the
                // lender companies. This is the ZipModel that TaskCallable type 0 reads.
                ZipModel(strategy, params.custom, filters, lcs)
            }
            1 -> {
                val user = data1 as UserDO
                val optionDepositProviders = data2 as OptionDepositProvidersDO
                val cardDepositFees = data3 as CardDepositFeesDO
                val cardDepositCountries = data4 as CardDepositCountriesDO
                user to Triple(optionDepositProviders, cardDepositFees, cardDepositCountries)
            }
            2 -> {
                val firstName = data1 as String
                val secondName = data2 as String
                val country = data3 as CountryModel
                val passwordValid = data4 as Boolean

                // Valid only when both names and the country code are non-empty and the password
                // check passed. For example, "Ann", "", a country with a code, and true give
                // false.
                firstName.isNotEmpty() && secondName.isNotEmpty() && country.code.isNotEmpty() && passwordValid
            }
            3 -> {
                val restrictions = data1 as RestrictionsDO
                val user = data2 as UserDO
                val optionDepositProviders = data3 as OptionDepositProvidersDO
                val manualDepositProviders = data4 as ManualDepositProvidersDO
                restrictions to Triple(user, optionDepositProviders, manualDepositProviders)
            }
            else -> {
                val accounts = data1 as AccountResponseDO
                val ibans = data2 as List<*>
                val notifications = data3 as List<*>
                val restrictions = data4 as RestrictionsDO
                // The three account-related lists form the Triple, and restrictions go in the
                // second slot of the Pair. This is the reverse of type 3, where restrictions come
                // first.
                Triple(accounts, ibans, notifications) to restrictions
            }
        }
    }

}
