/*
 * Tests a ChatUi item against the holder's ownerId, returning as a Boolean the result of z7.k_2.a
 * on the item's id and that owner id; both kinds run the same comparison.
 */
package app.consultation2;

import app.consultation.model.ChatMediaStatus;

public final class StringMatchLambda extends z7.l_2 implements y7.c_2 {
    public final ChatMediaStatus holder;
    public final int kind;

    public StringMatchLambda(ChatMediaStatus chatMediaStatus, int i10) {
        super(1);
        this.kind = i10;
        this.holder = chatMediaStatus;
    }

    @Override
    public final Object d(Object obj) {
        switch (this.kind) {
            case 0:
                ChatUi chatUi = (ChatUi) obj;
                z7.k_2.f(chatUi, "it");
                // ownerId is read on each call, so a change to the holder affects later calls.
                return Boolean.valueOf(z7.k_2.a(chatUi.id, this.holder.ownerId));
            default:
                ChatUi chatUi2 = (ChatUi) obj;
                z7.k_2.f(chatUi2, "it");
                return Boolean.valueOf(z7.k_2.a(chatUi2.id, this.holder.ownerId));
        }
    }
}
