/*
 * Carries Loader.loadURL's locals (loader, URL, current source) across suspension; on resume it
 * stores the result and calls loadURL again, passing only this state.
 */
package fetch

import java.net.URL
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * State for Loader.loadURL() continuation
 */
internal class UrlLoadState(val owner: Loader, completion: ContinuationImpl?) : ContinuationImpl(completion) {


    var loader: Loader? = null
    var url: URL? = null
    var source: Source? = null

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result;
        // Sets the sign bit while keeping the resume point in the low bits.
        this.label = this.label or Integer.MIN_VALUE;
        return this.owner.loadURL(null, null, this);
    }

}
