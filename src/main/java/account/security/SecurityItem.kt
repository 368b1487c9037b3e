package account.security

/** A row of the security settings list: a plain row (GeneralItemState) or a switch row (SwitchBoxState). */
sealed class SecurityItem : ParcelableBase()
