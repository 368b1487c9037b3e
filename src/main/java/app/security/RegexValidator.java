/*
 * Compiles one regular expression into a single-element pattern array, rejects null or empty text
 * with IllegalArgumentException, and lists the stored patterns in toString.
 */
package app.security;

import util.StringFormat;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexValidator implements Serializable {
    private static final long serialVersionUID = -8832409930574867162L;
    public final Pattern[] patterns;

    public RegexValidator(String regex) {
        String[] s = new String[1];
        s[0] = regex;
        this.patterns = new Pattern[1];
        for (int i = 0; i < 1; i++) {
            String regex1 = s[i];
            if (regex1 == null || regex1.length() == 0) {
                throw new IllegalArgumentException(StringFormat.withIndex(i, "Regular expression[", "] is missing"));
            }
            // Flags 0 means default matching; an invalid expression throws PatternSyntaxException
            // from here.
            this.patterns[i] = Pattern.compile(s[i], 0);
        }
    }

    @Override
    public final String toString() {
        // For the regex a+ this yields RegexValidator{a+}; with more patterns, a comma goes before
        // each one after the first.
        StringBuilder b = new StringBuilder("RegexValidator{");
        int i = 0;
        while (true) {
            Pattern[] arr = this.patterns;
            if (i >= arr.length) {
                b.append("}");
                return b.toString();
            } else {
                if (i > 0) {
                    b.append(",");
                }
                b.append(arr[i].pattern());
                i++;
            }
        }
    }
}
