/*
 * Holds six fixed Function1 mappers, chosen by classId, that turn WorkManager output into values
 * for the UI. Two of them render a WorkInfo as its state string and serve only as joinToString
 * transforms in log lines. Three turn a list of WorkInfo into ChatMediaStatus items, pairing a
 * player state derived from the work state with the custom_id and path data keys. Two of these log
 * the list first, and the upload one reads custom_id with a fallback and maps states differently.
 * The remaining one parses a JSON string into a ProfileUi wrapped in a Result.
 */
package app.tasks;

import com.solletor.tabibipatients.ui.vm.ProfileEditVM$profileLD$1$invoke$$inlined$deserialize$1;

import app.consultation.model.ChatMediaStatus;
import app.consultation.model.ProfileUi;
import app.injection.FailureResult;
import app.injection.Result;
import app.media.AudioState;
import app.media.PlayerState;
import app.query.ErrorModel;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AttachmentMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * classId 0: turns a WorkInfo into its state string, and is passed as the transform to
     * joinToString in the classId 1 log line.
     */
    public static final AttachmentMapper DOWNLOAD_FORMATTER = new AttachmentMapper(1, 0);
    public static final AttachmentMapper FIFTH_MAPPER = new AttachmentMapper(1, 5);
    public static final AttachmentMapper FIRST_MAPPER = new AttachmentMapper(1, 1);
    public static final AttachmentMapper FOURTH_MAPPER = new AttachmentMapper(1, 4);
    public static final AttachmentMapper THIRD_MAPPER = new AttachmentMapper(1, 3);
    /**
     * classId 2: the same conversion as DOWNLOAD_FORMATTER, used by the classId 3 log line.
     */
    public static final AttachmentMapper UPLOAD_FORMATTER = new AttachmentMapper(1, 2);
    /**
     * Selects the branch in invoke; values 0 to 4 have their own case, and any other value falls
     * to the default list mapping used by FIFTH_MAPPER.
     */
    public final int classId;

    public AttachmentMapper(int arity, int classId) {
        super(arity);
        this.classId = classId;
    }

    /**
     * Casts obj to the type the current branch expects, so passing the wrong input type to a
     * mapper throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {

        switch (this.classId) {
            case 0:
                androidx.work.WorkInfo workInfo = (androidx.work.WorkInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workInfo, "s");
                return String.valueOf(workInfo.getState());
            case 1:
                List<androidx.work.WorkInfo> list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                // A limit of -1 makes joinToString include every element, so the log line grows
                // with the list size.
                ViewUtils.log("--------------downloadM:" + list.size() + "\n" + kotlin.collections.CollectionsKt.joinToString(list, ", ", "", "", -1, "...", DOWNLOAD_FORMATTER) + "\n\n\n------------------------------------------");
                ArrayList arrayList = new ArrayList(list.size());
                for (androidx.work.WorkInfo next : list) {
                    // Only the progress data is read for custom_id here; the upload branch also
                    // falls back to the output data.
                    String customId = UiHelpers.stringOrDefault(next.getProgress().getString("custom_id"), "");
                    String path = UiHelpers.stringOrDefault(next.getOutputData().getString("path"), "");
                    // Maps the work state ordinal to a player state.
                    PlayerState playerState = PlayerState.stopped;
                    int ordinal = next.getState().ordinal();
                    // Uses WorkInfo.State ordinals: 0 or 1 give empty, 2 gives completed, 3 gives
                    // loading, and every later ordinal keeps stopped. Reordering this chain
                    // changes which work state shows which player state.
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
                    ChatMediaStatus item = new ChatMediaStatus(-1, new AudioState(playerState, path));
                    // The custom_id is stored in the state field after construction; work without
                    // a custom_id gets the empty default.
                    item.state = customId;
                    arrayList.add(item);
                }
                return arrayList;
            case 2:
                androidx.work.WorkInfo workInfo2 = (androidx.work.WorkInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workInfo2, "s");
                return String.valueOf(workInfo2.getState());
            case 3:
                List<androidx.work.WorkInfo> list2 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "it");
                ViewUtils.log("----upload--------------downloadM:" + list2.size() + "\n" + kotlin.collections.CollectionsKt.joinToString(list2, ", ", "", "", -1, "...", UPLOAD_FORMATTER) + "\n\n\n------------------------------------------");
                ArrayList arrayList2 = new ArrayList(list2.size());
                for (androidx.work.WorkInfo next2 : list2) {
                    String customId2 = UiHelpers.stringOrDefault(next2.getProgress().getString("custom_id"), "");
                    // When progress holds no usable custom_id, the output data is tried instead.
                    if (UiHelpers.isEmptyOrNullString(customId2)) {
                        customId2 = UiHelpers.stringOrDefault(next2.getOutputData().getString("custom_id"), "");
                    }
                    String path2 = UiHelpers.stringOrDefault(next2.getOutputData().getString("path"), "");
                    PlayerState playerState2 = PlayerState.stopped;
                    int ordinal2 = next2.getState().ordinal();
                    // Upload ordinals differ from the download branch: 0 or 1 give cancelled, 2
                    // completed, 3 error, and later ordinals stopped.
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
                    ChatMediaStatus item2 = new ChatMediaStatus(-1, new AudioState(playerState2, path2));
                    item2.state = customId2;
                    arrayList2.add(item2);
                }
                return arrayList2;
            case 4:
                String str = (String) obj;
                // A null input throws here rather than producing a failure Result.
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                Object obj2 = null;
                if (!UiHelpers.isEmptyOrNullString(str)) {
                    Class<ProfileUi> cls = ProfileUi.class;
                    // The TypeToken route is only taken when ProfileUi is assignable from List;
                    // otherwise Gson deserializes straight into ProfileUi.
                    obj2 = cls.isAssignableFrom(List.class)
                            ? new com.google.gson.Gson().fromJson(str, new ProfileEditVM$profileLD$1$invoke$$inlined$deserialize$1().getType())
                            : new com.google.gson.Gson().fromJson(str, cls);
                }
                ProfileUi profileUi = (ProfileUi) obj2;
                // Null covers both an empty input string and Gson yielding null, and both become a
                // failure with code -1 and an empty message.
                if (profileUi == null) {
                    return new Result(new FailureResult(new ErrorModel(-1, "", null)));
                }
                return new Result(profileUi);
            // FIFTH_MAPPER: the same download mapping as classId 1 but without the log line; an
            // empty list gives an empty result.
            default:
                Iterable iterable = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "list");
                ArrayList arrayList3 = new ArrayList(((List) iterable).size());
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    androidx.work.WorkInfo workInfo3 = (androidx.work.WorkInfo) it.next();
                    String customId3 = UiHelpers.stringOrDefault(workInfo3.getProgress().getString("custom_id"), "");
                    String path3 = UiHelpers.stringOrDefault(workInfo3.getOutputData().getString("path"), "");
                    PlayerState playerState3 = PlayerState.stopped;
                    int ordinal3 = workInfo3.getState().ordinal();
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
                    ChatMediaStatus item3 = new ChatMediaStatus(-1, new AudioState(playerState3, path3));
                    item3.state = customId3;
                    arrayList3.add(item3);
                }
                return arrayList3;
        }
    }
}
