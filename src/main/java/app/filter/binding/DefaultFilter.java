/*
 * Shared single instance of a BaseFilter subclass that adds no behaviour.
 */
package app.filter.binding;

public final class DefaultFilter extends BaseFilter {
    public static final DefaultFilter instance = new DefaultFilter();
}
