/*
 * Declares an empty final class with no fields or methods.
 */
package com.pritatec.residence.network.model;

public final class ResidenceModelPlaceholder {}
