package app.navigation;

import com.pritatec.core.navigation.tabs.Tab;

import kotlin.NoWhenBranchMatchedException;

public abstract class TabTitleMapper {
    // Resource id of each main tab's navigation graph (pinned as R.xml.main_nav_*; type 0x11 held the graphs)
    public static final int titleRes(Tab.Main main) {
        if (main instanceof Tab.Main.OVERVIEW) {
            return 2131820573;
        }
        if (main instanceof Tab.Main.MONEY) {
            return 2131820563;
        }
        if (main instanceof Tab.Main.ACCOUNT) {
            return 2131820544;
        }
        // Reached only when a Tab.Main subtype has no branch above. Add a title for every new tab.
        throw new NoWhenBranchMatchedException();
    }
}
