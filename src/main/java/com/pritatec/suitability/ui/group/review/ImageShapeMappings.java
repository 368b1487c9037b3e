/*
 * Declares a public interface with no methods or constants.
 */
package com.pritatec.suitability.ui.group.review;

public interface ImageShapeMappings {
}
