/*
 * Pairs an error code string with a message resource id, and both equality and hash use the two
 * fields together.
 */
package app.model2;

import app.ui.HashUtils;

public final class ValidationError {

    public final String errorCode;

    public final int messageResId;

    public ValidationError(String errorCode, int messageResId) {
        this.errorCode = errorCode;
        this.messageResId = messageResId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ValidationError(errorCode=");
        sb.append(errorCode);
        sb.append(", messageResId=");
        return HashUtils.appendIntAndSuffix(sb, messageResId, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ValidationError)) return false;

        ValidationError issue = (ValidationError) obj;
        return this.errorCode.equals(issue.errorCode) && this.messageResId == issue.messageResId;
    }

    /**
     * For example, errorCode "a" (hash 97) with messageResId 5 gives 97*31+5 = 3012.
     */
    public final int hashCode() { return (errorCode.hashCode() * 31) + messageResId; }
}
