/*
 * Two shared marker instances, told apart only by reference identity.
 */
package deposit;

public final class DepositDialogStatus {
    public static final DepositDialogStatus completed = new DepositDialogStatus();
    public static final DepositDialogStatus notCompleted = new DepositDialogStatus();
}
