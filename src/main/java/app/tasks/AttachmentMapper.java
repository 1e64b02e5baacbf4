package app.tasks;

import com.solletor.tabibipatients.ui.vm.ProfileEditVM$profileLD$1$invoke$$inlined$deserialize$1;

import app.consultation.model.AttachmentItem;
import app.consultation.model.ProfileUi;
import app.injection.FailureResult;
import app.injection.Result;
import app.media.MediaFile;
import app.media.PlayerState;
import app.query.ErrorModel;
import app.read.options.ViewUtils;
import app.text.StringUtils;
import app.ui.util.UiHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One mapping function whose branch is chosen by classId. Ids 0 and 2 format one entry for the
 * list logs. Ids 1 and 5 build download items, 3 builds upload items and 4 parses profile JSON.
 * Any id outside 0 to 4 takes the default branch.
 */
public final class AttachmentMapper extends z7.l_2 implements y7.c_2 {
    public static final AttachmentMapper DOWNLOAD_FORMATTER = new AttachmentMapper(1, 0);
    public static final AttachmentMapper FIFTH_MAPPER = new AttachmentMapper(1, 5);
    public static final AttachmentMapper FIRST_MAPPER = new AttachmentMapper(1, 1);
    public static final AttachmentMapper FOURTH_MAPPER = new AttachmentMapper(1, 4);
    public static final AttachmentMapper THIRD_MAPPER = new AttachmentMapper(1, 3);
    public static final AttachmentMapper UPLOAD_FORMATTER = new AttachmentMapper(1, 2);
    public final int classId;

    public AttachmentMapper(int arity, int classId) {
        super(arity);
        this.classId = classId;
    }

