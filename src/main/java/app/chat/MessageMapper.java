package app.chat;

import java.util.ArrayList;
import java.util.List;

import H4.AudioState;
import H4.PlayerState;
import Q5.UiHelpers;
import X5.ViewUtils;
import app.consultation.model.ChatMediaStatus;
import app.worker.Data;
import app.worker.WorkInfo;

import com.google.android.gms.internal.firebase_auth_api.a_2;

import w.EnumUtils;

import n7.CollectionUtils;
import n7.CollectionsKt;
import z7.Base;
import z7.Intrinsics;
import y7.Function1;

public final class MessageMapper extends Base implements Function1 {
    public static final MessageMapper DOWNLOAD_MAPPER=new MessageMapper(1,0);
    public static final MessageMapper DOWNLOAD_MAPPER_TWO=new MessageMapper(1,1);
    public static final MessageMapper UPLOAD_MAPPER=new MessageMapper(1,2);
    public static final MessageMapper UPLOAD_MAPPER_TWO=new MessageMapper(1,3);
    public final int kind;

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
                    // A null WorkInfo throws, naming the parameter "s".
                    Intrinsics.checkNotNullParameter(workInfo, "s");
                    return a_2.B(workInfo.state);
                }
            case 1:
                {
                    List itemsMedia = (List) value;
                    Intrinsics.checkNotNullParameter(itemsMedia, "it");
                    // The log joins the items through DOWNLOAD_MAPPER, which is kind 0, so it
                    // lists each item's state text.
                    ViewUtils.log("--------------downloadM:" + itemsMedia.size() + "\n" + CollectionUtils.joinToString(itemsMedia, null, null, null, MessageMapper.DOWNLOAD_MAPPER, 31) + "\n\n\n------------------------------------------");
                    ArrayList destination = new ArrayList<>(CollectionsKt.collectionSize(itemsMedia));
                    for (WorkInfo workInfo : (List<WorkInfo>) itemsMedia) {
                        // A missing custom_id or path becomes "".
                        String customId = UiHelpers.stringOrDefault(workInfo.progress.getString("custom_id"), "");
                        String path = UiHelpers.stringOrDefault(workInfo.outputData.getString("path"), "");
                        int stateIndex = EnumUtils.ordinal(workInfo.state);
                        // Ordinals 0 and 1 give empty, 2 gives completed, 3 gives loading, and any
                        // other value gives stopped.
                        PlayerState playerState = stateIndex != 0 && stateIndex != 1 ? stateIndex != 2 ? stateIndex != 3 ? PlayerState.stopped : PlayerState.loading : PlayerState.completed : PlayerState.empty;
                        ChatMediaStatus status = new ChatMediaStatus(-1, new AudioState(playerState, path));
                        // The status is keyed by the custom id, which may be "".
                        status.state = customId;
                        destination.add(status);
                    }
                    return destination;
                }
            case 2:
                {
                    WorkInfo states = (WorkInfo) value;
                    Intrinsics.checkNotNullParameter(states, "s");
                    return a_2.B(states.state);
                }
            default:
                {
                    List items = (List) value;
                    Intrinsics.checkNotNullParameter(items, "it");
                    // UPLOAD_MAPPER is kind 2, so the log lists each item's state text.
                    ViewUtils.log("----upload--------------downloadM:" + items.size() + "\n" + CollectionUtils.joinToString(items, null, null, null, MessageMapper.UPLOAD_MAPPER, 31) + "\n\n\n------------------------------------------");
                    ArrayList destination = new ArrayList<>(CollectionsKt.collectionSize(items));
                    for (WorkInfo it : (List<WorkInfo>) items) {
                        String customId = UiHelpers.stringOrDefault(it.progress.getString("custom_id"), "");
                        // When progress has no custom_id, the one in the output data is used.
                        boolean noProgressId = UiHelpers.isEmptyOrNullString(customId);
                        Data outputData = it.outputData;
                        if (noProgressId) {
                            customId = UiHelpers.stringOrDefault(outputData.getString("custom_id"), "");
                        }
                        String path = UiHelpers.stringOrDefault(outputData.getString("path"), "");
                        int stateIndex = EnumUtils.ordinal(it.state);
                        // Ordinals 0 and 1 give cancelled, 2 gives completed, 3 gives error, and
                        // any other value gives stopped.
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
