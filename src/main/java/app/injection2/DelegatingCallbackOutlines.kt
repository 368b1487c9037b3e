// Moved aside from DelegatingCallback.kt, unchanged, and not in the build: its Play-services task listener, a copy of
// Braze's own Firebase token callback (bo.app.l6_2) under R8 names; the served Braze SDK carries its own.

package app.injection2

import bo.app.l6_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

private class DelegatingCallbackOutlines(val target: Any) : OnCompleteListener<Any> {
    /**
     * Ignores kind and passes the target and the completed task to l6_2.a.
     */
    override fun a(task: Task<Any>) { l6_2.a(target as l6_2, task) }
}
