/*
 * Immutable group of four consultation counts with value equality over all of them.
 */
package app.model2;

import app.ui.HashUtils;

public final class ConsultationsCount {

    public final int total;

    public final int pending;

    public final int assigned;

    public final int closed;

    public ConsultationsCount(int total, int pending, int assigned, int closed) {
        this.total = total;
        this.pending = pending;
        this.assigned = assigned;
        this.closed = closed;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ConsultationsCount(total=");
        sb.append(total);
        sb.append(", pending=");
        sb.append(pending);
        sb.append(", assigned=");
        sb.append(assigned);
        sb.append(", closed=");
        return HashUtils.appendIntAndSuffix(sb, closed, ")");
    }

    /**
     * All four fields must match, so equal objects also give equal hashCode values.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ConsultationsCount)) return false;

        ConsultationsCount other = (ConsultationsCount) obj;
        if (this.total != other.total) return false;
        if (this.pending != other.pending) return false;
        if (this.assigned != other.assigned) return false;
        return this.closed == other.closed;
    }

    public final int hashCode() {
        // Polynomial hash in field order: total 1, pending 2, assigned 3, closed 4 give
        // ((1*31+2)*31+3)*31+4 = 31810, and swapping two counts changes the result.
        return (((total * 31) + pending) * 31 + assigned) * 31 + closed;
    }
}
