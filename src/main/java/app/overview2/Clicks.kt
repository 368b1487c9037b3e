/*
 * Groups every click handler the overview uses into one value, with one function per action. Each
 * function takes the args for its target, a notification item or id, a user, or nothing.
 */
package app.overview2

import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.core.ui.chooser.ChooserDialogArgs
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.etfs.ui.main.EtfsArgs
import com.pritatec.loans.ui.LoansArgs
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs
import com.pritatec.money.keep.available.ui.KeepAvailableArgs
import ui.info.InfoModel
import com.pritatec.data.user.model.UserDO
import com.pritatec.notifications.campaign.NotificationCampaignItem
import com.pritatec.overview.ui.currency.statement.AccountStatementArgs
import notification.ParcelableItem

/**
 * As a data class, equals compares these function objects, and lambdas compare by identity, so two
 * instances built from fresh lambdas are unequal.
 */
data class Clicks(
    val onStatementClick: (AccountStatementArgs) -> Unit,
    val onSwitchAccountClick: (ChooserDialogArgs) -> Unit,
    val onInfoClick: (InfoModel) -> Unit,
    val onKeepAvailableClick: (KeepAvailableArgs) -> Unit,
    val onLoansClick: (LoansArgs) -> Unit,
    val onLoansNeverInvestedClick: (LoansNeverInvestedArgs) -> Unit,
    val onBondsClick: (BondsArgs) -> Unit,
    val onEtfsClick: (EtfsArgs) -> Unit,
    val onMelviToClick: (MelviToArgs) -> Unit,
    val onRealEstateClick: (RealEstateArgs) -> Unit,
    val onNotificationDismissClicked: (String) -> Unit,
    val onNotificationCollapseClicked: (ParcelableItem) -> Unit,
    val onNotificationExpandClicked: (ParcelableItem) -> Unit,
    val onNotificationClicked: (ParcelableItem, UserDO) -> Unit,
    val onCampaignClicked: (NotificationCampaignItem, UserDO) -> Unit,
    val onUploadDocumentsClick: () -> Unit,
    val onAddMoneyClick: () -> Unit,
    val onVerifyIdentityClick: () -> Unit,
)
