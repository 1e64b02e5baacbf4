/*
 * Routes a list row's click, given as the clicked view, its position, the row item and a label, to
 * one of many screen behaviours picked by classId. Each instance is a bound function reference.
 * The receiver given at construction is the fragment, activity, adapter or dialog that the chosen
 * case casts and acts on, so classId and receiver must be paired correctly when the reference is
 * built. Depending on the case, invoke starts ContainerActivity with an extras builder, shows a
 * dialog or gallery, updates a view model, moves a single checked mark in a list, or hands the
 * item to a stored listener. Cases 18 to 28 run in private helpers that read the same receiver,
 * and each path that completes returns Unit.INSTANCE.
 */
package app.callbacks;

import B.DoctorSelectionCallback;
import app.ui.MultiLambda;

import G.DialogTextOptions;

// Left out (only a left-out case uses it): import G4.MarkNotificationReadTask;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.BaseActivity;
import messages.ChatIntentBuilder;
import messages.MessagesTabFragment;
import com.google.android.material.snackbar.Snackbar;
// Left out (no line of this file uses it): import D2.ActivityImageZoomBinding;
import app.messages.ConsultationDraft;
import app.selection.SelectableItem;
import app.listeners.ReservedFormsDialogClickHandler;
import app.listeners.ReservedFormsFragment;
// Left out (only a left-out case uses it): import E4.ReservedFormsModelHolder;
import app.listeners.RetryAction;
// Left out (only a left-out case uses it): import F4.ContainerExtrasSetter;
// Left out (only a left-out case uses it): import F4.NotificationHistoryFragment;
import kotlin.text.StringsKt;
import K3.ItemAdapter;
import K3.PagedItemAdapter;
import kotlinx.coroutines.BuildersKt;
import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.attach.AttachmentConfig;
import app.attach.AttachmentDialog;
import app.attach.GalleryMediaOption;
// Left out (no line of this file uses it): import Q5.ResultUtils;
import app.ui.util.UiHelpers;
// Left out (only a left-out case uses it): import Q6.TransitionOptions;
import app.injection.BaseFragment;
// Left out (no line of this file uses it): import U1.FragmentConsultationAssignBinding;
import app.consultation.Attachment;
import app.consultation.ConsultationUi;
import app.consultation.DoctorItem;
import app.ui.binding.ListViewHolder;
import app.ui.binding.LoginBinding;
// Left out (only a left-out case uses it): import X3.FragmentConsultationDetailBinding;
// Left out (no line of this file uses it): import X3.FragmentCreateConsultationBinding;
import app.read.options.ViewUtils;
// Left out (only a left-out case uses it): import Y3.NotificationHistory;
// Left out (only a left-out case uses it): import c8.ListUtils;
import app.ui.gallery.ImageZoom;
import app.article.ArticleDetailFragment;
import app.article.ArticleTabFragment;
import app.article.ContainerLauncher;
import app.consultation2.ChatActionHandler;
import app.consultation2.ChatIdActionLambda;
import app.consultation2.ChatUi;
import app.consultation2.ConsultationAssignToDoctorFragment;
import app.consultation2.ConsultationAdapter;
import app.consultation2.ConsultFragment;
import app.ui.binding.ChatInputBinding;
import app.consultation2.FetchTokenAltCoroutine;
import app.consultation2.FetchTokenCoroutine;
// Left out (no line of this file uses it): import app.consultation2.PickerSetupLambda;
import app.consultation2.SymptomBottomSheet;
import app.consultation2.SymptomFormFragment;
import app.consultation2.CreateConsultationFragment;
import app.consultation.model.UserInputModel;
import app.ui.binding.RecordingFormBinding;
import app.doctor.DoctorProfileFragment;
import app.doctor.ProfileIntentLambda;
import app.clinic.ClinicDetailFragment;
import app.clinic.ClinicIntentInitializer;
import app.clinic.ClinicListFragment;
// Left out (only a left-out case uses it): import app.clinic.HomeFragment;
import kotlin.Pair;
import kotlin.Unit;
import app.consultation.model.Article;
// Left out (no line of this file uses it): import app.consultation.model.AttachmentEntry;
import app.consultation.model.AttachmentItem;
import app.consultation.model.DoctorHome;
import app.consultation.model.DoctorProfileClinicUi;
import app.consultation.model.DoctorUi;
import app.consultation.model.ModelWrapper;
import app.consultation.model.PaymentAccount;
import kotlin.collections.CollectionsKt;
// Left out (only a left-out case uses it): import n7.EmptyList;
// Left out (no line of this file uses it): import n7.IterablesKt;
import app.ui2.PayViewModelHost;
import app.ui.adapter2.ClinicSelectDialogFragment;
import app.ui.adapter2.MessageChatFragment;
import app.consultation.assign.AssignToDoctorFragment;
// u1.SharedElement is androidx.core.util.Pair, named in full where used (kotlin.Pair is imported)
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.ImageZoomActivity;
import com.solletor.tabibipatients.ui.vm.ArticleTabVM;
import com.solletor.tabibipatients.uidoctor.vm.NotificationHistoryVM;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements Function4 so a list adapter can call it as (view, position, item, label). In every
 * case the position must be a Number, because intValue is called on it even where the value is not
 * kept. A null or non-numeric position therefore fails before any screen work starts.
 */
