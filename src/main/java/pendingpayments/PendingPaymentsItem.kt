package pendingpayments

/** A row of the pending payments list: the header, a lending company, the footer, a placeholder or the empty row. */
abstract class PendingPaymentsItem
