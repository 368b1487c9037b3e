/*
 * Defers a call on the stored JSONArray: selector 0 goes to ud.b, any other value to c_2.a.
 */
package app.functions2;

import bo.app.ud;

import com.braze.support.c_2;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

public final class JsonArrayThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;
    public final JSONArray array;

    public JsonArrayThunk(int selector, JSONArray array) {
        this.selector = selector;
        this.array = array;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ud.b(this.array);
            // Every selector other than 0 reaches this branch.
            default:
                return c_2.a(this.array);
        }
    }
}
