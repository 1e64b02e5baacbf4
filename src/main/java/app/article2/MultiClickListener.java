/*
 * Dispatches item clicks from several list adapters back to the fragment held as this function
 * reference's receiver, with kind choosing both the argument types and the handler. Every branch
 * reads p0 as the tapped View, p1 as the adapter position and p2 as the item, checks the view and
 * item for null, and casts the receiver to the fragment it expects; p3 is never used. Kinds 0 and
 * 3 manage attachment lists on the article and discussion creation screens, kinds 1 and 2 handle
 * article rows and clinic chips on the article list, kind 4 drops an attachment in a discussion
 * detail view model, and any other kind opens a discussion.
 */
package app.article2;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;
import app.article.ContainerLauncher;
import app.attach.AttachmentConfig;
import app.attach.AttachmentDialog;
import app.injection.BaseActivity;
import app.binding.ArticleEditBinding;
import app.consultation.Attachment;
import app.consultation.Discuss;
import app.consultation.model.Article;
import app.consultation.model.DoctorProfileClinicUi;
import app.consultations.diff.ArticleQuery;
import app.consultations.diff.PathPredicate;
import app.discuss.DiscussCreateFragment;
import app.discuss.DiscussDetailFragment;
import app.discuss.DiscussListFragment;
import app.ui.adapter2.ActionDialogFragment;
import app.ui.binding.DiscussCreateBinding;
import app.ui.util.UiHelpers;
import app.read.options.ViewUtils;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.vm.DoctorLandingVM;
import com.solletor.tabibipatients.uidoctor.LandingActivity;
import com.solletor.tabibipatients.uidoctor.vm.ArticleListVM;
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener extends FunctionReferenceImpl implements Function4 {
    /**
     * Fixed at construction; it must match the receiver's fragment class, or the cast in invoke
     * throws ClassCastException.
     */
    public final int kind;

    /**
     * The first six arguments go to FunctionReferenceImpl, which keeps the receiver that invoke
     * reads back as this.receiver.
     */
    public MultiClickListener(int arity, Object receiver, Class owner, String name, String sig, int flags, int kind) {
        super(arity, receiver, owner, name, sig, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // list and result stay null unless a removal branch finds a mutable item list; pos stays 0
        // and stands in as the size when the adapter has no list.
        List list = null;
        Object result = null;
        Unit none = Unit.INSTANCE;
        Object target = this.receiver;
        int pos = 0;
        switch (kind) {
            case 0: {
                View v = (View) p0;
                int pos2 = ((Number) p1).intValue();
                Attachment item = (Attachment) p2;
                String name = (String) p3;
                Intrinsics.checkNotNullParameter(v, "p0");
                Intrinsics.checkNotNullParameter(item, "p2");
                ArticleCreateFragment self = (ArticleCreateFragment) target;
                // getClass() only dereferences the receiver, so a null receiver fails here with
                // NullPointerException.
                self.getClass();
                // The add placeholder opens the picker while fewer than five attachments exist
                if (item.isLocal && v.getId() == 2131362510) {
                    // binding is a late-initialised property, so reading it before the view exists
                    // throws instead of yielding null.
                    ArticleEditBinding vb = self.binding;
                    if (vb == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter adapter = (ItemAdapter) ((RecyclerView) vb.createArticleAttachmentRecycler).getAdapter();
                    List current;
                    int size;
                    if (adapter != null && (current = adapter.items) != null) {
                        size = current.size() - 1; // the add cell tapped is not an attachment
                    } else {
                        size = 0;
                    }
                    // Example: three attachments plus the add cell give 4 - 1 = 3, so the picker
                    // opens; five attachments plus the add cell give 5, so the limit message shows
                    // instead.
                    if (size < 5) {
                        ActionDialogFragment dialog = new ActionDialogFragment();
                        // The result callback is bound to this fragment before show, so it is in
                        // place before the dialog can report anything; the dialog is added to the
                        // child fragment manager under the tag "bb".
                        dialog.resultCallback = new DialogActionCallback(self, 1);
                        dialog.show(self.getChildFragmentManager(), "bb");
                        break;
                    } else {
                        // The limit 5 is passed as the message's format argument, so the text and
                        // the size check agree only while both use 5.
                        String msg = self.getString(2131886865, Integer.valueOf(5));
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                        // An empty message skips both the snackbar and the delayed check.
                        if (!UiHelpers.isEmptyOrNullString(msg)) {
                            com.google.android.material.snackbar.Snackbar.make(self.requireView(), msg, 3200).show();
                            // Uses the same 3200 as the display call; RefreshAction then only
                            // checks the activity.
                            self.runDelayed(3200, new RefreshAction(self, 0));
                            break;
                        }
                    }
                } else if (v.getId() == 2131362095) {
                    ArticleEditBinding vb = self.binding;
                    if (vb == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter adapter = (ItemAdapter) ((RecyclerView) vb.createArticleAttachmentRecycler).getAdapter();
                    if (adapter != null) {
                        List current = adapter.items;
                        // pos is 0 here, so a null list counts as empty and nothing is removed.
                        if ((current != null ? current.size() : pos) > 0) {
                            List items = adapter.items;
                            // Removal only happens on a mutable list; a read-only list is left
                            // untouched.
                            if (kotlin.jvm.internal.TypeIntrinsics.isMutableList(items)) {
                                list = items;
                                result = list;
                            }
                            if (result != null) {
                                Attachment removed = (Attachment) list.remove(pos2);
                            }
                        }
                        // The RecyclerView is told that one row left at the tapped position, so it
                        // can animate that row out.
                        adapter.notifyItemRangeRemoved(pos2, 1);
                        break;
                    }
                }
                break;
            }
            // Article rows: two views trigger sharing, one opens an options menu, and a tap
            // anywhere else opens the article.
            case 1: {
                View view = (View) p0;
                ((Number) p1).intValue();
                Article save = (Article) p2;
                String value = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(save, "p2");
                ArticleListFragment fragment = (ArticleListFragment) target;
                fragment.getClass();
                int cid = view.getId();
                if (cid == 2131361996 || cid == 2131361997) {
                    String head = save.text;
                    Context context = fragment.getContext();
                    // The shared text is cut to at most 120 characters: a 300-character text
                    // shares its first 120, a 50-character text is shared whole.
                    String eventName = head.substring(0, Math.min(120, head.length()));
                    Intrinsics.checkNotNullExpressionValue(eventName, "substring(...)");
                    // The share is started from the fragment's context (Hilt's wrapper of the activity).
                    ViewUtils.shareText(context, eventName, new kotlin.Pair("art_id", save.id));
                } else if (cid == 2131361994) {
                    // The menu is anchored to the tapped view and has two items with ids 1 and 2;
                    // ArticleMenuListener gets the menu clicks together with this article.
                    PopupMenu menu = new PopupMenu(fragment.getContext(), view, 80);
                    menu.getMenu().add(0, 1, 0, fragment.getString(2131886391));
                    menu.getMenu().add(0, 2, 0, fragment.getString(2131886347));
                    menu.setOnMenuItemClickListener(new ArticleMenuListener(fragment, save));
                    menu.show();
                } else {
                    Class<ContainerActivity> cls = ContainerActivity.class;
                    // Three views of the row are paired with transition names so the opened screen
                    // can animate them as shared elements; the resulting ActivityOptions become
                    // the launch Bundle.
                    Bundle opt = ((ActivityOptions) fragment.makeSharedElementTransition(
                            new androidx.core.util.Pair(view.findViewById(2131361988), "article_img"),
                            new androidx.core.util.Pair(view.findViewById(2131362003), "article_time"),
                            new androidx.core.util.Pair(view.findViewById(2131361965), "article_clinic")).target).toBundle();
                    // The article travels in the ContainerLauncher, and the result comes back to
                    // this fragment under the requestLogin request code.
                    fragment.startActivityForResultWith(cls, fragment.requestLogin, opt, new ContainerLauncher(save, 2));
                }
                break;
            }
            // Clinic chips: the tapped clinic becomes the clinic filter on the article query.
            case 2: {
                View part = (View) p0;
                ((Number) p1).intValue();
                DoctorProfileClinicUi ui = (DoctorProfileClinicUi) p2;
                String s = (String) p3;
                Intrinsics.checkNotNullParameter(part, "p0");
                Intrinsics.checkNotNullParameter(ui, "p2");
                ArticleListFragment alf = (ArticleListFragment) target;
                alf.getClass();
                Clinic clinic = ui.model;
                String clinicId;
                // The default clinic is stored as null rather than its id; with defaultId "c1",
                // tapping "c1" gives null and tapping "c2" gives "c2".
                if (Intrinsics.areEqual(clinic.getId(), alf.defaultId)) {
                    clinicId = null;
                } else {
                    clinicId = clinic.getId();
                }
                ArticleListVM vm = alf.getViewModel();
                MutableLiveData clinics = vm.clinics;
                // If the live data holds no query, result stays null and null is written back;
                // otherwise the same query object is changed and set again so observers are
                // notified.
                ArticleQuery query = (ArticleQuery) clinics.getValue();
                if (query != null) {
                    query.setClinicId(clinicId);
                    result = query;
                }
                clinics.setValue(result);
                // The selection is also published to selectedClinic before retry is called on the
                // view model.
                android.support.v4.media.session.a_2.H(vm.selectedClinic, clinicId);
                vm.retry();
                break;
            }
            case 3: {
                View v = (View) p0;
                int pos2 = ((Number) p1).intValue();
                Attachment item = (Attachment) p2;
                String name = (String) p3;
                Intrinsics.checkNotNullParameter(v, "p0");
                Intrinsics.checkNotNullParameter(item, "p2");
                DiscussCreateFragment self = (DiscussCreateFragment) target;
                self.getClass();
                if (item.isLocal && v.getId() == 2131362510) {
                    DiscussCreateBinding vb = self.binding;
                    if (vb == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter adapter = (ItemAdapter) vb.attachmentsRecycler.getAdapter();
                    List current;
                    int size;
                    if (adapter != null && (current = adapter.items) != null) {
                        // Unlike kind 0, the whole list size is counted here, so five items of any
                        // kind already reach the limit.
                        size = current.size();
                    } else {
                        size = 0;
                    }
                    if (size < 5) {
                        // The picker offers camera and gallery and is shown in the child fragment
                        // manager.
                        AttachmentDialog picker = new AttachmentDialog(self, AttachmentConfig.CAMERA, AttachmentConfig.GALLERY);
                        FragmentManager childFragmentManager = self.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                        AttachmentDialog.showIn(picker, childFragmentManager);
                    } else {
                        String msg = self.getString(2131886865, Integer.valueOf(5));
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                        if (!UiHelpers.isEmptyOrNullString(msg)) {
                            com.google.android.material.snackbar.Snackbar.make(self.requireView(), msg, 3200).show();
                            // The delayed check uses the same 3200 as the snackbar duration, here
                            // with RefreshAction type 3.
                            self.runDelayed(3200, new RefreshAction(self, 3));
                        }
                    }
                } else if (v.getId() == 2131362095) {
                    DiscussCreateBinding vb = self.binding;
                    if (vb == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter adapter = (ItemAdapter) vb.attachmentsRecycler.getAdapter();
                    if (adapter != null) {
                        List current = adapter.items;
                        if ((current != null ? current.size() : pos) > 0) {
                            List items = adapter.items;
                            if (kotlin.jvm.internal.TypeIntrinsics.isMutableList(items)) {
                                list = items;
                                result = list;
                            }
                            if (result != null) {
                                Attachment removed = (Attachment) list.remove(pos2);
                            }
                        }
                        adapter.notifyItemRangeRemoved(pos2, 1);
                    }
                }
                break;
            }
            case 4: {
                View v = (View) p0;
                ((Number) p1).intValue();
                Attachment item = (Attachment) p2;
                String name = (String) p3;
                Intrinsics.checkNotNullParameter(v, "p0");
                Intrinsics.checkNotNullParameter(item, "p2");
                DiscussDetailFragment detail = (DiscussDetailFragment) target;
                detail.getClass();
                int id = v.getId();
                // Only a tap on the remove view acts, since the second test already excludes the
                // first id.
                if (id != 2131362510 && id == 2131362095) {
                    DiscussDetailVM vm = detail.getViewModel();
                    String path = item.path;
                    Intrinsics.checkNotNullParameter(path, "path");
                    MutableLiveData attachments = vm.attachments;
                    List current = (List) attachments.getValue();
                    // A null current value is replaced by an empty list before the updated list is
                    // built and written back.
                    ArrayList updated = new ArrayList(current == null ? kotlin.collections.CollectionsKt.emptyList() : current);
                    // Every attachment that PathPredicate accepts for the tapped item's path is
                    // removed, not just the one at the tapped position.
                    kotlin.collections.CollectionsKt.removeAll(updated, new PathPredicate(path, 0));
                    // A new list is set instead of changing the old one in place, so LiveData
                    // observers receive a new value.
                    attachments.setValue(updated);
                }
                break;
            }
            // Discussion rows: any tap opens the discussion screen.
            default: {
                View x = (View) p0;
                ((Number) p1).intValue();
                Discuss disc = (Discuss) p2;
                String title = (String) p3;
                Intrinsics.checkNotNullParameter(x, "p0");
                Intrinsics.checkNotNullParameter(disc, "p2");
                DiscussListFragment dlf = (DiscussListFragment) target;
                FragmentActivity act = dlf.getActivity();
                // A host that is not a LandingActivity skips clearing the new-discussions count, but the
                // discussion screen opens either way.
                LandingActivity landingActivity = (LandingActivity) (!(act instanceof LandingActivity) ? null : act);
                if (landingActivity != null) {
                    DoctorLandingVM landingVM = (DoctorLandingVM) landingActivity.viewModelDelegate.getValue();
                    android.support.v4.media.session.a_2.H(landingVM.newDiscussionCount, 0);
                }
                // Two views of the row are paired with transition names for the shared-element
                // animation.
                Bundle b = ((ActivityOptions) dlf.makeSharedElementTransition(
                        new androidx.core.util.Pair(x.findViewById(2131362309), "discuss_img"),
                        new androidx.core.util.Pair(x.findViewById(2131362308), "discuss_text")).target).toBundle();
                Context ctx = dlf.getContext();
                int def = ContainerActivity.DEFAULT_FRAGMENT;
                Intent i = new Intent(ctx, ContainerActivity.class);
                // The extras give fragment code 20, post flag true and three null animation
                // values, then the discussion id and the whole discussion as a JSON string.
                i.putExtra("frag_c", 20);
                i.putExtra("post_p", true);
                i.putExtra("anim_k", (Serializable) null);
                i.putExtra("ex_anim", (Serializable) null);
                i.putExtra("en_anim", (Serializable) null);
                i.putExtra("id_bun", disc.id);
                i.putExtra("m_bun", UiHelpers.toJsonString(disc));
                // Started for result under editRequestCode, so this list fragment hears back when
                // the opened screen finishes.
                dlf.startActivityForResult(i, dlf.editRequestCode, b);
                break;
            }
        }
        // Every kind returns Unit, including taps that changed nothing.
        return none;
    }
}
