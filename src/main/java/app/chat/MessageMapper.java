/*
 * Function objects that map androidx.work WorkInfo results for chat media. DOWNLOAD_MAPPER (kind
 * 0) and UPLOAD_MAPPER (2) give one WorkInfo's state name. DOWNLOAD_MAPPER_TWO (1) and
 * UPLOAD_MAPPER_TWO (3) turn a list of work into ChatMediaStatus values and log the list, using
 * the first pair to print each state. Each status has id -1, the work's custom id and an
 * AudioState built from a player state and the output path.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

import app.media.AudioState;
import app.media.PlayerState;
import app.ui.util.UiHelpers;
import app.read.options.ViewUtils;
import app.consultation.model.ChatMediaStatus;
import androidx.work.Data;
import androidx.work.WorkInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class MessageMapper extends Lambda implements Function1 {
    public static final MessageMapper DOWNLOAD_MAPPER=new MessageMapper(1,0);
    public static final MessageMapper DOWNLOAD_MAPPER_TWO=new MessageMapper(1,1);
    public static final MessageMapper UPLOAD_MAPPER=new MessageMapper(1,2);
    public static final MessageMapper UPLOAD_MAPPER_TWO=new MessageMapper(1,3);
    public final int kind;

    /**
     * arity is 1 for every shared instance, matching the single argument invoke takes.
     */
    public MessageMapper(int arity ,int Kind){
        super(arity);
     this.kind=Kind;
    }

    // Kinds 0 and 2 turn a WorkInfo into its state text; 1 and 3 turn download and upload work into media statuses.
    public final Object invoke(Object value) {
        switch (kind){
            case 0:
                {
                    WorkInfo workInfo = (WorkInfo) value;
                    Intrinsics.checkNotNullParameter(workInfo, "s");
                    return workInfo.getState().name();
                }
            case 1:
                {
                    List itemsMedia = (List) value;
                    Intrinsics.checkNotNullParameter(itemsMedia, "it");
                    // The log joins every state name with no truncation, since a limit of -1 turns
                    // it off.
                    ViewUtils.log("--------------downloadM:" + itemsMedia.size() + "\n" + CollectionsKt.joinToString(itemsMedia, ", ", "", "", -1, "...", MessageMapper.DOWNLOAD_MAPPER) + "\n\n\n------------------------------------------");
                    ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemsMedia, 10));
                    for (WorkInfo workInfo : (List<WorkInfo>) itemsMedia) {
                        // Download work takes the custom id from progress data only and the path
                        // from output data; a missing key falls back to the empty-string default.
                        String customId = UiHelpers.stringOrDefault(workInfo.getProgress().getString("custom_id"), "");
                        String path = UiHelpers.stringOrDefault(workInfo.getOutputData().getString("path"), "");
                        int stateIndex = workInfo.getState().ordinal();
                        // Ordinals follow WorkInfo.State: ENQUEUED and RUNNING give empty,
                        // SUCCEEDED gives completed, FAILED gives loading, BLOCKED and CANCELLED
                        // give stopped.
                        PlayerState playerState = stateIndex != 0 && stateIndex != 1 ? stateIndex != 2 ? stateIndex != 3 ? PlayerState.stopped : PlayerState.loading : PlayerState.completed : PlayerState.empty;
                        ChatMediaStatus status = new ChatMediaStatus(-1, new AudioState(playerState, path));
                        // The status's state field holds the custom id.
                        status.state = customId;
                        destination.add(status);
                    }
                    return destination;
                }
            case 2:
                {
                    WorkInfo states = (WorkInfo) value;
                    Intrinsics.checkNotNullParameter(states, "s");
                    return states.getState().name();
                }
            default:
                {
                    List items = (List) value;
                    Intrinsics.checkNotNullParameter(items, "it");
                    ViewUtils.log("----upload--------------downloadM:" + items.size() + "\n" + CollectionsKt.joinToString(items, ", ", "", "", -1, "...", MessageMapper.UPLOAD_MAPPER) + "\n\n\n------------------------------------------");
                    ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (WorkInfo it : (List<WorkInfo>) items) {
                        String customId = UiHelpers.stringOrDefault(it.getProgress().getString("custom_id"), "");
                        // An empty or missing progress id falls back to the custom id in output
                        // data, then to the empty string.
                        boolean noProgressId = UiHelpers.isEmptyOrNullString(customId);
                        Data outputData = it.getOutputData();
                        if (noProgressId) {
                            customId = UiHelpers.stringOrDefault(outputData.getString("custom_id"), "");
                        }
                        String path = UiHelpers.stringOrDefault(outputData.getString("path"), "");
                        int stateIndex = it.getState().ordinal();
                        // Here ENQUEUED and RUNNING give cancelled, SUCCEEDED gives completed,
                        // FAILED gives error, and BLOCKED or CANCELLED give stopped.
                        PlayerState playerState = stateIndex != 0 && stateIndex != 1 ? stateIndex != 2 ? stateIndex != 3 ? PlayerState.stopped : PlayerState.error : PlayerState.completed : PlayerState.cancelled;
                        ChatMediaStatus status = new ChatMediaStatus(-1, new AudioState(playerState, path));
                        status.state = customId;
                        destination.add(status);
                    }
                    return destination;
                }
        }
     }
}
