package app.injection;

public final class ValueWrapper {
	public String value;

	public ValueWrapper(String value) {
		this.value = value;
	}


	public String toString() {
		return "Wrapper(value=" + this.value + ")";
	}

	public int hashCode() {
		// A null value hashes to 0.
		return this.value == null ? 0 : this.value.hashCode();
	}

	public boolean equals(Object
		                      other) {
		// The same instance is equal without comparing value. Any other object must be a
		// ValueWrapper whose value is equal (Intrinsics.areEqual).
		if (this != other) {
			if (!(other instanceof ValueWrapper)) {
				return false;
			}

			ValueWrapper wrapper = (ValueWrapper)other;
			if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, wrapper.value)) {
				return false;
			}
		}
		return true;
	}
}
