/*
 * Defers one of ten single-argument calls on the stored File until invoke() runs. The selector
 * picks the callee, and the file is handed over unchanged in every branch.
 */
package app.functions2;

import bo.app.gd_2;
import bo.app.p3_2;

import coil.decode.ImageSources;

import com.braze.Braze;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class FileThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;
    /**
     * The file is passed as is, even when null; any null handling is left to the callee.
     */
    public final File file;

    public FileThunk(File file, int selector) {
        this.selector = selector;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        // Since the call waits until invoke(), the result reflects the file at that moment, not at
        // construction.
        switch (this.selector) {
            case 0:
                return gd_2.c(this.file);
            case 1:
                return gd_2.b(this.file);
            case 2:
                return p3_2.a(this.file);
            case 3:
                return Braze.Companion.t(this.file);
            case 4:
                return ImageSources.c(this.file);
            case 5:
                return ImageSources.d(this.file);
            case 6:
                return BrazeFileUtils.b(this.file);
            case 7:
                return BrazeFileUtils.j(this.file);
            case 8:
                return BrazeFileUtils.h(this.file);
            // This branch takes selector 9 and every value outside 0 to 8.
            default:
                return BrazeImageUtils.f(this.file);
        }
    }
}
