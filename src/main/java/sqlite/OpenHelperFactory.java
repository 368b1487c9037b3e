package sqlite;

/**
 * Creates an OpenHelper for the given OpenConfig.
 */
public interface OpenHelperFactory {
    OpenHelper createOpenHelper(OpenConfig config);
}
