/*
 * Defers one of seven two-argument calls on a name and a value, chosen by the selector. The two
 * ce_2 branches take the arguments as name then value, while the BrazeUser and
 * CachedConfigurationProvider branches take them reversed, as value then name.
 */
package app.functions2;

import bo.app.ce_2;

import com.braze.BrazeUser;
import com.braze.configuration.CachedConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class StringObjectThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;
    public final String name;
    public final Object value;

    /**
     * The constructor takes the name first, whatever order the selected callee expects.
     */
    public StringObjectThunk(String name, Object value, int selector) {
        this.selector = selector;
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ce_2.d(this.name, this.value);
            case 1:
                return ce_2.b(this.name, this.value);
            case 2:
                // From this branch on, the value goes first and the name second.
                return BrazeUser.O(this.value, this.name);
            case 3:
                return BrazeUser.s(this.value, this.name);
            case 4:
                return CachedConfigurationProvider.b(this.value, this.name);
            case 5:
                return CachedConfigurationProvider.d(this.value, this.name);
            // Selector 6 and any unmatched value reach CachedConfigurationProvider.f.
            default:
                return CachedConfigurationProvider.f(this.value, this.name);
        }
    }
}
