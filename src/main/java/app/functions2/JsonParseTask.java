/*
 * Defers one of twenty-two parsing or reading calls that each take the single JSONObject held by
 * the task. The id picks the target method: ids 0 to 20 each have their own case, and the default
 * handles the rest. The task holds the JSONObject reference it was given, so changes made to that
 * object before invoke runs are visible to the call. Each call's result is returned as a plain
 * Object, so the caller has to know which id it built in order to cast the result correctly.
 */
package app.functions2;

import bo.app.a3_2;
import bo.app.bc;
import bo.app.bd;
import bo.app.d7;
import bo.app.eb_2;
import bo.app.f5_2;
import bo.app.m8_2;
import bo.app.o9_2;
import bo.app.ud;

import com.braze.enums.CardKey;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class JsonParseTask implements Function0 {
    public final int id;
    public final JSONObject json;

    public JsonParseTask(JSONObject json, int id) {
        this.id = id;
        this.json = json;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Ids 0 to 3 call b, c, d and e on a3_2.
                return a3_2.b(this.json);
            case 1:
                return a3_2.c(this.json);
            case 2:
                return a3_2.d(this.json);
            case 3:
                return a3_2.e(this.json);
            case 4:
                return bc.m(this.json);
            case 5:
                return bd.a(this.json);
            case 6:
                return d7.b(this.json);
            case 7:
                return eb_2.a(this.json);
            case 8:
                return f5_2.a(this.json);
            case 9:
                return m8_2.a(this.json);
            case 10:
                return o9_2.a(this.json);
            case 11:
                return o9_2.b(this.json);
            case 12:
                return ud.a(this.json);
            case 13:
                return ud.b(this.json);
            // Id 14 goes through the nested Provider of the CardKey enum and not through a bo.app
            // class.
            case 14:
                return CardKey.Provider.a(this.json);
            case 15:
                return com.braze.support.c_2.d(this.json);
            case 16:
                return com.braze.support.e_2.b(this.json);
            // Ids 17 and 18 both target com.braze.support.f_2, but in the order b then a, so
            // swapping them would change behavior.
            case 17:
                return com.braze.support.f_2.b(this.json);
            case 18:
                return com.braze.support.f_2.a(this.json);
            case 19:
                return com.braze.support.i.a(this.json);
            case 20:
                return com.braze.support.i.b(this.json);
            // Id 21 and every id outside 0 to 20 call com.braze.support.i.c.
            default:
                return com.braze.support.i.c(this.json);
        }
    }
}
