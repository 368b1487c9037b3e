/*
 * Stateless ResultModel variant exposed through one shared static instance.
 */
package app.estate.schedule;

public final class EmptyState extends ResultModel {

    public static final EmptyState instance = new EmptyState();
}
