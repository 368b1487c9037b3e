/*
 * Input filter for a decimal text field. It rewrites each inserted text with commas turned into
 * dots and rejects insertions that would leave more than one dot. If the text already has several
 * dots outside the edited range, the field is wiped.
 */
package ui.input.decimal;

import logging.Logger;

import android.text.InputFilter;
import android.text.Spanned;

import com.pritatec.core.ui.input.number.decimal.NumberDecimalEditText;


/** Treats commas as decimal dots and keeps at most one dot in the edited text. */
public final class DecimalInputFilter implements InputFilter {

    public final NumberDecimalEditText editText;

    public DecimalInputFilter(NumberDecimalEditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        // Under InputFilter, returning null keeps the insertion unchanged, so a missing source or
        // dest lets the edit through.
        if (source == null) {
            return null;
        }

        String sourceString = source.toString();
        if (sourceString == null) {
            return null;
        }

        final String normalizedSource = sourceString.replace(',', '.');
        if (normalizedSource == null) {
            return null;
        }

        if (dest == null) {
            return null;
        }
        String destString = dest.toString();
        if (destString == null) {
            return null;
        }

        final String normalizedDest = destString.replace(',', '.');
        if (normalizedDest == null) {
            return null;
        }

        // Dots are counted across the current text, leaving out any range this edit replaces.
        int destNumberOfDots = 0;
        for (int i = 0; i < normalizedDest.length(); i++) {
            if (normalizedDest.charAt(i) == '.' && (i < destStart || i >= destEnd)) {
                destNumberOfDots++;
            }
        }

        // Existing text that already holds two or more dots is logged, the whole field is cleared,
        // and the insertion is dropped.
        if (destNumberOfDots > 1) {
            Logger.instance.e(getClass()
                    + " contains more then one dot. source=" + source + "; start=" + start + "; end=" + end
                    + "; dest=" + dest + "; dest_start=" + destStart + "; dest_end=" + destEnd);
            editText.setText("");
            return "";
        }

        int sourceNumberOfDots = 0;
        for (int i = 0; i < normalizedSource.length(); i++) {
            if (normalizedSource.charAt(i) == '.') {
                sourceNumberOfDots++;
            }
        }

        final int sum = sourceNumberOfDots + destNumberOfDots;
        // For dest "12" and a typed ",", the sum is 0+1, so "." is returned. Typing "," after
        // "1.5" gives 1+1, and the empty result blocks it. Replacing all of "1.5" with "2." counts
        // only the new dot and is accepted.
        if (sum == 0 || sum == 1) {
            return normalizedSource;
        } else {
            return "";
        }
    }
}
