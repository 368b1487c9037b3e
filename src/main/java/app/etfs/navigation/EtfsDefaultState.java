/*
 * A stateless EtfsState variant shared through the single INSTANCE.
 */
package app.etfs.navigation;

public final class EtfsDefaultState extends EtfsState {
    public static final EtfsDefaultState INSTANCE = new EtfsDefaultState();
}
