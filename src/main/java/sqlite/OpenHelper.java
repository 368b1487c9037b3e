/*
 * Declares nothing beyond Closeable's close(); OpenHelperFactory returns objects of this type.
 */
package sqlite;

import java.io.Closeable;

public interface OpenHelper extends Closeable, AutoCloseable {

}
