/*
 * Screen state pairing the list state with the observable loaded user; all dialog-state members
 * delegate to contentState.
 */
package app.account.settings

import androidx.databinding.ObservableField
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl
import com.pritatec.data.user.model.UserDO

data class State(
    val contentState: ItemListStateImpl = ItemListStateImpl(),
    val user: ObservableField<UserDO?> = ObservableField()
) : InfoDialogViewState by contentState
