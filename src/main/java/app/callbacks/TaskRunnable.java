package app.callbacks;

import android.animation.ObjectAnimator;
// Left out (only the left-out cases use it): import android.app.Activity;
// Left out (only the left-out cases use it): import android.app.Application;
// Left out (only the left-out cases use it): import android.content.Context;
// Left out (only the left-out cases use it): import android.graphics.Typeface;
// Left out (only the left-out cases use it): import android.os.Build;
// Left out (only the left-out cases use it): import android.os.Handler;
// Left out (only the left-out cases use it): import android.os.Trace;
import android.util.Property;
// Left out (only the left-out cases use it): import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Left out (only the left-out cases use it): import androidx.fragment.app.H_2;
// Left out (only the left-out cases use it): import androidx.lifecycle.I_2;
// Left out (only the left-out cases use it): import androidx.lifecycle.Lifecycle;
// Left out (only the left-out cases use it): import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ArticleDetailFragment;
import app.consultation2.ConsultationTabFragment;
import app.contact.LoginFragment;
import app.contact.OtpFieldWatcher;
import app.discuss.DiscussListFragment;
// Left out (only the left-out cases use it): import app.font.EmojiFontLoader;
import app.read.options.ViewUtils;
// Left out (only the left-out cases use it): import app.ui.adapter.EditorViewGroup;
// Left out (only the left-out cases use it): import app.ui.adapter.NodeEntry;
// Left out (only the left-out cases use it): import app.ui.adapter.NodeSnapshot;
// Left out (only the left-out cases use it): import app.ui.adapter.SemanticsDelegate;
import app.ui.binding.ChatInputBinding;
import app.ui.binding.ListScreenViewBinding;
import app.ui.util.UiHelpers;
// Left out (only the left-out cases use it): import capture.TextChangeReporter;
// Left out (only the left-out cases use it): import R.SeenEventSet;
// Left out (only the left-out cases use it): import collections.ListUtils;
import com.solletor.tabibipatients.ui.ImageZoomActivity;
import com.google.firebase.firestore.ListenerRegistration;
// Left out (only the left-out cases use it): import com.google.firebase.firestore.core.TransactionRunner;
// Left out (only the left-out cases use it): import com.google.firebase.installations.FirebaseInstallations;
import bindings.ViewModelLazy;
// Left out (only the left-out cases use it): import deferred.DeferredAction;
// Left out (only the left-out cases use it): import emoji.EmojiMetadata;
// Left out (only the left-out cases use it): import errors.Errors;
// Left out (only the left-out cases use it): import executors.TaskExecutor;
// Left out (only the left-out cases use it): import fontprovider.FontInfo;
// Left out (only the left-out cases use it): import input.KeyboardCommandProcessor;
// Left out (only the left-out cases use it): import input.TextInputCommand;
// Left out (only the left-out cases use it): import intmap.IntNodeMap;
// Left out (only the left-out cases use it): import keyboard.SoftwareKeyboard;
// Left out (only the left-out cases use it): import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
// Left out (only the left-out cases use it): import loader.LayoutInflater2;
// Left out (only the left-out cases use it): import platform.DispatchRunnable;
// Left out (only the left-out cases use it): import platform.InputMethodController;
// Left out (only the left-out cases use it): import recreate.RecreateCallbacks;
// Left out (only the left-out cases use it): import recreate.RecreateHelper;
// Left out (only the left-out cases use it): import reveal.RevealAnimator;
// Left out (only the left-out cases use it): import richtext.AnnotatedText;
// Left out (only the left-out cases use it): import runnables.PairRunnable;
// Left out (only the left-out cases use it): import scheduling.DelayedTask;
// Left out (only the left-out cases use it): import semantics.SemanticsConfig;
// Left out (only the left-out cases use it): import semantics.SemanticsKey;
// Left out (only the left-out cases use it): import semantics.SemanticsKeys;
// Left out (only the left-out cases use it): import semantics.SemanticsNodeData;
// Left out (only the left-out cases use it): import tracing.TraceHelper;
// Left out (only the left-out cases use it): import typeface.TypefaceFactory;
// Left out (only the left-out cases use it): import util.AppDispatchers;

import java.lang.ref.WeakReference;
// Left out (only the left-out cases use it): import java.lang.reflect.Method;
// Left out (only the left-out cases use it): import java.nio.MappedByteBuffer;
// Left out (only the left-out cases use it): import java.util.LinkedHashMap;
// Left out (only the left-out cases use it): import java.util.List;
// Left out (only the left-out cases use it): import java.util.Map;

