package brazepush

/** The Braze push side that NotificationService hands each delivered message to first. */
interface BrazePushes
