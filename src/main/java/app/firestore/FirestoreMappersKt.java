/*
 * Turns Firestore DocumentSnapshot records into the app's UI and model objects, with one static
 * mapper per record kind. Each mapper reads named fields and either replaces missing or mistyped
 * values with fixed defaults (empty strings, 0, -1, false or empty lists) or leaves them null. It
 * then passes the results by position to a model constructor, so the argument order must match
 * that constructor. Nested maps are read through readInteger and readString, which accept a null
 * map. The chat and consultation mappers compare fields with the signed-in user from
 * SignInManager, so their results depend on who is signed in when they run.
 */
package app.firestore;

import app.ui.base.AppContext;

import app.ui.util.UiHelpers;

import app.consultation.ChatRoom;
import app.consultation.Discuss;
import app.consultation.DiscussReply;
import app.consultation.News;

import app.read.options.ViewUtils;

import app.auth.SignInManager;

import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.model.WomenSection;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;

import app.consultation2.ChatUi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.consultation.model.UserModel;
import app.consultation.model.ComplaintSection;
import app.consultation.model.DoctorUi;
import app.consultation.model.ElderlySection;
import app.consultation.model.KeyValue;
import app.consultation.model.Medal;
import app.consultation.model.PaymentAccount;
import app.consultation.model.PersonalInfo;
import app.consultation.model.RateUi;
import app.consultation.model.ConsultationDetailRequest;
import app.consultation.model.PatientInfoUi;
import app.consultation.model.HistorySection;
import app.consultation.model.AdultSection;
import app.consultation.model.ChildSection;
import app.consultation.model.DurationUi;

import app.model2.NotificationHistory;

import app.consultation.ConsultationDetail;
import app.consultation.ConsultationUi;
import app.consultation.Attachment;
import app.consultation.Comment;
import app.consultation.TextMessage;
import app.consultation.ArticleAuthor;
import app.consultation.DoctorItem;

import app.messages.ConsultationDraft;
import app.messages.MessageWithReceiver;

import kotlin.text.StringsKt;

import common.AddressInfo;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members and is abstract, so it cannot be instantiated directly; callers reach
 * every mapper through the class name.
 */
public abstract class FirestoreMappersKt {
    /**
     * Built once, when the class is first loaded, from the instance AppContext.getInstance()
     * returns. The WeakReference lets that context be collected even though this static field
     * lives as long as the class. The mappers below call SignInManager's static user lookups, not
     * this instance.
     */
    public static final SignInManager session = new SignInManager(new WeakReference(AppContext.getInstance()));

    /* Reads a numeric map entry as an Integer, or null when absent or not a number. */
    public static final Integer readInteger(String str, Map<String, ? extends Object> map) {
        // A null map is treated like a missing key, so callers can pass an absent nested section
        // straight in.
        Object obj = map != null ? map.get(str) : null;
        Number number = obj instanceof Number ? (Number) obj : null;
        if (number != null) {
            // Any Number subtype is accepted and narrowed by intValue, so a stored 42L gives 42
            // and 3.9 gives 3. A String such as "42" is not a Number and gives null.
            return Integer.valueOf(number.intValue());
        }
        return null;
    }

    /* Reads a map entry as a String, or null when absent or not a string. */
    public static final String readString(String str, Map<String, ? extends Object> map) {
        Object obj = map != null ? map.get(str) : null;
        // Only real strings pass; a stored number 5 or a boolean yields null rather than its text
        // form.
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }

    /**
     * Builds a Comment from a comment document. The four id and name fields come from
     * ViewUtils.getStringValue with an empty-string default. created_at is formatted through
     * formatDateEnglish as day-month-year with dashes, and becomes the empty string when the
     * timestamp is missing.
     */
    public static Comment toCommentModel(DocumentSnapshot doc) {
        String id = doc.getId();
        String stringOrDefault = UiHelpers.stringOrDefault(ViewUtils.getStringValue(doc, "to_id"), "");
        String stringOrDefault2 = UiHelpers.stringOrDefault(ViewUtils.getStringValue(doc, "by_user_id"), "");
        String stringOrDefault3 = UiHelpers.stringOrDefault(ViewUtils.getStringValue(doc, "by_user_name_ar"), "");
        String stringOrDefault4 = UiHelpers.stringOrDefault(ViewUtils.getStringValue(doc, "by_user_name_en"), "");
        Timestamp timestamp = doc.getTimestamp("created_at");
        Date date = timestamp != null ? timestamp.toDate() : null;
        String str = date != null ? UiHelpers.formatDateEnglish("dd-MM-yyyy", date) : null;
        String stringOrDefault5 = UiHelpers.stringOrDefault(str, "");
        Comment comment = new Comment(id, stringOrDefault, stringOrDefault2, stringOrDefault3, stringOrDefault4, stringOrDefault5);
        // text is not a constructor argument, so it is set afterwards. Unlike the other strings,
        // it stays null when the field is absent.
        comment.text = ViewUtils.getStringValue(doc, "text");
        return comment;
    }

