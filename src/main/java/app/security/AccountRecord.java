/*
 * Mutable record of public fields only, with three nullable Boolean flags and a parent link to
 * another record.
 */
package app.security;

import java.util.Date;
import java.util.HashSet;

public final class AccountRecord {
    public HashSet values;
    public Date date;
    public Boolean active;
    public HashSet otherValues;
    public Boolean locked;
    public AccountRecord parent;
    public Boolean enabled;
    public String name;
}
