/*
 * Carries Loader.invoke's locals (loader, source iterator) across suspension and re-enters invoke
 * with the resumed result.
 */
package fetch

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadState(val owner: Loader, completion: ContinuationImpl?) : ContinuationImpl(completion) {


    var loader: Loader? = null
    var sources: Iterator<Source>? = null


    var result: Any? = null;
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result;
        // Sets the sign bit while keeping the low bits that record where invoke resumes.
        this.label = this.label or Integer.MIN_VALUE;
        return this.owner.invoke(null, null, this);
    }

}
