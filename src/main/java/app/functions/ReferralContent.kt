/*
 * Holds the referral screen's content state, with link, target, time left, promo text and refresh
 * flag. The two-argument constructor fills link and promo text with fixed sample values and sets
 * refresh off, and the companion's three preview samples use it.
 */
package app.functions

data class ReferralContent(
    @JvmField val referLink: String,
    val referFriendTarget: ReferralTarget,
    val referFriendDateTime: Long?,
    val referralPromoText: String,
    val isRefreshing: Boolean,
) : ReferralState() {

    companion object {

        val sampleMain = ReferralContent(
            ReferralTarget.Main,
            2536357892L,
        )
        val sampleDach =
            ReferralContent(ReferralTarget.Dach, 2536337892L)
        val sampleSpanish =
            ReferralContent(ReferralTarget.Spanish, 2537337892L)
    }

    constructor(
        referFriendTarget: ReferralTarget,
        referFriendDateTime: Long?,
    ) : this(
        "https://app.example/referral-link",
        referFriendTarget,
        referFriendDateTime,
        "PROMO123",
        false,
    )

    override fun toString(): String =
        "Content(referLink=$referLink, referFriendTarget=$referFriendTarget, " +
            "referFriendDateTime=$referFriendDateTime, referralPromoText=$referralPromoText, " +
            "isRefreshing=$isRefreshing)"
}
