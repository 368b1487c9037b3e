/*
 * When Dexter reports that a permission rationale should be shown, the listener drops the pending
 * request and opens the system app-details settings screen for this app, started from the fragment
 * given at construction.
 */
package app.garsavex.permissions;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.BasePermissionListener;
import com.pritatec.garsavex.ui.permissions.GarsavexRequestPermissionFragment;

public final class GarsavexPermissionListener extends BasePermissionListener {
    public final GarsavexRequestPermissionFragment fragment;

    public GarsavexPermissionListener(GarsavexRequestPermissionFragment garsavexRequestPermissionFragment) {
        this.fragment = garsavexRequestPermissionFragment;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // The token can be null. Cancelling it ends the pending Dexter request instead of leaving
        // it waiting for a continue call.
        if (permissionToken != null) {
            permissionToken.cancelPermissionRequest();
        }
        Fragment garsavexRequestPermissionFragment = this.fragment;
        // Throws NullPointerException right away if the fragment field is null.
        garsavexRequestPermissionFragment.getClass();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // requireActivity() throws IllegalStateException if the fragment is not attached. The
        // package URI aims the settings screen at this app.
        intent.setData(Uri.fromParts("package", garsavexRequestPermissionFragment.requireActivity().getPackageName(), null));
        garsavexRequestPermissionFragment.startActivity(intent);
    }
}
