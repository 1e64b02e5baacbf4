/*
 * Runs on a form list after AdapterChangeObserver posts it, reading the items straight from the
 * list's ItemAdapter. It counts the entries not flagged as placeholders and compares that count
 * with a limit held on CreateConsultationFragment. New placeholders are requested through the
 * fragment, while stripping happens on the adapter's list followed by a full refresh. Placeholders
 * are Attachments with isLocal set in the first two lists and UserInputModels with isAddItem set
 * in the third, and the ChatPredicates used here read exactly those flags.
 */
package app.consultation2;

import androidx.recyclerview.widget.RecyclerView;

import app.consultation.Attachment;
import app.consultation.model.UserInputModel;
import app.read.options.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import K3.ItemAdapter;
import app.ui.binding.RecordingFormBinding;
import app.ui.util.UiHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps one placeholder item in a form list while the number of real items is below the
 * fragment's limit, and removes the placeholders once the limit is reached.
 */
public final class PendingItemsRunnable implements Runnable {
    /**
     * Uses the same numbering as AdapterChangeObserver, which passes its own variant through.
     */
    public final int variant;
    public final RecordingFormBinding binding;
    public final CreateConsultationFragment fragment;

    public PendingItemsRunnable(RecordingFormBinding recordingFormBinding, CreateConsultationFragment createConsultationFragment, int i) {
        this.variant = i;
        this.binding = recordingFormBinding;
        this.fragment = createConsultationFragment;
    }

