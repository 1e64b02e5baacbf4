package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.session.a_2;

import app.injection.ErrorEvent;
import app.injection.FailureResult;
import app.injection.IdleEvent;
import app.injection.InProgressResult;
import app.injection.LoadingState;
import app.injection.Result;
import app.injection.SingleResultEvent;
import app.injection.TaggedEvent;

import app.read.options.ViewUtils;

// Left out (only a left-out case uses it): import app.media.AudioState;
import app.media.PlayerState;

import app.consultation.ConsultationUi;
import app.consultation.News;

import app.model2.ConsultationsCount;
import app.model2.IdName;

// Left out (only a left-out case uses it): import app.consultation.model.ChatMediaStatus;
import app.consultation.model.ConsultationDetailUi;
import app.consultation.model.Profile;
import app.consultation.model.ProfileUi;
import app.consultation.model.SnapshotItem;

import app.consultation2.ConsultationTabFragment;
import app.consultation2.DelayedDismissCoroutine;
import app.consultation2.RateDialogBinding;
import app.consultation2.RateDoctorDialogFragment;

import app.update.changes.UpdateJob;

import app.clinic.HomeFragment;

import app.contact.ContactDialogFragment;
import app.contact.LoginFragment;

import app.profile.MoreFragment;
import app.profile.ProfileFragment;

import app.tasks.PayHistoryLoadJob;

// Left out (only a left-out library case uses it): import app.worker.WorkerResultLiveData;

// Left out (only a left-out library case uses it): import app.canvas.ConsultFragment;
// Left out (only a left-out library case uses it): import app.canvas.LayerState;
// Left out (only a left-out library case uses it): import app.canvas.RectUtils;

import app.ui.binding.FragmentHomeBinding;

import app.ui.util.UiHelpers;

// Left out (only a left-out library case uses it): import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
// Left out (only a left-out library case uses it): import androidx.compose.ui.focus.b_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
// Left out (obfuscated library name; case 12 calls LifecycleOwnerKt.getLifecycleScope): import androidx.lifecycle.j0_2;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.VideoPlayActivity;
import com.solletor.tabibipatients.ui.ImageZoomActivity;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;
import com.solletor.tabibipatients.ui.vm.ConsultationSymptomVM;
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM;
import com.solletor.tabibipatients.ui.vm.HomeVM;
import com.solletor.tabibipatients.ui.vm.LandingVM;
import com.solletor.tabibipatients.ui.vm.TabibiPayVM;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.ChatInputView;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

// Left out (only a left-out library case uses it): import collections.AbstractCollection;
// Left out (only a left-out library case uses it): import collections.AbstractMap;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import viewbinding.ClinicListBinding;
import bindings.ViewModelLazy;
// Left out (case 12 reads the fragment's own context wrapper): import hilt.HiltFragmentContextWrapper;
import com.google.android.material.snackbar.Snackbar;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
// Left out (obfuscated library name; case 12 calls BuildersKt.launch): import coroutines.CoroutineLauncher;
// Left out (only a left-out library case uses it): import jobs.CancellableTask;
// Left out (only a left-out case uses it): import holders.Context2;
// Left out (only a left-out case uses it): import holders.ContextHolder;
// Left out (only a left-out library case uses it): import collection.ObserverWrapper;
// Left out (only a left-out case uses it): import events.Emitter;
// Left out (only a left-out case uses it): import events.Payload;
// Left out (only a left-out library case uses it): import futures.ResultFuture;
// Left out (only a left-out library case uses it): import geometry.DrawScope;
// Left out (only a left-out library case uses it): import modifier.ModifierHolder;
import com.google.android.material.badge.BadgeDrawable;
// Left out (only a left-out case uses it): import selection.SelectableItem;
// Left out (only a left-out case uses it): import snapshots.ItemList;
// Left out (only a left-out library case uses it): import snapshots.LiveDataMediator;
// Left out (only a left-out library case uses it): import snapshots.MediatorSource;

