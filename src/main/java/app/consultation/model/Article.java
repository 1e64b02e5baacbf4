/*
 * Describes an article: its author and clinic names in two languages, title, text, tags, view
 * count and creation date. It also derives a display time and an avatar path from the
 * constructor's inputs. Identity rests on the id alone, since equals and hashCode read no other
 * field.
 */
package app.consultation.model;

import common.AddressInfo;
import app.read.options.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class Article {
   public final String id;
   public final String writerId;
   public final String writerNameAr;
   public final String writerNameEn;
   public final String clinicId;
   public final String clinicAr;
   public final String clinicEn;
   public final String title;
   public final String text;
   public final List tags;
   public final int viewCount;
   public final Date createdDate;
   /**
    * metadata is the only non-final field, so it can be replaced after construction; equals and
    * hashCode never look at it.
    */
   public Map metadata;
   public final AddressInfo createdAtTime;
   public final String avatarUrl;

   public Article(String id, String writerId, String writerNameAr, String writerNameEn, String clinicId, String clinicAr, String clinicEn, String title, String text, List tags, int viewCount, Date createdDate, Map metadata) {
      Intrinsics.checkNotNullParameter(writerNameAr, "writerNameAr");
      Intrinsics.checkNotNullParameter(writerNameEn, "writerNameEn");
      Intrinsics.checkNotNullParameter(clinicId, "clinicId");
      Intrinsics.checkNotNullParameter(clinicAr, "clinicAr");
      Intrinsics.checkNotNullParameter(clinicEn, "clinicEn");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(text, "text");
      this.id = id;
      this.writerId = writerId;
      this.writerNameAr = writerNameAr;
      this.writerNameEn = writerNameEn;
      this.clinicId = clinicId;
      this.clinicAr = clinicAr;
      this.clinicEn = clinicEn;
      this.title = title;
      this.text = text;
      this.tags = tags;
      this.viewCount = viewCount;
      this.createdDate = createdDate;
      this.metadata = metadata;
      // createdAtTime is worked out once, here, and stays null when no date is given; later
      // changes to the Date object are not reflected in it.
      AddressInfo time;
      if (createdDate != null) {
         time = ViewUtils.toAddressInfo(createdDate);
      } else {
         time = null;
      }

      this.createdAtTime = time;
      // The path is built whatever writerId holds: "u1" gives "users/u1/profile/avatar.jpg", the
      // short constructor's "" gives "users//profile/avatar.jpg", and null gives
      // "users/null/profile/avatar.jpg".
      this.avatarUrl = "users/" + writerId + "/profile/avatar.jpg";
   }

   // New article: empty id and writer id, no views and no metadata.
   public Article(String writerNameAr, String writerNameEn, String clinicId, String clinicAr, String clinicEn, String title, String text, List tags, Date createdDate) {
      this("", "", writerNameAr, writerNameEn, clinicId, clinicAr, clinicEn, title, text, tags, 0, createdDate, null);
   }

   // Articles are the same when their ids match.
   @Override
   public boolean equals(Object other) {
      if (!(other instanceof Article)) {
         return false;
      } else {
         String otherId = ((Article)other).id;
         // Intrinsics.areEqual matches two null ids, and every article from the short constructor
         // has the id "", so such articles all equal one another until they carry real ids.
         if (Intrinsics.areEqual(this.id, otherId)) {
            return true;
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Both null and "" hash to 0, so hashCode stays consistent with equals for articles that
      // have no id yet.
      return this.id != null ? this.id.hashCode() : 0;
   }
}
