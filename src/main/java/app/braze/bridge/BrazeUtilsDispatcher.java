/*
 * Supplies one value per call. Each instance keeps the selector it was built with, and every
 * invoke() call evaluates the matching branch afresh, caching nothing. Selector 0 builds a new
 * InfoAdapter. Selectors 1 through 28 each return the result of a static call on one of the Braze
 * support utility classes. Every other selector value ends in the default branch.
 */
package app.braze.bridge;

import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.DateTimeUtils;
import com.braze.support.IntentUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;

import app.diffing.LambdaDiffCallback;
import kotlin.jvm.functions.Function0;

// Several suppliers merged into one class; the selector picks the value invoke() returns.
public final class BrazeUtilsDispatcher implements Function0 {
    /**
     * Fixed at construction and public, so callers can read which branch an instance will take. It
     * is not checked against the 0 to 28 range.
     */
    public final int selector;

    public BrazeUtilsDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Out-of-range selectors never throw here. For example, 29, 40 or -1 all reach the default
        // branch and call ReflectionUtils.c().
        switch (selector) {
            case 0:
                // A new adapter and diff callback are created on every call, so two invoke() calls
                // on the same instance return two distinct adapters.
                return new InfoAdapter(new LambdaDiffCallback(null, 3));
            case 1:
                return BrazeFileUtils.a();
            case 2:
                return BrazeFileUtils.c();
            case 3:
                return BrazeFileUtils.e();
            case 4:
                return BrazeFileUtils.g();
            case 5:
                return BrazeImageUtils.n();
            case 6:
                return BrazeImageUtils.u();
            case 7:
                return BrazeImageUtils.o();
            case 8:
                return BrazeImageUtils.e();
            case 9:
                return BrazeImageUtils.w();
            case 10:
                return BrazeImageUtils.a();
            case 11:
                return DateTimeUtils.c();
            case 12:
                return DateTimeUtils.a();
            case 13:
                return IntentUtils.a();
            case 14:
                return JsonUtils.f();
            case 15:
                return JsonUtils.b();
            case 16:
                return JsonUtils.e();
            case 17:
                return PermissionUtils.i();
            case 18:
                return PermissionUtils.j();
            case 19:
                return PermissionUtils.g();
            case 20:
                return PermissionUtils.c();
            case 21:
                return PermissionUtils.l();
            case 22:
                return PermissionUtils.a();
            case 23:
                return PermissionUtils.e();
            case 24:
                return PermissionUtils.k();
            case 25:
                return ReflectionUtils.g();
            case 26:
                return ReflectionUtils.d();
            case 27:
                return ReflectionUtils.a();
            case 28:
                return ReflectionUtils.f();
            default:
                return ReflectionUtils.c();
        }
    }
}
