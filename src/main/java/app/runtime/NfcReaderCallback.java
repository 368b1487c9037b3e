/*
 * NFC reader callback that forwards each discovered tag, along with the stored owner, session and
 * callback, to a static e1_2 method chosen by kind. Kind 0 uses e1_2.f and any other kind uses
 * e1_2.e.
 */
package app.runtime;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.garsavex.sdk.internal.e1_2;
import com.garsavex.sdk.internal.ip;
import com.garsavex.sdk.internal.yo;

public final class NfcReaderCallback implements NfcAdapter.ReaderCallback {
    public final int kind;
    public final e1_2 owner;
    public final ip session;
    public final yo.b_2 callback;

    public NfcReaderCallback(final e1_2 owner, final int kind, final ip session, final yo.b_2 callback) {
        this.kind = kind;
        this.owner = owner;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onTagDiscovered(final Tag tag) {
        switch (this.kind) {
            case 0: {
                // Both methods take owner, session, callback and tag in that order, with the tag
                // passed last.
                e1_2.f(this.owner, this.session, this.callback, tag);
                return;
            }
            default: {
                e1_2.e(this.owner, this.session, this.callback, tag);
                return;
            }
        }
    }
}
