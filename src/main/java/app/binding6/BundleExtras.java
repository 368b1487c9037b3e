/*
 * Static readers that each pull one Parcelable out of a Bundle under a fixed string key. They use
 * the typed getParcelable(key, Class) overload, so only an instance of the named class comes back.
 * Results are returned as Object for callers to cast.
 */
package app.binding6;

import android.os.Bundle;

import app.chip.AccountType;
import app.chooser.ChooserType;
import app.invest.breakdown2.StatsType;

import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel;
import com.pritatec.web.pages.ui.tabs.CustomTabArgs;

public abstract class BundleExtras {

    public static Object getStatsType(Bundle bundle) {
        return bundle.getParcelable("STATS_TYPE", StatsType.class);
    }

    public static Object getChipButtonItem(Bundle bundle) {
        return bundle.getParcelable("CHIP_BUTTON_ITEM", AccountType.class);
    }

    /**
     * The TAB_TYPE key is read as TextFieldPercentModel.Type, so a value stored under it must be
     * of that type to be returned.
     */
    public static Object getTabType(Bundle bundle) {
        return bundle.getParcelable("TAB_TYPE", TextFieldPercentModel.Type.class);
    }

    public static Object getChooserType(Bundle bundle) {
        return bundle.getParcelable("KEY_CHOOSER_TYPE", ChooserType.class);
    }

    public static Object getArgs(Bundle bundle) {
        return bundle.getParcelable("KEY_ARGS", CustomTabArgs.class);
    }
}
