/*
 * Serializable holder for a progress value of any type, compared by value. A null value is allowed
 * in equals, hashCode and toString.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class InProgressResult implements Serializable {
	public final Object value;

	public InProgressResult(Object value) {
		this.value = value;
	}

	public boolean equals(Object other) {
		if (other instanceof InProgressResult) {
			Object otherValue = ((InProgressResult)other).value;
			// Intrinsics.areEqual treats two nulls as equal, which matches the zero that hashCode
			// gives for null.
			return Intrinsics.areEqual(this.value, otherValue);
		} else {
			return false;
		}
	}

	public int hashCode() {
		Object currentValue = this.value;
		// A null value hashes to zero.
		return currentValue != null ? currentValue.hashCode() : 0;
	}

	public String toString() {
		return "inProgress(" + this.value + ")";
	}
}
