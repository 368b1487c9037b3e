/*
 * Abstract subtype of DestinationItem that adds no members of its own.
 */
package app.strategy.nav;

public abstract class LabeledItem extends DestinationItem {
}
