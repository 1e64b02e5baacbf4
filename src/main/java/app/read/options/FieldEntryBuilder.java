/*
 * Builds a FieldEntryMessage by delegating each setter to a static FieldEntryMessage helper that
 * writes into the builder's instance.
 */
package app.read.options;

public final class FieldEntryBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public FieldEntryBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setFieldEntry(FieldEntry fieldEntry) {
        // Copies the instance before any write so messages already returned by build() stay
        // unchanged.
        this.copyOnWrite();
        FieldEntryMessage.setFieldEntry((FieldEntryMessage) instance, fieldEntry);
    }

    public final void setFieldOptions(FieldOptions fieldOptions) {
        this.copyOnWrite();
        FieldEntryMessage.setFieldOptions((FieldEntryMessage) instance, fieldOptions);
    }
}
