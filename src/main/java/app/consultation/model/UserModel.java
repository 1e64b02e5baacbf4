/*
 * Maps a user profile in JSON to an object through Gson's SerializedName keys and answers
 * questions derived from it: gender, account and profile-status checks, an age worked out from
 * birthDay, and a medal lookup by year and month. Objects come from Gson, from the full
 * constructor, from the mask constructor that fills optional fields with null, or from
 * copy$default. copy$default builds a new user, taking each field either from an argument or from
 * an existing user according to bit flags. All serialized fields are final. The transient fields
 * age and avatarCopy stay out of the JSON, and equals and hashCode skip them; age is filled lazily
 * by getAge.
 */
package app.consultation.model;

import com.google.gson.annotations.SerializedName;

import app.read.options.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Equality and hashing cover every serialized field. Two users with the same id but any other
 * difference are therefore not equal, unlike Article, which compares ids only.
 */
public final class UserModel {
   @SerializedName("id")
   private final String id;
   @SerializedName("name_ar")
   private final String nameAr;
   @SerializedName("name_en")
   private final String nameEn;
   @SerializedName("gender")
   private final int gender;
   @SerializedName("role")
   private final String role;
   @SerializedName("avatar")
   private final String avatar;
   @SerializedName("account_status")
   private final int accountStatus;
   @SerializedName("login_method")
   private final int loginMethod;
   @SerializedName("clinicId")
   private final String clinicId;
   /**
    * The clinic names use the bare keys "ar" and "en" rather than the snake_case of most keys.
    * Gson reads and writes the annotated key, not the Java field name.
    */
   @SerializedName("ar")
   private final String clinicAr;
   @SerializedName("en")
   private final String clinicEn;
   @SerializedName("birth_day")
   private final String birthDay;
   @SerializedName("previous_illnesses")
   private final String previousIllnesses;
   @SerializedName("genetic_diseases")
   private final String geneticDiseases;
   @SerializedName("continuous_medications")
   private final String continuousMedications;
   @SerializedName("surgical_history")
   private final String surgicalHistory;
   @SerializedName("phone")
   private final String phone;
   @SerializedName("countryCode")
   private final String countryCode;
   @SerializedName("email")
   private final String email;
   @SerializedName("address")
   private final String address;
   @SerializedName("clinicPhone")
   private final String clinicPhone;
   /**
    * The key is spelled "qulification" and Gson matches keys exactly, so changing that spelling
    * here would leave this field unread from existing JSON.
    */
   @SerializedName("qulification")
   private final String qualification;
   @SerializedName("experiness")
   private final String experiness;
   @SerializedName("licence")
   private final String licence;
   @SerializedName("facebook_link")
   private final String facebookLink;
   /**
    * Boxed, so it can be null as well as true or false; the mask constructor always leaves it
    * null.
    */
   @SerializedName("is_doctor_manager")
   private final Boolean isDoctorManager;
   @SerializedName("device_identity")
   private final String deviceIdentity;
   /**
    * Boxed and nullable; isProfileApproved reads null as not approved.
    */
   @SerializedName("profile_status")
   private final Integer profileStatus;
   @SerializedName("profile_status_note")
   private final String profileStatusNote;
   @SerializedName("blocked_users_articles")
   private final List<String> blockedUsersArticles;
   @SerializedName("blocked_users_discuss")
   private final List<String> blockedUsersDiscuss;
   @SerializedName("whats_app_number")
   private final String whatsAppNumber;
   @SerializedName("whats_app_country_code")
   private final String whatsAppCountryCode;
   /**
    * Searched by findMedal, where a null list and an empty list both give no medal.
    */
   @SerializedName("medals")
   private final List<Medal> medals;
   /**
    * Cache for getAge. Both constructors set -1 to mark it as not yet computed. Because it is
    * transient, Gson neither writes nor reads it, and equals, hashCode and toString leave it out.
    */
   public transient int age;
   /**
    * Both constructors set it to avatar, and it may change afterwards; equals and hashCode ignore
    * it, so changing it never changes a user's equality or hash.
    */
   public transient String avatarCopy;

