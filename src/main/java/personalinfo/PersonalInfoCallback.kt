package personalinfo

import com.pritatec.data.common.model.getDisplayCountry
import com.pritatec.data.user.model.UserDO
import liststate.ScreenStatus

/**
 * Builds the personal info rows from a user. Rows appear in the order they are added here.
 */
internal class PersonalInfoCallback(
    private val viewModel: PersonalInfoViewModel
) : Function1<UserDO, List<PersonalInformationItem>> {
    /**
     * Always returns exactly seven rows. Nullable fields show "-" so no row is left blank.
     */
    override fun invoke(user: UserDO): List<PersonalInformationItem> =
        mutableListOf<PersonalInformationItem>().apply {
            add(
                PersonalInformationItem(
                    titleResId = R.string.profile_personalInfo_userId,
                    type = 8,
                    value = user.id
                )
            )
            add(
                PersonalInformationItem(
                    titleResId = R.string.profile_personalInfo_fullName,
                    type = 12,
                    value = user.fullName
                )
            )
            add(
                PersonalInformationItem(
                    titleResId = R.string.profile_personalInfo_investorStatus,
                    type = 12,
                    value = user.investorStatus ?: "-"
                )
            )
            add(
                PersonalInformationItem(
                    titleResId = R.string.profile_personalInfo_street,
                    type = 12,
                    value = user.residenceLive?.street ?: "-"
                )
            )
            // A null residenceLive or a null country falls through to "-". getDisplayCountry runs
            // only on a non-null country.
            add(
                PersonalInformationItem(
                    titleResId = R.string.country,
                    type = 12,
                    value = user.residenceLive?.country?.getDisplayCountry() ?: "-"
                )
            )
            add(
                PersonalInformationItem(
                    titleResId = R.string.profile_personalInfo_phoneNumber,
                    type = 12,
                    value = user.phoneNumber ?: "-"
                )
            )
            // Email and user id are passed as they are, with no "-" fallback.
            add(
                PersonalInformationItem(
                    titleResId = R.string.profile_personalInfo_email,
                    type = 4,
                    value = user.email
                )
            )
        }
}

/**
 * Runs on a successful load: marks the screen LOADED, then publishes the rows.
 */
internal class PersonalInfoLoadedCallback(
    private val viewModel: PersonalInfoViewModel
) : Function1<List<PersonalInformationItem>, Unit> {
    override fun invoke(personalInformations: List<PersonalInformationItem>) {
        viewModel.state.status.update(ScreenStatus.LOADED)
        viewModel.state.items.update(personalInformations)
    }
}
