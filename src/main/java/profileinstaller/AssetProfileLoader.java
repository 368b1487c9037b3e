/*
 * Opens profile assets through an AssetManager and hands results to a LoadCallback through a given
 * executor. At construction, the SDK level picks a version byte array.
 */
package profileinstaller;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetProfileLoader {
    public ProfileEntry[] entries;
    public byte[] headerBytes;
    public boolean loaded = false;
    public final LoadCallback callback;
    public final String name;
    public final File file;
    public final byte[] sdkProfile;
    public final Executor executor;

    public AssetProfileLoader(AssetManager assetManager, Executor executor, LoadCallback callback, String name, File file) {
        this.executor = executor;
        this.callback = callback;
        this.name = name;
        this.file = file;
        // SDK 31 and above gets API_31_VERSION, SDK 28 to 30 gets API_28_VERSION, and anything
        // below 28 leaves sdkProfile null.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 31) {
            this.sdkProfile = ProfileBytes.API_31_VERSION;
        } else if (sdk >= 28 && sdk <= 30) {
            this.sdkProfile = ProfileBytes.API_28_VERSION;
        } else {
            this.sdkProfile = null;
        }

    }

    /**
     * A missing file returns null instead of throwing, while other IOExceptions propagate to the
     * caller.
     */
    public final FileInputStream openAssetStream(AssetManager assetManager, String fileName) throws IOException {
        try {
            return assetManager.openFd(fileName).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            boolean compressed = true;
            // A message containing "compressed" triggers onCompressed before null is returned; a
            // null message counts as not compressed.
            if (message == null || !message.contains("compressed")) {
                compressed = false;
            }
            if (compressed) {
                callback.onCompressed();
                return null;
            }
            return null;
        }
    }

    public final void dispatchResult(final int resultCode, final Serializable serializable) {
        // Passes this loader, the code, the constant 2 and the payload into a task handed to the
        // executor.
        executor.execute(new androidx.activity.i(this, resultCode, 2, serializable));
    }
}
