/*
 * Supplies, on invoke, the folder for one conversation's files. A "consul" conversation gets a
 * File built from the folder path under "consul"; any other type gets the folder
 * ViewUtils.getFolder returns for "consul/chat". The view model's application and the chat id pick
 * the location.
 */
package app.chat;

import java.io.File;

import Q5.UiHelpers;
import V3.Attachment;
import X5.ViewUtils;

import com.solletor.tabibipatients.uicomman.vm.ChatVM;

import y7.Function0;
import z7.Base;
import z7.Intrinsics;

public final class ChatFolderProvider extends Base implements Function0 {

     public final  Attachment conversation;

     public final ChatVM vm;

     public final String chatId;
        public final int kind;

        public ChatFolderProvider(Attachment conversation,ChatVM vm, String chatId,int kind) {
         super(0);
        this.kind=kind;
            this.conversation = conversation;
            this.vm = vm;
            this.chatId = chatId;
        }

        /**
         * chatId goes through stringOrDefault with an empty-string default, so a null id still
         * yields a folder request.
         */
        public final Object invoke() {
            // Case 0 and the default branch return the same expression, so kind does not change
            // the result.
            switch (kind){
 case 0:

                        return Intrinsics.areEqual(this.conversation.type, "consul") ? new File(ViewUtils.getFolderPath(this.vm.getBaseApplication(), UiHelpers.stringOrDefault(this.chatId, ""), "consul")) : ViewUtils.getFolder(this.vm.getBaseApplication(), UiHelpers.stringOrDefault(this.chatId, ""), "consul/chat");

        default:

        return Intrinsics.areEqual(this.conversation.type, "consul") ? new File(ViewUtils.getFolderPath(this.vm.getBaseApplication(), UiHelpers.stringOrDefault(this.chatId, ""), "consul")) : ViewUtils.getFolder(this.vm.getBaseApplication(), UiHelpers.stringOrDefault(this.chatId, ""), "consul/chat");
                }

            }


    }