    /**
     * Keeps the placeholder rule for one list, picked by variant. Variant 0 uses itemsList and
     * maxPhotoCount, variant 1 uses resultsList and maxVideoCount, and any other value uses
     * historyList and maxSymptomCount. With a limit of 3, [A, B] gains one placeholder, [A, B,
     * placeholder] is left as it is, and [A, B, C, placeholder] loses its placeholder. A limit of
     * 0 never adds a placeholder and always removes any present.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        CreateConsultationFragment createConsultationFragment = this.fragment;
        RecordingFormBinding recordingFormBinding = this.binding;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(recordingFormBinding, "$this_with");
                Intrinsics.checkNotNullParameter(createConsultationFragment, "this$0");
                RecyclerView recyclerView = recordingFormBinding.itemsList;
                ItemAdapter itemAdapter = (ItemAdapter) recyclerView.getAdapter();
                if (itemAdapter != null) {
                    // No adapter, or a null item list, ends the run without changes.
                    List items = itemAdapter.items;
                    if (items != null) {
                        // Placeholders are left out of the count, so [A, placeholder] with a limit
                        // of 2 counts 1 and stays below the limit.
                        ArrayList filledItems = new ArrayList<>();
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            // The cast means every element of itemsList must be an Attachment; any
                            // other type throws ClassCastException here.
                            if (!((Attachment) item).isLocal) {
                                filledItems.add(item);
                            }
                        }
                        if (filledItems.size() < createConsultationFragment.maxPhotoCount) {
                            Object attachment = null;
                            Iterator it = items.iterator();
                            while (it.hasNext()) {
                                Object item = it.next();
                                // Looks for an existing placeholder, so repeated runs do not stack
                                // several of them.
                                if (((Attachment) item).isLocal) {
                                    attachment = item;
                                    break;
                                }
                            }
                            if (attachment == null) {
                                // The placeholder is handed to the fragment's addAttachmentItem
                                // instead of being inserted into the list here.
                                createConsultationFragment.addAttachmentItem(new Attachment("", null, null, null, true, 54));
                            }
                            // Below the limit the run ends here, so placeholders already present
                            // are not removed on this path.
                            return;
                        }
                        // Reached when real entries meet or exceed the limit, and removal and
                        // refresh happen only if a placeholder is present. Example: a limit of 2
                        // and [A, B, placeholder] counts 2, so the placeholder is removed and the
                        // view refreshed to [A, B].
                        if (ViewUtils.anyMatch(items, ChatPredicates.pendingWriteGetter)) {
                            List list = null;
                            // A list that Kotlin does not treat as mutable is left unchanged, but
                            // the adapter is still notified.
                            if (TypeIntrinsics.isMutableList(items)) {
                                list = items;
                            }
                            if (list != null) {
                                UiHelpers.removeMatching(list, ChatPredicates.pendingWriteChecker);
                            }
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            if (adapter != null) {
                                // If AdapterChangeObserver is registered on this adapter, this
                                // notification posts one more check. That check counts the same
                                // entries, finds no placeholder at the limit and stops without
                                // notifying again.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return;
            }
            // Same steps as variant 0, with addExaminationItem for new placeholders and
            // pendingWriteReader and pendingWriteProbe for the isLocal checks.
            case 1: {
                Intrinsics.checkNotNullParameter(recordingFormBinding, "$this_with");
                Intrinsics.checkNotNullParameter(createConsultationFragment, "this$0");
                RecyclerView recyclerView2 = recordingFormBinding.resultsList;
                ItemAdapter itemAdapter2 = (ItemAdapter) recyclerView2.getAdapter();
                if (itemAdapter2 != null) {
                    List items2 = itemAdapter2.items;
                    if (items2 != null) {
                        ArrayList filledItems2 = new ArrayList<>();
                        Iterator iterator2 = items2.iterator();
                        while (iterator2.hasNext()) {
                            Object item = iterator2.next();
                            if (!((Attachment) item).isLocal) {
                                filledItems2.add(item);
                            }
                        }
                        if (filledItems2.size() < createConsultationFragment.maxVideoCount) {
                            Object attachment = null;
                            Iterator it2 = items2.iterator();
                            while (it2.hasNext()) {
                                Object item = it2.next();
                                if (((Attachment) item).isLocal) {
                                    attachment = item;
                                    break;
                                }
                            }
                            if (attachment == null) {
                                createConsultationFragment.addExaminationItem(new Attachment("", null, null, null, true, 54));
                            }
                            return;
                        }
                        if (ViewUtils.anyMatch(items2, ChatPredicates.pendingWriteReader)) {
                            List list2 = null;
                            if (TypeIntrinsics.isMutableList(items2)) {
                                list2 = items2;
                            }
                            if (list2 != null) {
                                UiHelpers.removeMatching(list2, ChatPredicates.pendingWriteProbe);
                            }
                            RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                            if (adapter2 != null) {
                                adapter2.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return;
            }
            // Same rule again, applied to historyList and limited by maxSymptomCount. Its elements
            // are UserInputModel rather than Attachment.
            default: {
                Intrinsics.checkNotNullParameter(recordingFormBinding, "$this_with");
                Intrinsics.checkNotNullParameter(createConsultationFragment, "this$0");
                RecyclerView recyclerView3 = recordingFormBinding.historyList;
                ItemAdapter itemAdapter3 = (ItemAdapter) recyclerView3.getAdapter();
                if (itemAdapter3 != null) {
                    List items3 = itemAdapter3.items;
                    if (items3 != null) {
                        ArrayList filledItems3 = new ArrayList<>();
                        Iterator iterator3 = items3.iterator();
                        while (iterator3.hasNext()) {
                            Object item = iterator3.next();
                            // The cast needs every historyList element to be a UserInputModel.
                            if (!((UserInputModel) item).isAddItem) {
                                filledItems3.add(item);
                            }
                        }
                        if (filledItems3.size() < createConsultationFragment.maxSymptomCount) {
                            Iterator it3 = items3.iterator();
                            Object entry;
                            // Stops at the first isAddItem entry; entry stays null only when none
                            // is found.
                            do {
                                if (!it3.hasNext()) {
                                    entry = null;
                                    break;
                                }
                                entry = it3.next();
                            } while (!((UserInputModel) entry).isAddItem);
                            if (entry == null) {
                                // A placeholder carries no AttachmentItem, unlike the entries
                                // ChatActionHandler builds from picked items.
                                UserInputModel attachmentEntry = new UserInputModel(null);
                                attachmentEntry.isAddItem = true;
                                createConsultationFragment.addSymptomItem(attachmentEntry);
                            }
                            return;
                        }
                        // checkedGetter and readyGetter both read isAddItem, so this step finds
                        // and strips placeholders just as the Attachment branches do.
                        if (ViewUtils.anyMatch(items3, ChatPredicates.checkedGetter)) {
                            List list3 = null;
                            if (TypeIntrinsics.isMutableList(items3)) {
                                list3 = items3;
                            }
                            if (list3 != null) {
                                UiHelpers.removeMatching(list3, ChatPredicates.readyGetter);
                            }
                            RecyclerView.Adapter adapter3 = recyclerView3.getAdapter();
                            if (adapter3 != null) {
                                adapter3.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
