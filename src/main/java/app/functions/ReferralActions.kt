/*
 * Applies one of four updates to the view model's referral state flow. The fixed action code given
 * at construction picks the update, and the view model builds one instance per code and hooks each
 * into its reactive chain as a callback. Code 0 turns a (residence model, user) pair into content,
 * 1 turns a failure into a non-retrying error state, and 2 switches to a retrying error state. Any
 * other code flags the shown content as refreshing. Every write goes through a compare-and-set
 * loop on the shared flow.
 */
package app.functions

import com.pritatec.data.user.model.UserDO
import com.pritatec.residence.network.model.ResidenceTaxRequestModel
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant
import java.time.Clock
import logging.Logger
import theme.StringResources as AndroidStringProvider

class ReferralActions(
    private val viewModel: ReferralViewModel,
    private val action: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val stateFlow = viewModel.stateFlow
        when (action) {
            0 -> {
                // Loaded data: pick the target from the residence country and publish the content
                val pair = p1 as Pair<*, *>
                val model = pair.component1() as ResidenceTaxRequestModel
                val user = pair.component2() as UserDO
                // The first residence item's country code picks the target: DE, AT or CH give
                // Dach, ES gives Spanish, and any other code gives Main. An empty item list or a
                // null code also falls back to Main.
                val referralResourceId = model.items.firstOrNull()?.countryCode?.let {
                    when (it) {
                        "DE", "AT", "CH" -> ReferralTarget.Dach
                        "ES" -> ReferralTarget.Spanish
                        else -> ReferralTarget.Main
                    }
                } ?: ReferralTarget.Main

                val referFriendDateTime = try {
                    // Each of the first three target ordinals picks its own string resource
                    // holding an instant. Any other ordinal throws and, like a parse failure, ends
                    // in null.
                    val dateTimeRes = when (referralResourceId.ordinal) {
                        0 -> 2132018812
                        1 -> 2132018784
                        2 -> 2132018798
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val validUntil = Instant.parse((viewModel.stringResource as AndroidStringProvider).getString(dateTimeRes))
                    // Time left until that instant in milliseconds: an instant one minute ahead
                    // gives 60000, and a past one gives a negative value.
                    validUntil.minus(Clock.systemUTC().instant().toKotlinInstant()).inWholeMilliseconds
                } catch (e: Exception) {
                    Logger.error(e, "ReferFriendViewModel Failed to parse date time string")
                    null
                }

                val referLink = "app.example/ref/${user.promoCode}"

                do {
                    val current = stateFlow.value
                } while (
                    !stateFlow.compareAndSet(
                        current,
                        ReferralContent(
                            referLink = user.referralLink,
                            referFriendTarget = referralResourceId,
                            referFriendDateTime = referFriendDateTime,
                            referralPromoText = referLink,
                            isRefreshing = false,
                        ),
                    )
                )
            }
            1 -> {
                // Loading failed
                val error = p1 as Throwable
                do {
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, ErrorState(false)))
                Logger.d(error)
            }
            2 -> {
                // Retry requested after an error
                do {
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, ErrorState(true)))
            }
            else -> {
                // Refresh requested while content is shown
                val content = stateFlow.value as? ReferralContent
                // Refresh only marks content that is already shown, so idle and error states stay
                // unchanged. The copied fields come from the snapshot read above, not from
                // current.
                if (content != null) {
                    do {
                        val current = stateFlow.value
                    } while (
                        !stateFlow.compareAndSet(
                            current,
                            ReferralContent(
                                referFriendTarget = content.referFriendTarget,
                                referFriendDateTime = content.referFriendDateTime,
                                referLink = content.referLink,
                                referralPromoText = content.referralPromoText,
                                isRefreshing = true,
                            ),
                        )
                    )
                }
            }
        }
    }
}
