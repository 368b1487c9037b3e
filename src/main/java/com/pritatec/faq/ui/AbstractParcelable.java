/*
 * Adds no members of its own, so each concrete subclass must implement the Parcelable methods
 * itself.
 */
package com.pritatec.faq.ui;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {}
