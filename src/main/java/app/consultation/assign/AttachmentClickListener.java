package app.consultation.assign;

import app.lambdas.ChatFragmentBinding;

import app.consultation.Attachment;
import app.consultation2.ChatUi;
import app.read.options.ViewUtils;

import android.view.View;

import androidx.fragment.app.H_2;
import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Both kinds run the same steps. They collect the paths of previewable attachments from the
 * adapter and open the gallery with the index of the clicked one.
 */
public final class AttachmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Attachment attachment;
    public final ChatFragment fragment;

    public AttachmentClickListener(Attachment attachment, ChatFragment chatFragment, int kind) {
        this.kind = kind;
        this.attachment = attachment;
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        List<String> names;
        int index;
        switch (kind) {
            case 0: {
                Attachment attachment = this.attachment;
                z7.k_2.f(attachment, "$attach");
                ChatFragment chatFragment2 = fragment;
                z7.k_2.f(chatFragment2, "this$0");
                // Only the second half of key is matched. A key of length 10 gives its last 5
                // chars, and a key of odd length 11 gives its last 6.
                String substring = attachment.key.substring(attachment.key.length() / 2);
                z7.k_2.e(substring, "substring(...)");
                ChatFragmentBinding binding = chatFragment2.binding;
                if (binding == null) {
                    z7.k_2.n("binding");
                    throw null;
                }
                ItemAdapter itemAdapter = (ItemAdapter) ((RecyclerView) binding.recyclerView).getAdapter();
                Iterable attachments;
                // An item is skipped if its attachment is null or isPreviewable is not TRUE, and
                // null paths are dropped. The index therefore counts previewable paths only, not
                // adapter positions.
                if (itemAdapter == null ? false : (attachments = itemAdapter.items) != null) {
                    ArrayList<ChatUi> filter = new ArrayList<>();
                    for (Object element : attachments) {
                        ChatUi it = (ChatUi) element;
                        Attachment attachment2 = it.attachment;
                        if (attachment2 != null ? z7.k_2.a(attachment2.isPreviewable(), Boolean.TRUE) : false) {
                            filter.add(it);
                        }
                    }
                    ArrayList<String> mapNotNull = new ArrayList<>();
                    for (ChatUi it2 : filter) {
                        String name;
                        Attachment itemAttachment = it2.attachment;
                        if (itemAttachment != null) {
                            name = itemAttachment.getPath();
                        }
                        else {
                            name = null;
                        }
                        if (name != null) {
                            mapNotNull.add(name);
                        }
                    }
                    names = mapNotNull;
                }
                else {
                    names = n7.s_2.f;
                }
                H_2 activity = chatFragment2.getActivity();
                Iterator iterator = names.iterator();
                index = 0;
                // Finds the position of the clicked attachment among the previewable ones
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    // The first path for which H7.p_2.s0 holds against the key suffix gives the
                    // index. If no path matches, -1 is passed to openGallery.
                    if (H7.p_2.s0((String) iterator.next(), substring, false)) {
                        break;
                    }
                    index = index + 1;
                }
                ViewUtils.openGallery(activity, names, view, index);
                return;
            }
            // This branch repeats kind 0 step for step, so a change to one branch needs the same
            // change in the other.
            default: {
                Attachment clickedAttachment = this.attachment;
                z7.k_2.f(clickedAttachment, "$attach");
                ChatFragment hostFragment = fragment;
                z7.k_2.f(hostFragment, "this$0");
                String suffix = clickedAttachment.key.substring(clickedAttachment.key.length() / 2);
                z7.k_2.e(suffix, "substring(...)");
                ChatFragmentBinding hostBinding = hostFragment.binding;
                if (hostBinding == null) {
                    z7.k_2.n("binding");
                    throw null;
                }
                ItemAdapter hostAdapter = (ItemAdapter) ((RecyclerView) hostBinding.recyclerView).getAdapter();
                Iterable hostItems;
                if (hostAdapter == null ? false : (hostItems = hostAdapter.items) != null) {
                    ArrayList<ChatUi> previewable = new ArrayList<>();
                    for (Object item : hostItems) {
                        Attachment itemAttachment = ((ChatUi) item).attachment;
                        if (itemAttachment != null ? z7.k_2.a(itemAttachment.isPreviewable(), Boolean.TRUE) : false) {
                            previewable.add((ChatUi) item);
                        }
                    }
                    ArrayList<String> paths = new ArrayList<>();
                    for (ChatUi chatUi : previewable) {
                        Attachment chatAttachment = chatUi.attachment;
                        String path = chatAttachment != null ? chatAttachment.getPath() : null;
                        if (path != null) {
                            paths.add(path);
                        }
                    }
                    names = paths;
                }
                else {
                    names = n7.s_2.f;
                }
                H_2 hostActivity = hostFragment.getActivity();
                Iterator<String> pathIterator = names.iterator();
                int i = 0;
                while (true) {
                    if (!pathIterator.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (H7.p_2.s0(pathIterator.next(), suffix, false)) {
                        break;
                    }
                    i = i + 1;
                }
                ViewUtils.openGallery(hostActivity, names, view, i);
                return;
            }
        }
    }
}
