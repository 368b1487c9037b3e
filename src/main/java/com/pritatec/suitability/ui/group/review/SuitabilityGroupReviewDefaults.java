/*
 * Exposes one shared ComponentFactory2, built with 17, as a static constant.
 */
package com.pritatec.suitability.ui.group.review;

import app.provider.ComponentFactory2;

public abstract class SuitabilityGroupReviewDefaults {

  public static final ComponentFactory2 defaults = new ComponentFactory2(17);

}
