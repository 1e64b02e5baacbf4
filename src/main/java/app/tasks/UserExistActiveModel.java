/*
 * Immutable value type holding three boolean flags, with field-by-field equality, hashing and text
 * form.
 */
package app.tasks;

public final class UserExistActiveModel {
    public final boolean active;
    public final boolean exist;
    public final boolean removedRecently;

    /**
     * Parameter order is exist, active, removedRecently, which differs from the field declaration
     * order; call sites must follow the parameters.
     */
    public UserExistActiveModel(boolean exist, boolean active, boolean removedRecently) {
        this.exist = exist;
        this.active = active;
        this.removedRecently = removedRecently;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserExistActiveModel)) {
            return false;
        }
        UserExistActiveModel userExistActiveModel = (UserExistActiveModel) obj;
        if (this.exist != userExistActiveModel.exist) {
            return false;
        }
        if (this.active != userExistActiveModel.active) {
            return false;
        }
        if (this.removedRecently != userExistActiveModel.removedRecently) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Java's Boolean hash values; with all three flags true the result is
        // (1231*31+1231)*31+1231 = 1222383.
        return ((((this.exist ? 1231 : 1237) * 31) + (this.active ? 1231 : 1237)) * 31) + (this.removedRecently ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Produces text such as UserExistActiveModel(exist=true, active=false,
        // removedRecently=false).
        StringBuilder builder = new StringBuilder("UserExistActiveModel(exist=");
        builder.append(this.exist);
        builder.append(", active=");
        builder.append(this.active);
        builder.append(", removedRecently=");
        builder.append(this.removedRecently);
        builder.append(')');
        return builder.toString();
    }
}
