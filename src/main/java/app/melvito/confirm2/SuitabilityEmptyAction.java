/*
 * SessionListener implementation that adds no members of its own.
 */
package app.melvito.confirm2;

public final class SuitabilityEmptyAction implements SessionListener {
}
