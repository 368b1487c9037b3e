/*
 * Shared singleton AutomatedSuitabilityAction whose isSatisfied returns true without checking
 * anything.
 */
package app.melvito.confirm2;

import conditions.Condition;

public final class AlwaysTrue extends AutomatedSuitabilityAction implements Condition {

    public static final AlwaysTrue INSTANCE;

    static {
        INSTANCE = new AlwaysTrue();
    }

    @Override
    public boolean isSatisfied() {
        return true;
    }
}
