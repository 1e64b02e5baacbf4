/*
 * Groups the consult screen's list and dialog callbacks into one two-argument function class, with
 * kind choosing the behaviour. Kind 0 builds list view holders from a parent and a layout id. The
 * other kinds react to a tapped view inside a dialog. Depending on kind, they check camera or
 * storage permission before recording or picking a video. On the verify button they launch a
 * view-model coroutine that archives, closes, observes or loads the consultation. The verify paths
 * read the consultation id from the fragment at tap time and launch nothing when a required id is
 * empty.
 */
package app.consultation2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.auth.SignInManager;
import app.consultation.ConsultationUi;
import app.consultation.model.ConsultationDetailUi;
import app.dialog.BaseDialogFragment;
import app.injection.MessageEvent;
import app.read.options.ViewUtils;
import app.tasks.ArchiveConsultationTask;
import app.tasks.CloseConsultationTask;
import app.ui.gallery.PreviewViewHolder;
import app.tasks.ConsultationLoadJob;
import app.tasks.ObserveArticleTask;
import app.tasks.ObserveConsultationTask;
import app.ui.util.UiHelpers;
import views.LayoutInflater2;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsultationActionLambda extends Lambda implements Function2 {
    public final int kind;
    public final ConsultFragment fragment;

    /**
     * kind selects one branch of invoke for the life of the instance; the fragment is the only
     * state that all branches share.
     */
    public ConsultationActionLambda(ConsultFragment consultFragment, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = consultFragment;
    }

    @Override
    public final Object invoke(Object p0, Object arg0) {
        switch (kind) {
            case  0 -> {
                ViewGroup parent2 = (ViewGroup) p0;
                // The second argument arrives boxed as a Number and holds the layout id to
                // inflate, not an adapter position.
                int viewType2 = ((Number) arg0).intValue();
                Intrinsics.checkNotNullParameter(parent2, "parent");
                ConsultFragment frag = fragment;
                // Image rows get a preview holder, and the compact session layout gets a session
                // holder with 1 as its last argument. The condensed layout and any other layout id
                // fall through to 0. For example, item_condensed_session and an unlisted id each
                // inflate their own layout but build the same holder type with 0.
                return viewType2 == R.layout.item_image
                        ? new PreviewViewHolder(LayoutInflater2.inflate(parent2, viewType2, false), 1)
                        : viewType2 == R.layout.item_compact_session
                        ? new SessionViewHolder(frag, LayoutInflater2.inflate(parent2, viewType2, false), 1)
                        : viewType2 == R.layout.item_condensed_session
                        ? new SessionViewHolder(frag, LayoutInflater2.inflate(parent2, viewType2, false), 0)
                        : new SessionViewHolder(frag, LayoutInflater2.inflate(parent2, viewType2, false), 0);
            }
            case  1 -> {
                View b2 = (View) p0;
                BaseDialogFragment dialog = (BaseDialogFragment) arg0;
                Intrinsics.checkNotNullParameter(b2, "view");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                int viewId2 = b2.getId();
                ConsultFragment f5 = fragment;
                if (viewId2 == R.id.btn_upload_video) {
                    // requireContext throws if the fragment is not attached, so this callback must
                    // only run while the fragment is attached.
                    Context requireContext2 = f5.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    // A result of 0 is PackageManager.PERMISSION_GRANTED. When granted, recording
                    // starts with cameraRequestCode; otherwise this tap only shows the permission
                    // prompt, tagged with cameraPermissionRequestCode.
                    if (ContextCompat.checkSelfPermission(requireContext2, "android.permission.CAMERA") == 0) {
                        FragmentActivity activity4 = f5.getActivity();
                        ViewUtils.recordVideo(f5.cameraRequestCode, activity4, f5);
                    } else {
                        f5.requestPermissions(new String[]{"android.permission.CAMERA"}, f5.cameraPermissionRequestCode);
                    }
                } else if (viewId2 == R.id.btn_choose_video) {
                    // Below API 29 the picker is gated on READ_EXTERNAL_STORAGE. From API 29 on it
                    // opens without asking. Both routes use galleryRequestCode.
                    if (Build.VERSION.SDK_INT < 29) {
                        Context requireContext3 = f5.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                        if (ContextCompat.checkSelfPermission(requireContext3, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                            f5.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, f5.storagePermissionRequestCode);
                        } else {
                            ViewUtils.startVideoPicker(f5, f5.galleryRequestCode);
                        }
                    } else {
                        ViewUtils.startVideoPicker(f5, f5.galleryRequestCode);
                    }
                }
                return Unit.INSTANCE;
            }
            case  2 -> {
                View b3 = (View) p0;
                BaseDialogFragment dialog = (BaseDialogFragment) arg0;
                Intrinsics.checkNotNullParameter(b3, "view");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                int viewId3 = b3.getId();
                ConsultFragment f6 = fragment;
                if (viewId3 == R.id.buttonVerify) {
                    DetailConsultationVM vm = f6.detailViewModel();
                    // A null consultation id becomes the empty string, so the check below treats a
                    // missing id the same as an empty one.
                    String consId = UiHelpers.stringOrDefault(f6.consultationId(), "");
                    // The clinic id comes from the current value of the detail LiveData, which can
                    // be null before any detail arrives. Each null step in the chain falls back to
                    // the empty string.
                    androidx.lifecycle.LiveData<ConsultationDetailUi> detailStateData = f6.detailViewModel().detail;
                    ConsultationDetailUi detailState = detailStateData != null
                            ? detailStateData.getValue()
                            : null;
                    ConsultationUi model = detailState != null
                            ? detailState.model
                            : null;
                    String actorId = UiHelpers.stringOrDefault(model != null
                            ? model.clinicId
                            : null, "");
                    // Archiving needs both the consultation id and the clinic id. If either is
                    // empty, no task is launched; instead a MessageEvent with that text and 107 is
                    // built for vm.errorEvent.
                    if (UiHelpers.isEmptyOrNullString(consId) || UiHelpers.isEmptyOrNullString(actorId)) {
                        androidx.lifecycle.MutableLiveData errorEvent = vm.errorEvent;
                        android.support.v4.media.session.a_2.H(errorEvent, new MessageEvent("some thing went wrong", 107));
                    } else {
                        BuildersKt.launch(vm.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ArchiveConsultationTask(vm, consId, actorId).invoke((Continuation) cont));
                    }
                }
                return Unit.INSTANCE;
            }
            case  3 -> {
                View b4 = (View) p0;
                BaseDialogFragment dialog = (BaseDialogFragment) arg0;
                Intrinsics.checkNotNullParameter(b4, "view");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                int viewId4 = b4.getId();
                ConsultFragment f7 = fragment;
                if (viewId4 == R.id.buttonVerify) {
                    DetailConsultationVM vm = f7.detailViewModel();
                    // Unlike the archive branch, this id is not defaulted, so a null id is
                    // filtered only by the empty-or-null check. The close task is given the
                    // constant 3 along with the id.
                    String consId = f7.consultationId();
                    if (!UiHelpers.isEmptyOrNullString(consId)) {
                        BuildersKt.launch(vm.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new CloseConsultationTask(vm, consId, 3).invoke((Continuation) cont));
                    }
                }
                return Unit.INSTANCE;
            }
            case  4 -> {
                View b5 = (View) p0;
                BaseDialogFragment dialog = (BaseDialogFragment) arg0;
                Intrinsics.checkNotNullParameter(b5, "view");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                int viewId5 = b5.getId();
                ConsultFragment f8 = fragment;
                if (viewId5 == R.id.buttonVerify) {
                    // isFavorite decides which observe task runs. A favourite consultation uses
                    // ObserveArticleTask. Any other consultation uses ObserveConsultationTask, and
                    // so does the case where detail has not loaded yet.
                    androidx.lifecycle.LiveData<ConsultationDetailUi> detailStateData = f8.detailViewModel().detail;
                    ConsultationDetailUi detailState2 = detailStateData != null
                            ? detailStateData.getValue()
                            : null;
                    boolean isFavorite = detailState2 != null
                            && detailState2.model != null
                            && detailState2.model.isFavorite;
                    if (isFavorite) {
                        DetailConsultationVM vm2 = f8.detailViewModel();
                        String consId2 = UiHelpers.stringOrDefault(f8.consultationId(), "");
                        // prepareChat runs in both arms before the id check, so it is called even
                        // when nothing is launched.
                        f8.prepareChat();
                        // The user uid defaults to empty, and only the consultation id is checked,
                        // so an empty uid can still reach the task.
                        String patId = UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "");
                        if (!UiHelpers.isEmptyOrNullString(consId2)) {
                            BuildersKt.launch(vm2.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ObserveArticleTask(vm2, consId2, patId).invoke((Continuation) cont));
                        }
                    } else {
                        DetailConsultationVM vm3 = f8.detailViewModel();
                        String consId3 = UiHelpers.stringOrDefault(f8.consultationId(), "");
                        f8.prepareChat();
                        String patId2 = UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "");
                        if (!UiHelpers.isEmptyOrNullString(consId3)) {
                            BuildersKt.launch(vm3.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ObserveConsultationTask(vm3, consId3, patId2).invoke((Continuation) cont));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default -> {
                View b = (View) p0;
                BaseDialogFragment dialog = (BaseDialogFragment) arg0;
                Intrinsics.checkNotNullParameter(b, "view");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                int viewId = b.getId();
                ConsultFragment f = fragment;
                if (viewId == R.id.buttonVerify) {
                    DetailConsultationVM vm = f.detailViewModel();
                    String consId = UiHelpers.stringOrDefault(f.consultationId(), "");
                    f.prepareChat();
                    String patId = UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "");
                    // This branch needs both a non-empty consultation id and a non-empty user uid.
                    // The job object is built first, and its run method becomes the coroutine body
                    // passed to a_2.x along with the view model.
                    if (consId.length() != 0 && !UiHelpers.isEmptyOrNullString(patId)) {
                        ConsultationLoadJob fetchTask = new ConsultationLoadJob(vm, consId, patId);
                        android.support.v4.media.session.a_2.x(vm, (scope, cont) -> fetchTask.run((Continuation) cont));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
