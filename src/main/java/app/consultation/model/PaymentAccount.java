/*
 * Holds a payment account as an id, a label and an account number, with value-based equals,
 * hashCode and toString.
 */
package app.consultation.model;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentAccount {
    public final String accountNumber;
    public final String id;
    public final String label;

    /**
     * Nothing is checked here, but hashCode calls hashCode on all three fields, so each must be
     * non-null before the object is hashed. equals accepts nulls.
     */
    public PaymentAccount(String id, String label, String accountNumber) {
        this.id = id;
        this.label = label;
        this.accountNumber = accountNumber;
    }

    @Override
    public final String toString() {
        return "PaymentAccount(id=" + this.id + ", label=" + this.label + ", accountNumber=" + this.accountNumber + ')';
    }

    @Override
    public final int hashCode() {
        return (((this.id.hashCode() * 31) + this.label.hashCode()) * 31) + this.accountNumber.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // A null argument fails this instanceof test and returns false.
            if (!(other instanceof PaymentAccount)) {
                return false;
            }
            PaymentAccount paymentAccount = (PaymentAccount) other;
            if (!Intrinsics.areEqual(this.id, paymentAccount.id) || !Intrinsics.areEqual(this.label, paymentAccount.label) || !Intrinsics.areEqual(this.accountNumber, paymentAccount.accountNumber)) {
                return false;
            }
            return true;
        }
        return true;
    }
}
