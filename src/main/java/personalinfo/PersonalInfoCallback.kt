/*
 * Turns a loaded user into the ordered rows of a personal-information screen and publishes them to
 * the view model's state. One mapper builds a fixed list of rows from the user, and the rows
 * appear in the order they are added. A second callback, run after loading succeeds, writes a
 * status and then the list into the shared state.
 */
package personalinfo

import com.pritatec.data.common.model.getDisplayCountry
import com.pritatec.data.user.model.UserDO
import app.dialog.model.DialogModel

internal class PersonalInfoCallback(
    private val viewModel: PersonalInfoViewModel
) : Function1<UserDO, List<PersonalInformationItem>> {
    /**
     * Builds exactly seven rows in display order: id, full name, investor status, street, country,
     * phone and email.
     */
    override fun invoke(user: UserDO): List<PersonalInformationItem> =
        mutableListOf<PersonalInformationItem>().apply {
            // The user id is the only row here that sets copying on.
            add(
                PersonalInformationItem(
                    titleRes = R.string.profile_personalInfo_userId,
                    copyEnabled = true,
                    value = user.id
                )
            )
            add(
                PersonalInformationItem(
                    titleRes = R.string.profile_personalInfo_fullName,
                    copyEnabled = false,
                    value = user.fullName
                )
            )
            // Optional fields fall back to a dash, so a null investor status is shown as "-".
            add(
                PersonalInformationItem(
                    titleRes = R.string.profile_personalInfo_investorStatus,
                    copyEnabled = false,
                    value = user.investorStatus ?: "-"
                )
            )
            // Street and country both come from the place of residence, and a null residence or a
            // null field in it gives "-".
            add(
                PersonalInformationItem(
                    titleRes = R.string.profile_personalInfo_street,
                    copyEnabled = false,
                    value = user.residenceLive?.street ?: "-"
                )
            )
            // The country is passed through getDisplayCountry before it is shown.
            add(
                PersonalInformationItem(
                    titleRes = R.string.country,
                    copyEnabled = false,
                    value = user.residenceLive?.country?.getDisplayCountry() ?: "-"
                )
            )
            add(
                PersonalInformationItem(
                    titleRes = R.string.profile_personalInfo_phoneNumber,
                    copyEnabled = false,
                    value = user.phoneNumber ?: "-"
                )
            )
            // Email is used as is, with no dash fallback, and this row sets underline instead of
            // copyEnabled, so that flag keeps its default.
            add(
                PersonalInformationItem(
                    titleRes = R.string.profile_personalInfo_email,
                    underline = false,
                    value = user.email
                )
            )
        }
}

/**
 * Runs on a successful load: hides the error dialog, then publishes the rows.
 */
internal class PersonalInfoLoadedCallback(
    private val viewModel: PersonalInfoViewModel
) : Function1<List<PersonalInformationItem>, Unit> {
    override fun invoke(personalInformations: List<PersonalInformationItem>) {
        viewModel.state.status.set(DialogModel.MINIMAL)
        viewModel.state.items.set(personalInformations)
    }
}
