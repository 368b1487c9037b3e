/*
 * An immutable value pairing an int amount with a boolean expanded. equals, hashCode and toString
 * are all derived from those two fields only.
 */
package app.switcher;

public final class Switcher extends SwitcherBase {
	public final int amount;
	public final boolean expanded;

	public Switcher(
			int amount,
			boolean expanded
	) {
		this.amount = amount;
		this.expanded = expanded;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		// The class is final, so only another Switcher can pass this check.
		if (!(o instanceof Switcher)) return false;

		final Switcher other = (Switcher) o;

		if (!(this.amount == other.amount)) return false;
		return this.expanded == other.expanded;
	}

	@Override
	public final int hashCode() {
		// Example: amount 2 and expanded true give 2 * 31 = 62 plus Boolean.hashCode(true) 1231,
		// which is 1293. With expanded false it is 62 + 1237 = 1299.
		int result = Integer.hashCode(this.amount) * 31;
		return Boolean.hashCode(this.expanded) + result;
	}

	@Override
	public final String toString() {
		// Produces, for example, "Switcher(amount=3, expanded=false)".
		return "Switcher(amount=" 
				+ this.amount + ", expanded=" 
				+ this.expanded + ")";
	}
}