/**
 * Single-argument callback whose behaviour is selected by {@link #kind}; {@link #target} is the captured receiver.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value runs
     * the default branch, which casts the target to ChatInputView.
     */
    public final int kind;

    /**
     * Each branch casts this to its own type, so a target that does not match the kind fails with
     * a ClassCastException when invoked.
     */
    public final Object target;

    public DispatchLambda(Object target, int kind) {
        // The 1 passed to the base is the arity, which matches the single argument of invoke.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Most branches return Unit. Case 2 returns the context's result or true, cases 17 and 18
     * return strings, and case 25 returns a status or null.
     */
    @Override
    public final Object invoke(Object obj) {
        Uri uri;
        boolean fallback = true;
        int count = 0;
        Object result = null;
        switch (this.kind) {
            /* Left out: another version of the video player's loading: VideoPlayActivity plays its file_p or url_p extra itself (progress hidden on prepared, the open-attachment error toast); nothing builds this case
            case 0:
                List<ChatMediaStatus> statuses = (List) obj;
                VideoPlayActivity videoPlayActivity = (VideoPlayActivity) this.target;
                ClinicListBinding binding = videoPlayActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progress = (ProgressBar) binding.progress;
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                // The progress bar is shown first, and only the completed and error states hide it
                // again. An empty list or any other state leaves it visible.
                UiHelpers.makeVisible(progress);
                Intrinsics.checkNotNull(statuses);
                ChatMediaStatus chatMediaStatus = (ChatMediaStatus) CollectionsKt.firstOrNull(statuses);
                a_2 playerState = chatMediaStatus != null ? chatMediaStatus.mediaModel.state : null;
                if (Intrinsics.areEqual(playerState, PlayerState.completed)) {
                    ClinicListBinding completedBinding = videoPlayActivity.binding;
                    if (completedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProgressBar loadedProgress = (ProgressBar) completedBinding.progress;
                    Intrinsics.checkNotNullExpressionValue(loadedProgress, "progress");
                    UiHelpers.setGone(loadedProgress);
                    ClinicListBinding videoBinding = videoPlayActivity.binding;
                    if (videoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ChatMediaStatus firstStatus = (ChatMediaStatus) CollectionsKt.firstOrNull(statuses);
                    String str = firstStatus != null ? firstStatus.mediaModel.url : null;
                    VideoView videoView = (VideoView) videoBinding.videoView;
                    // A missing URL is passed through as a null URI instead of being parsed.
                    if (str != null) {
                        uri = Uri.parse(str);
                    } else {
                        uri = null;
                    }
                    videoView.setVideoURI(uri);
                    ClinicListBinding controllerBinding = videoPlayActivity.binding;
                    if (controllerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((VideoView) controllerBinding.videoView).setMediaController(new MediaController(videoPlayActivity));
                } else if (Intrinsics.areEqual(playerState, PlayerState.error)) {
                    ClinicListBinding errorBinding = videoPlayActivity.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProgressBar errorProgress = (ProgressBar) errorBinding.progress;
                    Intrinsics.checkNotNullExpressionValue(errorProgress, "progress");
                    UiHelpers.setGone(errorProgress);
                    String string = videoPlayActivity.getString(R.string.msg_open_attach_ex);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The toast is shown for 3000 ms.
                    ViewUtils.showToast(videoPlayActivity, string, 3000);
                }
                return Unit.INSTANCE;
            */
            /* Left out: kotlinx.coroutines internals (a Job's cancel handler)
            case 1:
                ((CancellableTask) this.target).cancel();
                return Unit.INSTANCE;
            */
            /* Left out: no code of the app builds kind 2 (no DispatchLambda of kind 2 is made anywhere, and holders.ContextHolder, its receiver, is named by nothing else); it is no screen's click, observer or loader
            case 2:
                Context2 context2 = ((ContextHolder) this.target).context;
                // Without a context the callback answers true.
                return context2 != null ? context2.invoke(obj) : fallback;
            */
            case 3:
                SnapshotItem snapshotItem = (SnapshotItem) obj;
                Intrinsics.checkNotNullParameter(snapshotItem, "res");
                List<ConsultationUi> consultations = (List) snapshotItem.data;
                // The total counts every consultation, but only statuses 1, 2 and 3 get their own
                // count. For example, statuses [1, 1, 3, 5] give a total of 4 and counts of 2, 0
                // and 1.
                int total = consultations.size();
                ArrayList statusOne = new ArrayList();
                for (Object item : consultations) {
                    if (((ConsultationUi) item).status == 1) {
                        statusOne.add(item);
                    }
                }
                int statusOneCount = statusOne.size();
                ArrayList statusTwo = new ArrayList();
                for (Object item : consultations) {
                    if (((ConsultationUi) item).status == 2) {
                        statusTwo.add(item);
                    }
                }
                int statusTwoCount = statusTwo.size();
                ArrayList statusThree = new ArrayList();
                for (Object item : consultations) {
                    if (((ConsultationUi) item).status == 3) {
                        statusThree.add(item);
                    }
                }
                ConsultationsCount consultationsCount = new ConsultationsCount(total, statusOneCount, statusTwoCount, statusThree.size());
                List counts = (List) this.target;
                counts.add(consultationsCount);
                return Unit.INSTANCE;
            /* Left out: Compose internals (the snapshot state observer recording a read under its lock)
            case 4:
                // Records the read value against the scope currently being observed.
                LiveDataMediator mediator = (LiveDataMediator) this.target;
                // The whole lookup-and-record runs under the mediator lock, so the current source,
                // scope and token are read as one consistent set.
                synchronized (mediator.lock) {
                    MediatorSource source = mediator.currentSource;
                    // A read outside an active source or scope fails these checks and throws
                    // instead of being dropped.
                    Intrinsics.checkNotNull(source);
                    Object scope = source.currentScope;
                    Intrinsics.checkNotNull(scope);
                    int token = source.currentToken;
                    ObserverWrapper reads = source.currentReads;
                    if (reads == null) {
                        // The read set is created lazily on the first read. It is stored both as
                        // the current set and under the scope in scopeReads, so later reads in the
                        // same scope reuse it.
                        reads = new ObserverWrapper();
                        source.currentReads = reads;
                        source.scopeReads.set(scope, reads);
                    }
                    source.recordRead(obj, token, scope, reads);
                }
                return Unit.INSTANCE;
            */
            case 5:
                int direction = ((Number) obj).intValue();
                ImageZoomActivity imageZoomActivity = (ImageZoomActivity) this.target;
                // overridePendingTransition takes effect only when it is called right after the
                // activity starts finishing, so these two calls must stay in this order.
                imageZoomActivity.finishAfterTransition();
                // The transition is overridden only when imageSource is not TRUE. A null value
                // also takes this path.
                if (!Intrinsics.areEqual(imageZoomActivity.imageSource.getValue(), Boolean.TRUE)) {
                    // Direction 2 uses the from_bottom animation, and every other value uses
                    // from_top.
                    if (direction == 2) {
                        imageZoomActivity.overridePendingTransition(17432576, R.anim.from_bottom);
                    } else {
                        imageZoomActivity.overridePendingTransition(17432576, R.anim.from_top);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                int dragPercent = ((Number) obj).intValue();
                ViewUtils.log("----------- drag percent: " + dragPercent);
                ViewModelLazy viewModelLazy = (ViewModelLazy) this.target;
                ((ConstraintLayout) viewModelLazy.root).setAlpha(1.0f - ((float) (dragPercent * 0.1d)));
                return Unit.INSTANCE;
            case 7:
                IdName idName = (IdName) obj;
                Intrinsics.checkNotNullParameter(idName, "selectedJob");
                ContactDialogFragment contactDialogFragment = (ContactDialogFragment) this.target;
                ((Function1) contactDialogFragment.content).invoke(new UpdateJob(idName));
                contactDialogFragment.dismiss();
                return Unit.INSTANCE;
            case 8:
                Intent contactIntent = (Intent) obj;
                Intrinsics.checkNotNullParameter(contactIntent, "$this$startActivity");
                int contactRequestCode = ContainerActivity.DEFAULT_FRAGMENT;
                // These extras configure the intent the caller is about to start. The three
                // animation extras are put explicitly as null.
                contactIntent.putExtra("frag_c", 23);
                contactIntent.putExtra("post_p", false);
                contactIntent.putExtra("anim_k", (Serializable) null);
                contactIntent.putExtra("ex_anim", (Serializable) null);
                contactIntent.putExtra("en_anim", (Serializable) null);
                contactIntent.putExtra("show_cont", true);
                contactIntent.putExtra("cus_t", ((LoginFragment) this.target).getString(R.string.contact_us_sent));
                return Unit.INSTANCE;
            /* Left out: Compose internals (ShadowGraphicsLayerElement's layer block)
            case 9:
                ConsultFragment shadowScope = (ConsultFragment) obj;
                ShadowGraphicsLayerElement element = (ShadowGraphicsLayerElement) this.target;
                float elevation = element.a;
                // This multiplies the current elevation instead of replacing it, so applying it
                // twice compounds the effect. For example, 4 with a factor of 2 gives 8, and then
                // 16.
                shadowScope.setShadowElevation(shadowScope.getElevation() * elevation);
                shadowScope.setShape(element.b);
                shadowScope.setClip(element.c);
                shadowScope.setAmbientShadowColor(element.d);
                shadowScope.setSpotShadowColor(element.e);
                return Unit.INSTANCE;
            */
            case 10:
                Intent consultationIntent = (Intent) obj;
                Intrinsics.checkNotNullParameter(consultationIntent, "$this$startActivityForResult");
                int consultationCode = ConsultationActivity.STABILITY;
                consultationIntent.putExtra("cons_for", 3);
                // The detail travels as a JSON string under det_str.
                consultationIntent.putExtra("det_str", UiHelpers.toJsonString((ConsultationDetailUi) this.target));
                return Unit.INSTANCE;
            case 11:
                Integer num = (Integer) obj;
                // A null count is treated as 0, so it hides the badge.
                if (num != null) {
                    count = num.intValue();
                }
                ConsultationTabFragment consultationTabFragment = (ConsultationTabFragment) this.target;
                if (count > 0) {
                    BadgeDrawable countBadge = consultationTabFragment.progressDrawable;
                    if (countBadge != null) {
                        // This cannot fail, because count > 0 is reached only when num is not
                        // null.
                        Intrinsics.checkNotNull(num);
                        countBadge.setNumber(num);
                    }
                    Drawable drawable = consultationTabFragment.progressDrawable;
                    if (drawable != null) {
                        // This branch only toggles visibility. Nothing is done when the drawable
                        // is null.
                        drawable.setVisible(true, false);
                    }
                } else {
                    Drawable hiddenDrawable = consultationTabFragment.progressDrawable;
                    if (hiddenDrawable != null) {
                        hiddenDrawable.setVisible(false, false);
                    }
                }
                return Unit.INSTANCE;
            case 12:
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                RateDoctorDialogFragment rateDoctorDialogFragment = (RateDoctorDialogFragment) this.target;
                RateDialogBinding rateBinding = rateDoctorDialogFragment.binding;
                if (rateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppProgressButton) rateBinding.submitButton).handleState(taggedEvent);
                if (!(taggedEvent instanceof LoadingState)) {
                    if (taggedEvent instanceof ErrorEvent) {
                        Context context = rateDoctorDialogFragment.getContext();
                        String consultationId = ViewUtils.nullToEmpty((String) rateDoctorDialogFragment.consultationId.getValue(), "");
                        Intrinsics.checkNotNullParameter(consultationId, "consulId");
                        // Remember the consultation as rated.
                        if (context != null && !ViewUtils.isEmpty(consultationId)) {
                            List redConsultations = ViewUtils.getRedConsultations(context);
                            if (redConsultations == null) {
                                redConsultations = EmptyList.INSTANCE;
                            }
                            List mutableList = CollectionsKt.toMutableList(redConsultations);
                            // The id is appended without a duplicate check, so the same id can be
                            // stored more than once.
                            mutableList.add(consultationId);
                            // The list is saved as JSON under red_cons_lis. commit() writes it
                            // synchronously.
                            UiHelpers.getAppPreferencesEditor(context).putString("red_cons_lis", ViewUtils.listToJson(mutableList)).commit();
                        }
                        Snackbar make = Snackbar.make(rateDoctorDialogFragment.requireView(), R.string.msg_rate_thanks, 2000);
                        make.show();
                        // The dialog is dismissed by a coroutine tied to the fragment's lifecycle
                        // scope, not dismissed here.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(rateDoctorDialogFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedDismissCoroutine(rateDoctorDialogFragment, null, rateDoctorDialogFragment));
                    } else if (!(taggedEvent instanceof IdleEvent)) {
                        boolean isSingleResult = taggedEvent instanceof SingleResultEvent;
                    }
                }
                return Unit.INSTANCE;
            /* Left out: Compose internals (the focus modifier's state)
            case 13:
                long id = ((DrawScope) obj).id;
                ((b_2) ((ModifierHolder) this.target)).a(8, false, true);
                return Unit.INSTANCE;
            */
            /* Left out: Compose internals (the graphics-layer modifier copying its properties into the layer scope)
            case 14:
                // Copies the layer properties into the scope, flagging each one that changed.
                ConsultFragment layerScope = (ConsultFragment) obj;
                LayerState layerState = (LayerState) this.target;
                layerScope.setScaleX(layerState.scaleX);
                layerScope.setScaleY(layerState.scaleY);
                layerScope.setAlpha(layerState.alpha);
                float translationX = layerState.translationX;
                // Each property that is compared flags its own bit only when the value differs.
                // Bits are OR-ed in and never cleared here. Float comparison is exact, so a NaN
                // always counts as changed.
                if (layerScope.translationX != translationX) {
                    layerScope.dirtyFlags = 8 | layerScope.dirtyFlags;
                    layerScope.translationX = translationX;
                }
                float translationY = layerState.translationY;
                if (layerScope.translationY != translationY) {
                    layerScope.dirtyFlags = 16 | layerScope.dirtyFlags;
                    layerScope.translationY = translationY;
                }
                layerScope.setShadowElevation(layerState.shadowElevation);
                float rotationX = layerState.rotationX;
                if (layerScope.rotationX != rotationX) {
                    layerScope.dirtyFlags |= 256;
                    layerScope.rotationX = rotationX;
                }
                float rotationY = layerState.rotationY;
                if (layerScope.rotationY != rotationY) {
                    layerScope.dirtyFlags |= 512;
                    layerScope.rotationY = rotationY;
                }
                float rotationZ = layerState.rotationZ;
                if (layerScope.rotationZ != rotationZ) {
                    layerScope.dirtyFlags |= 1024;
                    layerScope.rotationZ = rotationZ;
                }
                float cameraDistance = layerState.cameraDistance;
                if (layerScope.cameraDistance != cameraDistance) {
                    layerScope.dirtyFlags |= 2048;
                    layerScope.cameraDistance = cameraDistance;
                }
                layerScope.setTransformOrigin(layerState.transformOrigin);
                layerScope.setShape(layerState.shape);
                layerScope.setClip(layerState.clip);
                if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                    layerScope.dirtyFlags |= 131072;
                }
                layerScope.setAmbientShadowColor(layerState.ambientShadowColor);
                layerScope.setSpotShadowColor(layerState.spotShadowColor);
                int strategy = layerState.compositingStrategy;
                if (!RectUtils.equalsInt(layerScope.compositingStrategy, strategy)) {
                    layerScope.dirtyFlags |= 32768;
                    layerScope.compositingStrategy = strategy;
                }
                return Unit.INSTANCE;
            */
            /* Left out: only the compiled Compose selectors of app/ui/util/UiHelpers (showOptionsList and its kin, left out there) toggle their remembered snapshots.ItemList through this case
            case 15:
                SelectableItem selectableItem = (SelectableItem) obj;
                Intrinsics.checkNotNullParameter(selectableItem, "item");
                // The item is toggled even when it is not in the list. In that case the list is
                // left untouched.
                selectableItem.toggle();
                ItemList itemList = (ItemList) this.target;
                int indexOf = itemList.indexOf(selectableItem);
                if (indexOf >= 0) {
                    itemList.set(indexOf, selectableItem);
                    // The copy must be taken before clear() empties the list, because it is the
                    // only source for the refill.
                    ArrayList snapshot = CollectionsKt.toMutableList(itemList);
                    itemList.clear();
                    itemList.addAll(snapshot);
                }
                return Unit.INSTANCE;
            */
            case 16:
                List labels = (List) obj;
                HomeFragment homeFragment = (HomeFragment) this.target;
                // A null or empty list hides the subtitle, and anything else shows it.
                if (labels == null || labels.isEmpty()) {
                    FragmentHomeBinding fragmentHomeBinding = homeFragment.binding;
                    if (fragmentHomeBinding != null) {
                        UiHelpers.setGone(fragmentHomeBinding.homeTV);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FragmentHomeBinding visibleBinding = homeFragment.binding;
                    if (visibleBinding != null) {
                        UiHelpers.makeVisible(visibleBinding.homeTV);
                        FragmentHomeBinding textBinding = homeFragment.binding;
                        if (textBinding != null) {
                            // Labels are joined with "  |  ". For example, ["A", "B"] becomes "A
                            // |  B".
                            textBinding.homeTV.setText(CollectionsKt.joinToString(labels, "  |  ", "", "", -1, "...", null));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            /* Left out: kotlin stdlib internals (collections.AbstractCollection's toString element)
            case 17:
                // A collection that contains itself prints a placeholder instead of recursing into
                // its own string form.
                return obj == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            */
            /* Left out: kotlin stdlib internals (collections.AbstractMap's toString entry)
            case 18:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap abstractMap = (AbstractMap) this.target;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // The same self-reference guard is applied to both the key and the value. For
                // example, a key of the map itself prints as "(this Map)=...".
                if (key == abstractMap) {
                    key = "(this Map)";
                }
                sb.append(key);
                sb.append('=');
                Object value = entry.getValue();
                if (value == abstractMap) {
                    value = "(this Map)";
                }
                sb.append(value);
                return sb.toString();
            */
            case 19:
                Intent userIntent = (Intent) obj;
                Intrinsics.checkNotNullParameter(userIntent, "$this$startActivity");
                int userRequestCode = ContainerActivity.DEFAULT_FRAGMENT;
                userIntent.putExtra("frag_c", 13);
                userIntent.putExtra("post_p", false);
                userIntent.putExtra("anim_k", (Serializable) null);
                userIntent.putExtra("ex_anim", (Serializable) null);
                userIntent.putExtra("en_anim", (Serializable) null);
                // The user id is read from the fragment's current context when the intent is
                // built.
                userIntent.putExtra("use_id", ViewUtils.getCurrentUserId(((MoreFragment) this.target).getContext()));
                return Unit.INSTANCE;
            case 20:
                Intent profileIntent = (Intent) obj;
                Intrinsics.checkNotNullParameter(profileIntent, "$this$startActivity");
                int profileRequestCode = ContainerActivity.DEFAULT_FRAGMENT;
                profileIntent.putExtra("frag_c", 14);
                profileIntent.putExtra("post_p", false);
                profileIntent.putExtra("anim_k", (Serializable) null);
                profileIntent.putExtra("ex_anim", (Serializable) null);
                profileIntent.putExtra("en_anim", (Serializable) null);
                profileIntent.setFlags(536870912);
                profileIntent.putExtra("add_b", true);
                // ProfileVM keeps the profile loaded by user id in errorLiveData.
                ProfileUi profileUi = (ProfileUi) ((ProfileFragment) this.target).getProfileVm().errorLiveData.getValue();
                // The pro_bun extra is null when the profile has not loaded yet.
                profileIntent.putExtra("pro_bun", profileUi != null ? UiHelpers.toJsonString(profileUi) : null);
                return Unit.INSTANCE;
            /* Left out: no code of the app builds kind 21 (no DispatchLambda of kind 21 is made anywhere, and events.Emitter, its receiver, is named by nothing else); it is no screen's click, observer or loader
            case 21:
                Payload payload = (Payload) obj;
                Emitter emitter = (Emitter) this.target;
                // The payload is emitted before the optional listener sees it. Without a listener
                // it is only emitted.
                emitter.emit(payload);
                Base listener = emitter.listener;
                if (listener != null) {
                    ((Function1) listener).invoke(payload);
                }
                return Unit.INSTANCE;
            */
            /* Left out: WorkManager internals (app.worker.WorkerResultLiveData: a coroutine worker's result future completed from the job's end); no app screen calls this case
            case 22:
                Throwable error = (Throwable) obj;
                WorkerResultLiveData workerResultLiveData = (WorkerResultLiveData) this.target;
                // A null error means success, and success requires the future to be done already.
                // Otherwise this throws IllegalArgumentException.
                if (error == null) {
                    if (!workerResultLiveData.future.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (error instanceof CancellationException) {
                    // A cancellation cancels the future with interruption instead of storing the
                    // exception.
                    workerResultLiveData.future.cancel(true);
                } else {
                    ResultFuture resultFuture = workerResultLiveData.future;
                    // One level of wrapping is removed. The cause is stored when present, and the
                    // error itself is stored otherwise.
                    Throwable cause = error.getCause();
                    if (cause == null) {
                        cause = error;
                    }
                    resultFuture.setException(cause);
                }
                return Unit.INSTANCE;
            */
            /* Left out: WorkManager internals (futures.ResultFuture: the ListenableFuture of a worker's result, cancelled); no app screen calls this case
            case 23:
                ((ResultFuture) this.target).cancel(false);
                return Unit.INSTANCE;
            */
            case 24:
                SnapshotItem symptomsItem = (SnapshotItem) obj;
                Intrinsics.checkNotNullParameter(symptomsItem, "it");
                a_2.H(((ConsultationSymptomVM) this.target).symptoms, symptomsItem.data);
                return Unit.INSTANCE;
            /* Left out: another version of the consultation screen's voice-note row state: ConsultFragment.kt keeps playingAttachment and lets its row follow the player's stateLiveData itself; nothing builds this case
            case 25:
                AudioState audioState = (AudioState) obj;
                Intrinsics.checkNotNullParameter(audioState, "it");
                Integer currentIndex = ((DetailConsultationVM) this.target).currentIndex;
                if (currentIndex != null) {
                    // The result is null when no media item is current. Otherwise a new AudioState
                    // carrying the same state and URL is paired with the index.
                    result = new ChatMediaStatus(currentIndex.intValue(), new AudioState(audioState.state, audioState.url));
                }
                return result;
            */
            case 26:
                SnapshotItem newsItem = (SnapshotItem) obj;
                Intrinsics.checkNotNullParameter(newsItem, "it");
                MutableLiveData newsTitles = ((HomeVM) this.target).event;
                Iterable newsList = (Iterable) newsItem.data;
                ArrayList titles = new ArrayList();
                // Titles keep the order of the news list. An empty list publishes an empty list.
                for (News news : (Iterable<News>) newsList) {
                    titles.add(news.newsText);
                }
                a_2.H(newsTitles, titles);
                return Unit.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter((Profile) obj, "it");
                // The flag is stored regardless of the profile's contents.
                UiHelpers.putPreferences(((LandingVM) this.target).getBaseApplication(), new Pair("update_profile_once_done", Boolean.TRUE));
                return Unit.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                TabibiPayVM tabibiPayVM = (TabibiPayVM) this.target;
                // The pay data is cleared on every call, before the status is checked.
                a_2.H(tabibiPayVM.payLiveData, null);
                Result paymentResult = (Result) tabibiPayVM.paymentStatus.getValue();
                // A null status or a non-failure status leaves the payment status unchanged.
                if (paymentResult != null) {
                    Object status = paymentResult.getValue();
                    // After a failed payment, switch to in-progress and reload the history.
                    if (status instanceof FailureResult) {
                        Result inProgress = new Result(new InProgressResult(null));
                        a_2.H(tabibiPayVM.paymentStatus, inProgress);
                        a_2.x(tabibiPayVM, (scope, cont) -> new PayHistoryLoadJob(tabibiPayVM).run((kotlin.coroutines.Continuation) cont));
                    }
                }
                return Unit.INSTANCE;
            default:
                int eventValue = ((Number) obj).intValue();
                Function1 eventListener = ((ChatInputView) this.target).clickCallback;
                if (eventListener != null) {
                    // Events are dropped when no listener is set.
                    eventListener.invoke(eventValue);
                }
                return Unit.INSTANCE;
        }
    }
}