   // Bits set in mask leave the matching optional value null; previousIllnesses starts empty.
   public UserModel(
      String id,
      String nameAr,
      String nameEn,
      int gender,
      String role,
      String avatar,
      int accountStatus,
      int loginMethod,
      String clinicId,
      String clinicAr,
      String clinicEn,
      String birthDay,
      String geneticDiseases,
      String continuousMedications,
      String surgicalHistory,
      String phone,
      String countryCode,
      String email,
      String address,
      String clinicPhone,
      String qualification,
      String experiness,
      String licence,
      String facebookLink,
      Integer profileStatus,
      int mask
   ) {
      // The bits match copy$default's layout: bit 16 (65536) is phone, up to bit 24 (16777216) for
      // facebookLink, and bit 27 (134217728) is profileStatus. For example, mask 327680 (65536 +
      // 262144) nulls phone and email and keeps every other argument, and mask 0 passes all
      // arguments through. Every value after facebookLink except profileStatus is null whatever
      // the mask.
      this(
         id,
         nameAr,
         nameEn,
         gender,
         role,
         avatar,
         accountStatus,
         loginMethod,
         clinicId,
         clinicAr,
         clinicEn,
         birthDay,
         "",
         geneticDiseases,
         continuousMedications,
         surgicalHistory,
         (mask & 65536) != 0 ? null : phone,
         (mask & 131072) != 0 ? null : countryCode,
         (mask & 262144) != 0 ? null : email,
         (mask & 524288) != 0 ? null : address,
         (mask & 1048576) != 0 ? null : clinicPhone,
         (mask & 2097152) != 0 ? null : qualification,
         (mask & 4194304) != 0 ? null : experiness,
         (mask & 8388608) != 0 ? null : licence,
         (mask & 16777216) != 0 ? null : facebookLink,
         null,
         null,
         (mask & 134217728) != 0 ? null : profileStatus,
         null,
         null,
         null,
         null,
         null,
         null
      );
   }