    @Override
    public final Object d(Object obj) {

        switch (this.classId) {
            case 0:
                p2.w_2 workInfo = (p2.w_2) obj;
                z7.k_2.f(workInfo, "s");
                return com.google.android.gms.internal.firebase_auth_api.a_2.B(workInfo.b);
            case 1:
                List<p2.w_2> list = (List) obj;
                z7.k_2.f(list, "it");
                // Logs the count and each entry through DOWNLOAD_FORMATTER before mapping. The
                // returned list does not depend on this log.
                ViewUtils.log("--------------downloadM:" + list.size() + "\n" + n7.k_2.I0(list, null, null, null, DOWNLOAD_FORMATTER, 31) + "\n\n\n------------------------------------------");
                ArrayList arrayList = new ArrayList(n7.m_2.v0(list));
                for (p2.w_2 next : list) {
                    // Missing custom_id or path values become empty strings, so every item gets a
                    // non-null customId and path.
                    String customId = UiHelpers.stringOrDefault(next.e.b("custom_id"), "");
                    String path = UiHelpers.stringOrDefault(next.c.b("path"), "");
                    // Maps the work state ordinal to a player state.
                    PlayerState playerState = PlayerState.stopped;
                    // Ordinals 0 and 1 give empty, 2 gives completed and 3 gives loading. Any
                    // other value stays stopped.
                    int ordinal = w.i.c(next.b);
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                playerState = PlayerState.stopped;
                            } else {
                                playerState = PlayerState.loading;
                            }
                        } else {
                            playerState = PlayerState.completed;
                        }
                    } else {
                        playerState = PlayerState.empty;
                    }
                    // Every item is built with -1 as its first argument. Output order follows the
                    // input list.
                    AttachmentItem item = new AttachmentItem(-1, new MediaFile(playerState, path));
                    item.customId = customId;
                    arrayList.add(item);
                }
                return arrayList;
            case 2:
                p2.w_2 workInfo2 = (p2.w_2) obj;
                z7.k_2.f(workInfo2, "s");
                return com.google.android.gms.internal.firebase_auth_api.a_2.B(workInfo2.b);
            case 3:
                List<p2.w_2> list2 = (List) obj;
                z7.k_2.f(list2, "it");
                // Same logging as the download branch, but each entry is formatted through
                // UPLOAD_FORMATTER.
                ViewUtils.log("----upload--------------downloadM:" + list2.size() + "\n" + n7.k_2.I0(list2, null, null, null, UPLOAD_FORMATTER, 31) + "\n\n\n------------------------------------------");
                ArrayList arrayList2 = new ArrayList(n7.m_2.v0(list2));
                for (p2.w_2 next2 : list2) {
                    // Upload entries look up custom_id in e first and fall back to c. The download
                    // branches read it only from e.
                    String customId2 = UiHelpers.stringOrDefault(next2.e.b("custom_id"), "");
                    if (UiHelpers.isEmptyOrNullString(customId2)) {
                        customId2 = UiHelpers.stringOrDefault(next2.c.b("custom_id"), "");
                    }
                    String path2 = UiHelpers.stringOrDefault(next2.c.b("path"), "");
                    PlayerState playerState2 = PlayerState.stopped;
                    // This table differs from the download one: 0 and 1 give cancelled, 2
                    // completed, 3 error, and anything else stopped.
                    int ordinal2 = w.i.c(next2.b);
                    if (ordinal2 != 0 && ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            if (ordinal2 != 3) {
                                playerState2 = PlayerState.stopped;
                            } else {
                                playerState2 = PlayerState.error;
                            }
                        } else {
                            playerState2 = PlayerState.completed;
                        }
                    } else {
                        playerState2 = PlayerState.cancelled;
                    }
                    AttachmentItem item2 = new AttachmentItem(-1, new MediaFile(playerState2, path2));
                    item2.customId = customId2;
                    arrayList2.add(item2);
                }
                return arrayList2;
            case 4:
                String str = (String) obj;
                z7.k_2.c(str);
                Object obj2 = null;
                // Null or empty input skips parsing and ends in the failure result below.
                if (!UiHelpers.isEmptyOrNullString(str)) {
                    Class<ProfileUi> cls = ProfileUi.class;
                    obj2 = cls.isAssignableFrom(List.class)
                            ? new Y5.n_2().e(str, new ProfileEditVM$profileLD$1$invoke$$inlined$deserialize$1().b)
                            : StringUtils.fromJson(cls, new Y5.n_2(), str);
                }
                ProfileUi profileUi = (ProfileUi) obj2;
                // An empty input and a parse that yields null both return a failure with code -1
                // and an empty message. The method never returns null here.
                if (profileUi == null) {
                    return new Result(new FailureResult(new ErrorModel(-1, "", null)));
                }
                return new Result(profileUi);
            // Same mapping as classId 1 but with no log line. Reached by id 5 and by any unlisted
            // id.
            default:
                Iterable iterable = (List) obj;
                z7.k_2.f(iterable, "list");
                ArrayList arrayList3 = new ArrayList(n7.m_2.v0(iterable));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    p2.w_2 workInfo3 = (p2.w_2) it.next();
                    String customId3 = UiHelpers.stringOrDefault(workInfo3.e.b("custom_id"), "");
                    String path3 = UiHelpers.stringOrDefault(workInfo3.c.b("path"), "");
                    PlayerState playerState3 = PlayerState.stopped;
                    int ordinal3 = w.i.c(workInfo3.b);
                    if (ordinal3 != 0 && ordinal3 != 1) {
                        if (ordinal3 != 2) {
                            if (ordinal3 != 3) {
                                playerState3 = PlayerState.stopped;
                            } else {
                                playerState3 = PlayerState.loading;
                            }
                        } else {
                            playerState3 = PlayerState.completed;
                        }
                    } else {
                        playerState3 = PlayerState.empty;
                    }
                    AttachmentItem item3 = new AttachmentItem(-1, new MediaFile(playerState3, path3));
                    item3.customId = customId3;
                    arrayList3.add(item3);
                }
                return arrayList3;
        }
    }
}
