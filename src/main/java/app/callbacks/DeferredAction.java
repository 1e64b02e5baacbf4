package app.callbacks;

import K3.ItemAdapter;
import app.consultation.model.Medal;
import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.ui.MultiLambda;
import com.solletor.tabibipatients.R;
import android.graphics.drawable.Drawable;
import android.view.View;
import app.ui.binding.SearchPageBinding;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
/* Left out: the imports of the left-out cases below (2-12, 15-18: library internals and compiled forms of built code)
import app.cache.CacheOwner;
import app.cache.CacheUpdater;
import app.consultation.assign.ChatFragment;
import app.discuss.DiscussFlags;
import app.drawable.OverlayDrawable;
import app.editor.ArticleEditBinding;
import app.executor.SequentialExecutor;
import app.font.FontLoadCallback;
import app.runtime.TypeChecks;
import app.startup.AsyncHandlers;
import app.startup.BackgroundWriteTask;
import app.ui.binding.ItemListBinding;

import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.internal.InternalTokenResult;

import android.app.Activity;
import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;

import java.util.Random;
*/
import kotlin.collections.CollectionsKt;
import app.consultation2.ConsultFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.util.DialogHelper;
import app.ui.binding.ChatInputBinding;
import app.ui.util.CoroutineUtils;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import app.article2.ResultLambda;
import app.binding.ArticleEditBinding;
import app.ui.binding.DiscussCreateBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import app.article2.ArticleCreateFragment;
import app.consultation.Attachment;
import app.discuss.DiscussCreateFragment;
import app.article.ArticleDetailMapper;
import app.article2.ArticleListFragment;
import app.article.ArticleTabFragment;
import app.consultation.model.DoctorProfileClinicUi;
import app.consultations.diff.IdMatcher;
import app.consultations.diff.ValueHolder;
import app.lambdas.ChatFragmentBinding;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This runnable defers one of many unrelated actions, and action decides how first and second are
 * cast. A wrong pair fails with ClassCastException only when run, not when constructed. The owner
 * is not always first: cases 13, 14, 19, 20 and the default take the fragment as second.
 */
