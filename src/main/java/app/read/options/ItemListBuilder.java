/*
 * Builds an ItemListMessage: each setter makes the instance writable with copyOnWrite, then hands
 * the value to a static ItemListMessage setter.
 */
package app.read.options;

import java.util.List;

public final class ItemListBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public ItemListBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setItemList(List items) {
        // Copies the instance first if build() has already handed it out, so earlier built
        // messages keep their values.
        this.copyOnWrite();
        ItemListMessage.setItemList((ItemListMessage) instance, items);
    }

    public final void setEnabled(boolean enabled) {
        this.copyOnWrite();
        ItemListMessage.setEnabled((ItemListMessage) instance, enabled);
    }
}
