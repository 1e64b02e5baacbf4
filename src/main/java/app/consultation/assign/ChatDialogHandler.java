/*
 * Handles two-argument callbacks for the chat fragment, with kind selecting one of three jobs.
 * Kind 0 turns a parent ViewGroup and a layout id into a view holder, and the id picks the holder
 * type. Kind 1 and any other kind are click handlers for a BaseDialogFragment. They resolve the
 * clicked view's id with StringUtils.requireViewId, act only on their known button ids, and
 * otherwise just return Unit. Kind 1 passes the dialog's title text to the view model in a
 * coroutine, and the other kind starts video recording or picking after the needed permission
 * checks.
 */
package app.consultation.assign;

import kotlin.jvm.internal.Intrinsics;

import com.solletor.tabibipatients.R;

import app.dialog.BaseDialogFragment;
import app.read.options.ViewUtils;
import app.chat.MarkChatReadKt;
import app.ui.gallery.PreviewViewHolder;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solletor.tabibipatients.uicomman.vm.ChatVM;

import views.LayoutInflater2;
import app.common.StringUtils;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChatDialogHandler extends Lambda implements Function2 {
    public final int kind;
    public final ChatFragment fragment;

    public ChatDialogHandler(ChatFragment chatFragment, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                // Creates the view holder for the given layout
                ViewGroup viewGroup = (ViewGroup) first;
                int intValue = ((Number) second).intValue();
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // The three ids checked here are the ones ChatMessagesHandler kind 0 returns as
                // item layouts. The first gets a PreviewViewHolder, and the second a
                // MessageViewHolder with 1 as its last argument.
                if (intValue == 2131558453) {
                    View itemView = LayoutInflater2.inflate(viewGroup, intValue, false);
                    return new PreviewViewHolder(itemView, 3);
                }
                ChatFragment chatFragment = fragment;
                if (intValue == 2131558447) {
                    return new MessageViewHolder(chatFragment, LayoutInflater2.inflate(viewGroup, intValue, false), 1);
                }
                if (intValue == 2131558446) {
                    return new MessageViewHolder(chatFragment, LayoutInflater2.inflate(viewGroup, intValue, false), 0);
                }
                // Any other id is inflated as given and handled like the third id, with 0 as the
                // holder's last argument, so an unknown layout still yields a MessageViewHolder.
                return new MessageViewHolder(chatFragment, LayoutInflater2.inflate(viewGroup, intValue, false), 0);
            }
            case 1: {
                View view = (View) first;
                BaseDialogFragment dialogFragment = (BaseDialogFragment) second;
                int id = StringUtils.requireViewId(view, "view", dialogFragment, "dialog");
                // Any button other than positive does nothing here, and the handler just returns
                // Unit.
                if (id == R.id.positive) {
                    CharSequence text = ((TextView) dialogFragment.findView(R.id.et_title)).getText();
                    // A null text becomes "" through orDefault, so the coroutine always gets a
                    // non-null desc.
                    String desc = ViewUtils.orDefault(text != null ? text.toString() : null, "");
                    ChatVM viewModel = fragment.getViewModel();
                    Intrinsics.checkNotNullParameter(desc, "desc");
                    // The work runs on the view model's scope with the default start, so launch
                    // returns at once and the dialog callback does not wait for markChatRead.
                    BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> MarkChatReadKt.markChatRead(viewModel, desc, (Continuation) cont));
                }
                return Unit.INSTANCE;
            }
            default: {
                int id2 = StringUtils.requireViewId((View) first, "view", (BaseDialogFragment) second, "dialog");
                ChatFragment chatFragment3 = fragment;
                if (id2 == R.id.btn_upload_video) {
                    Context context = chatFragment3.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // With camera permission granted, recording starts right away. Otherwise the
                    // permission is only requested, with recordAudioPermission as the request
                    // code, and this tap does not start recording.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                        ViewUtils.recordVideo(chatFragment3.videoCaptureRequest, chatFragment3.getActivity(), chatFragment3);
                    }
                    else {
                        chatFragment3.requestPermissions(new String[] {"android.permission.CAMERA"}, chatFragment3.recordAudioPermission);
                    }
                }
                else if (id2 == R.id.btn_choose_video) {
                    // Storage permission is only needed below Android 10
                    if (Build.VERSION.SDK_INT < 29) {
                        Context storageContext = chatFragment3.requireContext();
                        Intrinsics.checkNotNullExpressionValue(storageContext, "requireContext(...)");
                        // Without storage permission the picker is not opened on this tap. Only
                        // the permission request goes out, with storagePermission as its code.
                        if (ContextCompat.checkSelfPermission(storageContext, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                            chatFragment3.requestPermissions(new String[] {"android.permission.READ_EXTERNAL_STORAGE"}, chatFragment3.storagePermission);
                        }
                        else {
                            ViewUtils.startVideoPicker(chatFragment3, chatFragment3.videoPickRequest);
                        }
                    }
                    else {
                        ViewUtils.startVideoPicker(chatFragment3, chatFragment3.videoPickRequest);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
