/*
 * Builds a NestedMessage from a header, body, payload, checksum and count; each setter makes the
 * builder's instance writable with copyOnWrite and then delegates to the matching static
 * NestedMessage setter.
 */
package app.read.options;

import com.google.protobuf.Q0_2;

public final class NestedMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public NestedMessageBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setHeader(NestedHeader header) {
        // Calling copyOnWrite first keeps messages previously returned by build() from seeing
        // later changes.
        this.copyOnWrite();
        NestedMessage.setHeader((NestedMessage) instance, header);
    }

    public final void setBody(NestedBody body) {
        this.copyOnWrite();
        NestedMessage.setBody((NestedMessage) instance, body);
    }

    public final void setPayload(Q0_2 payload) {
        this.copyOnWrite();
        NestedMessage.setPayload((NestedMessage) instance, payload);
    }

    public final void setChecksum(com.google.protobuf.l_2 checksum) {
        this.copyOnWrite();
        NestedMessage.setChecksum((NestedMessage) instance, checksum);
    }

    public final void setCount(int count) {
        // The same copy-before-write order holds for this primitive field.
        this.copyOnWrite();
        NestedMessage.setCount((NestedMessage) instance, count);
    }
}
