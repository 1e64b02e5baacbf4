/*
 * Fills an Intent, passed in as the single argument, with the extras for one chat screen, and
 * picks the chat kind by index: 0 builds a DirectChatType, 1 a ChatRequest, and 2 or any other
 * value a GroupChatType. Every branch first writes the same fixed extras. It then writes the
 * chosen ChatType as JSON under "bun_ctype" and a combined title under "ch_ti", the key strings
 * MessageChatFragment builds its lazy values with. MessagesTabCallback creates it with 0 for
 * direct chats and 2 for group chats.
 */
package messages;

import chattypes.ChatRequest;
import chattypes.DirectChatType;
import chattypes.GroupChatType;
import app.ui.util.UiHelpers;
import app.consultation.DoctorItem;
import app.read.options.ViewUtils;

import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.uicomman.model.ChatType;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin Lambda of arity 1 (super(1)); both fields are fixed at construction, so one instance
 * always fills intents the same way.
 */
public final class ChatIntentBuilder extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 falls to default, which behaves
     * like case 2.
     */
    public final int index;
    /**
     * Source of the ids and titles; its nullable fields get "" fallbacks, except id in the direct
     * and group branches, which passes as is.
     */
    public final DoctorItem chatInfo;

    public ChatIntentBuilder(DoctorItem chatInfo, int index) {
        super(1);
        this.index = index;
        this.chatInfo = chatInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DoctorItem chatInfo = this.chatInfo;

        switch (this.index) {
            case 0:
                Intent intent = (Intent) obj;
                int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                // "frag_c" 28, "post_p" false, the three null animation extras and "bun_cin" 2 are
                // written identically in every branch.
                intent.putExtra("frag_c", 28);
                intent.putExtra("post_p", false);
                intent.putExtra("anim_k", (Serializable) null);
                intent.putExtra("ex_anim", (Serializable) null);
                intent.putExtra("en_anim", (Serializable) null);
                intent.putExtra("bun_cin", 2);
                // The key is the other member (empty-string fallback); the chat id may be null.
                ChatType chatType = new DirectChatType(ViewUtils.orDefault(chatInfo.withUid, ""), chatInfo.id, chatInfo.titleAr, chatInfo.titleEn);
                // The ChatType travels as text; MessageChatFragment passes its "bun_ctype" value
                // to ChatTypeCompanion.fromType to rebuild it.
                intent.putExtra("bun_ctype", UiHelpers.toJsonString(chatType));
                // Both titles with "" for null, e.g. titleAr null and titleEn "Clinic" gives
                // combineNames("", "Clinic"); this line is the same in all four branches.
                intent.putExtra("ch_ti", ViewUtils.combineNames(ViewUtils.orDefault(chatInfo.titleAr, ""), ViewUtils.orDefault(chatInfo.titleEn, "")));
                return unit;

            case 1:
                Intent intent2 = (Intent) obj;
                int defaultFragment2 = ContainerActivity.DEFAULT_FRAGMENT;
                intent2.putExtra("frag_c", 28);
                intent2.putExtra("post_p", false);
                intent2.putExtra("anim_k", (Serializable) null);
                intent2.putExtra("ex_anim", (Serializable) null);
                intent2.putExtra("en_anim", (Serializable) null);
                intent2.putExtra("bun_cin", 2);
                // A ChatRequest gets id and withUid with "" fallbacks and a single title: titleAr,
                // with titleEn and then "" as its fallback.
                ChatType chatType2 = new ChatRequest(ViewUtils.orDefault(chatInfo.id, ""), ViewUtils.orDefault(chatInfo.withUid, ""), ViewUtils.orDefault(chatInfo.titleAr, ViewUtils.orDefault(chatInfo.titleEn, "")));
                intent2.putExtra("bun_ctype", UiHelpers.toJsonString(chatType2));
                intent2.putExtra("ch_ti", ViewUtils.combineNames(ViewUtils.orDefault(chatInfo.titleAr, ""), ViewUtils.orDefault(chatInfo.titleEn, "")));
                return unit;

            case 2:
                Intent intent3 = (Intent) obj;
                int defaultFragment3 = ContainerActivity.DEFAULT_FRAGMENT;
                intent3.putExtra("frag_c", 28);
                intent3.putExtra("post_p", false);
                intent3.putExtra("anim_k", (Serializable) null);
                intent3.putExtra("ex_anim", (Serializable) null);
                intent3.putExtra("en_anim", (Serializable) null);
                intent3.putExtra("bun_cin", 2);
                // The group chat is keyed by consultId ("" when null), while id is passed
                // unchanged.
                ChatType chatType3 = new GroupChatType(ViewUtils.orDefault(chatInfo.consultId, ""), chatInfo.id, ViewUtils.orDefault(chatInfo.titleAr, ""), ViewUtils.orDefault(chatInfo.titleEn, ""));
                intent3.putExtra("bun_ctype", UiHelpers.toJsonString(chatType3));
                intent3.putExtra("ch_ti", ViewUtils.combineNames(ViewUtils.orDefault(chatInfo.titleAr, ""), ViewUtils.orDefault(chatInfo.titleEn, "")));
                return unit;

            default:
                Intent intent4 = (Intent) obj;
                int defaultFragment4 = ContainerActivity.DEFAULT_FRAGMENT;
                intent4.putExtra("frag_c", 28);
                intent4.putExtra("post_p", false);
                intent4.putExtra("anim_k", (Serializable) null);
                intent4.putExtra("ex_anim", (Serializable) null);
                intent4.putExtra("en_anim", (Serializable) null);
                intent4.putExtra("bun_cin", 2);
                // Repeats case 2, so an unknown index still produces a group chat intent.
                ChatType chatType4 = new GroupChatType(ViewUtils.orDefault(chatInfo.consultId, ""), chatInfo.id, ViewUtils.orDefault(chatInfo.titleAr, ""), ViewUtils.orDefault(chatInfo.titleEn, ""));
                intent4.putExtra("bun_ctype", UiHelpers.toJsonString(chatType4));
                intent4.putExtra("ch_ti", ViewUtils.combineNames(ViewUtils.orDefault(chatInfo.titleAr, ""), ViewUtils.orDefault(chatInfo.titleEn, "")));
                return unit;
        }
    }
}
