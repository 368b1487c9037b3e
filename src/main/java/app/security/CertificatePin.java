/*
 * Holds a public-key pin as the Base64 text of a SHA-256 digest, either computed from a
 * certificate or accepted from text after a length check; equality, hashing and toString use only
 * that text.
 */
package app.security;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;

public final class CertificatePin {
    public final String pin;

    public CertificatePin(Certificate c) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException unused) {
            throw new IllegalStateException("Should never happen");
        }
        digest.reset();
        // Flag 0 is Base64.DEFAULT, which ends the output with a line break; trim removes it so
        // computed and parsed pins compare equal.
        String encoded = Base64.encodeToString(digest.digest(c.getPublicKey().getEncoded()), 0);
        this.pin = encoded.trim();
    }

    public CertificatePin(String s) {
        // A SHA-256 digest is 32 bytes, so any other length is rejected; malformed Base64 makes
        // decode throw IllegalArgumentException before this check.
        if (Base64.decode(s, 0).length == 32) {
            this.pin = s.trim();
        } else {
            throw new IllegalArgumentException("Invalid pin: length is not 32 bytes");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof CertificatePin) && ((CertificatePin) obj).pin.equals(this.pin);
    }

    @Override
    public final int hashCode() {
        return this.pin.hashCode();
    }

    @Override
    public final String toString() {
        return this.pin;
    }
}
