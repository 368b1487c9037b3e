/*
 * Holds the account selection as observables: the selected account, empty until set, and the list
 * of all accounts, which starts empty.
 */
package app.overview2

import androidx.databinding.ObservableField
import com.pritatec.data.account.model.AccountDO
import app.databinding.fields.NonNullObservableField

data class AccountState(
    val selected: ObservableField<AccountDO> = ObservableField(),
    val all: NonNullObservableField<List<AccountDO>> = NonNullObservableField(listOf()),
) {
    override fun toString(): String = "Account(selected=$selected, all=$all)"
}
