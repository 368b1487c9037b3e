/*
 * Holds one observable string for a countdown, and bases equality, hash code and text form on that
 * single field.
 */
package notification

import androidx.databinding.ObservableField

class CountdownState
{
	// The resendSeconds property is this same field object, so writes through either name are seen
	// through both.
	val msLeft = ObservableField<String>()
	// ResendCountdownTimer writes the seconds left under this name.
	@JvmField val resendSeconds = msLeft
	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is CountdownState) return false
		if (msLeft != other.msLeft) return false
		return true
	}

	override fun hashCode(): Int
	{
		return msLeft.hashCode()
	}

	override fun toString(): String
	{
		return "State(msLeft=$msLeft)"
	}
}
