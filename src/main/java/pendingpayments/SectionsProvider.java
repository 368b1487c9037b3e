/*
 * Lazily derives one value from a PendingPaymentsViewModel, chosen by an index fixed at
 * construction. Indices 0 and 1 read the view model's current item list each time they run and
 * find its first PendingPaymentsHeader. They return either its chart items or its stats. Any other
 * index builds a PendingPaymentsAction for the owner.
 */
package pendingpayments;

import java.util.ArrayList;
import java.util.List;

import app.chart5.ChartModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SectionsProvider implements Function0 {
    public final int index;
    public final PendingPaymentsViewModel owner;

    public SectionsProvider(PendingPaymentsViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                {
                    // Reads the list at call time, so the result reflects the content state as it
                    // is when invoke runs.
                    List list = (List) owner.state.getContentState().getItems().get();
                    List chartItems = null;
                    PendingPaymentsHeader header;
                    if (list != null) {
                        Iterable iterable = (Iterable) list;
                        ArrayList headers = new ArrayList<>();
                        for (Object item : iterable) {
                            // Only the first header is used. For example, for the list [header A,
                            // other item, header B], A is chosen.
                            if (item instanceof PendingPaymentsHeader) {
                                headers.add(item);
                            }
                        }
                        header = (PendingPaymentsHeader) CollectionsKt.firstOrNull(headers);
                    } else {
                        header = null;
                    }
                    if (header == null) {
                        // Thrown both when the list is null and when it holds no header.
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    ChartModel chartModel = header.getChartModel();
                    if (chartModel != null) {
                        chartItems = chartModel.getItems();
                    }
                    // A header without a chart model, or with null chart items, gives an empty
                    // list instead of null.
                    return chartItems == null ? CollectionsKt.emptyList() : chartItems;
                }
            case 1:
                {
                    List list = (List) owner.state.getContentState().getItems().get();
                    PendingPaymentsHeader header;
                    if (list != null) {
                        Iterable iterable = (Iterable) list;
                        ArrayList headers = new ArrayList<>();
                        for (Object item : iterable) {
                            if (item instanceof PendingPaymentsHeader) {
                                headers.add(item);
                            }
                        }
                        header = (PendingPaymentsHeader) CollectionsKt.firstOrNull(headers);
                    } else {
                        header = null;
                    }
                    // The list and header rules are the same as for index 0, so a missing list or
                    // header throws here too.
                    if (header == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    return header.getStats();
                }
            default:
                // Any index other than 0 and 1 lands here, including negative ones.
                return new PendingPaymentsAction(owner, 0);
        }
    }
}
