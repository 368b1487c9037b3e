package app.functions

/** State of the refer-a-friend screen: Idle, ErrorState or ReferralContent. */
abstract class ReferralState
