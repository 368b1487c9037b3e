/*
 * Forwards a SessionConfig error to the use case that built this listener, along with the key,
 * configuration and resolution captured at construction. kind picks the use case type: 0 for
 * ImageAnalysis, 1 for ImageCapture, and anything else for Preview.
 */
package camera.tasks;

import android.util.Size;

import com.garsavex.sdk.camera.core.ImageAnalysis;
import com.garsavex.sdk.camera.core.ImageCapture;
import com.garsavex.sdk.camera.core.Preview;
import com.garsavex.sdk.camera.core.UseCase;
import com.garsavex.sdk.camera.core.impl.ImageAnalysisConfig;
import com.garsavex.sdk.camera.core.impl.ImageCaptureConfig;
import com.garsavex.sdk.camera.core.impl.PreviewConfig;
import com.garsavex.sdk.camera.core.impl.SessionConfig;

public final class ErrorForwarder implements SessionConfig.ErrorListener {
    public final int kind;
    public final UseCase useCase;
    public final String key;
    public final Object config;
    public final Size resolution;

    /**
     * No types are checked here. useCase and config must match kind; otherwise onError throws
     * ClassCastException when an error arrives, not at construction.
     */
    public ErrorForwarder(UseCase useCase, String key, Object config, Size resolution, int kind) {
        this.kind = kind;
        this.useCase = useCase;
        this.key = key;
        this.config = config;
        this.resolution = resolution;
    }

    @Override
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        // The session's config and error follow the four stored values, so each handler gets six
        // arguments in the same order. Kinds 2 and 7 both take the Preview path.
        switch (this.kind) {
            case 0:
                ImageAnalysisConfig analysisConfig = (ImageAnalysisConfig) this.config;
                ImageAnalysis.c((ImageAnalysis) this.useCase, this.key, analysisConfig, this.resolution, sessionConfig, sessionError);
                return;
            case 1:
                ImageCaptureConfig captureConfig = (ImageCaptureConfig) this.config;
                ImageCapture.l((ImageCapture) this.useCase, this.key, captureConfig, this.resolution, sessionConfig, sessionError);
                return;
            default:
                PreviewConfig previewConfig = (PreviewConfig) this.config;
                Preview.b((Preview) this.useCase, this.key, previewConfig, this.resolution, sessionConfig, sessionError);
                return;
        }
    }
}
