// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): builds the intent that opens a verification session.
package com.garsavex.sdk.internal;

import android.app.Activity;
import android.content.Intent;

public final class Im {

    private Im() {
    }

    public static Intent a(Activity activity, Ku session) {
        return new Intent(activity, VerificationActivity.class).putExtra(VerificationActivity.EXTRA_SESSION, session);
    }
}
