package app.consultation.model;

/**
 * One row of the create form's symptom list: the chosen symptom (an AttachmentItem) as input, or,
 * with isAddItem set and no input, the trailing "add" tile.
 */
public final class UserInputModel {
    public final Object input;
    public boolean isAddItem;

    public UserInputModel(Object input) {
        this.input = input;
    }
}
