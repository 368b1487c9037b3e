/*
 * Runnable that carries one deferred report call, set up by one of two constructors. The
 * Crashlytics SessionReportingCoordinator form gives kind 1 and logs a non-fatal event to
 * persistence. The other form gives kind 0 and passes its values to y4_2.f. The fields are typed
 * Object and cast back in run, so each branch's casts depend on the constructor that set kind.
 */
package app.runtime;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.garsavex.sdk.internal.k4_2;
import com.garsavex.sdk.internal.tc_2;
import com.garsavex.sdk.internal.y4_2;

public final class ReportRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object event;
    public final Object metadata;
    public final boolean flag;

    public ReportRunnable(final SessionReportingCoordinator target, final CrashlyticsReport.Session.Event event, final EventMetadata metadata, final boolean flag) {
        this.kind = 1;
        this.target = target;
        this.event = event;
        this.metadata = metadata;
        this.flag = flag;
    }

    /**
     * The parameter order differs from the other constructor, with the flag before the metadata
     * here.
     */
    public ReportRunnable(final y4_2 target, final k4_2.c_2 event, final boolean flag, final tc_2.a_2 metadata) {
        this.kind = 0;
        this.target = target;
        this.event = event;
        this.flag = flag;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                y4_2.f((y4_2)this.target, (k4_2.c_2)this.event, this.flag, (tc_2.a_2)this.metadata);
                return;
            }
            default: {
                final SessionReportingCoordinator target2 = (SessionReportingCoordinator)this.target;
                // The getClass call throws NullPointerException right away if the coordinator is
                // null.
                target2.getClass();
                Logger.a.b("disk worker: log non-fatal event to persistence", null);
                // Only the metadata's a field is passed on, together with the event and the flag,
                // not the whole EventMetadata.
                target2.b.d((CrashlyticsReport.Session.Event)this.event, ((EventMetadata)this.metadata).a, this.flag);
                return;
            }
        }
    }
}