    /**
     * Maps one chat message document to ChatUi: text, two dates, an optional attachment, display
     * names and flags. Ownership comes from comparing sender_id with the current user's uid, so
     * the same document maps differently for different signed-in users.
     */
    public static ChatUi toChatMessage(DocumentSnapshot doc) {
        Object readDateResult;
        String stringOrDefault = UiHelpers.stringOrDefault((String) doc.get("text", String.class), "");
        Timestamp timestamp = doc.getTimestamp("created_at");
        Date date = timestamp != null ? timestamp.toDate() : null;
        // created_at_locale is read inside try because getTimestamp throws when the stored value
        // is not a Timestamp. The catch wraps the error as a Result failure, which the next step
        // turns into null, so one bad field does not abort the whole message.
        try {
            Timestamp timestamp2 = doc.getTimestamp("created_at_locale");
            readDateResult = timestamp2 != null ? timestamp2.toDate() : null;
        } catch (Throwable e) {
            readDateResult = ResultKt.createFailure(e);
        }
        // A failed read leaves the date unset
        Date date2 = (Date) (readDateResult instanceof Result.Failure ? null : readDateResult);
        // The display string uses a 12-hour clock with AM/PM in the device's default locale. With
        // no created_at it becomes the empty string.
        String str = date != null ? (String) UiHelpers.formatDate(date, "dd/MM/yyyy - hh:mm a", Locale.getDefault()) : null;
        String stringOrDefault2 = UiHelpers.stringOrDefault(str, "");
        String stringOrDefault3 = UiHelpers.stringOrDefault((String) doc.get("path", String.class), "");
        // The MIME type is read from mime_type first, and from mine_type only when the first is
        // absent.
        String string = doc.getString("mime_type");
        if (string == null) {
            string = doc.getString("mine_type");
        }
        String stringOrDefault4 = UiHelpers.stringOrDefault(string, "");
        String serverUrl = doc.getString("server_url");
        // An attachment exists only when path passes isNotEmptyValue. server_url is passed as read
        // and may be null.
        Attachment attachment = UiHelpers.isNotEmptyValue(stringOrDefault3) ? new Attachment(stringOrDefault3, stringOrDefault4, null, serverUrl, false, 44) : null;
        String id = doc.getId();
        Object obj = doc.get("sender_id");
        boolean isOwnMessage = false;
        if (obj != null) {
            // A message counts as the user's own only when sender_id equals
            // SignInManager.currentUserUid(). A missing sender_id always gives false.
            isOwnMessage = obj.equals(SignInManager.currentUserUid());
        }
        // True while the message has local writes not yet committed to the backend, which lets the
        // UI show it as pending.
        boolean hasPendingWrites = doc.getMetadata().hasPendingWrites();
        // Each language's name falls back to the shared sender_name field, so a document holding
        // only sender_name shows it in both languages. With none of the three keys present, both
        // names stay null.
        String string2 = doc.getString("sender_name_ar");
        if (string2 == null) {
            string2 = doc.getString("sender_name");
        }
        String string3 = doc.getString("sender_name_en");
        if (string3 == null) {
            string3 = doc.getString("sender_name");
        }
        // is_read and is_received are passed as nullable Booleans. sender_id is passed again as a
        // String, next to the ownership flag computed above.
        ChatUi chatUi = new ChatUi(id, stringOrDefault, isOwnMessage, hasPendingWrites, attachment, stringOrDefault2, 0, string2, string3, doc.getBoolean("is_read"), doc.getBoolean("is_received"), doc.getString("sender_id"), doc.getString("offline_doc_id"), 12864);
        // sentDate keeps the raw created_at date beside its formatted string, and readDate takes
        // the guarded created_at_locale value.
        chatUi.sentDate = date;
        chatUi.readDate = date2;
        Boolean deleted = doc.getBoolean("deleted");
        // isSelected takes the deleted flag; a missing deleted field gives false.
        chatUi.isSelected = deleted == null ? false : deleted.booleanValue();
        return chatUi;
    }

    /**
     * Builds a Clinic from its document. The numeric id comes from ViewUtils.toIdInt applied to
     * the document id, and consults_count falls back to 0. sort_id and rate_avg are passed through
     * as nullable values.
     */
    public static Clinic toClinic(DocumentSnapshot doc) {
        String id = doc.getId();
        String stringOrDefault = UiHelpers.stringOrDefault((String) doc.get("name_ar", String.class), "");
        String stringOrDefault2 = UiHelpers.stringOrDefault((String) doc.get("name_en", String.class), "");
        String id2 = doc.getId();
        int idInt = ViewUtils.toIdInt(id2);
        // Integer.TYPE is int.class. get with a class converts the stored value through
        // Firestore's mapper and returns null when the field is absent, which the constructor call
        // below turns into 0.
        Integer consultsCount = (Integer) doc.get("consults_count", Integer.TYPE);
        return new Clinic(id, stringOrDefault, stringOrDefault2, idInt, consultsCount != null ? consultsCount.intValue() : 0, (Integer) doc.get("sort_id", Integer.TYPE), (Float) doc.get("rate_avg", Float.TYPE));
    }

