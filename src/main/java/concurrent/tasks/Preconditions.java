/*
 * Static argument checks and shared function instances. requireNonNull and checkPositive throw on
 * bad input and otherwise return quietly, and objectsEqual compares two values while allowing
 * null.
 */
package concurrent.tasks;

import actions.Action;

import app.shared.SharedHelpers;

import callbacks.LambdaCallback;

public abstract class Preconditions {

    public static final SharedHelpers SAME_OR_EQUAL = new SharedHelpers(5);
    public static final LambdaCallback NON_NULL_CHECKER = new LambdaCallback(1);
    public static final Action POSITIVE_CHECKER = new Action(4);
    public static final SharedHelpers ALWAYS_EQUAL = new SharedHelpers(4);
    public static final Action NEVER_NULL = new Action(6);
    public static final Action NEVER_EMPTY = new Action(5);
    public static final SharedHelpers IDENTITY = new SharedHelpers(6);
    public static final Action NOT_NEGATIVE = new Action(7);

    public static boolean objectsEqual(Object a, Object b) {
        // The identity test makes two nulls equal. A null first argument with a non-null second is
        // unequal, and equals is not called in that case.
        return a == b || (a != null && a.equals(b));
    }

    public static void requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Zero and negative values fail. For example, checkPositive(0, "bufferSize") throws
     * IllegalArgumentException with the message "bufferSize > 0 required but it was 0".
     */
    public static void checkPositive(int value, String message) {
        if (value <= 0) {
            throw new IllegalArgumentException(message + " > 0 required but it was " + value);
        }
    }
}
