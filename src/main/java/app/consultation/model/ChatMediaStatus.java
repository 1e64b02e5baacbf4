package app.consultation.model;

import app.media.AudioState;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMediaStatus {
   public final int index;
   public final AudioState mediaModel;
   /**
    * The row's message id, for a file transfer's status (the work's custom_id, AttachmentMapper).
    * Starts as "" and can change, but equals, hashCode and toString ignore it. Statuses with the
    * same index and mediaModel therefore stay equal whatever their state.
    */
   public String state;

   public ChatMediaStatus(int index, AudioState mediaModel) {
      this.index = index;
      this.mediaModel = mediaModel;
      this.state = "";
   }

   @Override
   public String toString() {
      return "ChatMediaStatusModel(index=" + this.index + ", mediaModel=" + this.mediaModel + ")";
   }

   @Override
   public int hashCode() {
      return this.index * 31 + this.mediaModel.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatMediaStatus)) {
         return false;
      } else {
         ChatMediaStatus that = (ChatMediaStatus)other;
         if (this.index != that.index) {
            return false;
         } else {
            return Intrinsics.areEqual(this.mediaModel, that.mediaModel);
         }
      }
   }
}