    /**
     * Builds a ChatRoom. members is kept only if stored as a list, messages_count and type may be
     * null, and members_info is turned into DoctorUi entries.
     */
    public static ChatRoom toChatRoom(DocumentSnapshot doc) {
        String id = doc.getId();
        String string = doc.getString("created_by");
        String string2 = doc.getString("last_message");
        Object obj = doc.get("members");
        // A members value of any other type is dropped to null instead of failing the cast below.
        if (!(obj instanceof List)) {
            obj = null;
        }
        List list = (List) obj;
        Integer num = (Integer) doc.get("messages_count", Integer.TYPE);
        String string3 = doc.getString("type");
        Timestamp timestamp = doc.getTimestamp("updated_at");
        Date date = timestamp != null ? timestamp.toDate() : null;
        Object obj2 = doc.get("members_info");
        List list2 = obj2 instanceof List ? (List) obj2 : null;
        ArrayList arrayList = null;
        if (list2 != null) {
            ArrayList arrayList2 = new ArrayList(list2.size());
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                // Each members_info element must be a map; an element of another type would make
                // this cast throw.
                Map map = (Map) it.next();
                String stringOrDefault = UiHelpers.stringOrDefault((String) map.get("uid"), "");
                // Both name arguments read the same name key, so the two language slots always
                // hold the same text. Every other DoctorUi field gets a blank or zero placeholder.
                String stringOrDefault2 = UiHelpers.stringOrDefault((String) map.get("name"), "");
                String stringOrDefault3 = UiHelpers.stringOrDefault((String) map.get("name"), "");
                arrayList2.add(new DoctorUi(stringOrDefault, stringOrDefault2, stringOrDefault3, "", 0, 0.0f, 0.0f, "", "", "", "", "", "", "", null, null, null, null));
            }
            arrayList = arrayList2;
        }
        // description goes through ViewUtils.getStringValue while the other strings use getString
        // directly. created_by and last_message stay null when absent.
        return new ChatRoom(id, string, string2, list, num, string3, date, arrayList, ViewUtils.getStringValue(doc, "description"));
    }

    /**
     * Builds a DoctorItem for a chat thread entry. The titles, with_uid, last_message and
     * clinic_id are converted with toString, so a numeric value such as 12 arrives as "12" rather
     * than being rejected.
     */
    public static DoctorItem toChatThread(DocumentSnapshot doc) {
        String id = doc.getId();
        String string = doc.getString("icon");
        Integer num = (Integer) doc.get("pending_count", Integer.TYPE);
        Object obj = doc.get("title_ar");
        String obj2 = obj != null ? obj.toString() : null;
        Object obj3 = doc.get("title_en");
        String obj4 = obj3 != null ? obj3.toString() : null;
        Timestamp timestamp = doc.getTimestamp("updated_at");
        Date date = timestamp != null ? timestamp.toDate() : null;
        Object obj5 = doc.get("with_uid");
        String obj6 = obj5 != null ? obj5.toString() : null;
        Object obj7 = doc.get("last_message");
        String obj8 = obj7 != null ? obj7.toString() : null;
        Object obj9 = doc.get("clinic_id");
        String obj10 = obj9 != null ? obj9.toString() : null;
        // When clinic_id is absent, the camel-case clinicId field is tried, so either spelling
        // fills the same argument.
        if (obj10 == null) {
            obj10 = ViewUtils.getStringValue(doc, "clinicId");
        }
        return new DoctorItem(id, string, num, obj2, obj4, date, obj6, obj8, obj10, ViewUtils.getStringValue(doc, "consult_id"));
    }

    /**
     * Maps a discussion post document to Discuss, with every text field defaulting to the empty
     * string. The exception is color, which stays null when the field is missing and is otherwise
     * converted by toStringOrDefault.
     */
    public static Discuss toComment(DocumentSnapshot doc) {
        String id = doc.getId();
        String stringOrDefault = UiHelpers.stringOrDefault(doc.getString("text"), "");
        Object obj = doc.get("color");
        String stringOrDefault2 = obj != null ? ViewUtils.toStringOrDefault(obj, "") : null;
        String stringOrDefault3 = UiHelpers.stringOrDefault(doc.getString("user_id"), "");
        String stringOrDefault4 = UiHelpers.stringOrDefault(doc.getString("user_name_ar"), "");
        String stringOrDefault5 = UiHelpers.stringOrDefault(doc.getString("user_name_en"), "");
        String stringOrDefault6 = UiHelpers.stringOrDefault(doc.getString("clinic_id"), "");
        String stringOrDefault7 = UiHelpers.stringOrDefault(doc.getString("clinic_ar"), "");
        String stringOrDefault8 = UiHelpers.stringOrDefault(doc.getString("clinic_en"), "");
        Timestamp timestamp = doc.getTimestamp("created_at");
        Date createdDate = timestamp != null ? timestamp.toDate() : null;
        // created_at is turned into a time-ago value here and read again below as a plain Date, so
        // the post keeps both the relative label and the absolute time.
        AddressInfo timeAgoInfo = createdDate != null ? ViewUtils.toTimeAgoInfo(createdDate) : null;
        Long l = doc.getLong("replay_count");
        // replay_count is read as a Long and narrowed with a cast; it is 0 when absent.
        int intValue = l != null ? (int) l.longValue() : 0;
        Object obj2 = doc.get("images");
        List images = obj2 instanceof List ? (List) obj2 : null;
        // A missing or non-list images field becomes the shared empty list, so consumers never see
        // null here.
        if (images == null) {
            images = EmptyList.INSTANCE;
        }
        Timestamp timestamp2 = doc.getTimestamp("created_at");
        return new Discuss(id, stringOrDefault, stringOrDefault2, stringOrDefault3, stringOrDefault4, stringOrDefault5, stringOrDefault6, stringOrDefault7, stringOrDefault8, timeAgoInfo, intValue, images, timestamp2 != null ? timestamp2.toDate() : null);
    }

    /**
     * Maps a discussion reply to DiscussReply. Unlike the post mapper, it leaves images null when
     * the field is missing or not a list, so code reading replies must allow a null image list.
     */
    public static DiscussReply toDiscussReply(DocumentSnapshot doc) {
        String id = doc.getId();
        String stringOrDefault = UiHelpers.stringOrDefault(doc.getString("user_id"), "");
        String stringOrDefault2 = UiHelpers.stringOrDefault(doc.getString("send_name_ar"), "");
        String stringOrDefault3 = UiHelpers.stringOrDefault(doc.getString("send_name_en"), "");
        String stringOrDefault4 = UiHelpers.stringOrDefault(doc.getString("clinic_id"), "");
        String stringOrDefault5 = UiHelpers.stringOrDefault(doc.getString("clinic_name_ar"), "");
        String stringOrDefault6 = UiHelpers.stringOrDefault(doc.getString("clinic_name_en"), "");
        String stringOrDefault7 = UiHelpers.stringOrDefault(doc.getString("text"), "");
        Object obj = doc.get("images");
        if (!(obj instanceof List)) {
            obj = null;
        }
        List list = (List) obj;
        // created_at is read twice, once for the time-ago value and once for the raw Date. Both
        // are null when the field is absent.
        Timestamp timestamp = doc.getTimestamp("created_at");
        Date createdDate = timestamp != null ? timestamp.toDate() : null;
        AddressInfo timeAgoInfo = createdDate != null ? ViewUtils.toTimeAgoInfo(createdDate) : null;
        Timestamp timestamp2 = doc.getTimestamp("created_at");
        Date date = timestamp2 != null ? timestamp2.toDate() : null;
        return new DiscussReply(id, stringOrDefault, stringOrDefault2, stringOrDefault3, stringOrDefault4, stringOrDefault5, stringOrDefault6, stringOrDefault7, list, timeAgoInfo, date);
    }

    /**
     * Maps a consultation document to ConsultationUi. It resolves clinic names through three keys,
     * guards two timestamp reads and converts symptom maps. It also checks favorite membership for
     * the current user and narrows several Long counters to Integer.
     */
    public static ConsultationUi toConsultation(DocumentSnapshot it) {
        Object createdAtResult;
        Object lastUpdateResult;
        String id = it.getId();
        String stringOrDefault = UiHelpers.stringOrDefault((String) it.get("user_id", String.class), "");
        String stringOrDefault2 = UiHelpers.stringOrDefault((String) it.get("patient_name_ar", String.class), "");
        String stringOrDefault3 = UiHelpers.stringOrDefault((String) it.get("patient_name_en", String.class), "");
        String stringOrDefault4 = UiHelpers.stringOrDefault((String) it.get("text", String.class), "");
        // clinic_id may be stored as any type: String.valueOf turns a number 7 into "7", and an
        // absent field becomes the empty string.
        String stringOrDefault5 = UiHelpers.stringOrDefault(it.get("clinic_id") != null ? String.valueOf(it.get("clinic_id")) : null, "");
        // The Arabic clinic name tries clinic_ar, then clinic_name_ar, then the same key followed
        // by a space. Only that last step passes through stringOrDefault with an empty default.
        String string = it.getString("clinic_ar");
        if (string == null) {
            string = it.getString("clinic_name_ar");
            if (string == null) {
                string = UiHelpers.stringOrDefault(it.getString("clinic_name_ar "), "");
            }
        }
        // The English clinic name follows the same three-key order.
        String string2 = it.getString("clinic_en");
        if (string2 == null) {
            string2 = it.getString("clinic_name_en");
            if (string2 == null) {
                string2 = UiHelpers.stringOrDefault(it.getString("clinic_name_en "), "");
            }
        }
        String stringOrDefault6 = UiHelpers.stringOrDefault((String) it.get("user_avatar", String.class), "");
        Integer num = (Integer) it.get("replay_count", Integer.TYPE);
        Integer valueOf = Integer.valueOf(num != null ? num.intValue() : 0);
        // As in toChatMessage, a created_at that is not a Timestamp makes getTimestamp throw. The
        // failure is wrapped and turned into a null time-ago value rather than aborting the
        // mapping.
        try {
            Timestamp timestamp = it.getTimestamp("created_at");
            Date date = timestamp != null ? timestamp.toDate() : null;
            createdAtResult = date != null ? ViewUtils.toTimeAgoInfo(date) : null;
        } catch (Throwable e) {
            createdAtResult = ResultKt.createFailure(e);
        }
        AddressInfo addressInfo = (AddressInfo) (createdAtResult instanceof Result.Failure ? null : createdAtResult);
        Integer num2 = (Integer) it.get("status", Integer.TYPE);
        // -1 marks a missing status.
        Integer valueOf2 = Integer.valueOf(num2 != null ? num2.intValue() : -1);
        // interactive_last_update gets the same guard and becomes a raw Date. Further down, the
        // same field is read again through getDateValue to build a separate time-ago value.
        try {
            Timestamp timestamp2 = it.getTimestamp("interactive_last_update");
            lastUpdateResult = timestamp2 != null ? timestamp2.toDate() : null;
        } catch (Throwable e) {
            lastUpdateResult = ResultKt.createFailure(e);
        }
        Date date2 = (Date) (lastUpdateResult instanceof Result.Failure ? null : lastUpdateResult);
        Object obj = it.get("symptoms");
        if (!(obj instanceof List)) {
            obj = null;
        }
        List list = (List) obj;
        ArrayList arrayList = null;
        if (list != null) {
            ArrayList arrayList2 = new ArrayList(list.size());
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                // Each symptom must be a map; a non-map element would make the cast throw. Its
                // since_id, since_ar and since_en values are grouped into a DurationUi, and every
                // string defaults to empty.
                Map map = (Map) it2.next();
                arrayList2.add(new ArticleAuthor(UiHelpers.stringOrDefault((String) map.get("name_ar"), ""), UiHelpers.stringOrDefault((String) map.get("name_en"), ""), new DurationUi(UiHelpers.stringOrDefault((String) map.get("since_id"), ""), UiHelpers.stringOrDefault((String) map.get("since_ar"), ""), UiHelpers.stringOrDefault((String) map.get("since_en"), "")), UiHelpers.stringOrDefault((String) map.get("cat_id"), ""), UiHelpers.stringOrDefault((String) map.get("sub_cat_id"), "")));
            }
            arrayList = arrayList2;
        }
        // Only an explicit true in assined_to_else sets the flag; false or absent gives false.
        boolean assignedToElse = Intrinsics.areEqual(it.getBoolean("assined_to_else"), Boolean.TRUE);
        String stringOrDefault7 = UiHelpers.stringOrDefault(it.getString("doc_id"), "");
        String stringOrDefault8 = UiHelpers.stringOrDefault(it.getString("doc_name_ar"), "");
        String stringOrDefault9 = UiHelpers.stringOrDefault(it.getString("doc_name_en"), "");
        // is_doctor_rated defaults to false when absent.
        Boolean doctorRated = it.getBoolean("is_doctor_rated");
        Boolean bool = doctorRated == null ? Boolean.FALSE : doctorRated;
        Object obj2 = it.get("favorite_members");
        List list2 = obj2 instanceof List ? (List) obj2 : null;
        boolean isFavorite = false;
        if (list2 != null) {
            // Membership is tested on a copy of the stored list. A missing or non-list
            // favorite_members leaves isFavorite false.
            ArrayList list3 = new ArrayList(list2);
            // Membership is checked against SignInManager.currentUserId(). The sender check in
            // toChatMessage uses currentUserUid() instead.
            isFavorite = list3.contains(SignInManager.currentUserId());
        }
        // The Long counters below are narrowed with an int cast, which keeps only the low 32 bits,
        // so 4294967297 becomes 1. Absent fields stay null rather than 0.
        Long longValue = ViewUtils.getLongValue(it, "new_patient_message");
        Integer valueOf3 = longValue != null ? Integer.valueOf((int) longValue.longValue()) : null;
        Long longValue2 = ViewUtils.getLongValue(it, "new_doc_message");
        Integer valueOf4 = longValue2 != null ? Integer.valueOf((int) longValue2.longValue()) : null;
        Date dateValue = ViewUtils.getDateValue(it, "created_at");
        // assigned_to_doctor_at is passed as the raw Timestamp, not converted to a Date like the
        // other times.
        Timestamp assignedToDoctorAt = it.getTimestamp("assigned_to_doctor_at");
        Date dateValue2 = ViewUtils.getDateValue(it, "interactive_last_update");
        AddressInfo addressInfo2 = dateValue2 != null ? ViewUtils.toTimeAgoInfo(dateValue2) : null;
        Long longValue3 = ViewUtils.getLongValue(it, "cons_type");
        Integer valueOf5 = longValue3 != null ? Integer.valueOf((int) longValue3.longValue()) : null;
        Long longValue4 = ViewUtils.getLongValue(it, "pay_status");
        Integer valueOf6 = longValue4 != null ? Integer.valueOf((int) longValue4.longValue()) : null;
        Long longValue5 = ViewUtils.getLongValue(it, "consultation_type");
        Integer valueOf7 = longValue5 != null ? Integer.valueOf((int) longValue5.longValue()) : null;
        Long longValue6 = ViewUtils.getLongValue(it, "flow_v");
        ConsultationUi consultationUi = new ConsultationUi(id, stringOrDefault, stringOrDefault2, stringOrDefault3, stringOrDefault4, stringOrDefault5, string, string2, stringOrDefault6, valueOf.intValue(), addressInfo, valueOf2.intValue(), date2, arrayList, assignedToElse, stringOrDefault7, stringOrDefault8, stringOrDefault9, isFavorite, bool.booleanValue(), valueOf3, valueOf4, dateValue, assignedToDoctorAt, addressInfo2, valueOf5, valueOf6, valueOf7, longValue6 != null ? Integer.valueOf((int) longValue6.longValue()) : null);
        Long medicationStatus = ViewUtils.getLongValue(it, "medication_status");
        // medicationStatus is not a constructor argument, so it is assigned after construction; it
        // is null when the field is absent.
        consultationUi.medicationStatus = medicationStatus != null ? Integer.valueOf((int) medicationStatus.longValue()) : null;
        return consultationUi;
    }

    /**
     * Builds a NotificationHistory. Every text field defaults to empty, is_read is true only when
     * stored as true, and created_at stays null when missing.
     */
    public static NotificationHistory toAlertNotification(DocumentSnapshot doc) {
        String title = UiHelpers.stringOrDefault(ViewUtils.getStringValue(doc, "title"), "");
        String message = UiHelpers.stringOrDefault(ViewUtils.getStringValue(doc, "message"), "");
        String type = UiHelpers.stringOrDefault(ViewUtils.getStringValue(doc, "type"), "");
        boolean isRead = Intrinsics.areEqual(doc.getBoolean("is_read"), Boolean.TRUE);
        String clinicId = UiHelpers.stringOrDefault(ViewUtils.getStringValue(doc, "clinic_id"), "");
        String consultationId = UiHelpers.stringOrDefault(ViewUtils.getStringValue(doc, "consultation_id"), "");
        String discussId = UiHelpers.stringOrDefault(ViewUtils.getStringValue(doc, "discuss_id"), "");
        Timestamp timestamp = doc.getTimestamp("created_at");
        return new NotificationHistory(doc.getId(), title, message, type, isRead, clinicId, consultationId, discussId, timestamp != null ? timestamp.toDate() : null);
    }

    /**
     * Assembles the full patient record for one consultation: flat complaint fields from the top
     * level, plus a ConsultationDetailRequest built from up to seven nested maps. Missing numeric
     * codes default to -1 and a missing age to 0. Each section follows its own default rules
     * below.
     */
    public static ConsultationDetail toPatientRecord(DocumentSnapshot doc) {
        Integer age = (Integer) doc.get("age", Integer.TYPE);
        Integer ageValue = age != null ? age : Integer.valueOf(0);
        String stringOrDefault = UiHelpers.stringOrDefault((String) doc.get("since", String.class), "");
        Object obj = doc.get("medical_examinations_imgs");
        // Each list field is kept only when stored as a list and is otherwise null; the same
        // pattern repeats for the three URL lists below.
        if (!(obj instanceof List)) {
            obj = null;
        }
        List list = (List) obj;
        String stringOrDefault2 = UiHelpers.stringOrDefault((String) doc.get("things_increasing_issue", String.class), "");
        String stringOrDefault3 = UiHelpers.stringOrDefault((String) doc.get("things_decreasing_issue", String.class), "");
        Integer num = (Integer) doc.get("complaint_type", Integer.TYPE);
        // -1 stands for a missing value in the five coded fields read here.
        int intValue2 = num != null ? num.intValue() : -1;
        Integer num2 = (Integer) doc.get("complaint_improvement", Integer.TYPE);
        int intValue3 = num2 != null ? num2.intValue() : -1;
        Integer num3 = (Integer) doc.get("complaint_frequency", Integer.TYPE);
        int intValue4 = num3 != null ? num3.intValue() : -1;
        String stringOrDefault4 = UiHelpers.stringOrDefault((String) doc.get("pain_spot", String.class), "");
        Integer num4 = (Integer) doc.get("pain_scale", Integer.TYPE);
        int intValue5 = num4 != null ? num4.intValue() : -1;
        Integer num5 = (Integer) doc.get("pain_nature", Integer.TYPE);
        int intValue6 = num5 != null ? num5.intValue() : -1;
        Object obj2 = doc.get("complaint_attachments_urls");
        if (!(obj2 instanceof List)) {
            obj2 = null;
        }
        List list2 = (List) obj2;
        Object obj3 = doc.get("videos_url");
        if (!(obj3 instanceof List)) {
            obj3 = null;
        }
        List list3 = (List) obj3;
        Object obj4 = doc.get("sounds_url");
        if (!(obj4 instanceof List)) {
            obj4 = null;
        }
        List list4 = (List) obj4;
        Date dateValue = ViewUtils.getDateValue(doc, "end_time");
        String stringValue = ViewUtils.getStringValue(doc, "payment_img_url");
        // Each nested section is kept only when stored as a map. A null map flows into readInteger
        // and readString, which then return null for every key.
        Object obj5 = doc.get("personal_info");
        Map map = obj5 instanceof Map ? (Map) obj5 : null;
        Object obj6 = doc.get("history");
        Map map2 = obj6 instanceof Map ? (Map) obj6 : null;
        Object obj7 = doc.get("women_section");
        Map map3 = obj7 instanceof Map ? (Map) obj7 : null;
        Object obj8 = doc.get("complaint");
        Map map4 = obj8 instanceof Map ? (Map) obj8 : null;
        Object obj9 = doc.get("child_section");
        Map map5 = obj9 instanceof Map ? (Map) obj9 : null;
        Object obj10 = doc.get("adult_section");
        Map map6 = obj10 instanceof Map ? (Map) obj10 : null;
        Object obj11 = doc.get("elderly_section");
        Map map7 = obj11 instanceof Map ? (Map) obj11 : null;
        Integer personalAge = readInteger("age", map);
        Integer gender = readInteger("gender", map);
        String job = readString("job", map);
        String residenceType = readString("residence_type", map);
        Integer familyMembersCount = readInteger("family_members_count", map);
        Integer maritalStatusId = readInteger("marital_status_id", map);
        Integer numberOfKids = readInteger("number_of_kids", map);
        // PersonalInfo is always built, even without a personal_info map; in that case every
        // number is 0 and every string empty.
        PersonalInfo personalInfo = new PersonalInfo(personalAge != null ? personalAge.intValue() : 0, gender != null ? gender.intValue() : 0, job != null ? job : "", residenceType != null ? residenceType : "", familyMembersCount != null ? familyMembersCount.intValue() : 0, maritalStatusId != null ? maritalStatusId.intValue() : 0, numberOfKids != null ? numberOfKids.intValue() : 0);
        Object obj12 = map2 != null ? map2.get("chronic_diseases") : null;
        if (!(obj12 instanceof List)) {
            obj12 = null;
        }
        List list5 = (List) obj12;
        // The two chronic-duration values accept any stored type through toStringOrDefault.
        // medications and allergies must be real strings or they come out null.
        String stringOrDefault5 = ViewUtils.toStringOrDefault(map2 != null ? map2.get("chronic_duration_in_year") : null, "");
        String stringOrDefault6 = ViewUtils.toStringOrDefault(map2 != null ? map2.get("chronic_duration_in_year_value") : null, "");
        String str = readString("medications", map2);
        String str2 = readString("allergies", map2);
        Object obj13 = map2 != null ? map2.get("visit_doctor_before") : null;
        Boolean visitDoctorBefore = obj13 instanceof Boolean ? (Boolean) obj13 : null;
        // visit_doctor_before counts as true only when stored as a boolean true; other types and
        // absence give false.
        boolean visitedDoctorBefore = visitDoctorBefore != null ? visitDoctorBefore.booleanValue() : false;
        Object obj14 = map2 != null ? map2.get("medical_reports") : null;
        if (!(obj14 instanceof List)) {
            obj14 = null;
        }
        List list6 = (List) obj14;
        ArrayList arrayList = null;
        if (list6 != null) {
            ArrayList arrayList2 = new ArrayList(list6.size());
            Iterator it = list6.iterator();
            while (it.hasNext()) {
                // Each medical report entry must be a string, and it is used both as the
                // attachment path and as its server URL. A missing list leaves the attachments
                // null.
                String str3 = (String) it.next();
                arrayList2.add(new Attachment(str3, null, null, str3, false, 46));
            }
            arrayList = arrayList2;
        }
        // HistorySection is always built. chronic_diseases is passed as read and may be null.
        HistorySection historySection = new HistorySection(list5, stringOrDefault5, stringOrDefault6, str, str2, visitedDoctorBefore, arrayList);
        WomenSection womenSection = null;
        // The women section exists only when women_section is a map; otherwise it stays null.
        // Personal info and complaint, by contrast, are always built.
        if (map3 != null) {
            Integer readInteger = readInteger("is_pregnancy_value", map3);
            Integer readInteger2 = readInteger("pregnancy_weeks", map3);
            Object obj15 = map3.get("pregnancy_symptoms");
            if (!(obj15 instanceof List)) {
                obj15 = null;
            }
            List list7 = (List) obj15;
            // Within a present section, each missing list becomes the shared empty list instead of
            // null.
            EmptyList emptyList = EmptyList.INSTANCE;
            List pregnancySymptoms = emptyList;
            if (list7 != null) {
                ArrayList arrayList3 = new ArrayList(list7.size());
                Iterator it2 = list7.iterator();
                while (it2.hasNext()) {
                    // Every string element becomes a KeyValue with key -1 that carries only the
                    // text. A non-string element would make the cast throw.
                    arrayList3.add(new KeyValue(-1, (String) it2.next()));
                }
                pregnancySymptoms = arrayList3;
            }
            Object obj16 = map3.get("high_risk_reasons");
            if (!(obj16 instanceof List)) {
                obj16 = null;
            }
            List list8 = (List) obj16;
            List highRiskReasons = emptyList;
            if (list8 != null) {
                ArrayList arrayList4 = new ArrayList(list8.size());
                Iterator it3 = list8.iterator();
                while (it3.hasNext()) {
                    arrayList4.add(new KeyValue(-1, (String) it3.next()));
                }
                highRiskReasons = arrayList4;
            }
            Object obj17 = map3.get("menstrual_issues");
            if (!(obj17 instanceof List)) {
                obj17 = null;
            }
            List list9 = (List) obj17;
            List menstrualIssues = emptyList;
            if (list9 != null) {
                ArrayList arrayList6 = new ArrayList(list9.size());
                Iterator it4 = list9.iterator();
                while (it4.hasNext()) {
                    arrayList6.add(new KeyValue(-1, (String) it4.next()));
                }
                menstrualIssues = arrayList6;
            }
            String str4 = readString("contraceptive_method", map3);
            // A contraceptive method becomes a KeyValue with key -1 only when stored as a string.
            // is_pregnancy_value and pregnancy_weeks stay nullable Integers.
            womenSection = new WomenSection(readInteger, readInteger2, pregnancySymptoms, highRiskReasons, menstrualIssues, str4 != null ? new KeyValue(-1, str4) : null);
        }
        // Inside the complaint map, complaint_type is read as a string, while the top-level field
        // of that name was read as an integer. A numeric value here gives the empty-string
        // default.
        String complaintType = readString("complaint_type", map4);
        String since = readString("since", map4);
        String sinceValue = readString("since_value", map4);
        Integer complaintImprovement = readInteger("complaint_improvement", map4);
        Integer complaintFrequency = readInteger("complaint_frequency", map4);
        // ComplaintSection is always built, with -1 for a missing improvement or frequency and
        // empty strings for missing text.
        ComplaintSection complaintSection = new ComplaintSection(complaintImprovement != null ? complaintImprovement.intValue() : -1, complaintFrequency != null ? complaintFrequency.intValue() : -1, complaintType != null ? complaintType : "", since != null ? since : "", sinceValue != null ? sinceValue : "");
        ChildSection childSection = null;
        // The child, adult and elderly sections are each built only when their map is present.
        // received_vaccines defaults to 0, and the three child text fields stay nullable.
        if (map5 != null) {
            Integer receivedVaccines = readInteger("received_vaccines", map5);
            childSection = new ChildSection(receivedVaccines != null ? receivedVaccines.intValue() : 0, readString("growth_concerns", map5), readString("childhood_diseases", map5), readString("physical_activity", map5));
        }
        AdultSection adultSection = null;
        if (map6 != null) {
            String habits = readString("habits", map6);
            String familyHistory = readString("family_history", map6);
            // Habits and family history default to empty, while physical_activity stays nullable.
            adultSection = new AdultSection(habits != null ? habits : "", familyHistory != null ? familyHistory : "", readString("physical_activity", map6));
        }
        ElderlySection elderlySection = null;
        if (map7 != null) {
            String mobilityIssues = readString("mobility_issues", map7);
            String supplementsUsed = readString("supplements_used", map7);
            String memoryConcerns = readString("memory_concerns", map7);
            String regularCheckups = readString("regular_checkups", map7);
            String assistiveDevices = readString("assistive_devices", map7);
            // All five elderly fields default to the empty string.
            elderlySection = new ElderlySection(mobilityIssues != null ? mobilityIssues : "", supplementsUsed != null ? supplementsUsed : "", memoryConcerns != null ? memoryConcerns : "", regularCheckups != null ? regularCheckups : "", assistiveDevices != null ? assistiveDevices : "");
        }
        // The nested request is built last. Its arguments must follow ConsultationDetailRequest's
        // constructor order: personal, history, women, complaint, child, adult, elderly.
        return new ConsultationDetail(ageValue, stringOrDefault, list, stringOrDefault2, stringOrDefault3, intValue2, intValue3, intValue4, stringOrDefault4, intValue5, intValue6, list2, list3, list4, dateValue, stringValue, new ConsultationDetailRequest(personalInfo, historySection, womenSection, complaintSection, childSection, adultSection, elderlySection));
    }

    /**
     * Builds a lighter TextMessage from a chat document, with the same attachment and MIME-type
     * fallback rules as toChatMessage. Here text and sender_id stay null when missing, and no
     * ownership or name lookup is done.
     */
    public static TextMessage toTextMessage(DocumentSnapshot doc) {
        String stringOrDefault = UiHelpers.stringOrDefault((String) doc.get("path", String.class), "");
        String string = doc.getString("mime_type");
        if (string == null) {
            string = doc.getString("mine_type");
        }
        String stringOrDefault2 = UiHelpers.stringOrDefault(string, "");
        String serverUrl = doc.getString("server_url");
        Attachment attachment = UiHelpers.isNotEmptyValue(stringOrDefault) ? new Attachment(stringOrDefault, stringOrDefault2, null, serverUrl, false, 44) : null;
        String id = doc.getId();
        String string2 = doc.getString("text");
        String string3 = doc.getString("sender_id");
        boolean hasPendingWrites = doc.getMetadata().hasPendingWrites();
        Timestamp timestamp = doc.getTimestamp("created_at");
        return new TextMessage(id, string2, string3, hasPendingWrites, attachment, timestamp != null ? timestamp.toDate() : null);
    }

    public static MessageWithReceiver toMessageWithReceiver(DocumentSnapshot doc) {
        // Reuses toChatMessage, so ownership still depends on the signed-in user, and adds
        // receiver_id, which may be null.
        return new MessageWithReceiver(toChatMessage(doc), doc.getString("receiver_id"));
    }

    /**
     * Maps a document to News, with text defaulting to empty and type narrowed from Long to
     * Integer, or null when absent.
     */
    public static News toTypedText(DocumentSnapshot doc) {
        String id = doc.getId();
        String text = UiHelpers.stringOrDefault(ViewUtils.getStringValue(doc, "text"), "");
        Long type = ViewUtils.getLongValue(doc, "type");
        return new News(id, text, type != null ? Integer.valueOf((int) type.longValue()) : null);
    }

    /**
     * Builds a ConsultationDraft from the document id, text with an empty default, and created_at
     * read through ViewUtils.getDateValue.
     */
    public static ConsultationDraft toNote(DocumentSnapshot doc) {
        String id = doc.getId();
        return new ConsultationDraft(id, UiHelpers.stringOrDefault(doc.getString("text"), ""), ViewUtils.getDateValue(doc, "created_at"));
    }

    public static Medal toMedal(DocumentSnapshot it) {
        Object obj = it.get("title");
        String stringOrDefault = UiHelpers.stringOrDefault(obj != null ? obj.toString() : null, "");
        Object obj2 = it.get("description");
        String stringOrDefault2 = UiHelpers.stringOrDefault(obj2 != null ? obj2.toString() : null, "");
        Object obj3 = it.get("image_url");
        String stringOrDefault3 = UiHelpers.stringOrDefault(obj3 != null ? obj3.toString() : null, "");
        Object obj4 = it.get("month");
        String monthText = obj4 != null ? obj4.toString() : null;
        Integer month = monthText != null ? StringsKt.toIntOrNull(monthText) : null;
        Object obj5 = it.get("year");
        String yearText = obj5 != null ? obj5.toString() : null;
        Integer year = yearText != null ? StringsKt.toIntOrNull(yearText) : null;
        Object obj6 = it.get("medal_id");
        return new Medal(stringOrDefault, stringOrDefault2, stringOrDefault3, month, year, UiHelpers.stringOrDefault(obj6 != null ? obj6.toString() : null, ""));
    }

    /**
     * Maps a profile document to PatientInfoUi, turning gender into a flag and defaulting the
     * coded numbers to -1.
     */
    public static PatientInfoUi toChildProfile(DocumentSnapshot doc) {
        String id = doc.getId();
        String stringOrDefault = UiHelpers.stringOrDefault(doc.getString("name_ar"), "");
        Object obj = doc.get("gender");
        boolean genderFlag = false;
        if (obj != null) {
            String obj2 = obj.toString();
            Integer parseOrNull = obj2 != null ? StringsKt.toIntOrNull(obj2) : null;
            // genderFlag is true only when gender parses to exactly 1: "1" or 1 gives true, while
            // 2, "x" or a missing field gives false.
            if (parseOrNull != null && parseOrNull.intValue() == 1) {
                genderFlag = true;
            }
        }
        Long l = doc.getLong("weight");
        // weight is read as a whole number and then widened to float, while height is read as a
        // double. Each is 0 when absent.
        float longValue = l != null ? (float) l.longValue() : 0.0f;
        Double height = doc.getDouble("height");
        float doubleValue = height != null ? (float) height.doubleValue() : 0.0f;
        Boolean bool = doc.getBoolean("is_marred");
        // Null is replaced by false before unboxing, so a missing is_marred cannot throw here.
        boolean booleanValue = bool == null ? Boolean.FALSE : bool;
        Long numberOfKids = doc.getLong("number_of_kids");
        // -1 marks a missing kids count, and likewise the three coded feeding, lactation and birth
        // types below.
        int longValue2 = numberOfKids != null ? (int) numberOfKids.longValue() : -1;
        String stringOrDefault2 = UiHelpers.stringOrDefault(doc.getString("birth_date"), "");
        String stringOrDefault3 = UiHelpers.stringOrDefault(doc.getString("job"), "");
        Long feedingType = doc.getLong("feading_type");
        int longValue3 = feedingType != null ? (int) feedingType.longValue() : -1;
        Long lactationType = doc.getLong("lactation_type");
        int longValue4 = lactationType != null ? (int) lactationType.longValue() : -1;
        Long birthType = doc.getLong("birth_type");
        int longValue5 = birthType != null ? (int) birthType.longValue() : -1;
        Boolean bool2 = doc.getBoolean("is_use_vaccines");
        boolean booleanValue2 = bool2 == null ? Boolean.FALSE : bool2;
        Object obj3 = doc.get("bad_habit");
        List list = obj3 instanceof List ? (List) obj3 : null;
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // The last three flags come from ViewUtils.isNotBlank applied to the raw strings,
        // separately from the defaulted text passed just before them.
        return new PatientInfoUi(id, stringOrDefault, genderFlag, longValue, doubleValue, booleanValue, longValue2, stringOrDefault2, stringOrDefault3, longValue3, longValue4, longValue5, booleanValue2, list, UiHelpers.stringOrDefault(doc.getString("other_bad_habit"), ""), UiHelpers.stringOrDefault(doc.getString("continuous_medications"), ""), UiHelpers.stringOrDefault(doc.getString("surgical_history"), ""), UiHelpers.stringOrDefault(doc.getString("genetic_diseases"), ""), ViewUtils.isNotBlank(doc.getString("continuous_medications")), ViewUtils.isNotBlank(doc.getString("surgical_history")), ViewUtils.isNotBlank(doc.getString("genetic_diseases")));
    }

    /**
     * Builds a RateUi review. rate defaults to 0 when absent, and created_at becomes a
     * day-month-year string, empty when missing.
     */
    public static RateUi toReview(DocumentSnapshot doc) {
        String id = doc.getId();
        String userId = UiHelpers.stringOrDefault(doc.getString("user_id"), "");
        String userNameAr = UiHelpers.stringOrDefault(doc.getString("user_name_ar"), "");
        String userNameEn = UiHelpers.stringOrDefault(doc.getString("user_name_en"), "");
        String userAvatar = UiHelpers.stringOrDefault(doc.getString("user_avatar"), "");
        String text = UiHelpers.stringOrDefault((String) doc.get("text", String.class), "");
        Float rate = (Float) doc.get("rate", Float.TYPE);
        float rateValue = (rate == null ? Float.valueOf(0.0f) : rate).floatValue();
        Timestamp timestamp = doc.getTimestamp("created_at");
        Date date = timestamp != null ? timestamp.toDate() : null;
        String str = date != null ? UiHelpers.formatDateEnglish("dd-MM-yyyy", date) : null;
        return new RateUi(id, userId, userNameAr, userNameEn, userAvatar, text, rateValue, UiHelpers.stringOrDefault(str, ""));
    }

    /**
     * Builds a PaymentAccount. name and account_number are converted with toString, so a number
     * stored as account_number still arrives as text.
     */
    public static PaymentAccount toBankAccount(DocumentSnapshot it) {
        String id = it.getId();
        Object obj = it.get("name");
        String stringOrDefault = UiHelpers.stringOrDefault(obj != null ? obj.toString() : null, "");
        Object obj2 = it.get("account_number");
        return new PaymentAccount(id, stringOrDefault, UiHelpers.stringOrDefault(obj2 != null ? obj2.toString() : null, ""));
    }

    /**
     * Builds the UserModel for a doctor profile, passing 34 constructor arguments in a fixed
     * order. Gender is parsed from text, with -1 for missing or unparsable values, and
     * account_status and login_method default to -1. The embedded medals list repeats the toMedal
     * parsing inline.
     */
    public static UserModel toDoctorProfile(DocumentSnapshot doc) {
        String id = doc.getId();
        Object obj = doc.get("name_ar");
        String stringOrDefault = UiHelpers.stringOrDefault(obj != null ? obj.toString() : null, "");
        Object obj2 = doc.get("name_en");
        String stringOrDefault2 = UiHelpers.stringOrDefault(obj2 != null ? obj2.toString() : null, "");
        Object obj3 = doc.get("gender");
        int gender = -1;
        if (obj3 != null) {
            String obj4 = obj3.toString();
            Integer parseOrNull = obj4 != null ? StringsKt.toIntOrNull(obj4) : null;
            // Any integer text is kept, so "2" gives 2; "female" or a missing field keeps -1.
            if (parseOrNull != null) {
                gender = parseOrNull.intValue();
            }
        }
        Object obj5 = doc.get("role");
        String stringOrDefault3 = UiHelpers.stringOrDefault(obj5 != null ? obj5.toString() : null, "");
        Object obj6 = doc.get("avatar_url");
        String stringOrDefault4 = UiHelpers.stringOrDefault(obj6 != null ? obj6.toString() : null, "");
        Integer num = (Integer) doc.get("account_status", Integer.TYPE);
        int intValue = num != null ? num.intValue() : -1;
        Integer num2 = (Integer) doc.get("login_method", Integer.TYPE);
        int intValue2 = num2 != null ? num2.intValue() : -1;
        // new String().getClass() is String.class, so these reads behave like the other typed
        // string reads and default to empty.
        String clinicId = UiHelpers.stringOrDefault((String) doc.get("clinic_id", new String().getClass()), "");
        String clinicAr = UiHelpers.stringOrDefault((String) doc.get("clinic_ar", new String().getClass()), "");
        String clinicEn = UiHelpers.stringOrDefault((String) doc.get("clinic_en", new String().getClass()), "");
        String phone = UiHelpers.stringOrDefault((String) doc.get("phone", new String().getClass()), "");
        String countryCode = UiHelpers.stringOrDefault((String) doc.get("country_code", new String().getClass()), "");
        String email = UiHelpers.stringOrDefault((String) doc.get("email", new String().getClass()), "");
        String address = UiHelpers.stringOrDefault((String) doc.get("address", new String().getClass()), "");
        String clinicPhone = UiHelpers.stringOrDefault((String) doc.get("clinic_phone", new String().getClass()), "");
        // These two keys must match the stored field names exactly; changing their spelling here
        // would leave both fields empty.
        String qualifications = UiHelpers.stringOrDefault((String) doc.get("qulifications", new String().getClass()), "");
        String experience = UiHelpers.stringOrDefault((String) doc.get("expirience", new String().getClass()), "");
        String licenceUrl = UiHelpers.stringOrDefault(doc.getString("licence_url"), "");
        String fbLink = UiHelpers.stringOrDefault(doc.getString("fb_link"), "");
        Boolean deptManager = doc.getBoolean("is_dept_manager");
        // is_dept_manager becomes FALSE when absent. device_identity, profile_status and
        // profile_status_note stay nullable.
        Boolean isDeptManager = deptManager == null ? Boolean.FALSE : deptManager;
        String deviceIdentity = ViewUtils.getStringValue(doc, "device_identity");
        Long profileStatusValue = ViewUtils.getLongValue(doc, "profile_status");
        Integer profileStatus = profileStatusValue != null ? Integer.valueOf((int) profileStatusValue.longValue()) : null;
        String profileStatusNote = ViewUtils.getStringValue(doc, "profile_status_note");
        Object obj7 = doc.get("blocked_users_articles");
        if (!(obj7 instanceof List)) {
            obj7 = null;
        }
        // The blocked-user lists are kept only when stored as lists, and are otherwise null.
        List blockedUsersArticles = (List) obj7;
        Object obj8 = doc.get("blocked_users_discuss");
        if (!(obj8 instanceof List)) {
            obj8 = null;
        }
        List blockedUsersDiscuss = (List) obj8;
        String whatsAppNumber = UiHelpers.stringOrDefault(doc.getString("whats_app_number"), "");
        String whatsAppCountryCode = UiHelpers.stringOrDefault(doc.getString("whats_app_country_code"), "");
        Object obj9 = doc.get("medals");
        List medalMaps = obj9 instanceof List ? (List) obj9 : null;
        ArrayList medals = null;
        if (medalMaps != null) {
            ArrayList arrayList2 = new ArrayList(medalMaps.size());
            Iterator it = medalMaps.iterator();
            while (it.hasNext()) {
                // Each embedded medal must be a map. Month and year follow toMedal's text parsing,
                // so 7 parses and 7.0 becomes null.
                Map map = (Map) it.next();
                Object titleValue = map.get("title");
                String title = UiHelpers.stringOrDefault(titleValue != null ? titleValue.toString() : null, "");
                Object descriptionValue = map.get("description");
                String description = UiHelpers.stringOrDefault(descriptionValue != null ? descriptionValue.toString() : null, "");
                Object imageUrlValue = map.get("image_url");
                String imageUrl = UiHelpers.stringOrDefault(imageUrlValue != null ? imageUrlValue.toString() : null, "");
                Object monthValue = map.get("month");
                String monthText = monthValue != null ? monthValue.toString() : null;
                Integer month = monthText != null ? StringsKt.toIntOrNull(monthText) : null;
                Object yearValue = map.get("year");
                String yearText = yearValue != null ? yearValue.toString() : null;
                Integer year = yearText != null ? StringsKt.toIntOrNull(yearText) : null;
                Object medalIdValue = map.get("medal_id");
                String medalId = UiHelpers.stringOrDefault(medalIdValue != null ? medalIdValue.toString() : null, "");
                arrayList2.add(new Medal(title, description, imageUrl, month, year, medalId));
            }
            medals = arrayList2;
        }
        // Five empty strings fill positions 12 to 16 of the constructor; the other arguments
        // follow the order of the reads above.
        return new UserModel(id, stringOrDefault, stringOrDefault2, gender, stringOrDefault3, stringOrDefault4, intValue, intValue2, clinicId, clinicAr, clinicEn, "", "", "", "", "", phone, countryCode, email, address, clinicPhone, qualifications, experience, licenceUrl, fbLink, isDeptManager, deviceIdentity, profileStatus, profileStatusNote, blockedUsersArticles, blockedUsersDiscuss, whatsAppNumber, whatsAppCountryCode, medals);
    }
}