/**
 * Runs one of several unrelated jobs chosen by taskId. The target must be the type that taskId's
 * case casts it to, or run() throws ClassCastException. Any id not listed goes to the default
 * case, which expects a DiscussListFragment.
 */
public final class TaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public TaskRunnable(Object target, int i) {
        this.taskId = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0: {
                ArticleDetailFragment articleDetailFragment = (ArticleDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(articleDetailFragment, "this$0");
                articleDetailFragment.delayMillis = 1000;
                return;
            }
            /* Left out: library internals (cases 1-11): Compose (1, 2, 6), emoji2 font loading (3), the decompiled deferred/reveal helpers (4, 5), androidx fragment/activity/lifecycle (7-10), WorkManager (11)
            case 1: {
                EditorViewGroup editorViewGroup = (EditorViewGroup) this.target;
                // The pending flag is cleared before dispatch, so the handler may schedule a new
                // exit.
                editorViewGroup.hoverExitPending = false;
                MotionEvent motionEvent = editorViewGroup.previousMotionEvent;
                Intrinsics.checkNotNull(motionEvent);
                // 10 is MotionEvent.ACTION_HOVER_EXIT. Any other stored event means the state went
                // out of sync, so the task fails loudly instead of dispatching the wrong event.
                if (motionEvent.getActionMasked() != 10) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                }
                editorViewGroup.handleMotionEvent(motionEvent);
                return;
            }
            case 2: {
                SemanticsDelegate semanticsDelegate = (SemanticsDelegate) this.target;
                // Layout runs before the semantics check so the check sees current bounds. Each
                // trace section is closed in finally so the sections stay balanced if a step
                // throws.
                Trace.beginSection("measureAndLayout");
                try {
                    semanticsDelegate.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    semanticsDelegate.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Cleared only after both steps, so no new check is scheduled while one is
                // running.
                semanticsDelegate.semanticsCheckScheduled = false;
                return;
            }
            case 3: {
                EmojiFontLoader fontLoader = (EmojiFontLoader) this.target;
                Object lock = fontLoader.lock;
                // A null callback means nobody waits for the font, so loading is skipped entirely.
                synchronized (lock) {
                    if (fontLoader.loadCallback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = fontLoader.retrieveFontInfo();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        Object pendingLock = fontLoader.lock;
                        synchronized (pendingLock) {}
                    }
                    // Any result other than 0 fails the load through onFailed below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        int traceVersion = TraceHelper.version;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = fontLoader.context;
                        FontInfo[] fonts = {fontInfo};
                        Typeface typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                        MappedByteBuffer buffer = AppDispatchers.mapFont(fontLoader.context, fontInfo.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, AppDispatchers.readMetadata(buffer));
                        } catch (Throwable th) {
                            int innerTraceVersion = TraceHelper.version;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th) {
                        int outerTraceVersion = TraceHelper.version;
                        Trace.endSection();
                        throw th;
                    }
                    Trace.endSection();
                    // The callback is read and called under the lock so it is not swapped out
                    // mid-call. cleanUp runs after both success and failure.
                    synchronized (fontLoader.lock) {
                        LayoutInflater2 callback = fontLoader.loadCallback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    fontLoader.cleanUp();
                } catch (Throwable th) {
                    synchronized (fontLoader.lock) {
                        LayoutInflater2 callback = fontLoader.loadCallback;
                        if (callback != null) {
                            callback.onFailed(th);
                        }
                    }
                    fontLoader.cleanUp();
                }
                return;
            }
            case 4:
                DeferredAction.execute((DeferredAction) this.target);
                return;
            case 5:
                Intrinsics.checkNotNullParameter((RevealAnimator) this.target, "this$0");
                Intrinsics.throwUninitializedPropertyAccessException("revealAnimatedDrawable");
                throw null;
            case 6: {
                // Folds all queued commands into at most one restart and one show or hide. Ordinal
                // 0 sets both flags true and ordinal 1 sets both false. Ordinals 2 and 3 set only
                // the keyboard flag, and are ignored once ordinal 1 has set startInput to FALSE.
                // Example: queue [ordinal 0, HideKeyboard] gives startInput TRUE and showKeyboard
                // false.
                KeyboardCommandProcessor processor = (KeyboardCommandProcessor) this.target;
                processor.pendingRunnable = null;
                SeenEventSet seenEventSet = processor.pendingCommands;
                int size = seenEventSet.size;
                Boolean startInput;
                Boolean showKeyboard;
                if (size > 0) {
                    Object[] content = seenEventSet.content;
                    int index = 0;
                    startInput = null;
                    showKeyboard = null;
                    do {
                        TextInputCommand command = (TextInputCommand) content[index];
                        int ordinal = command.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2 && ordinal != 3 || Intrinsics.areEqual(startInput, Boolean.FALSE)) {
                                    continue;
                                }
                                showKeyboard = command == TextInputCommand.ShowKeyboard;
                                continue;
                            }
                            startInput = Boolean.FALSE;
                        } else {
                            startInput = Boolean.TRUE;
                        }
                        showKeyboard = startInput;
                    } while (++index < size);
                } else {
                    startInput = null;
                    showKeyboard = null;
                }
                // The queue is emptied before any IME call, so commands queued during those calls
                // form a new batch.
                seenEventSet.clear();
                boolean restartFirst = Intrinsics.areEqual(startInput, Boolean.TRUE);
                InputMethodController controller = processor.inputMethodController;
                // When input starts, the restart comes before showing the keyboard. When input
                // stops, the restart comes after the hide.
                if (restartFirst) {
                    ((InputMethodManager) ((Lazy) controller.inputMethodManager).getValue()).restartInput((View) controller.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((SoftwareKeyboard) ((SoftwareKeyboard) controller.keyboardController).delegate).show();
                    } else {
                        ((SoftwareKeyboard) ((SoftwareKeyboard) controller.keyboardController).delegate).hide();
                    }
                }
                if (Intrinsics.areEqual(startInput, Boolean.FALSE)) {
                    ((InputMethodManager) ((Lazy) controller.inputMethodManager).getValue()).restartInput((View) controller.view);
                }
                return;
            }
            case 7:
                ((H_2) this.target).invalidateMenu();
                return;
            case 8: {
                androidx.activity.j_2 holder = (androidx.activity.j_2) this.target;
                Runnable runnable = holder.g;
                if (runnable != null) {
                    runnable.run();
                    holder.g = null;
                }
                return;
            }
            case 9:
                androidx.activity.l_2.a((androidx.activity.l_2) this.target);
                return;
            case 10: {
                c0_2 lifecycleOwner = (c0_2) this.target;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "this$0");
                int counter = lifecycleOwner.g;
                I_2 registry = lifecycleOwner.k;
                if (counter == 0) {
                    lifecycleOwner.h = true;
                    registry.f(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.f == 0 && lifecycleOwner.h) {
                    registry.f(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.i = true;
                }
                return;
            }
            case 11: {
                DelayedTask delayedTask = (DelayedTask) this.target;
                DispatchRunnable dispatchRunnable = new DispatchRunnable(delayedTask, 9);
                ((TaskExecutor) delayedTask.executor).execute(dispatchRunnable);
                return;
            }
            */
            case 12:
                ((ListenerRegistration) this.target).remove();
                return;
            /* Left out: Firestore and Firebase Installations internals (cases 13-14), not in the served stand-ins
            case 13:
                TransactionRunner.b((TransactionRunner) this.target);
                return;
            case 14:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                return;
            */
            case 15: {
                int defaultIndex = ImageZoomActivity.DEFAULT_INDEX;
                ImageZoomActivity imageZoomActivity = (ImageZoomActivity) this.target;
                Intrinsics.checkNotNullParameter(imageZoomActivity, "this$0");
                ViewModelLazy binding = imageZoomActivity.binding;
                // A null binding throws, so this must run only after the binding is set.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Integer startIndex = imageZoomActivity.getStartIndex();
                Intrinsics.checkNotNull(startIndex);
                int position = startIndex;
                // The holder can be null when that position is not laid out. The highlight is then
                // skipped, but selectedIndex is still updated.
                RecyclerView.ViewHolder viewHolder = ((RecyclerView) binding.mbImageForward).findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    View itemView = viewHolder.itemView;
                    if (itemView != null) {
                        itemView.setBackgroundColor(((Number) imageZoomActivity.selectedBGColorState.getValue()).intValue());
                    }
                }
                Integer startIndex2 = imageZoomActivity.getStartIndex();
                Intrinsics.checkNotNull(startIndex2);
                imageZoomActivity.selectedIndex = startIndex2;
                return;
            }
            /* Left out: Compose text input internals (case 16)
            case 16: {
                TextChangeReporter reporter = (TextChangeReporter) this.target;
                if (reporter.isEnabled()) {
                    EditorViewGroup editorViewGroup = reporter.view;
                    // Layout must finish before the semantics tree is read, or the walk would see
                    // stale nodes.
                    editorViewGroup.measureAndLayout(true);
                    reporter.updateSubtree(editorViewGroup.getSemanticsOwner().getRootNode(), reporter.previousSnapshot);
                    reporter.notifySubtree(editorViewGroup.getSemanticsOwner().getRootNode(), reporter.previousSnapshot);
                    IntNodeMap currentNodes = reporter.getCurrentNodes();
                    int[] keys = currentNodes.keys;
                    long[] metadata = currentNodes.metadata;
                    int lastGroup = metadata.length - 2;
                    IntNodeMap previousNodes = reporter.previousNodes;
                    // Walks the occupied slots, eight per metadata word.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // The mask equals 0x8080808080808080 after this test only when none of
                            // the eight control bytes marks an occupied slot, so the whole word is
                            // skipped without a per-slot loop.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for every group before lastGroup and 7 for lastGroup
                                // itself. For example, with metadata.length 4, lastGroup is 2, so
                                // groups 0 and 1 scan 8 slots and group 2 scans 7. The final
                                // metadata word is never walked.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A control byte below 0x80 marks an occupied slot. The word
                                    // is shifted right by 8 after each slot, so the low byte
                                    // always belongs to the current slot.
                                    if ((word & 0xffL) < 128L) {
                                        int slotKey = keys[(group << 3) + slot];
                                        NodeSnapshot previous = (NodeSnapshot) previousNodes.get(slotKey);
                                        NodeEntry entry = (NodeEntry) currentNodes.get(slotKey);
                                        SemanticsNodeData node;
                                        if (entry != null) {
                                            node = entry.node;
                                        } else {
                                            node = null;
                                        }
                                        if (node == null) {
                                            Errors.fail("no value for specified key");
                                            throw null;
                                        }
                                        SemanticsConfig config = node.config;
                                        int nodeId = node.id;
                                        LinkedHashMap entries = config.entries;
                                        // A node that was absent from the previous pass reports
                                        // its text without any comparison.
                                        if (previous == null) {
                                            for (Map.Entry property : config) {
                                                Object key = property.getKey();
                                                SemanticsKey textKey = SemanticsKeys.text;
                                                if (Intrinsics.areEqual(key, textKey)) {
                                                    List list = (List) entries.get(textKey);
                                                    reporter.notifyTextChanged(nodeId, String.valueOf(list != null ? (AnnotatedText) ListUtils.firstOrNull(list)
                                                            : null));
                                                }
                                            }
                                        } else {
                                            for (Map.Entry property : config) {
                                                SemanticsKey key = (SemanticsKey) property.getKey();
                                                SemanticsKey textKey = SemanticsKeys.text;
                                                if (Intrinsics.areEqual(key, textKey)) {
                                                    List oldList = (List) previous.config.entries.get(textKey);
                                                    AnnotatedText oldText = oldList != null ? (AnnotatedText) ListUtils.firstOrNull(oldList) : null;
                                                    List newList = (List) entries.get(textKey);
                                                    AnnotatedText newText = newList != null ? (AnnotatedText) ListUtils.firstOrNull(newList) : null;
                                                    // A change is reported only when the first
                                                    // AnnotatedText differs by equals. Later entries in
                                                    // the list are never compared.
                                                    if (!Intrinsics.areEqual(oldText, newText)) {
                                                        reporter.notifyTextChanged(nodeId, String.valueOf(newText));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    word >>= 8;
                                }
                                // Only lastGroup scans fewer than 8 slots, so this ends the walk
                                // after the final group.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The previous map is rebuilt from this pass's nodes, so the next run compares
                    // against the state just reported.
                    previousNodes.clear();
                    IntNodeMap latestNodes = reporter.getCurrentNodes();
                    int[] latestKeys = latestNodes.keys;
                    Object[] values = latestNodes.values;
                    long[] latestMetadata = latestNodes.metadata;
                    int latestLastGroup = latestMetadata.length - 2;
                    if (latestLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = latestMetadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - latestLastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        int index = (group << 3) + slot;
                                        int slotKey = latestKeys[index];
                                        NodeEntry entry = (NodeEntry) values[index];
                                        previousNodes.set(slotKey, new NodeSnapshot(entry.node, reporter.getCurrentNodes()));
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == latestLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    reporter.previousSnapshot = new NodeSnapshot(editorViewGroup.getSemanticsOwner().getRootNode(), reporter.getCurrentNodes());
                    // Cleared only after the new snapshot is stored, so a check scheduled from
                    // here on compares against current data.
                    reporter.checkPending = false;
                }
                return;
            }
            */
            case 17: {
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Missing argument keys become empty strings; the country is the login screen's preset
                // one, which a refused code's SMS needs. The activity is passed through a
                // WeakReference so the view model does not keep it reachable.
                loginFragment.getAuthViewModel().requestOtp(loginFragment.countryCode, ViewUtils.orDefault(loginFragment.ensureArguments().getString("log_m"), ""), ViewUtils.orDefault(loginFragment.ensureArguments().getString("log_otp"), ""),
                        ViewUtils.orDefault(loginFragment.ensureArguments().getString("log_em"), ""), null, new WeakReference<>(loginFragment.getActivity()));
                return;
            }
            case 18: {
                OtpFieldWatcher otpFieldWatcher = (OtpFieldWatcher) this.target;
                Intrinsics.checkNotNullParameter(otpFieldWatcher, "this$0");
                View view2 = otpFieldWatcher.afterNext;
                if (view2 != null) {
                    view2.requestFocus();
                }
                return;
            }
            case 19: {
                ChatInputBinding chatInputBinding = (ChatInputBinding) this.target;
                Intrinsics.checkNotNullParameter(chatInputBinding, "$this_with");
                Property property = View.TRANSLATION_X;
                View container = chatInputBinding.conDetailChatInput;
                // Width is 0 before the first layout, so the measured width serves as a fallback
                // distance.
                float[] values = {Math.max(container.getWidth(), container.getMeasuredWidth())};
                View shimmerView = chatInputBinding.swipeLightView;
                ObjectAnimator animator = ObjectAnimator.ofFloat(shimmerView, property, values);
                animator.setDuration(1000L);
                // Mode 1 is RESTART and count -1 is INFINITE, so the sweep loops until cancelled.
                animator.setRepeatMode(1);
                animator.setRepeatCount(-1);
                // The animator is stored as the view's tag so it can be reached from the view
                // later.
                shimmerView.setTag(animator);
                animator.start();
                return;
            }
            case 20: {
                ConsultationTabFragment consultationTabFragment = (ConsultationTabFragment) this.target;
                Intrinsics.checkNotNullParameter(consultationTabFragment, "this$0");
                consultationTabFragment.selectedTab = 1000;
                return;
            }
            /* Left out: androidx.core ActivityRecreator internals (case 21)
            case 21: {
                Activity activity = (Activity) this.target;
                // An activity that is already finishing is not recreated.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        Class activityThreadClass = RecreateHelper.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class activityThreadClass = RecreateHelper.activityThreadClass;
                        boolean relaunchNeeded = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = RecreateHelper.requestRelaunchMethod;
                        // Any missing field or failure falls back to a plain recreate().
                        fallback: {
                            // On API 26 and 27 the relaunch method is required. A lifecycle method
                            // must exist in every case. Without these, the code falls through to a
                            // plain recreate().
                            if ((!relaunchNeeded || relaunchMethod != null) && (RecreateHelper.lifecycleMethodCompat != null || RecreateHelper.lifecycleMethod != null)) {
                                Object token;
                                Object mainThread;
                                Application application;
                                RecreateCallbacks callbacks;
                                try {
                                    token = RecreateHelper.tokenField.get(activity);
                                    if (token == null) {
                                        break fallback;
                                    }
                                    mainThread = RecreateHelper.mainThreadField.get(activity);
                                    if (mainThread == null) {
                                        break fallback;
                                    }
                                    application = activity.getApplication();
                                    callbacks = new RecreateCallbacks(activity);
                                    // Callbacks are registered before the relaunch is triggered so
                                    // they see the new instance's lifecycle events.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                } catch (Throwable ignored) {
                                    break fallback;
                                }
                                Handler handler = RecreateHelper.mainHandler;
                                try {
                                    handler.post(new PairRunnable(15, callbacks, token, false));
                                    boolean relaunch = sdkInt == 26 || sdkInt == 27;
                                    try {
                                        if (relaunch) {
                                            Object[] args = {token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE};
                                            relaunchMethod.invoke(mainThread, args);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new PairRunnable(16, application, callbacks, false));
                                    }
                                    return;
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            */
            case 22: {
                ListScreenViewBinding listScreenViewBinding = (ListScreenViewBinding) this.target;
                Intrinsics.checkNotNullParameter(listScreenViewBinding, "$this_with");
                View view3 = listScreenViewBinding.overlayView;
                Intrinsics.checkNotNullExpressionValue(view3, "clinicDetailSearchBgView");
                UiHelpers.setGone(view3);
                return;
            }
            case 23: {
                View view4 = (View) this.target;
                ((InputMethodManager) view4.getContext().getSystemService("input_method")).showSoftInput(view4, 0);
                return;
            }
            default: {
                DiscussListFragment discussListFragment = (DiscussListFragment) this.target;
                Intrinsics.checkNotNullParameter(discussListFragment, "this$0");
                discussListFragment.selectedFilter = 1000;
                return;
            }
        }
    }
}
