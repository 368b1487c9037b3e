/*
 * Looks up the referred values a form field points to and returns them sorted, using an empty list
 * in place of null.
 */
package com.pritatec.dynamic.forms.ui.view.multiplechoice;

import welnono.OptionsSource;

import sorting.IndexedComparator;

import com.pritatec.dynamic.forms.network.model.DynamicFieldDO;
import com.pritatec.dynamic.forms.network.model.WelnoNoDO;
import com.pritatec.dynamic.forms.network.model.DynamicReferredValueDO;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class MultipleChoiceOptions implements OptionsSource {

    // Returns the values the field refers to, sorted, or an empty list when there are none.
    public static List<DynamicReferredValueDO> getSortedValues(WelnoNoDO parsedForm, DynamicFieldDO dynamicField) {
        List list;
        Object sorted;
        Map<String, List<DynamicReferredValueDO>> map = parsedForm.getReferenceValues();
        // A null reference map and a reference key that is absent from it both end in the
        // empty-list branch.
        if (map != null && (list = map.get(dynamicField.getValuesReference())) != null) {
            // sortedWith builds a new list, so the list stored on the form keeps its original
            // order.
            sorted = CollectionsKt.sortedWith((Iterable) list, new IndexedComparator(2));
        } else {
            sorted = null;
        }

        if (sorted == null) {
            sorted = CollectionsKt.emptyList();
        }
        return (List) sorted;
    }
}
