/*
 * Wraps one deferred call so it can be passed as a no-argument function. invoke picks a static
 * helper by type and passes it value, plus argument cast to the type that helper takes. Any type
 * other than 0, 1 or 2 takes the JSONArray branch.
 */
package app.braze;

import android.app.Activity;

import com.braze.enums.inappmessage.Orientation;
import com.braze.support.BrazeImageUtils;
import com.braze.support.JsonUtils;
import com.braze.ui.support.ViewUtils;

import java.net.URL;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

public final class BrazeUtilsFunction implements Function0 {
    public final int type;
    public final int value;
    public final Object argument;

    /**
     * Takes value before type, the reverse of the field order.
     */
    public BrazeUtilsFunction(int value, int type, Object argument) {
        this.type = type;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ViewUtils.b(this.value, (Activity) this.argument);
            case 1:
                return ViewUtils.a(this.value, (Orientation) this.argument);
            case 2:
                return BrazeImageUtils.d(this.value, (URL) this.argument);
            default:
                return JsonUtils.c(this.value, (JSONArray) this.argument);
        }
    }
}
