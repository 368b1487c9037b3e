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

/**
 * Holds every overview action as a callback. As a data class, equality compares the lambda
 * references, so rebuilding the lambdas gives an unequal instance even when they behave the same.
 */
data class Clicks(
    val onStatementClick: (String) -> Unit,
    val onSwitchAccountClick: (ChooserDialogArgs) -> Unit,
    val onInfoClick: (InfoModel) -> Unit,
    val onKeepAvailableClick: (KeepAvailableArgs) -> Unit,
    val onLoansClick: (LoansArgs) -> Unit,
    val onLoansNeverInvestedClick: (LoansNeverInvestedArgs) -> Unit,
    val onBondsClick: (BondsArgs) -> Unit,
    val onEtfsClick: (EtfsArgs) -> Unit,
    val onMelviToClick: (MelviToArgs) -> Unit,
    val onRealEstateClick: (RealEstateArgs) -> Unit,
    val onNotificationDismissClicked: (NotificationListItemModel.NotificationItemModel) -> Unit,
    val onNotificationCollapseClicked: (NotificationListItemModel.NotificationItemModel) -> Unit,
    val onNotificationExpandClicked: (NotificationListItemModel.NotificationItemModel) -> Unit,
    val onNotificationClicked: (NotificationListItemModel.NotificationItemModel, NotificationValue.Link) -> Unit,
    val onCampaignClicked: (CampaignListItemModel, CampaignButton) -> Unit,
    val onUploadDocumentsClick: () -> Unit,
    val onAddMoneyClick: () -> Unit,
    val onVerifyIdentityClick: () -> Unit,
)
