/*
 * Serializable wrapper for an ErrorModel; it equals another FailureResult when their errors are
 * equal.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import app.query.ErrorModel;
import java.io.Serializable;

public final class FailureResult implements Serializable {
	public final ErrorModel error;
	public FailureResult(ErrorModel error) {
		this.error = error;
	}

	public boolean equals(Object other) {
		if (other instanceof FailureResult) {
			ErrorModel otherError = ((FailureResult)other).error;
			return Intrinsics.areEqual(this.error, otherError);
		} else {
			return false;
		}
	}

	public int hashCode() {
		// Dereferences error, so a null error throws NullPointerException here, even though equals
		// accepts null.
		return this.error.hashCode();
	}

	public String toString() {
		return "Failure(" + this.error + ")";
	}
}
