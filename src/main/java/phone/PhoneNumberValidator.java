/*
 * Holds regexes for partially typed phone numbers, built once per instance; it declares no method
 * that applies them.
 */
package phone;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public final class PhoneNumberValidator {

    public final double maxGroups;
    public final ArrayList phonePatterns;
    /**
     * Up to four groups of four digits, each followed by a space, then up to four more digits:
     * "1234 5678 9" matches, "12345" does not.
     */
    public final Regex groupPattern = new Regex("^((\\d{4} ){0,4})(\\d{0,4})?$");

    public PhoneNumberValidator() {
        this.maxGroups = 4;

        // These follow one layout as it is typed, groups of 4, 6 and up to 5 digits; "1234 567890
        // 12" matches the last.
        Iterable<String> patterns = CollectionsKt.listOf(new String[]{"^\\d{0,4}$", "^(\\d{4}) ?$", "^(\\d{4}) (\\d{1,6})$", "^(\\d{4}) (\\d{6}) ?$", "^(\\d{4}) (\\d{6}) (\\d{1,5})$"});
        ArrayList regexes = new ArrayList(CollectionsKt.collectionSizeOrDefault(patterns, 10));
        for (String pattern : patterns) {
            regexes.add(new Regex(pattern));
        }
        this.phonePatterns = regexes;
    }
}
