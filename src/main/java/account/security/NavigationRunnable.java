/*
 * When run, deactivates one item in the view model's UI state; the branch index fixed at
 * construction picks which item.
 */
package account.security;

import functions.Function8;

public final class NavigationRunnable implements Function8 {
    public final int branch;
    public final SecuritySettingsViewModel host;

    public NavigationRunnable(SecuritySettingsViewModel host, int branch) {
        this.branch = branch;
        this.host = host;
    }

    @Override
    public final void run() {
        // Branches 0 and 1 both clear secondaryGroup.primaryItem; every other value clears
        // primaryGroup.secondaryItem.
        switch (branch) {
            case 0 -> host.uiState.secondaryGroup.primaryItem.setActive(false);
            case 1 -> host.uiState.secondaryGroup.primaryItem.setActive(false);
            default -> host.uiState.primaryGroup.secondaryItem.setActive(false);
        }
    }
}