public final class ViewClickHandler extends FunctionReferenceImpl implements Function4 {
    // Selects which of the bound item click handlers this reference dispatches to.
    public final int classId;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps receiver as
     * this.receiver for invoke to cast. Only classId is stored here. Any classId outside 0 to 28
     * reaches the default case, which expects an AssignToDoctorFragment receiver.
     */
    public ViewClickHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int classId) {
        super(arity, receiver, owner, name, signature, flags);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Only cases 15 to 17 assign this. It takes the adapter's items when they form a mutable
        // list. Otherwise it stays null and the removal step is skipped.
        List list = null;
        // One shared result object. Each case and helper returns Unit.INSTANCE, so callers get no
        // value back from any click.
        Unit unit = Unit.INSTANCE;
        // The receiver is read once and cast separately in each case. A receiver whose type does
        // not match the case for this classId throws ClassCastException at that cast.
        Object target = this.receiver;
        // Stands in as the size when an adapter's item list is null in cases 15 to 17, so the ">
        // 0" test fails and nothing is removed.
        int emptySize = 0;
        switch (classId) {
            // Doctor card tap with a DoctorHomeFragment receiver. It opens ContainerActivity with
            // the card's photo and name views as shared transition elements and passes the
            // DoctorUi wrapped in the DoctorHome to BookingIntentExtras in mode 0. onDoctorClicked
            // uses mode 2 for the same kind of launch.
            case 0: {
                View view = (View) p0;
                ((Number) p1).intValue();
                DoctorHome doctorHome = (DoctorHome) p2;
                String label = (String) p3;
                // Throws NullPointerException naming "p0" or "p2" when the view or the item is
                // null, before the receiver is touched. The label p3 is not checked and may be
                // null.
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(doctorHome, "p2");
                BaseFragment fragment = (DoctorHomeFragment) target;
                // The result of getClass is discarded. The call only throws NullPointerException
                // early if the receiver is null.
                fragment.getClass();
                Class<ContainerActivity> activityClass = ContainerActivity.class;
                // findViewById searches the clicked view and its descendants. The clicked view
                // must therefore contain both ids for the transition pair to hold real views.
                View imageView = view.findViewById(2131362350);
                androidx.core.util.Pair imageElement = new androidx.core.util.Pair(imageView, "doctor_img");
                View nameView = view.findViewById(2131362365);
                // makeSharedElementTransition returns an object whose target field is cast to
                // ActivityOptions. toBundle turns it into the start-options bundle. The strings
                // "doctor_img" and "doctor_name" are the shared-element names paired with the two
                // views.
                Bundle bundle = ((ActivityOptions) fragment.makeSharedElementTransition(imageElement, new androidx.core.util.Pair(nameView, "doctor_name")).target).toBundle();
                DoctorUi doctor = doctorHome.model;
                // startActivityWith takes the activity class, an options bundle (null in most
                // other cases), and an extras builder that fills the intent.
                fragment.startActivityWith(activityClass, bundle, new BookingIntentExtras(doctor, 0));
                return unit;
            }
            // One of four consultation-row handlers on DoctorHomeFragment (cases 1 to 4). Each
            // picks a different ContainerIntentSetup mode number for the same kind of launch.
            case 1: {
                View view = (View) p0;
                ((Number) p1).intValue();
                ConsultationUi consultation = (ConsultationUi) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(consultation, "p2");
                DoctorHomeFragment fragment = (DoctorHomeFragment) target;
                fragment.getClass();
                int id = view.getId();
                // Case 4 handles the same view ids but uses extras modes 3 and 4 instead of 6 and
                // 7. The confirm id calls showConfirmDialog in both cases.
                if (id == 2131362163) {
                    fragment.showConfirmDialog(consultation);
                } else if (id == 2131362162) {
                    int requestCode = ContainerActivity.DEFAULT_FRAGMENT;
                    fragment.startActivityWith(ContainerActivity.class, null, new ContainerIntentSetup(consultation, 6));
                } else {
                    // Any id other than the two tested goes here, including taps that land on the
                    // row itself. Example: a tap on id 2131362162 starts mode 6, and a tap on any
                    // third view starts mode 7.
                    fragment.startActivityWith(ContainerActivity.class, null, new ContainerIntentSetup(consultation, 7));
                }
                return unit;
            }
            // Two routes only: id 2131362162 starts extras mode 1, and any other id starts mode 2.
            // Unlike cases 1 and 4, no view id opens a dialog here.
            case 2: {
                View view = (View) p0;
                ((Number) p1).intValue();
                ConsultationUi consultation = (ConsultationUi) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(consultation, "p2");
                BaseFragment fragment = (DoctorHomeFragment) target;
                fragment.getClass();
                if (view.getId() == 2131362162) {
                    int requestCode = ContainerActivity.DEFAULT_FRAGMENT;
                    fragment.startActivityWith(ContainerActivity.class, null, new ContainerIntentSetup(consultation, 1));
                } else {
                    fragment.startActivityWith(ContainerActivity.class, null, new ContainerIntentSetup(consultation, 2));
                }
                return unit;
            }
            // Every tap, whatever view was hit, opens ContainerActivity with extras mode 5. The
            // view id is not read.
            case 3: {
                View view = (View) p0;
                ((Number) p1).intValue();
                ConsultationUi consultation = (ConsultationUi) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(consultation, "p2");
                BaseFragment fragment = (DoctorHomeFragment) target;
                fragment.getClass();
                fragment.startActivityWith(ContainerActivity.class, null, new ContainerIntentSetup(consultation, 5));
                return unit;
            }
            case 4: {
                View view = (View) p0;
                ((Number) p1).intValue();
                ConsultationUi consultation = (ConsultationUi) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(consultation, "p2");
                DoctorHomeFragment fragment = (DoctorHomeFragment) target;
                fragment.getClass();
                int id = view.getId();
                if (id == 2131362163) {
                    fragment.showConfirmDialog(consultation);
                } else if (id == 2131362162) {
                    int requestCode = ContainerActivity.DEFAULT_FRAGMENT;
                    fragment.startActivityWith(ContainerActivity.class, null, new ContainerIntentSetup(consultation, 3));
                } else {
                    // Example for this case: id 2131362162 starts mode 3, and any id other than
                    // the two tested starts mode 4.
                    fragment.startActivityWith(ContainerActivity.class, null, new ContainerIntentSetup(consultation, 4));
                }
                return unit;
            }
            // Message-list row tap on a MessagesTabFragment. ChatIntentBuilder receives the
            // DoctorItem and mode 2, 0 or 1, depending on which of the item's chat tests passes
            // first.
            case 5: {
                View view = (View) p0;
                ((Number) p1).intValue();
                DoctorItem holder = (DoctorItem) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(holder, "p2");
                BaseFragment fragment = (MessagesTabFragment) target;
                fragment.getClass();
                DoctorItem item = holder;
                // The order sets the precedence: a consultation's group chat wins over a direct
                // chat. The chat-request route (withUid with no consultation and no chat id) is
                // only reached by an item the direct-chat test has not taken. An item matching
                // none of these does nothing.
                if (item.isGroupChat()) {
                    int requestCode = ContainerActivity.DEFAULT_FRAGMENT;
                    fragment.startActivityWith(ContainerActivity.class, null, new ChatIntentBuilder(item, 2));
                } else if (item.isDirectChat()) {
                    int requestCode = ContainerActivity.DEFAULT_FRAGMENT;
                    fragment.startActivityWith(ContainerActivity.class, null, new ChatIntentBuilder(item, 0));
                } else if (UiHelpers.isNotEmptyValue(item.withUid) && UiHelpers.isEmptyOrNullString(item.consultId) && UiHelpers.isEmptyOrNullString(item.id)) {
                    // Example: an item whose withUid is set but whose consultId is also set fails
                    // this test and, if it is neither a group nor a direct chat, starts nothing.
                    // Empty and null strings count alike for consultId and id.
                    int requestCode = ContainerActivity.DEFAULT_FRAGMENT;
                    fragment.startActivityWith(ContainerActivity.class, null, new ChatIntentBuilder(item, 1));
                }
                return unit;
            }
            // Draft row in ReservedFormsFragment with three view ids. The first hands the draft
            // back to the calling activity and closes it. The other two open a BaseDialogFragment
            // under the child fragment manager, each with its own layout and its own
            // ReservedFormsDialogClickHandler mode. Any other id does nothing.
            case 6: {
                View view = (View) p0;
                ((Number) p1).intValue();
                ConsultationDraft draft = (ConsultationDraft) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(draft, "p2");
                ReservedFormsFragment fragment = (ReservedFormsFragment) target;
                fragment.getClass();
                int id = view.getId();
                if (id == 2131362851) {
                    // bunPic holds a Boolean. areEqual against TRUE treats null and false alike,
                    // so the draft is returned only when the value is exactly true. Otherwise the
                    // tap has no effect.
                    if (Intrinsics.areEqual((Boolean) fragment.bunPic.getValue(), Boolean.TRUE)) {
                        Intent intent = new Intent();
                        // The draft travels as a JSON string under the "data" extra, so the
                        // receiving side must parse it back from text.
                        intent.putExtra("data", UiHelpers.toJsonString(draft));
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            // -1 is Activity.RESULT_OK. setResult must come before finish for the
                            // result to reach the caller. Both calls are skipped when the fragment
                            // has no activity.
                            activity.setResult(-1, intent);
                        }
                        Activity activity1 = fragment.getActivity();
                        if (activity1 != null) {
                            activity1.finish();
                        }
                    }
                } else if (id == 2131362850) {
                    PopupOptions options = new PopupOptions(false, 26);
                    BaseDialogFragment newFragment = new BaseDialogFragment(2131558599);
                    newFragment.setConfig(options);
                    // The dialog's content is filled from the draft through MultiLambda mode 3,
                    // and its clicks go back to the fragment with handler mode 1.
                    newFragment.configure(new MultiLambda(draft, 3));
                    newFragment.setClickListener(new ReservedFormsDialogClickHandler(fragment, draft, 1));
                    // Only this dialog is kept in fragment.dialog, so the fragment holds a handle
                    // to it after showing. The dialog in the next branch is shown without being
                    // stored.
                    fragment.dialog = newFragment;
                    newFragment.show(fragment.getChildFragmentManager(), "fc");
                } else if (id == 2131362849) {
                    // The child fragment manager ties the dialog to this fragment rather than to
                    // the activity. The same pattern is used for the dialogs in case 14.
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    PopupOptions options = new PopupOptions(false, 27);
                    BaseDialogFragment newFragment = new BaseDialogFragment(2131558448);
                    newFragment.setConfig(options);
                    // The two numbers passed after null are resource ids for the dialog's texts.
                    // Clicks go to ReservedFormsDialogClickHandler mode 0, and the dialog is shown
                    // under the tag "logo".
                    newFragment.configure(new DialogTextOptions(null, 2131886305, 2131886395, 1));
                    newFragment.setClickListener(new ReservedFormsDialogClickHandler(fragment, draft, 0));
                    newFragment.show(childFragmentManager, "logo");
                }
                return unit;
            }
            // This index does nothing beyond returning Unit.
            case 7: {
                /* Left out: another version of the notification history's row tap, which app/ui/notifhistory/NotificationHistoryFragment.onItemClick (built, frag_c 31) handles
                View view = (View) p0;
                ((Number) p1).intValue();
                NotificationHistory notification = (NotificationHistory) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(notification, "p2");
                NotificationHistoryFragment fragment = (NotificationHistoryFragment) target;
                NotificationHistoryVM viewModel = (NotificationHistoryVM) fragment.viewModelLazy.getValue();
                String notificationId = UiHelpers.stringOrDefault(notification.id, "");
                // The notification is marked read on every tap, before any navigation, even when
                // nothing opens. A null id is sent as "".
                android.support.v4.media.session.a_2.x(viewModel, new MarkNotificationReadTask(viewModel, notificationId, null));
                String text = notification.toString();
                System.out.println((Object) text);
                String type = notification.type;
                // Types "5" and "6" open with extras mode 0 only when consultationId is non-empty.
                // Type "19" opens with mode 1 only when reservationId is non-empty. Every other
                // case only marks the notification read. This includes "5" with an empty
                // consultationId.
                if (!type.equals("5") && !type.equals("6") || notification.consultationId.length() == 0) {
                    if (type.equals("19") && notification.reservationId.length() != 0) {
                        fragment.openActivity(ContainerActivity.class, null, new ContainerExtrasSetter(notification, 1));
                    }
                } else {
                    fragment.openActivity(ContainerActivity.class, null, new ContainerExtrasSetter(notification, 0));
                }
                */
                return unit;
            }
            // Thumbnail tap in ImageZoomActivity. It makes the tapped row the selected one, paints
            // that row with the selection colour, loads the tapped url into the zoom view, and
            // shows one control only for video urls.
            case 8: {
                View view = (View) p0;
                int position = ((Number) p1).intValue();
                String url = (String) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(url, "p2");
                ImageZoomActivity activity = (ImageZoomActivity) target;
                // When an earlier selection exists, notifyItemChanged makes the adapter rebind
                // that old row. A null selectedIndex means nothing was selected yet, so the first
                // tap skips this step.
                if (activity.selectedIndex != null) {
                    bindings.ViewModelLazy binding = activity.binding;
                    if (binding == null) {
                        // throwUninitializedPropertyAccessException always throws, so the "throw
                        // null" after it is never reached. It only satisfies Java's flow checks
                        // for the null binding.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = ((RecyclerView) binding.mbImageForward).getAdapter();
                    if (adapter != null) {
                        Integer selectedIndex = activity.selectedIndex;
                        Intrinsics.checkNotNull(selectedIndex);
                        // The Integer is unboxed to int here. It is non-null, because the
                        // enclosing test already checked selectedIndex.
                        adapter.notifyItemChanged(selectedIndex);
                    }
                }
                // The new position is stored before the colour change, so the next tap can rebind
                // this row as the old selection.
                activity.selectedIndex = position;
                // The colour comes from selectedBGColorState unboxed to an int. It is set straight
                // on the tapped view, not through the adapter.
                view.setBackgroundColor(((Number) activity.selectedBGColorState.getValue()).intValue());
                bindings.ViewModelLazy binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewUtils.loadImage((ImageView) binding.zoomImageView, url, 0, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, null, 4094);
                // mbImageBack becomes VISIBLE (0) only when the url ends with ".mp4" matched
                // case-sensitively, and GONE (8) otherwise. Example: "clip.mp4" shows it, while
                // "clip.MP4" and "photo.jpg" hide it.
                bindings.ViewModelLazy binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding1.mbImageBack).setVisibility(StringsKt.endsWith(url, ".mp4", false) ? 0 : 8);
                return unit;
            }
            // Media tap in ArticleDetailFragment using the article's tags as media paths. A single
            // ".mp4" tag plays in place. Any other set is wrapped into ImageZoom items and opened
            // in ImageZoomActivity at the tapped position. A null article or null tags list does
            // nothing.
            case 9: {
                View view = (View) p0;
                int position = ((Number) p1).intValue();
                String url = (String) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(url, "p2");
                ArticleDetailFragment fragment = (ArticleDetailFragment) target;
                Article article = (Article) fragment.getViewModel().articleLiveData.getValue();
                if (article != null) {
                    List images = article.tags;
                    if (images != null) {
                        // The video shortcut needs exactly one tag. Example: tags ["a.mp4"] play
                        // directly, while ["a.mp4", "b.jpg"] go to the zoom screen.
                        if (images.size() == 1) {
                            String first = (String) CollectionsKt.firstOrNull(images);
                            if (first != null && StringsKt.endsWith(first, ".mp4", false)) {
                                // stringOrDefault also covers a null first element, though the
                                // check above has already required a non-null ".mp4" string.
                                app.consultation.Attachment attachment = new app.consultation.Attachment("", null, null, UiHelpers.stringOrDefault((String) CollectionsKt.firstOrNull(images), ""), false, 62);
                                fragment.playVideo(attachment);
                                return unit;
                            }
                        }
                        Activity activity = fragment.getActivity();
                        // images is a List, so the capacity is its size. The value 10 is used only
                        // for an iterable of unknown size.
                        int capacity = CollectionsKt.collectionSizeOrDefault(images, 10);
                        ArrayList zoomItems = new ArrayList<>(capacity);
                        // Each tag keeps itself as the local path only when it names a readable
                        // file longer than one byte. Otherwise the local path is "". Example: an
                        // existing 2 KB file "/data/x.jpg" keeps its path, while "img/a.jpg" with
                        // no such file gets "".
                        for (String path : (List<String>) images) {
                            Object result;
                            try {
                                File file = new File(path);
                                if (file.isFile() && file.exists() && file.canRead() && file.length() > 1L) {
                                    result = path;
                                } else {
                                    result = "";
                                }
                            } catch (Throwable error) {
                                result = kotlin.ResultKt.createFailure(error);
                            }
                            if (result instanceof kotlin.Result.Failure) {
                                result = "";
                            }
                            String localPath = (String) result;
                            // Every item gets the fragment's id, or "" when that is null.
                            String token = UiHelpers.stringOrDefault(fragment.getID(), "");
                            zoomItems.add(new ImageZoom(localPath, path, token));
                        }
                        // The tapped adapter position is kept as given and sent as bun_index.
                        Integer startIndex = position;
                        // The do-while looks for any item with a non-empty serverUrl. If none has
                        // one, the method returns without opening anything. An empty list skips
                        // the launch as well.
                        if (!zoomItems.isEmpty()) {
                            Iterator iterator = zoomItems.iterator();
                            ImageZoom zoomItem;
                            do {
                                if (!iterator.hasNext()) {
                                    return unit;
                                }
                                zoomItem = (ImageZoom) iterator.next();
                            } while (UiHelpers.isEmptyOrNullString(zoomItem != null ? zoomItem.serverUrl : null));
                            // Nothing opens when the fragment has no activity, though the list has
                            // already been built.
                            if (activity != null) {
                                Intent intent = new Intent(activity, ImageZoomActivity.class);
                                int requestCode = ImageZoomActivity.DEFAULT_INDEX;
                                // Only items with a non-empty serverUrl are serialized. bun_index
                                // still carries the position counted over all tags.
                                ArrayList validItems = new ArrayList<>();
                                for (Object element : zoomItems) {
                                    ImageZoom candidate = (ImageZoom) element;
                                    if (!UiHelpers.isEmptyOrNullString(candidate != null ? candidate.serverUrl : null)) {
                                        validItems.add(element);
                                    }
                                }
                                // bun_att holds the filtered items as JSON. bun_has is always
                                // false from this path.
                                intent.putExtra("bun_att", ViewUtils.listToJson(validItems));
                                int requestCode1 = ImageZoomActivity.DEFAULT_INDEX;
                                intent.putExtra("bun_has", false);
                                intent.putExtra("bun_index", startIndex);
                                activity.startActivity(intent, null);
                            }
                        }
                    }
                }
                return unit;
            }
            // Article row in ArticleTabFragment. Ids 2131361996 and 2131361997 share a text
            // preview together with an "art_id" pair. Any other view opens the article in
            // ContainerActivity for a result with request code 321, using three shared elements.
            case 10: {
                View view = (View) p0;
                ((Number) p1).intValue();
                Article article = (Article) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(article, "p2");
                ArticleTabFragment fragment = (ArticleTabFragment) target;
                fragment.getClass();
                int id = view.getId();
                if (id == 2131361996 || id == 2131361997) {
                    String text = article.text;
                    // The preview is at most the first 120 characters. Example: a 300-character
                    // text gives 120 characters, and a 50-character text gives all 50.
                    String preview = text.substring(0, Math.min(120, text.length()));
                    Intrinsics.checkNotNullExpressionValue(preview, "substring(...)");
                    Context context = fragment.getContext();
                    String articleId = article.id;
                    Pair link = new Pair("art_id", articleId);
                    // The fragment's own context is handed on: under Hilt it is a wrapper of the
                    // activity, not the activity, so it is not cast.
                    ViewUtils.shareText(context, preview, link);
                } else {
                    Class<ContainerActivity> activityClass = ContainerActivity.class;
                    View imageView = view.findViewById(2131361988);
                    androidx.core.util.Pair imageElement = new androidx.core.util.Pair(imageView, "article_img");
                    View timeView = view.findViewById(2131362003);
                    androidx.core.util.Pair timeElement = new androidx.core.util.Pair(timeView, "article_time");
                    View clinicView = view.findViewById(2131361965);
                    // 321 is the request code used for this launch. The three pairs name the
                    // image, time and clinic views for the transition, and ContainerLauncher mode
                    // 0 fills the extras from the article.
                    fragment.startActivityForResultWith(activityClass, 321,
                            ((ActivityOptions) fragment.makeSharedElementTransition(imageElement, timeElement, new androidx.core.util.Pair(clinicView, "article_clinic")).target).toBundle(),
                            new ContainerLauncher(article, 0));
                }
                return unit;
            }
            // Clinic filter in ArticleTabFragment. The clinic id is stored on the view model, then
            // the view model is refreshed.
            case 11: {
                View view = (View) p0;
                ((Number) p1).intValue();
                DoctorProfileClinicUi item = (DoctorProfileClinicUi) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(item, "p2");
                ArticleTabFragment fragment = (ArticleTabFragment) target;
                fragment.getClass();
                Clinic clinic = item.model;
                // Picking the clinic whose id equals defaultId clears the filter by storing null.
                // Example: with defaultId "d", clinic "d" stores null and clinic "c1" stores "c1".
                String clinicId = Intrinsics.areEqual(clinic.getId(), fragment.defaultId) ? null : clinic.getId();
                ArticleTabVM viewModel = fragment.getViewModel();
                viewModel.clinicId.setValue(clinicId);
                // setValue runs first, so refresh starts after the new clinicId is already in
                // place.
                viewModel.refresh();
                return unit;
            }
            // Hands the tapped clinic's model to the view model of the
            // ConsultationAssignToDoctorFragment. onClinicChanged does the same for an
            // AssignToDoctorFragment receiver.
            case 12: {
                View view = (View) p0;
                ((Number) p1).intValue();
                DoctorProfileClinicUi item = (DoctorProfileClinicUi) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(item, "p2");
                ((ConsultationAssignToDoctorFragment) target).getViewModel().selectClinic(item.model);
                return unit;
            }
            // Single-choice doctor list. The first checked item in the paged adapter's current
            // list is unchecked, the tapped item is checked, and the whole list is redrawn. The
            // default case runs the same steps on an AssignToDoctorFragment.
            case 13: {
                View view = (View) p0;
                ((Number) p1).intValue();
                SelectableItem item = (SelectableItem) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(item, "p2");
                ConsultationAssignToDoctorFragment fragment = (ConsultationAssignToDoctorFragment) target;
                LoginBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = (RecyclerView) binding.doctorsRV;
                // The string given to this check appears only in its NullPointerException message.
                Intrinsics.checkNotNullExpressionValue(recyclerView, "consulAssignRecycler");
                PagedItemAdapter pagedItemAdapter = (PagedItemAdapter) recyclerView.getAdapter();
                Iterable items;
                SelectableItem previous;
                // The search stops at the first checked item. When the adapter or its current list
                // is null, nothing is unchecked, but the tapped item is still checked.
                if (pagedItemAdapter != null && (items = pagedItemAdapter.getCurrentList()) != null) {
                    Iterator iterator = items.iterator();
                    Object element;
                    do {
                        if (!iterator.hasNext()) {
                            element = null;
                            break;
                        }
                        element = iterator.next();
                    } while (!((SelectableItem) element).checked);
                    previous = (SelectableItem) element;
                } else {
                    previous = null;
                }
                if (previous != null) {
                    previous.checked = false;
                }
                // If the tapped item was the checked one, it is first cleared above and then set
                // again here, so it ends up checked.
                item.checked = true;
                LoginBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) binding1.doctorsRV).getAdapter();
                if (adapter != null) {
                    // notifyDataSetChanged rebinds every row, because the old and new checked rows
                    // change and their positions are not tracked here.
                    adapter.notifyDataSetChanged();
                }
                return unit;
            }
            // Chat message tap in ConsultFragment, reached through the ConsultationAdapter
            // receiver. While a selection exists, any tap toggles the message in or out of it.
            // Otherwise the view id picks reopen, image gallery, a token-fetch coroutine,
            // download, attachment handling or a confirmation dialog. Two id sets run matching
            // actions and differ only in the coroutine and the ChatIdActionLambda mode.
            case 14: {
                View view = (View) p0;
                int position = ((Number) p1).intValue();
                ChatUi message = (ChatUi) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(message, "p2");
                ConsultationAdapter consultationAdapter = (ConsultationAdapter) target;
                ConsultFragment fragment = consultationAdapter.fragment;
                // An empty selectedItems never enters this branch, so a tap here can only change a
                // selection that already has items.
                if (!fragment.selectedItems.isEmpty()) {
                    // isEdited serves as the message's selected flag. It is flipped and the row is
                    // rebound at its position before the selection list is rebuilt.
                    message.isEdited = !message.isEdited;
                    consultationAdapter.notifyItemChanged(position);
                    boolean selected = message.isEdited;
                    ArrayList selectedMessages = fragment.selectedItems;
                    if (selected) {
                        // plus and minus build new lists and leave selectedItems itself unchanged
                        // here; updateSelection receives the new list. Example: selection [a, b]
                        // and a tap on b passes [a].
                        fragment.updateSelection(CollectionsKt.plus(selectedMessages, message));
                    } else {
                        fragment.updateSelection(CollectionsKt.minus(selectedMessages, message));
                    }
                } else {
                    int id = view.getId();
                    // A closed consultation's reopen button (SessionViewHolder) reopens it.
                    if (id == com.solletor.tabibipatients.R.id.reopenTv) {
                        fragment.reopen();
                        return unit;
                    }
                    // Starts empty, so a missing adapter or item list leaves the gallery with no
                    // urls and an index of -1.
                    List imageUrls = CollectionsKt.emptyList();
                    Attachment attachment = message.attachment;
                    // A null attachment makes this id do nothing.
                    if (id == 2131362900) {
                        if (attachment != null) {
                            // isImage may return null. Only an exact TRUE counts as an image, and
                            // anything else goes to the coroutine below.
                            if (Intrinsics.areEqual(attachment.isImage(), Boolean.TRUE)) {
                                String path = attachment.path;
                                // The second half of the attachment path is used as a suffix to
                                // find this image among the chat's image urls. Example: path
                                // "abcdef" (length 6) gives "def", and path "abcdefg" (length 7)
                                // gives "defg".
                                String pathEnd = path.substring(path.length() / 2);
                                Intrinsics.checkNotNullExpressionValue(pathEnd, "substring(...)");
                                ChatInputBinding binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ItemAdapter itemAdapter = (ItemAdapter) binding.chatRecycler.getAdapter();
                                if (itemAdapter != null) {
                                    Iterable allMessages = itemAdapter.items;
                                    if (allMessages != null) {
                                        // Keeps only messages whose attachment is an image, then
                                        // maps each to its non-null imageUrl. The order follows
                                        // the adapter's items.
                                        ArrayList imageMessages = new ArrayList<>();
                                        for (Object element : allMessages) {
                                            Attachment elementAttachment = ((ChatUi) element).attachment;
                                            if (elementAttachment != null ? Intrinsics.areEqual(elementAttachment.isImage(), Boolean.TRUE) : false) {
                                                imageMessages.add(element);
                                            }
                                        }
                                        ArrayList urls = new ArrayList<>();
                                        for (ChatUi imageMessage : (ArrayList<ChatUi>) imageMessages) {
                                            Attachment imageAttachment = imageMessage.attachment;
                                            String imageUrl;
                                            if (imageAttachment != null) {
                                                imageUrl = imageAttachment.imageUrl();
                                            } else {
                                                imageUrl = null;
                                            }
                                            if (imageUrl != null) {
                                                urls.add(imageUrl);
                                            }
                                        }
                                        imageUrls = urls;
                                    }
                                }
                                FragmentActivity activity = fragment.getActivity();
                                // Finds the index of the first url ending with the suffix, or -1
                                // when none does. Example: urls [u0, u1, u2] with a match on u1
                                // give index 1.
                                Iterator iterator = imageUrls.iterator();
                                int index = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        index = -1;
                                        break;
                                    }
                                    if (StringsKt.endsWith((String) iterator.next(), pathEnd, false)) {
                                        break;
                                    }
                                    index++;
                                }
                                // The whole chat's image list is passed along with the tapped view
                                // and the index. A null activity is passed on as it is.
                                ViewUtils.openGallery(activity, imageUrls, view, index);
                                return unit;
                            }
                            // Non-image attachments start FetchTokenCoroutine in the fragment's
                            // lifecycleScope, so the work is cancelled when the fragment's
                            // lifecycle is destroyed. Nothing starts when there is no activity.
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> FetchTokenCoroutine.fetchToken(activity, attachment, fragment, (kotlin.coroutines.Continuation) cont));
                            }
                        }
                    } else {
                        // The message id is read once for both download branches. A null id, like
                        // a null consultation id, is sent as "".
                        String messageId = message.id;
                        if (id == 2131362901) {
                            if (attachment != null) {
                                fragment.getViewModel().downloadAttachment(UiHelpers.stringOrDefault(fragment.consultationId(), ""), UiHelpers.stringOrDefault(messageId, ""), attachment);
                            }
                        } else if (id == 2131362909) {
                            if (attachment != null) {
                                ConsultFragment.handleAttachment(fragment, attachment);
                            }
                        } else if (id == 2131362902) {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                            PopupOptions options = new PopupOptions(false, 27);
                            BaseDialogFragment dialog = new BaseDialogFragment(2131558448);
                            dialog.setConfig(options);
                            dialog.configure(new DialogTextOptions(null, 2131886804, 2131886395, 1));
                            // This confirmation dialog sends its clicks to ChatIdActionLambda mode
                            // 0. The matching dialog for id 2131362835 uses mode 1.
                            dialog.setClickListener(new ChatIdActionLambda(fragment, message, 0));
                            dialog.show(childFragmentManager, "logo");
                        } else if (id == 2131362833) {
                            // Same steps as the 2131362900 branch for id 2131362833, except that
                            // the non-image path starts FetchTokenAltCoroutine.
                            if (attachment != null) {
                                if (Intrinsics.areEqual(attachment.isImage(), Boolean.TRUE)) {
                                    String path = attachment.path;
                                    String pathEnd = path.substring(path.length() / 2);
                                    Intrinsics.checkNotNullExpressionValue(pathEnd, "substring(...)");
                                    ChatInputBinding binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ItemAdapter itemAdapter = (ItemAdapter) binding.chatRecycler.getAdapter();
                                    if (itemAdapter != null) {
                                        Iterable allMessages = itemAdapter.items;
                                        if (allMessages != null) {
                                            ArrayList imageMessages = new ArrayList<>();
                                            for (Object element : allMessages) {
                                                Attachment elementAttachment = ((ChatUi) element).attachment;
                                                if (elementAttachment != null ? Intrinsics.areEqual(elementAttachment.isImage(), Boolean.TRUE) : false) {
                                                    imageMessages.add(element);
                                                }
                                            }
                                            ArrayList urls = new ArrayList<>();
                                            // imageUrls is pointed at the list before it is
                                            // filled. The list is filled in place, so the result
                                            // matches the other branch.
                                            imageUrls = urls;
                                            for (ChatUi imageMessage : (ArrayList<ChatUi>) imageMessages) {
                                                Attachment imageAttachment = imageMessage.attachment;
                                                String imageUrl;
                                                if (imageAttachment != null) {
                                                    imageUrl = imageAttachment.imageUrl();
                                                } else {
                                                    imageUrl = null;
                                                }
                                                if (imageUrl != null) {
                                                    urls.add(imageUrl);
                                                }
                                            }
                                        }
                                    }
                                    FragmentActivity activity = fragment.getActivity();
                                    Iterator iterator = imageUrls.iterator();
                                    int index = 0;
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            index = -1;
                                            break;
                                        }
                                        if (StringsKt.endsWith((String) iterator.next(), pathEnd, false)) {
                                            break;
                                        }
                                        index++;
                                    }
                                    ViewUtils.openGallery(activity, imageUrls, view, index);
                                    return unit;
                                }
                                FragmentActivity activity = fragment.getActivity();
                                if (activity != null) {
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> FetchTokenAltCoroutine.fetchTokenAlt(activity, attachment, fragment, (kotlin.coroutines.Continuation) cont));
                                }
                            }
                        } else if (id == 2131362834) {
                            // Same download call as id 2131362901, run for this second id set.
                            if (attachment != null) {
                                fragment.getViewModel().downloadAttachment(UiHelpers.stringOrDefault(fragment.consultationId(), ""), UiHelpers.stringOrDefault(messageId, ""), attachment);
                            }
                        } else if (id == 2131362842) {
                            // Same attachment handling as id 2131362909, run for this second id
                            // set.
                            if (attachment != null) {
                                ConsultFragment.handleAttachment(fragment, attachment);
                            }
                        } else if (id == 2131362835) {
                            // Same confirmation dialog as id 2131362902, but it uses
                            // ChatIdActionLambda mode 1.
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                            PopupOptions options = new PopupOptions(false, 27);
                            BaseDialogFragment dialog = new BaseDialogFragment(2131558448);
                            dialog.setConfig(options);
                            dialog.configure(new DialogTextOptions(null, 2131886804, 2131886395, 1));
                            dialog.setClickListener(new ChatIdActionLambda(fragment, message, 1));
                            dialog.show(childFragmentManager, "logo");
                        }
                    }
                }
                return unit;
            }
            // Attachment grid for itemsList in CreateConsultationFragment. On id 2131362510, a
            // local item opens the camera and gallery picker while the count of non-local items is
            // below maxPhotoCount, and a non-local item is shown as an image. Id 2131362095
            // removes the row at the position. Case 16 does the same for resultsList.
            case 15: {
                View view = (View) p0;
                int position = ((Number) p1).intValue();
                Attachment attachment = (Attachment) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(attachment, "p2");
                CreateConsultationFragment fragment = (CreateConsultationFragment) target;
                fragment.getClass();
                if (view.getId() == 2131362510) {
                    if (attachment.isLocal) {
                        RecordingFormBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ItemAdapter itemAdapter = (ItemAdapter) binding.itemsList.getAdapter();
                        Iterable items;
                        int size;
                        // Counts items whose isLocal is false. A null adapter or item list counts
                        // 0. Example: with maxPhotoCount 5, three such items open the picker and
                        // five show the snackbar.
                        if (itemAdapter != null && (items = itemAdapter.items) != null) {
                            ArrayList added = new ArrayList<>();
                            for (Object element : items) {
                                if (!((Attachment) element).isLocal) {
                                    added.add(element);
                                }
                            }
                            size = added.size();
                        } else {
                            size = 0;
                        }
                        if (size < fragment.maxPhotoCount) {
                            // Case 16 sets this same flag to true before showing the same picker.
                            // The two cases also differ in the list and the limit they read.
                            fragment.isSubmitting.set(false);
                            GalleryMediaOption[] mediaOptions = {AttachmentConfig.CAMERA, AttachmentConfig.GALLERY};
                            AttachmentDialog attachmentDialog = new AttachmentDialog(fragment, mediaOptions);
                            // allowMultiple lets the picker return more than one file in a single
                            // pick.
                            attachmentDialog.settings.allowMultiple = true;
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                            AttachmentDialog.showIn(attachmentDialog, childFragmentManager);
                        } else {
                            // The limit message is formatted with 5 as its argument, whatever
                            // maxPhotoCount holds.
                            String string = fragment.getString(2131886865, Integer.valueOf(5));
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            if (!UiHelpers.isEmptyOrNullString(string)) {
                                // The snackbar lasts 3200 ms. The RetryAction with mode 24 is
                                // scheduled on the same delay, so it runs when the snackbar's time
                                // is up. Both are skipped when the string is empty.
                                Snackbar.make(fragment.requireView(), string, 3200).show();
                                fragment.runDelayed(3200, new RetryAction(fragment, 24));
                            }
                        }
                    } else {
                        // A one-item list holding the tapped attachment's path is opened in the
                        // image viewer.
                        ViewUtils.showImages(fragment.getActivity(), CollectionsKt.listOf(attachment.path), view, 8);
                    }
                } else if (view.getId() == 2131362095) {
                    RecordingFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter itemAdapter = (ItemAdapter) binding.itemsList.getAdapter();
                    if (itemAdapter != null) {
                        List items = itemAdapter.items;
                        // The "> 0" test guards the removal. A null item list falls back to
                        // emptySize, which is 0.
                        if ((items != null ? items.size() : emptySize) > 0) {
                            List currentItems = itemAdapter.items;
                            // A read-only list leaves list null. Nothing is then removed, but
                            // notifyItemRangeRemoved below still runs.
                            if (TypeIntrinsics.isMutableList(currentItems)) {
                                list = currentItems;
                            }
                            if (list != null) {
                                // position is an int, so List.remove(int) removes by index, not by
                                // object equality.
                                list.remove(position);
                            }
                        }
                        // The adapter is told one row left at the position. This runs even when
                        // nothing was removed above.
                        itemAdapter.notifyItemRangeRemoved(position, 1);
                    }
                }
                return unit;
            }
            // Same flow as case 15, but over resultsList with maxVideoCount. It sets isSubmitting
            // to true and uses RetryAction mode 25.
            case 16: {
                View view = (View) p0;
                int position = ((Number) p1).intValue();
                Attachment attachment = (Attachment) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(attachment, "p2");
                CreateConsultationFragment fragment = (CreateConsultationFragment) target;
                fragment.getClass();
                if (view.getId() == 2131362510) {
                    if (attachment.isLocal) {
                        RecordingFormBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ItemAdapter itemAdapter = (ItemAdapter) binding.resultsList.getAdapter();
                        Iterable items;
                        int size;
                        if (itemAdapter != null && (items = itemAdapter.items) != null) {
                            ArrayList added = new ArrayList<>();
                            for (Object element : items) {
                                if (!((Attachment) element).isLocal) {
                                    added.add(element);
                                }
                            }
                            size = added.size();
                        } else {
                            size = 0;
                        }
                        if (size < fragment.maxVideoCount) {
                            fragment.isSubmitting.set(true);
                            GalleryMediaOption[] mediaOptions = {AttachmentConfig.CAMERA, AttachmentConfig.GALLERY};
                            AttachmentDialog attachmentDialog = new AttachmentDialog(fragment, mediaOptions);
                            attachmentDialog.settings.allowMultiple = true;
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                            AttachmentDialog.showIn(attachmentDialog, childFragmentManager);
                        } else {
                            String string = fragment.getString(2131886865, Integer.valueOf(5));
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            if (!UiHelpers.isEmptyOrNullString(string)) {
                                Snackbar.make(fragment.requireView(), string, 3200).show();
                                fragment.runDelayed(3200, new RetryAction(fragment, 25));
                            }
                        }
                    } else {
                        ViewUtils.showImages(fragment.getActivity(), CollectionsKt.listOf(attachment.path), view, 8);
                    }
                } else if (view.getId() == 2131362095) {
                    RecordingFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter itemAdapter = (ItemAdapter) binding.resultsList.getAdapter();
                    if (itemAdapter != null) {
                        List items = itemAdapter.items;
                        if ((items != null ? items.size() : emptySize) > 0) {
                            List currentItems = itemAdapter.items;
                            if (TypeIntrinsics.isMutableList(currentItems)) {
                                list = currentItems;
                            }
                            if (list != null) {
                                list.remove(position);
                            }
                        }
                        itemAdapter.notifyItemRangeRemoved(position, 1);
                    }
                }
                return unit;
            }
            // Symptom list for historyList in CreateConsultationFragment. An item with isAddItem
            // set opens SymptomFormFragment while the count of other entries is below
            // maxSymptomCount. Id 2131362139 removes the entry at the position. The add test comes
            // first, so the add item ignores the view id.
            case 17: {
                View view = (View) p0;
                int position = ((Number) p1).intValue();
                UserInputModel entry = (UserInputModel) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(entry, "p2");
                CreateConsultationFragment fragment = (CreateConsultationFragment) target;
                fragment.getClass();
                if (entry.isAddItem) {
                    RecordingFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter itemAdapter = (ItemAdapter) binding.historyList.getAdapter();
                    Iterable items;
                    int size;
                    if (itemAdapter != null && (items = itemAdapter.items) != null) {
                        ArrayList added = new ArrayList<>();
                        for (Object element : items) {
                            if (!((UserInputModel) element).isAddItem) {
                                added.add(element);
                            }
                        }
                        size = added.size();
                    } else {
                        size = 0;
                    }
                    // Example: with a limit of 3 and three entries plus the add item, size is 3,
                    // so the form stays closed and the snackbar is formatted with 3.
                    int maxSymptoms = fragment.maxSymptomCount;
                    if (size < maxSymptoms) {
                        // ChatActionHandler mode 2 receives the form's result. The form is shown
                        // under the tag "symd".
                        ChatActionHandler handler = new ChatActionHandler(fragment, 2);
                        new SymptomFormFragment(handler).show(fragment.getChildFragmentManager(), "symd");
                    } else {
                        String string = fragment.getString(2131886866, Integer.valueOf(maxSymptoms));
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        if (!UiHelpers.isEmptyOrNullString(string)) {
                            Snackbar.make(fragment.requireView(), string, 3200).show();
                            // RetryAction mode 26 runs after the same 3200 ms as the snackbar.
                            fragment.runDelayed(3200, new RetryAction(fragment, 26));
                        }
                    }
                } else if (view.getId() == 2131362139) {
                    // Removal follows the same rules as in cases 15 and 16.
                    RecordingFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter itemAdapter = (ItemAdapter) binding.historyList.getAdapter();
                    if (itemAdapter != null) {
                        List items = itemAdapter.items;
                        if ((items != null ? items.size() : emptySize) > 0) {
                            List currentItems = itemAdapter.items;
                            if (TypeIntrinsics.isMutableList(currentItems)) {
                                list = currentItems;
                            }
                            if (list != null) {
                                list.remove(position);
                            }
                        }
                        itemAdapter.notifyItemRangeRemoved(position, 1);
                    }
                }
                return unit;
            }
            // Each of cases 18 to 28 runs in its own helper, which casts this.receiver to the type
            // that case needs.
            case 18:
                return onOptionSelected(p0, p1, p2, p3);
            case 19:
                return onDoctorProfileOpened(p0, p1, p2, p3);
            case 20:
                return onDoctorClicked(p0, p1, p2, p3);
            case 21:
                return onClinicClicked(p0, p1, p2, p3);
            case 22:
                return onClinicOpened(p0, p1, p2, p3);
            case 23:
                return onArticleClicked(p0, p1, p2, p3);
            case 24:
                return onDoctorSelected(p0, p1, p2, p3);
            case 25:
                return onClinicCopied(p0, p1, p2, p3);
            case 26:
                return onClinicSelected(p0, p1, p2, p3);
            case 27:
                return onConsultationSelected(p0, p1, p2, p3);
            case 28:
                return onClinicChanged(p0, p1, p2, p3);
            // Any classId not listed above lands here. It moves the single checked mark in
            // AssignToDoctorFragment's list exactly as case 13 does for its fragment.
            default: {
                View view = (View) p0;
                ((Number) p1).intValue();
                SelectableItem item = (SelectableItem) p2;
                String label = (String) p3;
                Intrinsics.checkNotNullParameter(view, "p0");
                Intrinsics.checkNotNullParameter(item, "p2");
                AssignToDoctorFragment fragment = (AssignToDoctorFragment) target;
                ListViewHolder binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = (RecyclerView) binding.consulAssignRecycler;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "consulAssignRecycler");
                PagedItemAdapter pagedItemAdapter = (PagedItemAdapter) recyclerView.getAdapter();
                Iterable items;
                SelectableItem previous;
                // The first checked item is cleared. A null adapter or list skips the clear, and
                // the tapped item is still checked below.
                if (pagedItemAdapter != null && (items = pagedItemAdapter.getCurrentList()) != null) {
                    Iterator iterator = items.iterator();
                    Object element;
                    do {
                        if (!iterator.hasNext()) {
                            element = null;
                            break;
                        }
                        element = iterator.next();
                    } while (!((SelectableItem) element).checked);
                    previous = (SelectableItem) element;
                } else {
                    previous = null;
                }
                if (previous != null) {
                    previous.checked = false;
                }
                item.checked = true;
                ListViewHolder binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) binding1.consulAssignRecycler).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return unit;
            }
        }
    }

    /**
     * Hands the chosen AttachmentItem to the bottom sheet's listener, if one is set, and then
     * dismisses the sheet. The listener runs before dismissal.
     */
    private final Object onOptionSelected(Object p0, Object p1, Object p2, Object p3) {
        View view = (View) p0;
        ((Number) p1).intValue();
        AttachmentItem item = (AttachmentItem) p2;
        String label = (String) p3;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(item, "p2");
        SymptomBottomSheet symptomBottomSheet = (SymptomBottomSheet) this.receiver;
        Lambda listener = symptomBottomSheet.listener;
        // The stored Lambda is cast to Function1. A listener of another arity would throw
        // ClassCastException here.
        if (listener != null) {
            ((Function1) listener).invoke(item);
        }
        symptomBottomSheet.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Opens ContainerActivity from DoctorProfileFragment with no options bundle, and
     * ProfileIntentLambda mode 0 fills the extras from the wrapper.
     */
    private final Object onDoctorProfileOpened(Object p0, Object p1, Object p2, Object p3) {
        View view = (View) p0;
        ((Number) p1).intValue();
        ModelWrapper wrapper = (ModelWrapper) p2;
        String label = (String) p3;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(wrapper, "p2");
        BaseFragment doctorProfileFragment = (DoctorProfileFragment) this.receiver;
        doctorProfileFragment.getClass();
        doctorProfileFragment.startActivityWith(ContainerActivity.class, null, new ProfileIntentLambda(wrapper, 0));
        return Unit.INSTANCE;
    }

    /**
     * Doctor row in ClinicDetailFragment. A tap on id 2131362350 opens the doctor's avatar in the
     * image viewer, with "" for a null avatar. Any other view opens the profile with the photo and
     * name as shared elements and BookingIntentExtras mode 2.
     */
    private final Object onDoctorClicked(Object p0, Object p1, Object p2, Object p3) {
        View view = (View) p0;
        ((Number) p1).intValue();
        DoctorUi doctor = (DoctorUi) p2;
        String label = (String) p3;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(doctor, "p2");
        ClinicDetailFragment clinicDetailFragment = (ClinicDetailFragment) this.receiver;
        clinicDetailFragment.getClass();
        if (view.getId() == 2131362350) {
            ViewUtils.showImages(clinicDetailFragment.getActivity(), CollectionsKt.listOf(UiHelpers.stringOrDefault(doctor.avatar, "")), view, 8);
        } else {
            clinicDetailFragment.startActivityWith(ContainerActivity.class,
                    ((ActivityOptions) clinicDetailFragment.makeSharedElementTransition(new androidx.core.util.Pair(view.findViewById(2131362350), "doctor_img"),
                    new androidx.core.util.Pair(view.findViewById(2131362365), "doctor_name")).target).toBundle(), new BookingIntentExtras(doctor, 2));
        }
        return Unit.INSTANCE;
    }

    /**
     * Any tap opens ContainerActivity with ClinicIntentInitializer mode 0 for the tapped clinic.
     * The view id is not read.
     */
    private final Object onClinicClicked(Object p0, Object p1, Object p2, Object p3) {
        View view = (View) p0;
        ((Number) p1).intValue();
        Clinic clinic = (Clinic) p2;
        String label = (String) p3;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(clinic, "p2");
        BaseFragment clinicListFragment = (ClinicListFragment) this.receiver;
        clinicListFragment.getClass();
        clinicListFragment.startActivityWith(ContainerActivity.class, null, new ClinicIntentInitializer(clinic, 0));
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit with no other effect.
     */
    private final Object onClinicOpened(Object p0, Object p1, Object p2, Object p3) {
        /* Left out: another version of the patient home's clinic tap, which app/clinic/HomeFragment.onClinicItemClicked (built) handles
        View view = (View) p0;
        ((Number) p1).intValue();
        Clinic clinic = (Clinic) p2;
        String label = (String) p3;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(clinic, "p2");
        HomeFragment homeFragment = (HomeFragment) this.receiver;
        homeFragment.getClass();
        int requestCode = ContainerActivity.REQUEST_CODE;
        homeFragment.openActivity(ContainerActivity.class, null, new ClinicIntentInitializer(clinic, 1));
        Activity activity = homeFragment.getActivity();
        if (activity != null) {
            // Called right after the activity is started so the fade replaces the default
            // animation for that launch. It is skipped when the fragment has no activity.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        */
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit with no other effect.
     */
    private final Object onArticleClicked(Object p0, Object p1, Object p2, Object p3) {
        /* Left out: another version of the patient home's article-card tap, which app/clinic/HomeFragment.onArticleItemClick (built) handles
        View view = (View) p0;
        ((Number) p1).intValue();
        ModelWrapper wrapper = (ModelWrapper) p2;
        String label = (String) p3;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(wrapper, "p2");
        HomeFragment homeFragment = (HomeFragment) this.receiver;
        homeFragment.getClass();
        // Only this one id shares here, while case 10 shares on two ids. All other taps open the
        // article with its image as the shared element.
        if (view.getId() == 2131361996) {
            Article article = wrapper.article;
            String text = article.text;
            String preview = text.substring(0, Math.min(120, text.length()));
            Intrinsics.checkNotNullExpressionValue(preview, "substring(...)");
            Context context = homeFragment.getContext();
            Pair link = new Pair("art_id", article.id);
            ViewUtils.shareText((BaseActivity) context, preview, link);
        } else {
            TransitionOptions transition = homeFragment.makeSceneTransition(new SharedElement(view.findViewById(2131361988), "article_img"));
            int requestCode = ContainerActivity.REQUEST_CODE;
            homeFragment.openActivity(ContainerActivity.class, ((ActivityOptions) transition.options).toBundle(), new ProfileIntentLambda(wrapper, 1));
        }
        */
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit with no other effect.
     */
    private final Object onDoctorSelected(Object p0, Object p1, Object p2, Object p3) {
        /* Left out: another version of the patient home's top-doctor tap, which app/clinic/HomeFragment.onDoctorItemClick (built) handles
        View view = (View) p0;
        ((Number) p1).intValue();
        DoctorHome doctorHome = (DoctorHome) p2;
        String label = (String) p3;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(doctorHome, "p2");
        HomeFragment homeFragment = (HomeFragment) this.receiver;
        homeFragment.getClass();
        // Same split as onDoctorClicked: the photo opens the viewer, and any other tap opens the
        // profile with extras mode 3.
        if (view.getId() == 2131362350) {
            ViewUtils.openImageViewer$default(homeFragment.getActivity(), ListUtils.listOf(UiHelpers.stringOrDefault(doctorHome.image, "")), view, 8);
        } else {
            homeFragment.openActivity(ContainerActivity.class,
                    ((ActivityOptions) homeFragment.makeSceneTransition(new SharedElement(view.findViewById(2131362350), "doctor_img"),
                    new SharedElement(view.findViewById(2131362365), "doctor_name")).options).toBundle(), new DoctorIntentExtras(doctorHome.doctor, 3));
        }
        */
        return Unit.INSTANCE;
    }

    /**
     * Payment account row. Only id 2131362192 acts: it copies the account number, shows a short
     * toast (duration 0), then runs haptic feedback. Taps on other views do nothing.
     */
    private final Object onClinicCopied(Object p0, Object p1, Object p2, Object p3) {
        View view = (View) p0;
        ((Number) p1).intValue();
        PaymentAccount account = (PaymentAccount) p2;
        String label = (String) p3;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(account, "p2");
        PayViewModelHost payViewModelHost = (PayViewModelHost) this.receiver;
        payViewModelHost.getClass();
        if (view.getId() == 2131362192) {
            // getContext is passed as it is and may be null. The haptic call below uses
            // requireContext instead.
            ViewUtils.copyToClipboard(payViewModelHost.getContext(), account.accountNumber);
            Toast.makeText(payViewModelHost.getContext(), payViewModelHost.getString(2131886335), 0).show();
            Context requireContext = payViewModelHost.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            ViewUtils.hapticFeedback(requireContext, 51);
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands the tapped clinic to onItemSelected when one is set. The dialog is not dismissed here,
     * unlike onOptionSelected.
     */
    private final Object onClinicSelected(Object p0, Object p1, Object p2, Object p3) {
        View view = (View) p0;
        ((Number) p1).intValue();
        Clinic clinic = (Clinic) p2;
        String label = (String) p3;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(clinic, "p2");
        Lambda onItemSelected = ((ClinicSelectDialogFragment) this.receiver).onItemSelected;
        if (onItemSelected != null) {
            ((Function1) onItemSelected).invoke(clinic);
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands the tapped DoctorUi to doctorCallback.onSelected. A null callback makes the tap do
     * nothing.
     */
    private final Object onConsultationSelected(Object p0, Object p1, Object p2, Object p3) {
        View view = (View) p0;
        ((Number) p1).intValue();
        DoctorUi doctor = (DoctorUi) p2;
        String label = (String) p3;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(doctor, "p2");
        DoctorSelectionCallback doctorCallback = ((MessageChatFragment) this.receiver).doctorCallback;
        if (doctorCallback != null) {
            doctorCallback.onSelected(doctor);
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands the tapped clinic's model to the view model of the AssignToDoctorFragment, matching
     * case 12 for the other assign fragment.
     */
    private final Object onClinicChanged(Object p0, Object p1, Object p2, Object p3) {
        View view = (View) p0;
        ((Number) p1).intValue();
        DoctorProfileClinicUi item = (DoctorProfileClinicUi) p2;
        String label = (String) p3;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(item, "p2");
        ((AssignToDoctorFragment) this.receiver).getViewModel().selectClinic(item.model);
        return Unit.INSTANCE;
    }
}
