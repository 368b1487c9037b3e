/*
 * Receives a result code with data, or notice of a compressed asset.
 */
package profileinstaller;

import java.io.Serializable;

public interface LoadCallback {
    void onResult(int code, Serializable data);

    void onCompressed();
}
