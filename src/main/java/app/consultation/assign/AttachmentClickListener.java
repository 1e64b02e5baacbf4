/*
 * Opens the gallery on a tapped attachment, starting at that attachment's place among the chat's
 * image attachments. On a click it reads the items of the adapter on the fragment's
 * conDetailRecycler and keeps those whose attachment reports isImage() as TRUE. It collects their
 * non-null paths and finds the first path that contains the second half of the clicked
 * attachment's path. The path list, the clicked view and that index go to ViewUtils.openGallery.
 * Kind 0 and every other kind run the same steps, and the fragment's binding must be set before a
 * click.
 */
package app.consultation.assign;

import app.lambdas.ChatFragmentBinding;

import app.consultation.Attachment;
import app.consultation2.ChatUi;
import app.read.options.ViewUtils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AttachmentClickListener implements View.OnClickListener {
    /**
     * Only 0 is told apart. Any other value runs the default branch, which does the same work as
     * kind 0.
     */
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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachment, "$attach");
                ChatFragment chatFragment2 = fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatFragment2, "this$0");
                // Only the second half of the path is matched. A path of length 10 gives its last 5
                // chars, and a path of odd length 11 gives its last 6.
                String substring = attachment.path.substring(attachment.path.length() / 2);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                ChatFragmentBinding binding = chatFragment2.binding;
                // The binding is read at click time, so a click while it is null throws
                // UninitializedPropertyAccessException and opens nothing.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ItemAdapter itemAdapter = (ItemAdapter) binding.conDetailRecycler.getAdapter();
                Iterable attachments;
                // A missing adapter or a null item list gives an empty path list, so the search
                // below ends at once with -1.
                if (itemAdapter == null ? false : (attachments = itemAdapter.items) != null) {
                    ArrayList<ChatUi> filter = new ArrayList<>();
                    for (Object element : attachments) {
                        ChatUi it = (ChatUi) element;
                        Attachment attachment2 = it.attachment;
                        // isImage() is compared with TRUE, so a null result leaves the item out,
                        // as a null attachment does. Non-image attachments never enter the gallery
                        // list.
                        if (attachment2 != null ? kotlin.jvm.internal.Intrinsics.areEqual(attachment2.isImage(), Boolean.TRUE) : false) {
                            filter.add(it);
                        }
                    }
                    ArrayList<String> mapNotNull = new ArrayList<>();
                    for (ChatUi it2 : filter) {
                        String name;
                        Attachment itemAttachment = it2.attachment;
                        if (itemAttachment != null) {
                            name = itemAttachment.path;
                        }
                        else {
                            name = null;
                        }
                        // Items whose attachment has a null path are dropped, so the index counts
                        // only listed paths and stays aligned with names.
                        if (name != null) {
                            mapNotNull.add(name);
                        }
                    }
                    names = mapNotNull;
                }
                else {
                    names = kotlin.collections.CollectionsKt.emptyList();
                }
                FragmentActivity activity = chatFragment2.getActivity();
                Iterator iterator = names.iterator();
                // Example: the clicked path "a/b/img1.jpg" has 12 chars, so substring is "g1.jpg".
                // For names ["x/img2.jpg", "a/b/img1.jpg"] the first does not contain it and the
                // second does, so index ends at 1.
                index = 0;
                // Finds the position of the clicked attachment among the previewable ones
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    // The first path containing the path's second half gives the
                    // index. If no path matches, -1 is passed to openGallery.
                    if (kotlin.text.StringsKt.contains((CharSequence) iterator.next(), substring, false)) {
                        break;
                    }
                    index = index + 1;
                }
                // openGallery receives the full filtered list rather than only the clicked path,
                // together with the clicked view and the found index.
                ViewUtils.openGallery(activity, names, view, index);
                return;
            }
            default: {
                // This branch repeats kind 0: it takes the half-path suffix, builds the image-only
                // path list from the adapter, uses the first containing path as the index, then
                // calls openGallery.
                Attachment clickedAttachment = this.attachment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickedAttachment, "$attach");
                ChatFragment hostFragment = fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                String suffix = clickedAttachment.path.substring(clickedAttachment.path.length() / 2);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(suffix, "substring(...)");
                ChatFragmentBinding hostBinding = hostFragment.binding;
                if (hostBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ItemAdapter hostAdapter = (ItemAdapter) hostBinding.conDetailRecycler.getAdapter();
                Iterable hostItems;
                if (hostAdapter == null ? false : (hostItems = hostAdapter.items) != null) {
                    ArrayList<ChatUi> previewable = new ArrayList<>();
                    for (Object item : hostItems) {
                        Attachment itemAttachment = ((ChatUi) item).attachment;
                        if (itemAttachment != null ? kotlin.jvm.internal.Intrinsics.areEqual(itemAttachment.isImage(), Boolean.TRUE) : false) {
                            previewable.add((ChatUi) item);
                        }
                    }
                    ArrayList<String> paths = new ArrayList<>();
                    for (ChatUi chatUi : previewable) {
                        Attachment chatAttachment = chatUi.attachment;
                        String path = chatAttachment != null ? chatAttachment.path : null;
                        if (path != null) {
                            paths.add(path);
                        }
                    }
                    names = paths;
                }
                else {
                    names = kotlin.collections.CollectionsKt.emptyList();
                }
                // getActivity returns null when the fragment is not attached to an activity, and
                // that value is passed on to openGallery as is.
                FragmentActivity hostActivity = hostFragment.getActivity();
                Iterator<String> pathIterator = names.iterator();
                int i = 0;
                while (true) {
                    if (!pathIterator.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (kotlin.text.StringsKt.contains((CharSequence) pathIterator.next(), suffix, false)) {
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