   /**
    * Eight arguments are checked for null: id, nameAr, nameEn, role, avatar, geneticDiseases,
    * continuousMedications and surgicalHistory. clinicId, clinicAr, clinicEn, birthDay,
    * previousIllnesses and every later value may arrive null.
    */
   public UserModel(
      String id,
      String nameAr,
      String nameEn,
      int gender,
      String role,
      String avatar,
      int accountStatus,
      int loginMethod,
      String clinicId,
      String clinicAr,
      String clinicEn,
      String birthDay,
      String previousIllnesses,
      String geneticDiseases,
      String continuousMedications,
      String surgicalHistory,
      String phone,
      String countryCode,
      String email,
      String address,
      String clinicPhone,
      String qualification,
      String experiness,
      String licence,
      String facebookLink,
      Boolean isDoctorManager,
      String deviceIdentity,
      Integer profileStatus,
      String profileStatusNote,
      List<String> blockedUsersArticles,
      List<String> blockedUsersDiscuss,
      String whatsAppNumber,
      String whatsAppCountryCode,
      List<Medal> medals
   ) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(nameAr, "nameAr");
      Intrinsics.checkNotNullParameter(nameEn, "nameEn");
      Intrinsics.checkNotNullParameter(role, "role");
      Intrinsics.checkNotNullParameter(avatar, "avatar");
      Intrinsics.checkNotNullParameter(geneticDiseases, "geneticDiseases");
      Intrinsics.checkNotNullParameter(continuousMedications, "continuousMedications");
      Intrinsics.checkNotNullParameter(surgicalHistory, "surgicalHistory");
      this.id = id;
      this.nameAr = nameAr;
      this.nameEn = nameEn;
      this.gender = gender;
      this.role = role;
      this.avatar = avatar;
      this.accountStatus = accountStatus;
      this.loginMethod = loginMethod;
      this.clinicId = clinicId;
      this.clinicAr = clinicAr;
      this.clinicEn = clinicEn;
      this.birthDay = birthDay;
      this.previousIllnesses = previousIllnesses;
      this.geneticDiseases = geneticDiseases;
      this.continuousMedications = continuousMedications;
      this.surgicalHistory = surgicalHistory;
      this.phone = phone;
      this.countryCode = countryCode;
      this.email = email;
      this.address = address;
      this.clinicPhone = clinicPhone;
      this.qualification = qualification;
      this.experiness = experiness;
      this.licence = licence;
      this.facebookLink = facebookLink;
      this.isDoctorManager = isDoctorManager;
      this.deviceIdentity = deviceIdentity;
      this.profileStatus = profileStatus;
      this.profileStatusNote = profileStatusNote;
      this.blockedUsersArticles = blockedUsersArticles;
      this.blockedUsersDiscuss = blockedUsersDiscuss;
      this.whatsAppNumber = whatsAppNumber;
      this.whatsAppCountryCode = whatsAppCountryCode;
      this.medals = medals;
      // -1 makes the first getAge call parse birthDay; that call replaces it with the computed
      // result.
      this.age = -1;
      this.avatarCopy = avatar;
   }

   // Each bit set in mask (and bit 1 of mask2) takes that value from source instead of the argument;
   // isDoctorManager and medals always come from source.
   public static UserModel copy$default(
      UserModel source,
      String id,
      String nameAr,
      String nameEn,
      int gender,
      String role,
      String avatar,
      int accountStatus,
      int loginMethod,
      String clinicId,
      String clinicAr,
      String clinicEn,
      String birthDay,
      String previousIllnesses,
      String geneticDiseases,
      String continuousMedications,
      String surgicalHistory,
      String phone,
      String countryCode,
      String email,
      String address,
      String clinicPhone,
      String qualification,
      String experiness,
      String licence,
      String facebookLink,
      String deviceIdentity,
      Integer profileStatus,
      String profileStatusNote,
      ArrayList blockedUsersArticles,
      ArrayList blockedUsersDiscuss,
      String whatsAppNumber,
      String whatsAppCountryCode,
      int mask,
      int mask2
   ) {
      // Bit n of mask stands for the n-th parameter after source, counting from bit 0 for id. So
      // mask 3 takes id and nameAr from source and everything else from the arguments.
      if ((mask & 1) != 0) {
         id = source.id;
      }

      if ((mask & 2) != 0) {
         nameAr = source.nameAr;
      }

      if ((mask & 4) != 0) {
         nameEn = source.nameEn;
      }

      if ((mask & 8) != 0) {
         gender = source.gender;
      }

      if ((mask & 16) != 0) {
         role = source.role;
      }

      if ((mask & 32) != 0) {
         avatar = source.avatar;
      }

      if ((mask & 64) != 0) {
         accountStatus = source.accountStatus;
      }

      if ((mask & 128) != 0) {
         loginMethod = source.loginMethod;
      }

      if ((mask & 256) != 0) {
         clinicId = source.clinicId;
      }

      if ((mask & 512) != 0) {
         clinicAr = source.clinicAr;
      }

      if ((mask & 1024) != 0) {
         clinicEn = source.clinicEn;
      }

      if ((mask & 2048) != 0) {
         birthDay = source.birthDay;
      }

      if ((mask & 4096) != 0) {
         previousIllnesses = source.previousIllnesses;
      }

      if ((mask & 8192) != 0) {
         geneticDiseases = source.geneticDiseases;
      }

      if ((mask & 16384) != 0) {
         continuousMedications = source.continuousMedications;
      }

      if ((mask & 32768) != 0) {
         surgicalHistory = source.surgicalHistory;
      }

      if ((mask & 65536) != 0) {
         phone = source.phone;
      }

      if ((mask & 131072) != 0) {
         countryCode = source.countryCode;
      }

      if ((mask & 262144) != 0) {
         email = source.email;
      }

      if ((mask & 524288) != 0) {
         address = source.address;
      }

      if ((mask & 1048576) != 0) {
         clinicPhone = source.clinicPhone;
      }

      if ((mask & 2097152) != 0) {
         qualification = source.qualification;
      }

      if ((mask & 4194304) != 0) {
         experiness = source.experiness;
      }

      if ((mask & 8388608) != 0) {
         licence = source.licence;
      }

      if ((mask & 16777216) != 0) {
         facebookLink = source.facebookLink;
      }

      Boolean isDoctorManager = source.isDoctorManager;
      if ((mask & 67108864) != 0) {
         deviceIdentity = source.deviceIdentity;
      }

      if ((mask & 134217728) != 0) {
         profileStatus = source.profileStatus;
      }

      if ((mask & 268435456) != 0) {
         profileStatusNote = source.profileStatusNote;
      }

      // The lists go into new locals because the parameters are typed ArrayList while source holds
      // plain List values. Bit 29 (536870912) picks source's articles list; otherwise the argument
      // is used, null included.
      List articles;
      if ((mask & 536870912) != 0) {
         articles = source.blockedUsersArticles;
      } else {
         articles = blockedUsersArticles;
      }

      List discuss;
      if ((mask & 1073741824) != 0) {
         discuss = source.blockedUsersDiscuss;
      } else {
         discuss = blockedUsersDiscuss;
      }

      // Integer.MIN_VALUE is bit 31, the sign bit, so only a negative mask takes whatsAppNumber
      // from source. mask -1 with mask2 1 takes every field from source and, if the checks below
      // pass, yields a copy equal to it.
      if ((mask & Integer.MIN_VALUE) != 0) {
         whatsAppNumber = source.whatsAppNumber;
      }

      if ((mask2 & 1) != 0) {
         whatsAppCountryCode = source.whatsAppCountryCode;
      }

      List<Medal> medals = source.medals;
      // These checks run on the chosen values. A null argument passes when its bit hands the field
      // to source. A source whose clinicId, clinicAr, clinicEn, birthDay or previousIllnesses is
      // null throws here, although the full constructor alone does not check those five.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(nameAr, "nameAr");
      Intrinsics.checkNotNullParameter(nameEn, "nameEn");
      Intrinsics.checkNotNullParameter(role, "role");
      Intrinsics.checkNotNullParameter(avatar, "avatar");
      Intrinsics.checkNotNullParameter(clinicId, "clinicId");
      Intrinsics.checkNotNullParameter(clinicAr, "clinicAr");
      Intrinsics.checkNotNullParameter(clinicEn, "clinicEn");
      Intrinsics.checkNotNullParameter(birthDay, "birthDay");
      Intrinsics.checkNotNullParameter(previousIllnesses, "previousIllnesses");
      Intrinsics.checkNotNullParameter(geneticDiseases, "geneticDiseases");
      Intrinsics.checkNotNullParameter(continuousMedications, "continuousMedications");
      Intrinsics.checkNotNullParameter(surgicalHistory, "surgicalHistory");
      // The new object starts with age -1 and avatarCopy equal to its own avatar, so a cached age
      // or a changed avatarCopy on source is not carried over.
      return new UserModel(
         id,
         nameAr,
         nameEn,
         gender,
         role,
         avatar,
         accountStatus,
         loginMethod,
         clinicId,
         clinicAr,
         clinicEn,
         birthDay,
         previousIllnesses,
         geneticDiseases,
         continuousMedications,
         surgicalHistory,
         phone,
         countryCode,
         email,
         address,
         clinicPhone,
         qualification,
         experiness,
         licence,
         facebookLink,
         isDoctorManager,
         deviceIdentity,
         profileStatus,
         profileStatusNote,
         articles,
         discuss,
         whatsAppNumber,
         whatsAppCountryCode,
         medals
      );
   }

   public final String getId() {
      return this.id;
   }

   public final String getNameAr() {
      return this.nameAr;
   }

   public final String getNameEn() {
      return this.nameEn;
   }

   public final int getGender() {
      return this.gender;
   }

   public final String getRole() {
      return this.role;
   }

   public final String getAvatar() {
      return this.avatar;
   }

   public final int getAccountStatus() {
      return this.accountStatus;
   }

   public final int getLoginMethod() {
      return this.loginMethod;
   }

   public final String getClinicId() {
      return this.clinicId;
   }

   public final String getClinicAr() {
      return this.clinicAr;
   }

   public final String getClinicEn() {
      return this.clinicEn;
   }

   public final String getPhone() {
      return this.phone;
   }

   public final String getCountryCode() {
      return this.countryCode;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getAddress() {
      return this.address;
   }

   public final String getClinicPhone() {
      return this.clinicPhone;
   }

   public final String getQualification() {
      return this.qualification;
   }

   public final String getExperiness() {
      return this.experiness;
   }

   public final String getLicence() {
      return this.licence;
   }

   public final String getFacebookLink() {
      return this.facebookLink;
   }

   public final Boolean isDoctorManager() {
      return this.isDoctorManager;
   }

   public final String getDeviceIdentity() {
      return this.deviceIdentity;
   }

   public final String getProfileStatusNote() {
      return this.profileStatusNote;
   }

   public final List<String> getBlockedUsersArticles() {
      return this.blockedUsersArticles;
   }

   public final List<String> getBlockedUsersDiscuss() {
      return this.blockedUsersDiscuss;
   }

   public final String getWhatsAppNumber() {
      return this.whatsAppNumber;
   }

   public final String getWhatsAppCountryCode() {
      return this.whatsAppCountryCode;
   }

   public final List<Medal> getMedals() {
      return this.medals;
   }

   /**
    * Only gender 1 counts as male; 0, 2 and any other value return false.
    */
   public final boolean isMale() {
      boolean male;
      if (this.gender == 1) {
         male = true;
      } else {
         male = false;
      }

      return male;
   }

   /**
    * Only accountStatus 2 counts as active; every other value returns false.
    */
   public final boolean isAccountActive() {
      boolean active;
      if (this.accountStatus == 2) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }

   /**
    * The null test must come first, because comparing a null Integer with 2 would unbox it and
    * throw NullPointerException; a missing status therefore reads as not approved.
    */
   public final boolean isProfileApproved() {
      boolean approved;
      if (this.profileStatus != null && this.profileStatus == 2) {
         approved = true;
      } else {
         approved = false;
      }

      return approved;
   }

   // Computed once from birthDay; -1 when the date cannot be parsed.
   public final int getAge() {
      // A failed parse also stores -1, so an unparseable birthDay is parsed again on every call.
      // birthDay is read with the pattern "yyyy-MM-dd", as in "1990-05-14".
      // Gson builds the stored user without the constructor, which leaves age at 0: 0 is computed
      // again too.
      if (this.age <= 0) {
         String birthDay = this.birthDay;
         Integer years = null;
         // When parseDate returns null, years stays null and the result falls back to -1 below.
         Date date = ViewUtils.parseDate(6, birthDay, "yyyy-MM-dd", null);
         if (date != null) {
            years = ViewUtils.ageInYears(date);
         }

         int result;
         if (years != null) {
            result = years;
         } else {
            result = -1;
         }

         // Only an age of 1 or more stays cached. A computed age of 0, as for a user born less
         // than a year ago, is stored but worked out again on every call, just like -1. A cached
         // positive age is never refreshed, so on a long-lived object it can lag behind a
         // birthday.
         this.age = result;
      }

      return this.age;
   }

   /**
    * gender 2 picks 2131886091, and any other value, 0 and 1 included, picks 2131886095.
    */
   public final int getGenderTextRes() {
      int res;
      if (this.gender == 2) {
         res = 2131886091;
      } else {
         res = 2131886095;
      }

      return res;
   }

   /**
    * Scans medals in list order and returns the first whose year and month both match. It returns
    * null when the list is null, empty or has no match. A null year or month counts as 0, so
    * findMedal(0, 0) finds a medal that lacks both.
    */
   public final Medal findMedal(int year, int month) {
      Medal found;
      if (this.medals != null) {
         Iterator<Medal> iterator = this.medals.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }

            Medal medal = iterator.next();
            Integer value = medal.year;
            int medalMonth = 0;
            int medalYear;
            if (value != null) {
               medalYear = value;
            } else {
               medalYear = 0;
            }

            if (medalYear == year) {
               value = medal.month;
               if (value != null) {
                  medalMonth = value;
               }

               if (medalMonth == month) {
                  found = medal;
                  break;
               }
            }
         }
      } else {
         found = null;
      }

      return found;
   }

   @Override
   public String toString() {
      // Prints every serialized field, labelling qualification as "qulification", and leaves out
      // age and avatarCopy.
      return "UserModel(id="
         + this.id
         + ", nameAr="
         + this.nameAr
         + ", nameEn="
         + this.nameEn
         + ", gender="
         + this.gender
         + ", role="
         + this.role
         + ", avatar="
         + this.avatar
         + ", accountStatus="
         + this.accountStatus
         + ", loginMethod="
         + this.loginMethod
         + ", clinicId="
         + this.clinicId
         + ", clinicAr="
         + this.clinicAr
         + ", clinicEn="
         + this.clinicEn
         + ", birthDay="
         + this.birthDay
         + ", previousIllnesses="
         + this.previousIllnesses
         + ", geneticDiseases="
         + this.geneticDiseases
         + ", continuousMedications="
         + this.continuousMedications
         + ", surgicalHistory="
         + this.surgicalHistory
         + ", phone="
         + this.phone
         + ", countryCode="
         + this.countryCode
         + ", email="
         + this.email
         + ", address="
         + this.address
         + ", clinicPhone="
         + this.clinicPhone
         + ", qulification="
         + this.qualification
         + ", experiness="
         + this.experiness
         + ", licence="
         + this.licence
         + ", facebookLink="
         + this.facebookLink
         + ", isDoctorManager="
         + this.isDoctorManager
         + ", deviceIdentity="
         + this.deviceIdentity
         + ", profileStatus="
         + this.profileStatus
         + ", profileStatusNote="
         + this.profileStatusNote
         + ", blockedUsersArticles="
         + this.blockedUsersArticles
         + ", blockedUsersDiscuss="
         + this.blockedUsersDiscuss
         + ", whatsAppNumber="
         + this.whatsAppNumber
         + ", whatsAppCountryCode="
         + this.whatsAppCountryCode
         + ", medals="
         + this.medals
         + ")";
   }

   @Override
   public int hashCode() {
      // Folds the fields in the order equals checks them, multiplying by 31 between steps; gender,
      // accountStatus and loginMethod are added as raw ints. Fields from id through
      // surgicalHistory are hashed with no null test, so a user holding null in one of them, such
      // as clinicId or birthDay, makes this throw NullPointerException. Later fields count as 0
      // when null.
      int result = this.id.hashCode() * 31;
      result = (result + this.nameAr.hashCode()) * 31;
      result = (result + this.nameEn.hashCode()) * 31 + this.gender;
      result = (result * 31 + this.role.hashCode()) * 31;
      result = (result + this.avatar.hashCode()) * 31 + this.accountStatus;
      result = (result * 31 + this.loginMethod) * 31;
      result = (result + this.clinicId.hashCode()) * 31;
      result = (result + this.clinicAr.hashCode()) * 31;
      result = (result + this.clinicEn.hashCode()) * 31;
      result = (result + this.birthDay.hashCode()) * 31;
      result = (result + this.previousIllnesses.hashCode()) * 31;
      result = (result + this.geneticDiseases.hashCode()) * 31;
      result = (result + this.continuousMedications.hashCode()) * 31;
      result = (result + this.surgicalHistory.hashCode()) * 31;
      result = (result + (this.phone == null ? 0 : this.phone.hashCode())) * 31;
      result = (result + (this.countryCode == null ? 0 : this.countryCode.hashCode())) * 31;
      result = (result + (this.email == null ? 0 : this.email.hashCode())) * 31;
      result = (result + (this.address == null ? 0 : this.address.hashCode())) * 31;
      result = (result + (this.clinicPhone == null ? 0 : this.clinicPhone.hashCode())) * 31;
      result = (result + (this.qualification == null ? 0 : this.qualification.hashCode())) * 31;
      result = (result + (this.experiness == null ? 0 : this.experiness.hashCode())) * 31;
      result = (result + (this.licence == null ? 0 : this.licence.hashCode())) * 31;
      result = (result + (this.facebookLink == null ? 0 : this.facebookLink.hashCode())) * 31;
      result = (result + (this.isDoctorManager == null ? 0 : this.isDoctorManager.hashCode())) * 31;
      result = (result + (this.deviceIdentity == null ? 0 : this.deviceIdentity.hashCode())) * 31;
      result = (result + (this.profileStatus == null ? 0 : this.profileStatus.hashCode())) * 31;
      result = (result + (this.profileStatusNote == null ? 0 : this.profileStatusNote.hashCode())) * 31;
      result = (result + (this.blockedUsersArticles == null ? 0 : this.blockedUsersArticles.hashCode())) * 31;
      result = (result + (this.blockedUsersDiscuss == null ? 0 : this.blockedUsersDiscuss.hashCode())) * 31;
      result = (result + (this.whatsAppNumber == null ? 0 : this.whatsAppNumber.hashCode())) * 31;
      result = (result + (this.whatsAppCountryCode == null ? 0 : this.whatsAppCountryCode.hashCode())) * 31;
      return result + (this.medals == null ? 0 : this.medals.hashCode());
   }

   /**
    * Compares the three ints with != and every reference field with Intrinsics.areEqual, which
    * treats two nulls as equal. Like hashCode, it leaves out age and avatarCopy, so users that
    * differ only in those are equal and hash alike.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserModel)) {
         return false;
      } else {
         UserModel that = (UserModel)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nameAr, that.nameAr)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nameEn, that.nameEn)) {
            return false;
         } else if (this.gender != that.gender) {
            return false;
         } else if (!Intrinsics.areEqual(this.role, that.role)) {
            return false;
         } else if (!Intrinsics.areEqual(this.avatar, that.avatar)) {
            return false;
         } else if (this.accountStatus != that.accountStatus) {
            return false;
         } else if (this.loginMethod != that.loginMethod) {
            return false;
         } else if (!Intrinsics.areEqual(this.clinicId, that.clinicId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.clinicAr, that.clinicAr)) {
            return false;
         } else if (!Intrinsics.areEqual(this.clinicEn, that.clinicEn)) {
            return false;
         } else if (!Intrinsics.areEqual(this.birthDay, that.birthDay)) {
            return false;
         } else if (!Intrinsics.areEqual(this.previousIllnesses, that.previousIllnesses)) {
            return false;
         } else if (!Intrinsics.areEqual(this.geneticDiseases, that.geneticDiseases)) {
            return false;
         } else if (!Intrinsics.areEqual(this.continuousMedications, that.continuousMedications)) {
            return false;
         } else if (!Intrinsics.areEqual(this.surgicalHistory, that.surgicalHistory)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
         } else if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.address, that.address)) {
            return false;
         } else if (!Intrinsics.areEqual(this.clinicPhone, that.clinicPhone)) {
            return false;
         } else if (!Intrinsics.areEqual(this.qualification, that.qualification)) {
            return false;
         } else if (!Intrinsics.areEqual(this.experiness, that.experiness)) {
            return false;
         } else if (!Intrinsics.areEqual(this.licence, that.licence)) {
            return false;
         } else if (!Intrinsics.areEqual(this.facebookLink, that.facebookLink)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isDoctorManager, that.isDoctorManager)) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceIdentity, that.deviceIdentity)) {
            return false;
         } else if (!Intrinsics.areEqual(this.profileStatus, that.profileStatus)) {
            return false;
         } else if (!Intrinsics.areEqual(this.profileStatusNote, that.profileStatusNote)) {
            return false;
         } else if (!Intrinsics.areEqual(this.blockedUsersArticles, that.blockedUsersArticles)) {
            return false;
         } else if (!Intrinsics.areEqual(this.blockedUsersDiscuss, that.blockedUsersDiscuss)) {
            return false;
         } else if (!Intrinsics.areEqual(this.whatsAppNumber, that.whatsAppNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.whatsAppCountryCode, that.whatsAppCountryCode)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.medals, that.medals);
         }
      }
   }

}
