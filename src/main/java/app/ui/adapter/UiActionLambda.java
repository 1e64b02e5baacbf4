package app.ui.adapter;

/* Left out: the imports of the left-out cases 0-8
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.consultation.Attachment;
import app.ui.binding.ChatInputBinding;
import app.consultation.assign.ChatDialogHandler;
import app.consultation.assign.ChatFragment;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2ViewModel;
import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel;
import com.solletor.tabibipatients.ui.widget.ChatInputView;
import app.consultation2.ChatUi;
import app.consultation2.ConsultationActionLambda;
import app.consultation2.ConsultFragment;
import app.consultation2.CreateConsultationFragment;
import app.lambdas.ChatFragmentBinding;
import app.attach.AttachmentConfig;
import app.attach.AttachmentDialog;
import app.attach.GalleryMediaOption;
import text.emoji.AnnotationBinding;
import app.media.AudioPlayerController;
import app.media.AudioState;
import app.media.DialogViewPreparer;
import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.ui.util.UiHelpers;
import viewer.MediaLauncher;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
*/
import com.solletor.tabibipatients.ui.widget.AnnotationEditText;

// One callback class shared by several call sites; branchIndex selects the receiver type and action.
public final class UiActionLambda extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final int branchIndex;

    /**
     * branchIndex is fixed per instance and picks the switch branch in invoke; the other arguments go
     * unchanged to the base class.
     */
    public UiActionLambda(int arity, Object g, Class owner, String name, String signature, int flags, int branchIndex) {
        super(arity, g, owner, name, signature, flags);
        this.branchIndex = branchIndex;
    }

    /**
     * receiver holds the receiver and each branch casts it to its own type, so pairing a branchIndex
     * with the wrong receiver fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object arg0) {
        /* Left out: only the left-out cases 4 and 8 use it
        // Fetched for every call but used only by the actionCode 6 dialogs in branches 4 and 8.
        DialogViewPreparer dialogViewPreparer = DialogViewPreparer.instance;
        */
        switch (this.branchIndex) {
            /* Left out: cases 0-2 are Compose internals (an AndroidComposeView's pending callbacks, its focus search, a text field's key input); case 3 is kotlinx.coroutines internals (a job's cancel handler); case 4 is the compiled form of ConsultFragment.kt's ::handleInputViewAction reference, and case 8 of ChatFragment.kt's input handler, both built there; case 5 is another version of the create form's audio-view callback, which CreateConsultationFragment sets as a lambda on handleAudioViewActions; cases 6 and 7 serve only the left-out V2 Compose create/edit screens' view models
            case 0: {
                y7.a_2 function0 = (y7.a_2) arg0;
                C0.z_2 editorViewGroup = (C0.z_2) this.g;
                R.d_2 seenEventSet = editorViewGroup.u0;
                // The callback is added only if it is not already in the set, so repeated calls
                // with the same function0 do not add it twice.
                if (!seenEventSet.i(function0)) {
                    seenEventSet.c(function0);
                }
                return m7.n_2.a;
            }
            case 1: {
                int direction = ((h0.b_2) arg0).a;
                C0.z_2 view = (C0.z_2) this.g;
                // Directions 7 and 8 are answered with false before any conversion or focus
                // search.
                if (h0.b_2.a(direction, 7) || h0.b_2.a(direction, 8)) {
                    return false;
                }
                // A direction that maps to null ends in IllegalStateException, not a false result.
                Number androidDirection = h0.d_2.J(direction);
                if (androidDirection == null) {
                    throw new IllegalStateException("Invalid focus direction");
                } else {
                    int androidDirectionInt = androidDirection.intValue();
                    i0.d_2 focusRectHolder = view.z();
                    Rect rect = null;
                    if (focusRectHolder != null) {
                        rect = app.canvas.H_2.y(focusRectHolder);
                    }
                    FocusFinder instance = FocusFinder.getInstance();
                    View nextFocus;
                    // With no focus rect the search starts from the currently focused descendant;
                    // otherwise it starts from the rect.
                    if (rect == null) {
                        nextFocus = instance.findNextFocus(view, view.findFocus(), androidDirectionInt);
                    } else {
                        nextFocus = instance.findNextFocusFromRect(view, rect, androidDirectionInt);
                    }
                    // No candidate gives false; otherwise E receives the same direction and the
                    // rect, which may be null.
                    return nextFocus != null ? h0.d_2.E(nextFocus, androidDirectionInt, rect) : false;
                }
            }
            case 2: {
                Q0.a_2 textInputEvent;
                KeyEvent event = ((t0.b_2) arg0).a;
                G.p0_2 keyInputProcessor = (G.p0_2) this.g;
                // Only key-down events (action 0) with a non-control character can produce text;
                // all others go on to the command mapping below.
                if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                    G.K_2 deadKeyState = keyInputProcessor.i;
                    int s = event.getUnicodeChar();
                    Integer u = null;
                    // The top bit marks a dead key; remember it and combine it with the next key
                    if ((s & (int) 2147483648L) != 0) {
                        // The accent is stored without the flag bit, and u stays null, so the dead
                        // key itself emits no text.
                        deadKeyState.a = (s & 2147483647);
                    } else {
                        Integer pending = deadKeyState.a;
                        if (pending != null) {
                            deadKeyState.a = null;
                            // getDeadChar returns 0 when the pair has no combined form; the plain
                            // key is then emitted. The pending accent is cleared either way.
                            u = KeyCharacterMap.getDeadChar((int) pending, s);
                            if (u == 0) {
                                u = null;
                            }
                            if (u == null) {
                                u = s;
                            }
                        } else {
                            int intValue = s;
                            u = Integer.valueOf(intValue);
                        }
                    }
                    // u is null only right after a dead key, and then no text event is built.
                    textInputEvent = u != null ? new Q0.a_2(new StringBuilder().appendCodePoint((int) u).toString(), 1) : null;
                } else {
                    textInputEvent = null;
                }
                K.u0_2 pendingInputState = keyInputProcessor.f;
                boolean canHandle = keyInputProcessor.d;
                boolean textInputSent;
                // A text event always returns here. When canHandle is false it reports false, but
                // any pending dead key has already been consumed.
                if (textInputEvent != null) {
                    if (canHandle) {
                        keyInputProcessor.a(c8.l_2.U(textInputEvent));
                        pendingInputState.a = null;
                        textInputSent = true;
                    } else {
                        textInputSent = false;
                    }
                    return textInputSent;
                }
                // Events that fail this check go unhandled without reaching the command lookup.
                if (!B7.a_2.t(t0.c_2.O(event), 2)) {
                    return false;
                }
                int k = keyInputProcessor.j.f(event);
                // 0 means the event maps to no command.
                if (k == 0) {
                    return false;
                }
                // Codes 1-17 and 26-43 form group 0; 18-25 and 44-48 form group 1. Any other code
                // reaches throw null and raises NullPointerException.
                int i;
                switch (k) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                        i = 0;
                        break;
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 44:
                    case 45:
                    case 46:
                    case 47:
                    case 48:
                        i = 1;
                        break;
                    default:
                        throw null;
                }
                // Commands of the second group run only when input is enabled
                if (!((i == 0) || canHandle)) {
                    return false;
                }
                z7.r_2 handled;
                handled = new z7.r_2();
                // handled starts true and goes to the dispatch lambda, which may change it before
                // it is returned.
                handled.f = true;
                G.o0_2 keyDispatchLambda = new G.o0_2(k, keyInputProcessor, handled);
                G.C0_2 eventContext = keyInputProcessor.a.d();
                Q0.z_2 sourceSnapshot = keyInputProcessor.c;
                G.E0_2 actionQueueLocal = keyInputProcessor.g;
                K.n0_2 reading = new K.n0_2(sourceSnapshot, actionQueueLocal, eventContext, pendingInputState);
                keyDispatchLambda.d(reading);
                // A new snapshot is built and passed to k only when reading.f differs from the
                // snapshot's b or reading.g differs from its a_3, so a command that changes
                // neither sends no update.
                if (!K0.H_2.a(reading.f, sourceSnapshot.b) || !z7.k_2.a(reading.g, sourceSnapshot.a_3)) {
                    long timestamp = reading.f;
                    sourceSnapshot = Q0.z_2.a(sourceSnapshot, reading.g, timestamp, 4);
                    keyInputProcessor.k.d(sourceSnapshot);
                }
                G.D0 holder;
                holder = keyInputProcessor.h;
                // holder may be null. When it is present, its flag is set after every dispatched
                // command, even when handled ends up false.
                if (holder != null) {
                    holder.f = true;
                }
                return handled.f;
            }
            case 3: {
                Throwable throwable = (Throwable) arg0;
                ((L7.Z_2) this.g).d(throwable);
                return m7.n_2.a;
            }
            case 4: {
                String path = null;
                int actionCode = ((Number) arg0).intValue();
                ConsultFragment fragment = (ConsultFragment) this.g;
                if (actionCode == 2) {
                    // Comparing with Boolean.TRUE treats a null isPlaying result as not playing.
                    if (z7.k_2.a(fragment.getAudioPlayer().isPlaying(), Boolean.TRUE)) {
                        fragment.getAudioPlayer().pausePlayback();
                    } else {
                        AudioState audioState = (AudioState) fragment.getAudioPlayer().stateLiveData.d();
                        path = audioState != null ? audioState.path : null;
                        // Playback resumes only when the state holds a non-empty path; otherwise
                        // the toggle does nothing.
                        if (UiHelpers.isNotEmptyValue(path)) {
                            AudioPlayerController audioPlayerController = fragment.getAudioPlayer();
                            z7.k_2.c(path);
                            audioPlayerController.startPlayback(path);
                        }
                    }
                } else if (actionCode == 3) {
                    // The current file is deleted only when its path is non-empty; pendingAudio is
                    // cleared and the player reset in all cases.
                    String playerPath = fragment.getAudioPlayer().currentPath();
                    if (UiHelpers.isNotEmptyValue(playerPath)) {
                        new File(playerPath).delete();
                    }
                    fragment.getViewModel().pendingAudio = null;
                    fragment.getAudioPlayer().reset();
                } else if (actionCode == 4) {
                    fragment.getAudioPlayer();
                    Context requireContext = fragment.requireContext();
                    // Without record permission this requests RECORD_AUDIO under the player's
                    // request code and returns; initialize is not called in this branch.
                    if (AudioPlayerController.hasRecordPermission(requireContext)) {
                        AudioPlayerController audioPlayerController = fragment.getAudioPlayer();
                        requireContext = fragment.requireContext();
                        audioPlayerController.initialize(requireContext);
                    } else {
                        AudioPlayerController audioPlayer = fragment.getAudioPlayer();
                        FragmentActivity requireActivity = fragment.requireActivity();
                        j1.g_2.a(requireActivity, new String[]{"android.permission.RECORD_AUDIO"}, audioPlayer.recordPermissionRequestCode);
                    }
                } else if (actionCode == 44) {
                    fragment.getAudioPlayer();
                    Context requireContext = fragment.requireContext();
                    // Code 44 does nothing without permission, whereas code 8 starts monitoring
                    // with no permission check.
                    if (AudioPlayerController.hasRecordPermission(requireContext)) {
                        fragment.getAudioPlayer().startMonitor();
                    }
                } else if (actionCode == 8) {
                    fragment.getAudioPlayer().startMonitor();
                } else if (actionCode == 5) {
                    // This screen offers three gallery options; the ChatFragment branch offers
                    // only the first two.
                    AttachmentDialog attachmentDialog = new AttachmentDialog(fragment, new GalleryMediaOption[]{AttachmentConfig.OPTION_FIRST, AttachmentConfig.OPTION_SECOND, AttachmentConfig.OPTION_THIRD});
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    attachmentDialog.show(fragmentManager, "gal");
                } else if (actionCode == 6) {
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    PopupOptions opt = new PopupOptions(false, 27);
                    BaseDialogFragment dialog = new BaseDialogFragment(2131558435);
                    dialog.config = opt;
                    BaseDialogFragment.configure(dialog, dialogViewPreparer);
                    dialog.clickListener = new ConsultationActionLambda(fragment, 1);
                    dialog.show(fragmentManager, "vDilg");
                } else if (actionCode == 7) {
                    ChatInputBinding chatInputBinding;
                    ChatInputBinding chatInputBinding2;
                    ChatInputBinding chatInputBinding3;
                    ChatInputBinding chatInputBinding4;
                    chatInputBinding2 = fragment.binding;
                    if (chatInputBinding2 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    // Mode 3 sends text, mode 2 the recorded file, mode 1 the pending attachment.
                    // Any other mode sends nothing but still clears the input below.
                    int dataMode = chatInputBinding2.chatInput.getDataMode();
                    if (dataMode == 3) {
                        // The message id is the string form of a random double, e.g. "0.7312...";
                        // ids are not checked against earlier ones.
                        String messageId = String.valueOf(Math.random());
                        chatInputBinding3 = fragment.binding;
                        if (chatInputBinding3 == null) {
                            z7.k_2.n("binding");
                            throw null;
                        }
                        Editable spannable = chatInputBinding3.chatInput.getText();
                        CharSequence text;
                        String typedText;
                        if (spannable != null && (text = H7.i.g1(spannable)) != null) {
                            typedText = text.toString();
                        } else {
                            typedText = null;
                        }
                        // Text is sent even when empty; a null text falls back to "".
                        ChatUi message = new ChatUi(messageId, UiHelpers.stringOrDefault(typedText, ""), true, false, null, null, 0, null, null, null, null, null, null, 65528);
                        fragment.sendMessage(message, fragment.textSendCode);
                    } else {
                        int talkingCode = fragment.audioSendCode;
                        if (dataMode == 2) {
                            // With no recorded file this returns early, so the input is neither
                            // stopped nor cleared.
                            if (UiHelpers.isEmptyOrNullString(fragment.getAudioPlayer().currentPath())) {
                                return m7.n_2.a;
                            }
                            String messageId = String.valueOf(Math.random());
                            String audioCurrent = UiHelpers.stringOrDefault(
                                    fragment.getAudioPlayer().currentPath(), "");
                            // The recording is sent as an m4a attachment built from the player's
                            // current path.
                            Attachment audioAttachment = new Attachment(audioCurrent, "audio/m4a", "m4a", null, false, 56);
                            ChatUi message = new ChatUi(messageId, "", true, false, audioAttachment, null, 0, null,
                                    null, null, null, null, null, 65512);
                            fragment.sendMessage(message, talkingCode);
                        } else if (dataMode == 1) {
                            Attachment attachment = (Attachment) fragment.getViewModel().attachmentLiveData.d();
                            // With no attachment, recording stops and the method returns without
                            // clearing the typed text.
                            if (attachment == null) {
                                chatInputBinding = fragment.binding;
                                if (chatInputBinding == null) {
                                    z7.k_2.n("binding");
                                    throw null;
                                }
                                chatInputBinding.chatInput.stopRecording();
                                return m7.n_2.a;
                            }
                            // Unlike the text and audio messages, the attachment message gets an
                            // empty id.
                            ChatUi message = new ChatUi("", "", true, false, attachment, null, 0, null, null, null, null, null, null, 65512);
                            fragment.sendMessage(message, talkingCode);
                        }
                    }
                    // Runs after every mode that did not return early: recording is stopped, the
                    // edit text is cleared, then recording is stopped again.
                    chatInputBinding4 = fragment.binding;
                    if (chatInputBinding4 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    chatInputBinding4.chatInput.stopRecording();
                    chatInputBinding = fragment.binding;
                    if (chatInputBinding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    AnnotationBinding annotationBinding = chatInputBinding.chatInput.binding;
                    if (annotationBinding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    ((AnnotationEditText) annotationBinding.editText).setText("");
                    chatInputBinding = fragment.binding;
                    if (chatInputBinding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    chatInputBinding.chatInput.stopRecording();
                } else if (actionCode == 10) {
                    Attachment attachment4 = (Attachment) fragment.getViewModel().attachmentLiveData.d();
                    // A null attachment or a null isReady result takes the file branch, which then
                    // opens the path "".
                    if (attachment4 != null ? z7.k_2.a(attachment4.isReady(), Boolean.TRUE) : false) {
                        FragmentActivity fragmentActivity = fragment.getActivity();
                        Attachment current = (Attachment) fragment.getViewModel().attachmentLiveData.d();
                        // Ready attachments open in the image viewer as a one-item list of their
                        // url; a null url becomes "".
                        MediaLauncher.openImages(fragmentActivity, c8.l_2.U(UiHelpers.stringOrDefault(current != null ? current.url : null, "")), null, 12);
                    } else {
                        FragmentActivity fragmentActivity = fragment.getActivity();
                        Attachment current = (Attachment) fragment.getViewModel().attachmentLiveData.d();
                        if (current != null) {
                            path = current.url;
                        }
                        MediaLauncher.openFile(fragmentActivity, UiHelpers.stringOrDefault(path, ""));
                    }
                } else if (actionCode == 9) {
                    Intent intent = new Intent(fragment.getContext(), ContainerActivity.class);
                    intent.putExtra("frag_c", 21);
                    intent.putExtra("post_p", false);
                    intent.putExtra("anim_k", (Serializable) null);
                    intent.putExtra("ex_anim", (Serializable) null);
                    intent.putExtra("en_anim", (Serializable) null);
                    intent.putExtra("bun_pic", true);
                    // The result comes back under resultDataCode.
                    fragment.startActivityForResult(intent, fragment.resultDataCode, null);
                } else {
                    // Unknown action codes are ignored.
                    return m7.n_2.a;
                }
                return m7.n_2.a;
            }
            case 5: {
                CreateConsultationFragment fragment5 = (CreateConsultationFragment) this.g;
                fragment5.handleAudioViewActions2(((Number) arg0).intValue());
                return m7.n_2.a;
            }
            case 6: {
                Object filtered = null;
                // Example: items [a, b, c] with index 1 become [a, c]. An index out of range keeps
                // every item but still sets a new value.
                int index = ((Number) arg0).intValue();
                CreateConsultationV2ViewModel createConsultationV2ViewModel = (CreateConsultationV2ViewModel) this.g;
                P.d0_2 consultationLiveData = createConsultationV2ViewModel.selectedSymptoms;
                Iterable current = (I7.b_2) consultationLiveData.getValue();
                // Keep every item except the one at the given position
                if (current != null) {
                    ArrayList list = new ArrayList<>();
                    int position = 0;
                    for (Object item : current) {
                        int nextPosition = position + 1;
                        // A negative position can come only from int overflow past
                        // Integer.MAX_VALUE items; that path ends in throw.
                        if (position < 0) {
                            n7.l_2.u0();
                            throw null;
                        }
                        if (position != index) {
                            list.add(item);
                        }
                        position = nextPosition;
                    }
                    // The filtered list goes through c8.d_2.R before setValue, so observers always
                    // receive a new value, even when nothing was removed.
                    filtered = c8.d_2.R(list);
                }
                consultationLiveData.setValue(filtered);
                return m7.n_2.a;
            }
            case 7: {
                Object filtered = null;
                // Same removal as branch 6, applied to lastUpdated on the edit view model.
                int index = ((Number) arg0).intValue();
                EditConsultationV2ViewModel editConsultationV2ViewModel = (EditConsultationV2ViewModel) this.g;
                P.d0_2 consultationLiveDataLocal = editConsultationV2ViewModel.lastUpdated;
                Iterable current = (I7.b_2) consultationLiveDataLocal.getValue();
                // Keep every item except the one at the given position
                if (current != null) {
                    ArrayList list = new ArrayList<>();
                    int position = 0;
                    for (Object item : current) {
                        int nextPosition = position + 1;
                        if (position < 0) {
                            n7.l_2.u0();
                            throw null;
                        }
                        if (position != index) {
                            list.add(item);
                        }
                        position = nextPosition;
                    }
                    filtered = c8.d_2.R(list);
                }
                consultationLiveDataLocal.setValue(filtered);
                return m7.n_2.a;
            }
            case 8: {
                String path = null;
                int actionCode = ((Number) arg0).intValue();
                ChatFragment fragment2 = (ChatFragment) this.g;
                if (actionCode == 2) {
                    // Comparing with Boolean.TRUE treats a null isPlaying result as not playing.
                    if (z7.k_2.a(fragment2.getAudio().isPlaying(), Boolean.TRUE)) {
                        fragment2.getAudio().pausePlayback();
                    } else {
                        AudioState audioState = (AudioState) fragment2.getAudio().stateLiveData.d();
                        path = audioState != null ? audioState.path : null;
                        if (UiHelpers.isNotEmptyValue(path)) {
                            AudioPlayerController audioPlayerController = fragment2.getAudio();
                            z7.k_2.c(path);
                            audioPlayerController.startPlayback(path);
                        }
                    }
                } else if (actionCode == 3) {
                    // The current file is deleted only when its path is non-empty; pendingAudio is
                    // cleared and the player reset in all cases.
                    String playerPath = fragment2.getAudio().currentPath();
                    if (UiHelpers.isNotEmptyValue(playerPath)) {
                        new File(playerPath).delete();
                    }
                    fragment2.getViewModel().pendingAudio = null;
                    fragment2.getAudio().reset();
                } else if (actionCode == 4) {
                    fragment2.getAudio();
                    Context requireContext = fragment2.requireContext();
                    // Without record permission this requests RECORD_AUDIO under the player's
                    // request code and returns without initializing.
                    if (AudioPlayerController.hasRecordPermission(requireContext)) {
                        AudioPlayerController audioPlayerController = fragment2.getAudio();
                        requireContext = fragment2.requireContext();
                        audioPlayerController.initialize(requireContext);
                    } else {
                        AudioPlayerController audioPlayer = fragment2.getAudio();
                        FragmentActivity requireActivity = fragment2.requireActivity();
                        j1.g_2.a(requireActivity, new String[]{"android.permission.RECORD_AUDIO"}, audioPlayer.recordPermissionRequestCode);
                    }
                } else if (actionCode == 44) {
                    fragment2.getAudio();
                    Context requireContext = fragment2.requireContext();
                    // Code 44 does nothing without permission; code 8 below starts monitoring with
                    // no check.
                    if (AudioPlayerController.hasRecordPermission(requireContext)) {
                        fragment2.getAudio().startMonitor();
                    }
                } else if (actionCode == 8) {
                    fragment2.getAudio().startMonitor();
                } else if (actionCode == 5) {
                    // Two gallery options here, against three in the ConsultFragment
                    // branch.
                    AttachmentDialog attachmentDialog = new AttachmentDialog(fragment2, new GalleryMediaOption[]{AttachmentConfig.OPTION_FIRST, AttachmentConfig.OPTION_SECOND});
                    FragmentManager fragmentManager = fragment2.getChildFragmentManager();
                    attachmentDialog.show(fragmentManager, "gal");
                } else if (actionCode == 6) {
                    FragmentManager fragmentManager = fragment2.getChildFragmentManager();
                    PopupOptions opt3 = new PopupOptions(false, 27);
                    BaseDialogFragment dialog = new BaseDialogFragment(2131558435);
                    dialog.config = opt3;
                    BaseDialogFragment.configure(dialog, dialogViewPreparer);
                    dialog.clickListener = new ChatDialogHandler(fragment2, 2);
                    dialog.show(fragmentManager, "vDilg");
                } else if (actionCode == 7) {
                    ChatFragmentBinding chatFragmentBinding;
                    CharSequence charSequence;
                    String messageId;
                    ChatUi message3;
                    String s;
                    ChatFragmentBinding chatFragmentBinding3;
                    ChatFragmentBinding chatFragmentBinding4;
                    ChatFragmentBinding chatFragmentBinding5;
                    chatFragmentBinding = fragment2.binding;
                    if (chatFragmentBinding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    // Only modes 3 and 2 send anything here; mode 1 and any other mode send
                    // nothing but still clear the input below.
                    int dataMode2 = ((ChatInputView) chatFragmentBinding.chatInput).getDataMode();
                    if (dataMode2 == 3) {
                        chatFragmentBinding3 = fragment2.binding;
                        if (chatFragmentBinding3 == null) {
                            z7.k_2.n("binding");
                            throw null;
                        }
                        Editable spannable3 = ((ChatInputView) chatFragmentBinding3.chatInput).getText();
                        if (spannable3 != null && (charSequence = H7.i.g1(spannable3)) != null) {
                            s = charSequence.toString();
                        } else {
                            s = null;
                        }
                        // Empty or missing text returns early, leaving recording and the input
                        // untouched.
                        if (UiHelpers.isEmptyOrNullString(UiHelpers.stringOrDefault(s, ""))) {
                            return m7.n_2.a;
                        }
                        messageId = String.valueOf(Math.random());
                        chatFragmentBinding4 = fragment2.binding;
                        if (chatFragmentBinding4 == null) {
                            z7.k_2.n("binding");
                            throw null;
                        }
                        // The text is read a second time for the message body; it is the same text
                        // that passed the emptiness check above.
                        Editable spannable5 = ((ChatInputView) chatFragmentBinding4.chatInput).getText();
                        String typedText;
                        if (spannable5 != null && (charSequence = H7.i.g1(spannable5)) != null) {
                            typedText = charSequence.toString();
                        } else {
                            typedText = null;
                        }
                        message3 = new ChatUi(messageId, UiHelpers.stringOrDefault(typedText, ""), true, false, null, null, 0, null, null, null, null, null, null, 65528);
                        // Text goes out with actionDeleteCode and audio with actionSendCode.
                        fragment2.handleInputAction(message3, fragment2.actionDeleteCode);
                    } else {
                        if (dataMode2 == 2) {
                            // With no recorded file this returns early without stopping or
                            // clearing the input.
                            if (UiHelpers.isEmptyOrNullString(fragment2.getAudio().currentPath())) {
                                return m7.n_2.a;
                            }
                            messageId = String.valueOf(Math.random());
                            s = UiHelpers.stringOrDefault(fragment2.getAudio().currentPath(), "");
                            message3 = new ChatUi(messageId, "", true, false, new Attachment(s, "audio/m4a", "m4a", null, false, 56), null, 0, null, null, null, null, null, null, 65512);
                            fragment2.handleInputAction(message3, fragment2.actionSendCode);
                        }
                    }
                    // Recording is stopped, the edit text cleared, then recording is stopped
                    // again, as in branch 4.
                    chatFragmentBinding5 = fragment2.binding;
                    if (chatFragmentBinding5 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    ((ChatInputView) chatFragmentBinding5.chatInput).stopRecording();
                    chatFragmentBinding5 = fragment2.binding;
                    if (chatFragmentBinding5 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    AnnotationBinding annotationBinding = ((ChatInputView) chatFragmentBinding5.chatInput).binding;
                    if (annotationBinding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    ((AnnotationEditText) annotationBinding.editText).setText("");
                    chatFragmentBinding5 = fragment2.binding;
                    if (chatFragmentBinding5 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    ((ChatInputView) chatFragmentBinding5.chatInput).stopRecording();
                } else if (actionCode == 9) {
                    Intent intent2 = new Intent(fragment2.getContext(), ContainerActivity.class);
                    intent2.putExtra("frag_c", 21);
                    intent2.putExtra("post_p", false);
                    intent2.putExtra("anim_k", (Serializable) null);
                    intent2.putExtra("ex_anim", (Serializable) null);
                    intent2.putExtra("en_anim", (Serializable) null);
                    intent2.putExtra("bun_pic", true);
                    // The result comes back under resultDataCode.
                    fragment2.startActivityForResult(intent2, fragment2.resultDataCode, null);
                } else {
                    // Unknown action codes are ignored.
                    return m7.n_2.a;
                }
                return m7.n_2.a;
            }
            */
            case 9: {
                AnnotationEditText annotationEditText = (AnnotationEditText) this.receiver;
                annotationEditText.setTextTransformerOnSelectedText(((Number) arg0).intValue());
                return kotlin.Unit.INSTANCE;
            }
            // Any branchIndex other than 0 to 9 behaves like branch 9.
            default: {
                AnnotationEditText annotationEditText = (AnnotationEditText) this.receiver;
                annotationEditText.setTextTransformerOnSelectedText(((Number) arg0).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
