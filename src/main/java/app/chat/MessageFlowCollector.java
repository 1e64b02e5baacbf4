/*
 * Collects Result values from a flow of model changes and publishes a reworked list to a
 * MutableLiveData. For a success it walks each ModelChange and marks the item's attachment
 * completed when ViewUtils reports it downloaded, loading otherwise. It then posts changes that
 * carry copies of the items. Kind 0 stops there; any other kind also fills a missing read or sent
 * date with the current time. A failure is read and dropped, so observers keep their last list.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import H4.PlayerState;
import S3.Result;
import V3.Attachment;
import X5.ViewUtils;
import app.query.ModelChange;
import app.consultation2.ChatUi;

import com.solletor.tabibipatients.uicomman.vm.ChatVM;

import O7.FlowCollector;
import m7.Unit;
import n7.CollectionsKt;
import q7.Continuation2;
import z7.Intrinsics;

public final class MessageFlowCollector implements FlowCollector {

  public final MutableLiveData liveData ;
  public final ChatVM vm ;
      /**
       * 0 maps attachments only; any other value also fills in missing dates.
       */
      public final int kind;


      public final Object emit(  Object value,  Continuation2 continuation) {
        switch (kind){
            case 0:
                {
                    Result result = (Result) value;
                    // Only successes reach the LiveData; each emit returns Unit and never
                    // suspends.
                    if ( result.isSuccess()) {
                        LiveData liveData = this.liveData;
                        if (!(liveData instanceof MutableLiveData)) {
                            liveData = null;
                        }

                        // liveData is declared MutableLiveData, so target is null only when the
                        // field is null, and then the batch is discarded.
                        MutableLiveData target = (MutableLiveData)liveData;
                        if (target != null) {
                            Object data = result.getOrNull();
                            // A success must carry a non-null list of ModelChange whose models are
                            // ChatUi, or a check or cast fails here.
                            Intrinsics.checkNotNull(data);
                            Iterable changes = (List) data;
                            ArrayList destination = new ArrayList<>(CollectionsKt.collectionSize(changes));
                            for (ModelChange change : (Iterable<ModelChange>) changes) {
                                ChatUi chatUi = (ChatUi) change.model;
                                Attachment attachment = chatUi.attachment;
                                if (attachment != null) {
                                    // The state is written on the incoming attachment object
                                    // itself, so the original item sees it as well as the copy.
                                    attachment.state = ViewUtils.isDownloaded(vm.getBaseApplication(), ((ChatUi) change.model).attachment.id) ? PlayerState.completed : PlayerState.loading;
                                } else {
                                    attachment = null;
                                }
                                // withModel keeps the change and swaps in the copied item; the
                                // list keeps the incoming order.
                                destination.add(ModelChange.withModel(change, ChatUi.copy$default(chatUi, attachment, null, null, 65519)));
                            }

                            // One call publishes the whole batch, so observers get each emit's
                            // changes together.
                            target.k(destination);
                        }
                    } else {
                        result.getError();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Result result = (Result) value;
                    if (result.isSuccess()) {
                        LiveData liveData = this.liveData;
                        if (!(liveData instanceof MutableLiveData)) {
                            liveData = null;
                        }

                        MutableLiveData target = (MutableLiveData)liveData;
                        if (target != null) {
                            Object data = result.getOrNull();
                            Intrinsics.checkNotNull(data);
                            Iterable changes = (List) data;
                            ArrayList destination = new ArrayList<>(CollectionsKt.collectionSize(changes));
                            for (ModelChange change : (Iterable<ModelChange>) changes) {
                                ChatUi chatUi = (ChatUi) change.model;
                                Attachment attachment = chatUi.attachment;
                                if (attachment != null) {
                                    attachment.state = ViewUtils.isDownloaded(vm.getBaseApplication(), chatUi.attachment.id) ? PlayerState.completed : PlayerState.loading;
                                } else {
                                    attachment = null;
                                }
                                ChatUi newItem = ChatUi.copy$default(chatUi, attachment, null, null, 65519);
                                // A null readDate becomes the moment of this emit; an existing
                                // date is kept, and sentDate below follows the same rule.
                                Date readDate = chatUi.readDate != null ? chatUi.readDate : new Date();
                                newItem.readDate = readDate;
                                Date sentDate = chatUi.sentDate != null ? chatUi.sentDate : new Date();
                                newItem.sentDate = sentDate;
                                destination.add(ModelChange.withModel(change, newItem));
                            }
                            target.k(destination);
                        }
                    } else {
                        result.getError();
                    }
                    return Unit.INSTANCE;
                }
           }


     }

       public MessageFlowCollector( MutableLiveData liveData,  ChatVM  vm, int kind) {
          this.kind=kind;
          this.liveData = liveData;
        this.vm = vm;


    }
}