public final class DeferredAction implements Runnable {
    // Selects which deferred action this runnable performs.
    public final int action;
    public final Object first;
    public final Object second;
    public DeferredAction(int i, Object obj, Object obj2) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                DoctorHomeFragment doctorHomeFragment = (DoctorHomeFragment) this.first;
                Intrinsics.checkNotNullParameter(doctorHomeFragment, "this$0");
                SearchPageBinding searchPageBinding = (SearchPageBinding) this.second;
                Intrinsics.checkNotNullParameter(searchPageBinding, "$this_with");
                // The new drawable is stored on the fragment first, and the lines below read the
                // field back, so the fragment holds the instance that ends up in the overlay.
                BadgeDrawable a2 = BadgeDrawable.create(doctorHomeFragment.requireContext());
                doctorHomeFragment.badge = a2;
                // setAlpha writes the opacity to the badge's state and redraws it.
                // The drawable starts hidden, so other code has to make it visible.
                a2.setAlpha(70);
                Drawable drawable = doctorHomeFragment.badge;
                if (drawable != null) {
                    drawable.setVisible(false, false);
                }
                BadgeDrawable overlayDrawable = doctorHomeFragment.badge;
                if (overlayDrawable != null) {
                    View view = searchPageBinding.lastButton;
                    // The drawable is positioned against lastButton inside frameContainer. It is
                    // then drawn in the button's overlay, which sits above the button without
                    // affecting layout.
                    BadgeUtils.setBadgeDrawableBounds(overlayDrawable, view, searchPageBinding.frameContainer);
                    view.getOverlay().add(overlayDrawable);
                    return;
                }
                return;
            case 1:
                DoctorHomeFragment doctorHomeFragment2 = (DoctorHomeFragment) this.first;
                Intrinsics.checkNotNullParameter(doctorHomeFragment2, "this$0");
                Medal medal = (Medal) this.second;
                PopupOptions popupOptions = new PopupOptions(false, 27);
                // medal is not null-checked before medal.url is read. The tag "congratulation_d"
                // is the name under which this dialog is registered with the child fragment
                // manager.
                BaseDialogFragment baseDialogFragment = new BaseDialogFragment((int) R.layout.popup_notes);
                baseDialogFragment.setConfig(popupOptions);
                baseDialogFragment.configure(new MultiLambda(medal.url, 2));
                baseDialogFragment.show(doctorHomeFragment2.getChildFragmentManager(), "congratulation_d");
                return;
            /* Left out: library internals (ProfileInstaller's delayed write, lifecycle's DispatchQueue, datatransport's JobInfoSchedulerService, RTDB's token providers, Firestore's ActivityScope and FirestoreClient, a resource cache update); no app screen calls cases 2-12
            case 2:
                ((ProfileInstallerInitializer) this.first).getClass();
                // On API 28 and up, the handler comes from AsyncHandlers.createAsync; older
                // versions get a plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the delay is 5000 plus nextInt(1000), anywhere
                // from 5000 to 5999 ms. For example, nextInt returning 250 gives 5250 ms.
                handler.postDelayed(new BackgroundWriteTask((Context) this.second, 0), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 3:
                DispatchQueue dispatchQueue = (DispatchQueue) this.first;
                NullChecks.checkParameter(dispatchQueue, "this$0");
                Runnable runnable = (Runnable) this.second;
                NullChecks.checkParameter(runnable, "$runnable");
                // The queue is drained only after a successful offer. A rejected runnable throws
                // instead of being dropped silently.
                if (dispatchQueue.queue.offer(runnable)) {
                    dispatchQueue.drainQueue();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables");
            case 4:
                int i10 = JobInfoSchedulerService.initMarker;
                ((JobInfoSchedulerService) this.first).jobFinished((JobParameters) this.second, false);
                return;
            case 5:
                // Cases 5 to 12 only forward first and second to a static helper, and the casts
                // fix which object goes in which position.
                AndroidAppCheckTokenProvider.notifyTokenListener((TokenProvider.TokenChangeListener) this.first, (AppCheckTokenResult) this.second);
                return;
            case 6:
                AndroidAuthTokenProvider.notifyTokenListener((TokenProvider.TokenChangeListener) this.first, (InternalTokenResult) this.second);
                return;
            case 7:
                ActivityScope.registerFragmentActivityStop((FragmentActivity) this.first, (Runnable) this.second);
                return;
            case 8:
                ActivityScope.registerActivityStop((Activity) this.first, (Runnable) this.second);
                return;
            case 9:
                FirestoreClient.completeTask((FirestoreClient) this.first, (TaskCompletionSource) this.second);
                return;
            case 10:
                FirestoreClient.onUserChanged((FirestoreClient) this.first, (User) this.second);
                return;
            case 11:
                FirestoreClient.handleResults((FirestoreClient) this.first, (List) this.second);
                return;
            case 12:
                CacheUpdater.update((CacheOwner) this.first, (LongSparseArray) this.second);
                return;
            */
            case 13:
                ArticleTabFragment articleTabFragment = (ArticleTabFragment) this.second;
                Intrinsics.checkNotNullParameter(articleTabFragment, "this$0");
                // In this case first is the id string and second the fragment. stringOrDefault
                // chooses between that id and the fragment's defaultId.
                String stringOrDefault = UiHelpers.stringOrDefault((String) this.first, articleTabFragment.defaultId);
                ChatFragmentBinding chatFragmentBinding = articleTabFragment.binding;
                if (chatFragmentBinding != null) {
                    RecyclerView recyclerView = (RecyclerView) chatFragmentBinding.recyclerView;
                    // The old selection is cleared before the new id is checked. Reversing these
                    // steps could uncheck the item just checked when both searches find the same
                    // one.
                    DoctorProfileClinicUi doctorProfileClinicUi = recyclerView != null ? (DoctorProfileClinicUi) ViewUtils.findItem(recyclerView, ArticleDetailMapper.SELECTOR) : null;
                    if (doctorProfileClinicUi != null) {
                        doctorProfileClinicUi.checked = false;
                    }
                    ChatFragmentBinding chatFragmentBinding2 = articleTabFragment.binding;
                    if (chatFragmentBinding2 != null) {
                        RecyclerView recyclerView4 = (RecyclerView) chatFragmentBinding2.recyclerView;
                        DoctorProfileClinicUi doctorProfileClinicUi2 = recyclerView4 != null ? (DoctorProfileClinicUi) ViewUtils.findItem(recyclerView4, new IdMatcher(stringOrDefault, 4)) : null;
                        if (doctorProfileClinicUi2 != null) {
                            doctorProfileClinicUi2.checked = true;
                        }
                        ChatFragmentBinding chatFragmentBinding3 = articleTabFragment.binding;
                        if (chatFragmentBinding3 != null) {
                            RecyclerView recyclerView5 = (RecyclerView) chatFragmentBinding3.recyclerView;
                            // A missing RecyclerView or adapter ends the action quietly, whereas a
                            // null binding throws.
                            if (recyclerView5 == null) {
                                return;
                            }
                            RecyclerView.Adapter tabAdapter = recyclerView5.getAdapter();
                            if (tabAdapter == null) {
                                return;
                            }
                            // The checked flags were changed on the items in place, so a full
                            // rebind is the only signal the adapter gets.
                            tabAdapter.notifyDataSetChanged();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 14:
                ChatInputBinding chatInputBinding = (ChatInputBinding) this.first;
                Intrinsics.checkNotNullParameter(chatInputBinding, "$this_with");
                ConsultFragment consultationDetailFragment = (ConsultFragment) this.second;
                Intrinsics.checkNotNullParameter(consultationDetailFragment, "this$0");
                try {
                    List i02 = ViewUtils.getIdList((FragmentContextWrapper) consultationDetailFragment.getContext());
                    boolean z9 = true;
                    // z9 stays true when the id list is null or does not contain this
                    // consultation's id.
                    if (i02 != null && CollectionsKt.contains(i02, consultationDetailFragment.consultationId())) {
                        z9 = false;
                    }
                    Context requireContext = consultationDetailFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    boolean z10 = UiHelpers.getAppPreferences(requireContext).getBoolean("is_app_rated", false);
                    if (z9) {
                        // The second argument is true only while the app has not been rated yet.
                        consultationDetailFragment.updateRatingViews(true, !z10);
                    }
                    if (!z10) {
                        FragmentActivity requireActivity = consultationDetailFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        // A RatingHelper is created only while is_app_rated is false. Rating
                        // starts at once only when the consultation id was already in the list.
                        consultationDetailFragment.ratingHelper = new DialogHelper(requireActivity);
                        if (!z9) {
                            consultationDetailFragment.startRating();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    // Any failure above, including requireContext or requireActivity on a detached
                    // fragment, is handed to wrapFailure instead of escaping the try.
                    CoroutineUtils.handleThrowable(th);
                    return;
                }
            /* Left out: case 15 is the compiled form of ConsultFragment.kt's own scroll to the last message (built there); case 16 is WorkManager internals (SequentialExecutor); case 17 is androidx.core font internals (a font load callback); case 18 is the compiled form of ChatFragment.kt's own scroll to the last message (built there)
            case 15:
                ConsultFragment consultationDetailFragment2 = (ConsultFragment) this.first;
                NullChecks.checkParameter(consultationDetailFragment2, "this$0");
                List list = (List) this.second;
                NullChecks.checkParameter(list, "$newList");
                ChatInputBinding chatInputBinding2 = consultationDetailFragment2.binding;
                if (chatInputBinding2 != null) {
                    // This scrolls to the last message; an empty list passes -1.
                    chatInputBinding2.messageList.scrollToPosition(list.size() - 1);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            case 16:
                Runnable runnable2 = (Runnable) this.second;
                SequentialExecutor executor = (SequentialExecutor) this.first;
                // getClass() forces a NullPointerException on a null executor before the task
                // runs.
                executor.getClass();
                try {
                    // finally makes scheduleNext run even when the task throws, so later tasks
                    // still get scheduled. The exception still propagates to the caller.
                    runnable2.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            case 17:
                Typeface typeface = (Typeface) this.second;
                ((FontLoadCallback) this.first).onFontLoaded(typeface);
                return;
            case 18:
                ChatFragment chatFragment = (ChatFragment) this.first;
                NullChecks.checkParameter(chatFragment, "this$0");
                List list2 = (List) this.second;
                NullChecks.checkParameter(list2, "$newList");
                ChatFragmentBinding chatFragmentBinding4 = chatFragment.binding;
                if (chatFragmentBinding4 != null) {
                    ((RecyclerView) chatFragmentBinding4.messagesRecyclerView).scrollToPosition(list2.size() - 1);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            */
            case 19:
                ArticleEditBinding articleEditBinding = (ArticleEditBinding) this.first;
                Intrinsics.checkNotNullParameter(articleEditBinding, "$this_with");
                ArticleCreateFragment articleCreateFragment = (ArticleCreateFragment) this.second;
                Intrinsics.checkNotNullParameter(articleCreateFragment, "this$0");
                // Only non-pending attachments count against maxAttachmentCount; the pending entry
                // is never counted.
                RecyclerView recyclerView2 = (RecyclerView) articleEditBinding.createArticleAttachmentRecycler;
                ItemAdapter itemAdapter = (ItemAdapter) recyclerView2.getAdapter();
                if (itemAdapter != null) {
                    List list3 = itemAdapter.items;
                    if (list3 != null) {
                        ArrayList arrayList = new ArrayList();
                        Iterator it = list3.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (!((Attachment) next).isLocal) {
                                arrayList.add(next);
                            }
                        }
                        // Below the limit, a pending entry is added only if none exists, so
                        // repeated runs never create a second one. Example: with a limit of 5,
                        // three real attachments and no pending entry, one is added; the next run
                        // finds it and adds nothing. An empty list counts 0 and gets an entry
                        // whenever the limit is above 0.
                        if (arrayList.size() < articleCreateFragment.maxAttachmentCount) {
                            Object pendingItem = null;
                            Iterator it2 = list3.iterator();
                            while (it2.hasNext()) {
                                Object next2 = it2.next();
                                if (((Attachment) next2).isLocal) {
                                    pendingItem = next2;
                                    break;
                                }
                            }
                            if (pendingItem == null) {
                                articleCreateFragment.addAttachment(new Attachment("", null, null, null, true, 54));
                            }
                            return;
                        }
                        // At or over the limit, items matching selectFlagAlt are removed, but only
                        // when some item matches selectFlag and the list is mutable. A read-only
                        // list is left unchanged, yet the adapter is still refreshed.
                        if (kotlin.collections.CollectionsKt.any(list3, ResultLambda.ADD_ITEM_FILTER)) {
                            List mutableList = null;
                            if (TypeIntrinsics.isMutableList(list3)) {
                                mutableList = list3;
                            }
                            if (mutableList != null) {
                                UiHelpers.removeMatching(mutableList, ResultLambda.ADD_ITEM_CHECK);
                            }
                            RecyclerView.Adapter attachmentListAdapter = recyclerView2.getAdapter();
                            if (attachmentListAdapter != null) {
                                attachmentListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return;
            case 20:
                ValueHolder valueHolder = (ValueHolder) this.first;
                Intrinsics.checkNotNullParameter(valueHolder, "$filter");
                ArticleListFragment articleListFragment = (ArticleListFragment) this.second;
                Intrinsics.checkNotNullParameter(articleListFragment, "this$0");
                // This is the same selection swap as case 13. Here the RecyclerView is not
                // null-checked, and every binding read throws when the binding is null.
                String stringOrDefault2 = UiHelpers.stringOrDefault(valueHolder.getValue(), articleListFragment.defaultId);
                ChatFragmentBinding chatFragmentBinding5 = articleListFragment.binding;
                if (chatFragmentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DoctorProfileClinicUi doctorProfileClinicUi3 = (DoctorProfileClinicUi) ViewUtils.findItem((RecyclerView) chatFragmentBinding5.recyclerView, ArticleDetailMapper.SELECTOR);
                if (doctorProfileClinicUi3 != null) {
                    doctorProfileClinicUi3.checked = false;
                }
                ChatFragmentBinding chatFragmentBinding6 = articleListFragment.binding;
                if (chatFragmentBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DoctorProfileClinicUi doctorProfileClinicUi4 = (DoctorProfileClinicUi) ViewUtils.findItem((RecyclerView) chatFragmentBinding6.recyclerView, new IdMatcher(stringOrDefault2, 8));
                if (doctorProfileClinicUi4 != null) {
                    doctorProfileClinicUi4.checked = true;
                }
                ChatFragmentBinding chatFragmentBinding7 = articleListFragment.binding;
                if (chatFragmentBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter listAdapter = ((RecyclerView) chatFragmentBinding7.recyclerView).getAdapter();
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                return;
            default:
                DiscussCreateBinding itemListBinding = (DiscussCreateBinding) this.first;
                Intrinsics.checkNotNullParameter(itemListBinding, "$this_with");
                DiscussCreateFragment discussCreateFragment = (DiscussCreateFragment) this.second;
                Intrinsics.checkNotNullParameter(discussCreateFragment, "this$0");
                RecyclerView recyclerView3 = itemListBinding.attachmentsRecycler;
                ItemAdapter discussItemAdapter = (ItemAdapter) recyclerView3.getAdapter();
                if (discussItemAdapter != null) {
                    List list6 = discussItemAdapter.items;
                    if (list6 != null) {
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it3 = list6.iterator();
                        while (it3.hasNext()) {
                            Object next3 = it3.next();
                            if (!((Attachment) next3).isLocal) {
                                arrayList2.add(next3);
                            }
                        }
                        // This follows the same rule as case 19, with initialMode as the limit in
                        // place of maxAttachmentCount.
                        if (arrayList2.size() < discussCreateFragment.initialMode) {
                            Object pendingItem2 = null;
                            Iterator it4 = list6.iterator();
                            while (it4.hasNext()) {
                                Object next4 = it4.next();
                                if (((Attachment) next4).isLocal) {
                                    pendingItem2 = next4;
                                    break;
                                }
                            }
                            if (pendingItem2 == null) {
                                discussCreateFragment.addAttachment(new Attachment("", null, null, null, true, 54));
                            }
                            return;
                        }
                        if (kotlin.collections.CollectionsKt.any(list6, ResultLambda.ADD_ITEM_FILTER)) {
                            List mutableList2 = null;
                            if (TypeIntrinsics.isMutableList(list6)) {
                                mutableList2 = list6;
                            }
                            if (mutableList2 != null) {
                                UiHelpers.removeMatching(mutableList2, ResultLambda.ADD_ITEM_CHECK);
                            }
                            RecyclerView.Adapter discussAdapter = recyclerView3.getAdapter();
                            if (discussAdapter != null) {
                                discussAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return;
        }
    }
}
