/*
 * Builds a LabelMapMessage holding a name, a payload and a label map; every mutator calls
 * copyOnWrite before writing through LabelMapMessage's static helpers.
 */
package app.read.options;

import com.google.protobuf.Q0_2;

import java.util.Map;

public final class LabelMapBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public LabelMapBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void putAllLabels(Map labels) {
        this.copyOnWrite();
        // Merges into the existing map rather than replacing it, so keys already present are
        // overwritten and the rest are kept.
        LabelMapMessage.mutableLabels((LabelMapMessage) instance).putAll(labels);
    }

    public final void setName(String name) {
        this.copyOnWrite();
        LabelMapMessage.setName((LabelMapMessage) instance, name);
    }

    public final void setPayload(Q0_2 payload) {
        this.copyOnWrite();
        LabelMapMessage.setPayload((LabelMapMessage) instance, payload);
    }
}
