/*
 * Holds one shared instance of a navigation action that adds nothing to BaseNavAction.
 */
package app.dashboard.mapping;

public final class DefaultNavAction extends BaseNavAction {
    public static final DefaultNavAction instance = new DefaultNavAction();
}
