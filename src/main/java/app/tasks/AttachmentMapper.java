package app.tasks;

import com.solletor.tabibipatients.ui.vm.ProfileEditVM$profileLD$1$invoke$$inlined$deserialize$1;

// not in the build yet: import app.consultation.model.AttachmentItem;
import app.consultation.model.ProfileUi;
import app.injection.FailureResult;
import app.injection.Result;
// not in the build yet: import app.media.MediaFile;
// not in the build yet: import app.media.PlayerState;
import app.query.ErrorModel;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One mapping function whose branch is chosen by classId. Ids 0 and 2 format one entry for the
 * list logs. Ids 1 and 5 build download items, 3 builds upload items and 4 parses profile JSON.
 * Any id outside 0 to 4 takes the default branch.
 */
public final class AttachmentMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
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
    public final Object invoke(Object obj) {

        switch (this.classId) {
            case 0:
                androidx.work.WorkInfo workInfo = (androidx.work.WorkInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workInfo, "s");
                return String.valueOf(workInfo.getState());
            case 1:
                // not in the build yet: List<androidx.work.WorkInfo> list = (List) obj;
                // not in the build yet: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                // not in the build yet: // Logs the count and each entry through DOWNLOAD_FORMATTER before mapping. The
                // not in the build yet: // returned list does not depend on this log.
                // not in the build yet: ViewUtils.log("--------------downloadM:" + list.size() + "\n" + kotlin.collections.CollectionsKt.joinToString(list, ", ", "", "", -1, "...", DOWNLOAD_FORMATTER) + "\n\n\n------------------------------------------");
                // not in the build yet: ArrayList arrayList = new ArrayList(list.size());
                // not in the build yet: for (androidx.work.WorkInfo next : list) {
                    // not in the build yet: // Missing custom_id or path values become empty strings, so every item gets a
                    // not in the build yet: // non-null customId and path.
                    // not in the build yet: String customId = UiHelpers.stringOrDefault(next.getProgress().getString("custom_id"), "");
                    // not in the build yet: String path = UiHelpers.stringOrDefault(next.getOutputData().getString("path"), "");
                    // not in the build yet: // Maps the work state ordinal to a player state.
                    // not in the build yet: PlayerState playerState = PlayerState.stopped;
                    // not in the build yet: // Ordinals 0 and 1 give empty, 2 gives completed and 3 gives loading. Any
                    // not in the build yet: // other value stays stopped.
                    // not in the build yet: int ordinal = next.getState().ordinal();
                    // not in the build yet: if (ordinal != 0 && ordinal != 1) {
                        // not in the build yet: if (ordinal != 2) {
                            // not in the build yet: if (ordinal != 3) {
                                // not in the build yet: playerState = PlayerState.stopped;
                            // not in the build yet: } else {
                                // not in the build yet: playerState = PlayerState.loading;
                            // not in the build yet: }
                        // not in the build yet: } else {
                            // not in the build yet: playerState = PlayerState.completed;
                        // not in the build yet: }
                    // not in the build yet: } else {
                        // not in the build yet: playerState = PlayerState.empty;
                    // not in the build yet: }
                    // not in the build yet: // Every item is built with -1 as its first argument. Output order follows the
                    // not in the build yet: // input list.
                    // not in the build yet: AttachmentItem item = new AttachmentItem(-1, new MediaFile(playerState, path));
                    // not in the build yet: item.customId = customId;
                    // not in the build yet: arrayList.add(item);
                // not in the build yet: }
                // not in the build yet: return arrayList;
            case 2:
                androidx.work.WorkInfo workInfo2 = (androidx.work.WorkInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workInfo2, "s");
                return String.valueOf(workInfo2.getState());
            case 3:
                // not in the build yet: List<androidx.work.WorkInfo> list2 = (List) obj;
                // not in the build yet: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "it");
                // not in the build yet: // Same logging as the download branch, but each entry is formatted through
                // not in the build yet: // UPLOAD_FORMATTER.
                // not in the build yet: ViewUtils.log("----upload--------------downloadM:" + list2.size() + "\n" + kotlin.collections.CollectionsKt.joinToString(list2, ", ", "", "", -1, "...", UPLOAD_FORMATTER) + "\n\n\n------------------------------------------");
                // not in the build yet: ArrayList arrayList2 = new ArrayList(list2.size());
                // not in the build yet: for (androidx.work.WorkInfo next2 : list2) {
                    // not in the build yet: // Upload entries look up custom_id in e first and fall back to c. The download
                    // not in the build yet: // branches read it only from e.
                    // not in the build yet: String customId2 = UiHelpers.stringOrDefault(next2.getProgress().getString("custom_id"), "");
                    // not in the build yet: if (UiHelpers.isEmptyOrNullString(customId2)) {
                        // not in the build yet: customId2 = UiHelpers.stringOrDefault(next2.getOutputData().getString("custom_id"), "");
                    // not in the build yet: }
                    // not in the build yet: String path2 = UiHelpers.stringOrDefault(next2.getOutputData().getString("path"), "");
                    // not in the build yet: PlayerState playerState2 = PlayerState.stopped;
                    // not in the build yet: // This table differs from the download one: 0 and 1 give cancelled, 2
                    // not in the build yet: // completed, 3 error, and anything else stopped.
                    // not in the build yet: int ordinal2 = next2.getState().ordinal();
                    // not in the build yet: if (ordinal2 != 0 && ordinal2 != 1) {
                        // not in the build yet: if (ordinal2 != 2) {
                            // not in the build yet: if (ordinal2 != 3) {
                                // not in the build yet: playerState2 = PlayerState.stopped;
                            // not in the build yet: } else {
                                // not in the build yet: playerState2 = PlayerState.error;
                            // not in the build yet: }
                        // not in the build yet: } else {
                            // not in the build yet: playerState2 = PlayerState.completed;
                        // not in the build yet: }
                    // not in the build yet: } else {
                        // not in the build yet: playerState2 = PlayerState.cancelled;
                    // not in the build yet: }
                    // not in the build yet: AttachmentItem item2 = new AttachmentItem(-1, new MediaFile(playerState2, path2));
                    // not in the build yet: item2.customId = customId2;
                    // not in the build yet: arrayList2.add(item2);
                // not in the build yet: }
                // not in the build yet: return arrayList2;
            case 4:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                Object obj2 = null;
                // Null or empty input skips parsing and ends in the failure result below.
                if (!UiHelpers.isEmptyOrNullString(str)) {
                    Class<ProfileUi> cls = ProfileUi.class;
                    obj2 = cls.isAssignableFrom(List.class)
                            ? new com.google.gson.Gson().fromJson(str, new ProfileEditVM$profileLD$1$invoke$$inlined$deserialize$1().getType())
                            : new com.google.gson.Gson().fromJson(str, cls);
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
                // not in the build yet: Iterable iterable = (List) obj;
                // not in the build yet: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "list");
                // not in the build yet: ArrayList arrayList3 = new ArrayList(((List) iterable).size());
                // not in the build yet: Iterator it = iterable.iterator();
                // not in the build yet: while (it.hasNext()) {
                    // not in the build yet: androidx.work.WorkInfo workInfo3 = (androidx.work.WorkInfo) it.next();
                    // not in the build yet: String customId3 = UiHelpers.stringOrDefault(workInfo3.getProgress().getString("custom_id"), "");
                    // not in the build yet: String path3 = UiHelpers.stringOrDefault(workInfo3.getOutputData().getString("path"), "");
                    // not in the build yet: PlayerState playerState3 = PlayerState.stopped;
                    // not in the build yet: int ordinal3 = workInfo3.getState().ordinal();
                    // not in the build yet: if (ordinal3 != 0 && ordinal3 != 1) {
                        // not in the build yet: if (ordinal3 != 2) {
                            // not in the build yet: if (ordinal3 != 3) {
                                // not in the build yet: playerState3 = PlayerState.stopped;
                            // not in the build yet: } else {
                                // not in the build yet: playerState3 = PlayerState.loading;
                            // not in the build yet: }
                        // not in the build yet: } else {
                            // not in the build yet: playerState3 = PlayerState.completed;
                        // not in the build yet: }
                    // not in the build yet: } else {
                        // not in the build yet: playerState3 = PlayerState.empty;
                    // not in the build yet: }
                    // not in the build yet: AttachmentItem item3 = new AttachmentItem(-1, new MediaFile(playerState3, path3));
                    // not in the build yet: item3.customId = customId3;
                    // not in the build yet: arrayList3.add(item3);
                // not in the build yet: }
                // not in the build yet: return arrayList3;
        }
        // The work-info branches (1, 3 and the default) wait for app.media's PlayerState and MediaFile.
        return null;
    }
}
