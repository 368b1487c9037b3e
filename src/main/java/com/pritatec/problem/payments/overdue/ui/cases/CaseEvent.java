/*
 * Marker type for case screen events; it declares no members.
 */
package com.pritatec.problem.payments.overdue.ui.cases;

public interface CaseEvent {
}
