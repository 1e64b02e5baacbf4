/*
 * Builds a chat message input bar inside a FrameLayout: it inflates one layout, binds its twelve
 * child views into an AnnotationBinding and wires their listeners. The bar then switches between
 * text entry and audio states, and the dataMode field records which one it is in. Taps on the
 * gallery, camera, forms and send views reach onClick, which turns them into numeric action codes
 * for the callback given through setClickCB. updateLoaders shows or hides a per-source loader
 * animation as loading, error and message events arrive, and setEnabled grays the bar out.
 */
package com.solletor.tabibipatients.ui.widget;

import app.lambdas.LambdaDispatcher;

import app.callbacks.ModeTouchListener;

import text.emoji.AnnotationBinding;

import kotlin.text.StringsKt;

import app.callbacks2.DispatchLambda;

import app.injection.MessageEvent;
import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.TaggedEvent;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.media.session.a_2;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.LayoutInflater2;

import app.ui.gallery.ViewClickHandler;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppButton;
import com.solletor.tabibipatients.R;

import handlers.ActionCallback;

import app.ui.util.UiHelpers;

import watchers.TextChangeWatcher;

import app.ui.adapter2.BindingStateHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ChatInputView extends FrameLayout implements View.OnClickListener {
    public static final int $stable = 0;
    /** The class constant its lambdas read ($stable under the name they use). */
    public static final int DEFAULT_STATE = 0;
    /**
     * Receives the action code from onClick. It stays null until setClickCB is called, and while
     * it is null the four click-routed views do nothing.
     */
    public Function1 clickCallback;
    /**
     * Bar state: 3 is text entry (the constructor value and the value after stopRecording), 2
     * follows showAudioPreview or resetAudio, and -1 follows startRecording. Only the value 3
     * changes what onClick does, where it stops an empty text from being sent.
     */
    public int dataMode;
    /**
     * Holds the twelve inflated children in untyped fields, and the methods cast each field to its
     * concrete view type before use. It is assigned once, in the constructor.
     */
    public final AnnotationBinding binding;

    /**
     * Both arguments must be non-null, so the bar can't be built in code without an AttributeSet.
     * The root is inflated without attaching, and each required child is looked up in turn. The
     * binding is built, the root added and the listeners wired only when all twelve are found; the
     * first missing child aborts construction.
     */
    public ChatInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        this.dataMode = 3;
        ConstraintLayout root = (ConstraintLayout) LayoutInflater2.inflateChild(this, R.layout.chat_input_layout, false);
        // i holds the id being looked up. When a lookup returns null, the nested ifs fall through
        // to the end with i still naming that id. For example, a missing chat_input_forms leaves i
        // = R.id.chat_input_forms, so the error names that view.
        int i = R.id.chat_input_audio_view;
        AudioView audioView = (AudioView) a_2.q(root, R.id.chat_input_audio_view);
        if (audioView != null) {
            i = R.id.chat_input_camera_icon;
            ImageView imageView = (ImageView) a_2.q(root, R.id.chat_input_camera_icon);
            if (imageView != null) {
                i = R.id.chat_input_camera_loader;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) a_2.q(root, R.id.chat_input_camera_loader);
                if (lottieAnimationView != null) {
                    i = R.id.chat_input_forms;
                    ImageView imageView2 = (ImageView) a_2.q(root, R.id.chat_input_forms);
                    if (imageView2 != null) {
                        i = R.id.chat_input_gallery_icon;
                        ImageView imageView3 = (ImageView) a_2.q(root, R.id.chat_input_gallery_icon);
                        if (imageView3 != null) {
                            i = R.id.chat_input_gallery_loader;
                            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) a_2.q(root, R.id.chat_input_gallery_loader);
                            if (lottieAnimationView2 != null) {
                                i = R.id.chat_input_mic_icon;
                                LottieAnimationView lottieAnimationView3 = (LottieAnimationView) a_2.q(root, R.id.chat_input_mic_icon);
                                if (lottieAnimationView3 != null) {
                                    i = R.id.chat_input_mic_loader;
                                    LottieAnimationView lottieAnimationView4 = (LottieAnimationView) a_2.q(root, R.id.chat_input_mic_loader);
                                    if (lottieAnimationView4 != null) {
                                        i = R.id.chat_input_preview_i_v;
                                        CloseImage closeImage = (CloseImage) a_2.q(root, R.id.chat_input_preview_i_v);
                                        if (closeImage != null) {
                                            i = R.id.chat_input_send_btn;
                                            AppButton appButton = (AppButton) a_2.q(root, R.id.chat_input_send_btn);
                                            if (appButton != null) {
                                                i = R.id.chat_input_text;
                                                AnnotationEditText annotationEditText = (AnnotationEditText) a_2.q(root, R.id.chat_input_text);
                                                if (annotationEditText != null) {
                                                    i = R.id.chat_input_text_style_tool_bar;
                                                    TextStyleToolBarView textStyleToolBarView = (TextStyleToolBarView) a_2.q(root, R.id.chat_input_text_style_tool_bar);
                                                    if (textStyleToolBarView != null) {
                                                        this.binding = new AnnotationBinding(audioView, imageView, lottieAnimationView, imageView2, imageView3, lottieAnimationView2, lottieAnimationView3, lottieAnimationView4, closeImage, appButton, annotationEditText, textStyleToolBarView);
                                                        // The root is added only after every lookup has
                                                        // succeeded.
                                                        addView(root);
                                                        AnnotationBinding annotationBinding = this.binding;
                                                        if (annotationBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // The audio view's click callback, the preview
                                                        // image's tap and close handlers, the text watcher
                                                        // and the selection handler are each given this view
                                                        // or the binding, so they can act on its children.
                                                        DispatchLambda dispatchLambda = new DispatchLambda(this, 29);
                                                        ((AudioView) annotationBinding.chatInputAudioView).setClickCB(dispatchLambda);
                                                        ViewClickHandler viewClickHandler = new ViewClickHandler(this, 1);
                                                        CloseImage chatInputPreviewIV = (CloseImage) annotationBinding.chatInputPreviewIV;
                                                        chatInputPreviewIV.setOnClickListener(viewClickHandler);
                                                        chatInputPreviewIV.setOnCloseClick(new ActionCallback(25, this, annotationBinding));
                                                        AnnotationEditText chatInputText = (AnnotationEditText) annotationBinding.chatInputText;
                                                        chatInputText.addTextChangedListener(new TextChangeWatcher(annotationBinding, 5));
                                                        chatInputText.setOnSelectionChange((kotlin.jvm.functions.Function2) new LambdaDispatcher(annotationBinding, 19));
                                                        // The mic icon gets a touch listener rather than
                                                        // being registered with onClick. Gallery, camera,
                                                        // forms and send all route to onClick below.
                                                        ModeTouchListener modeTouchListener = new ModeTouchListener(this, 2);
                                                        ((LottieAnimationView) annotationBinding.chatInputMicIcon).setOnTouchListener(modeTouchListener);
                                                        ((ImageView) annotationBinding.chatInputGalleryIcon).setOnClickListener(this);
                                                        ((ImageView) annotationBinding.chatInputCameraIcon).setOnClickListener(this);
                                                        ((ImageView) annotationBinding.chatInputForms).setOnClickListener(this);
                                                        ((AppButton) annotationBinding.chatInputSendBtn).setOnClickListener(this);
                                                        // Actions from the text style toolbar go to a
                                                        // handler that holds the binding.
                                                        BindingStateHandler bindingStateHandler = new BindingStateHandler(annotationBinding, 0);
                                                        ((TextStyleToolBarView) annotationBinding.chatInputTextStyleToolBar).setOnActionClick(bindingStateHandler);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup has failed. getResourceName turns the id left in i into its
        // resource name for the message.
        String str = "Missing required view with ID: ".concat(root.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }

    // The source type picks the loader to toggle: 1 gallery, 2 microphone, 3 camera.
    public final void updateLoaders(TaggedEvent state, Integer dataMode) {
        // The dataMode argument picks the source, not the field of the same name. A null or
        // unknown value, or any state other than LoadingState, ErrorEvent or MessageEvent, leaves
        // the views unchanged. Example: (LoadingState, 1) disables the gallery icon and plays its
        // loader; a later (ErrorEvent, 1) or (MessageEvent, 1) re-enables the icon and hides the
        // loader again.
        Intrinsics.checkNotNullParameter(state, "state");
        AnnotationBinding annotationBinding = this.binding;
        if (annotationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Loading disables the source icon, so it gets no taps or touches while its loader is
        // visible and playing.
        if (state instanceof LoadingState) {
            if (dataMode == null || dataMode.intValue() != 2) {
                if (dataMode == null || dataMode.intValue() != 1) {
                    if (dataMode != null && dataMode.intValue() == 3) {
                        ((ImageView) annotationBinding.chatInputCameraIcon).setEnabled(false);
                        LottieAnimationView chatInputCameraLoader = (LottieAnimationView) annotationBinding.chatInputCameraLoader;
                        Intrinsics.checkNotNullExpressionValue(chatInputCameraLoader, "chatInputCameraLoader");
                        UiHelpers.makeVisible(chatInputCameraLoader);
                        chatInputCameraLoader.playAnimation();
                    }
                } else {
                    ((ImageView) annotationBinding.chatInputGalleryIcon).setEnabled(false);
                    LottieAnimationView chatInputGalleryLoader = (LottieAnimationView) annotationBinding.chatInputGalleryLoader;
                    Intrinsics.checkNotNullExpressionValue(chatInputGalleryLoader, "chatInputGalleryLoader");
                    UiHelpers.makeVisible(chatInputGalleryLoader);
                    chatInputGalleryLoader.playAnimation();
                }
            } else {
                ((LottieAnimationView) annotationBinding.chatInputMicIcon).setEnabled(false);
                LottieAnimationView chatInputMicLoader = (LottieAnimationView) annotationBinding.chatInputMicLoader;
                Intrinsics.checkNotNullExpressionValue(chatInputMicLoader, "chatInputMicLoader");
                UiHelpers.makeVisible(chatInputMicLoader);
                chatInputMicLoader.playAnimation();
            }
        } else if (state instanceof ErrorEvent) {
            // An error undoes the loading branch. It re-enables the icon, stops the animation and
            // then removes the loader from layout with setGone.
            if (dataMode == null || dataMode.intValue() != 2) {
                if (dataMode == null || dataMode.intValue() != 1) {
                    if (dataMode != null && dataMode.intValue() == 3) {
                        ((ImageView) annotationBinding.chatInputCameraIcon).setEnabled(true);
                        ((LottieAnimationView) annotationBinding.chatInputCameraLoader).cancelAnimation();
                        LottieAnimationView chatInputCameraLoader2 = (LottieAnimationView) annotationBinding.chatInputCameraLoader;
                        Intrinsics.checkNotNullExpressionValue(chatInputCameraLoader2, "chatInputCameraLoader");
                        UiHelpers.setGone(chatInputCameraLoader2);
                    }
                } else {
                    ((ImageView) annotationBinding.chatInputGalleryIcon).setEnabled(true);
                    ((LottieAnimationView) annotationBinding.chatInputGalleryLoader).cancelAnimation();
                    LottieAnimationView chatInputGalleryLoader2 = (LottieAnimationView) annotationBinding.chatInputGalleryLoader;
                    Intrinsics.checkNotNullExpressionValue(chatInputGalleryLoader2, "chatInputGalleryLoader");
                    UiHelpers.setGone(chatInputGalleryLoader2);
                }
            } else {
                ((LottieAnimationView) annotationBinding.chatInputMicIcon).setEnabled(true);
                ((LottieAnimationView) annotationBinding.chatInputMicLoader).cancelAnimation();
                LottieAnimationView chatInputMicLoader2 = (LottieAnimationView) annotationBinding.chatInputMicLoader;
                Intrinsics.checkNotNullExpressionValue(chatInputMicLoader2, "chatInputMicLoader");
                UiHelpers.setGone(chatInputMicLoader2);
            }
        } else if (!(state instanceof IdleEvent) && (state instanceof MessageEvent)) {
            // Same reset as the error branch. An IdleEvent is excluded even if it is also a
            // MessageEvent, so an idle state leaves a running loader as it is.
            if (dataMode == null || dataMode.intValue() != 2) {
                if (dataMode == null || dataMode.intValue() != 1) {
                    if (dataMode != null && dataMode.intValue() == 3) {
                        ((ImageView) annotationBinding.chatInputCameraIcon).setEnabled(true);
                        ((LottieAnimationView) annotationBinding.chatInputCameraLoader).cancelAnimation();
                        LottieAnimationView chatInputCameraLoader3 = (LottieAnimationView) annotationBinding.chatInputCameraLoader;
                        Intrinsics.checkNotNullExpressionValue(chatInputCameraLoader3, "chatInputCameraLoader");
                        UiHelpers.setGone(chatInputCameraLoader3);
                    }
                } else {
                    ((ImageView) annotationBinding.chatInputGalleryIcon).setEnabled(true);
                    ((LottieAnimationView) annotationBinding.chatInputGalleryLoader).cancelAnimation();
                    LottieAnimationView chatInputGalleryLoader3 = (LottieAnimationView) annotationBinding.chatInputGalleryLoader;
                    Intrinsics.checkNotNullExpressionValue(chatInputGalleryLoader3, "chatInputGalleryLoader");
                    UiHelpers.setGone(chatInputGalleryLoader3);
                }
            } else {
                ((LottieAnimationView) annotationBinding.chatInputMicIcon).setEnabled(true);
                ((LottieAnimationView) annotationBinding.chatInputMicLoader).cancelAnimation();
                LottieAnimationView chatInputMicLoader3 = (LottieAnimationView) annotationBinding.chatInputMicLoader;
                Intrinsics.checkNotNullExpressionValue(chatInputMicLoader3, "chatInputMicLoader");
                UiHelpers.setGone(chatInputMicLoader3);
            }
        }
    }

    /**
     * Switches to audio preview (mode 2). It hides the text field and preview image, stops the mic
     * animation and shows ic_delete on the mic icon. The three values are handed unchanged to
     * AudioView.showPreview, and send is enabled; in mode 2, onClick forwards send without
     * checking the text.
     */
    public final void showAudioPreview(int toMinutes, int toSeconds, int total) {
        AnnotationBinding annotationBinding = this.binding;
        if (annotationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.dataMode = 2;
        AnnotationEditText chatInputText = (AnnotationEditText) annotationBinding.chatInputText;
        Intrinsics.checkNotNullExpressionValue(chatInputText, "chatInputText");
        UiHelpers.setGone(chatInputText);
        LottieAnimationView chatInputMicIcon = (LottieAnimationView) annotationBinding.chatInputMicIcon;
        chatInputMicIcon.cancelAnimation();
        chatInputMicIcon.setImageResource(R.drawable.ic_delete);
        CloseImage chatInputPreviewIV = (CloseImage) annotationBinding.chatInputPreviewIV;
        Intrinsics.checkNotNullExpressionValue(chatInputPreviewIV, "chatInputPreviewIV");
        UiHelpers.setGone(chatInputPreviewIV);
        ((AudioView) annotationBinding.chatInputAudioView).showPreview(toMinutes, toSeconds, total);
        ((AppButton) annotationBinding.chatInputSendBtn).setEnabled(true);
    }

    /**
     * Leaves the bar in the same state as showAudioPreview, including mode 2 with send enabled.
     * The difference is that it stops the audio view's recording instead of showing a preview.
     */
    public final void resetAudio() {
        AnnotationBinding annotationBinding = this.binding;
        if (annotationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.dataMode = 2;
        LottieAnimationView chatInputMicIcon = (LottieAnimationView) annotationBinding.chatInputMicIcon;
        chatInputMicIcon.cancelAnimation();
        chatInputMicIcon.setImageResource(R.drawable.ic_delete);
        CloseImage chatInputPreviewIV = (CloseImage) annotationBinding.chatInputPreviewIV;
        Intrinsics.checkNotNullExpressionValue(chatInputPreviewIV, "chatInputPreviewIV");
        UiHelpers.setGone(chatInputPreviewIV);
        AnnotationEditText chatInputText = (AnnotationEditText) annotationBinding.chatInputText;
        Intrinsics.checkNotNullExpressionValue(chatInputText, "chatInputText");
        UiHelpers.setGone(chatInputText);
        ((AudioView) annotationBinding.chatInputAudioView).stopRecording();
        ((AppButton) annotationBinding.chatInputSendBtn).setEnabled(true);
    }

    /**
     * Enters recording. It disables send, hides the text field and preview image, plays
     * recording.json on the mic icon and starts the audio view's recording.
     */
    public final void startRecording() {
        AnnotationBinding annotationBinding = this.binding;
        if (annotationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This is set before the guard, so even a call that returns early leaves dataMode at -1.
        this.dataMode = -1;
        AudioView audioView = (AudioView) annotationBinding.chatInputAudioView;
        boolean recording = audioView.isRecording();
        AppButton appButton = (AppButton) annotationBinding.chatInputSendBtn;
        // A repeat call is a no-op while the audio view reports recording and send is still
        // disabled, which is the state this method leaves behind. showAudioPreview and resetAudio
        // enable send again, so a later call goes ahead even if the audio view still reports
        // recording.
        if (recording && !appButton.isEnabled()) {
            return;
        }
        appButton.setEnabled(false);
        AnnotationEditText chatInputText = (AnnotationEditText) annotationBinding.chatInputText;
        Intrinsics.checkNotNullExpressionValue(chatInputText, "chatInputText");
        UiHelpers.setGone(chatInputText);
        LottieAnimationView chatInputMicIcon = (LottieAnimationView) annotationBinding.chatInputMicIcon;
        // Loads a Lottie animation by asset name into the mic icon. showAudioPreview, resetAudio
        // and stopRecording cancel it and set a drawable back.
        chatInputMicIcon.setAnimation("recording.json");
        chatInputMicIcon.playAnimation();
        audioView.startRecording();
        CloseImage chatInputPreviewIV = (CloseImage) annotationBinding.chatInputPreviewIV;
        Intrinsics.checkNotNullExpressionValue(chatInputPreviewIV, "chatInputPreviewIV");
        UiHelpers.setGone(chatInputPreviewIV);
    }

    /**
     * Returns to text entry (mode 3). It resets the audio view, stops the mic animation, hides the
     * preview image and shows the text field again.
     */
    public final void stopRecording() {
        AnnotationBinding annotationBinding = this.binding;
        if (annotationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.dataMode = 3;
        ((AudioView) annotationBinding.chatInputAudioView).reset();
        LottieAnimationView chatInputMicIcon = (LottieAnimationView) annotationBinding.chatInputMicIcon;
        chatInputMicIcon.cancelAnimation();
        chatInputMicIcon.setImageResource(R.drawable.ic_delete);
        CloseImage chatInputPreviewIV = (CloseImage) annotationBinding.chatInputPreviewIV;
        Intrinsics.checkNotNullExpressionValue(chatInputPreviewIV, "chatInputPreviewIV");
        UiHelpers.setGone(chatInputPreviewIV);
        AnnotationEditText chatInputText = (AnnotationEditText) annotationBinding.chatInputText;
        Intrinsics.checkNotNullExpressionValue(chatInputText, "chatInputText");
        UiHelpers.makeVisible(chatInputText);
        AppButton appButton = (AppButton) annotationBinding.chatInputSendBtn;
        // Send is enabled only when the message field's text is non-blank.
        CharSequence text = chatInputText.getText();
        // Example: "hi" enables send, while "   " or an empty field disables it, because isBlank
        // is true for both.
        appButton.setEnabled(text != null && !StringsKt.isBlank(text));
    }

    /**
     * onClick reads this to decide whether empty text blocks the send code.
     */
    public final int getDataMode() {
        return this.dataMode;
    }

    /**
     * Returns the live forms icon, not a copy, so any change a caller makes to it shows in the
     * bar.
     */
    public final ImageView getFormsIconView() {
        AnnotationBinding annotationBinding = this.binding;
        if (annotationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView chatInputForms = (ImageView) annotationBinding.chatInputForms;
        Intrinsics.checkNotNullExpressionValue(chatInputForms, "chatInputForms");
        return chatInputForms;
    }

    /**
     * Returns the field's live Editable. onClick treats a null result the same as empty text.
     */
    public final Editable getText() {
        AnnotationBinding annotationBinding = this.binding;
        if (annotationBinding != null) {
            return ((AnnotationEditText) annotationBinding.chatInputText).getText();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /** Replaces the field's text (a picked reserved form). */
    public final void setText(CharSequence text) {
        ((AnnotationEditText) this.binding.chatInputText).setText(text);
    }

    /**
     * Dispatches by view id: gallery gives 5, camera 6, forms 9 and send 7. Any other id returns
     * without touching clickCallback.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == R.id.chat_input_gallery_icon) {
            Function1 callback = this.clickCallback;
            if (callback != null) {
                callback.invoke(5);
                return;
            }
            return;
        }
        if (id == R.id.chat_input_camera_icon) {
            Function1 callback = this.clickCallback;
            if (callback != null) {
                callback.invoke(6);
                return;
            }
            return;
        }
        if (id == R.id.chat_input_forms) {
            Function1 callback = this.clickCallback;
            if (callback != null) {
                callback.invoke(9);
                return;
            }
            return;
        }
        // From here on, the tapped view is the send button.
        if (id != R.id.chat_input_send_btn) {
            return;
        }
        // In text mode an empty message is not sent.
        if (getDataMode() == 3) {
            CharSequence text = getText();
            // Only zero length blocks the send, so text made of spaces passes this check;
            // stopRecording keeps send disabled for such text. Example: in mode 3, "" returns
            // here, but in mode 2 "" still sends code 7.
            if (text == null || text.length() == 0) {
                return;
            }
        }
        Function1 callback = this.clickCallback;
        if (callback != null) {
            callback.invoke(7);
        }
    }

    /**
     * Passed straight to AudioView.setMaxProgress; the bar keeps no copy of the value.
     */
    public final void setAudioMaxProgress(int maxProgress) {
        AnnotationBinding annotationBinding = this.binding;
        if (annotationBinding != null) {
            ((AudioView) annotationBinding.chatInputAudioView).setMaxProgress(maxProgress);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Stores the callback and replaces any earlier one. onClick reads it at tap time, so a
     * callback set late takes effect on the next tap.
     */
    public final void setClickCB(Function1 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.clickCallback = block;
    }

    /**
     * When disabled, one gray tint covers the mic, gallery, camera and forms images and the send
     * and text backgrounds. Enabling passes null to drop those tints. Only the tints and this
     * frame's own flag change, since View.setEnabled does not cascade to child views.
     */
    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        AnnotationBinding annotationBinding = this.binding;
        if (annotationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AnnotationEditText annotationEditText = (AnnotationEditText) annotationBinding.chatInputText;
        AppButton appButton = (AppButton) annotationBinding.chatInputSendBtn;
        ImageView imageView = (ImageView) annotationBinding.chatInputForms;
        ImageView imageView2 = (ImageView) annotationBinding.chatInputCameraIcon;
        ImageView imageView3 = (ImageView) annotationBinding.chatInputGalleryIcon;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) annotationBinding.chatInputMicIcon;
        if (enabled) {
            lottieAnimationView.setImageTintList(null);
            imageView3.setImageTintList(null);
            imageView2.setImageTintList(null);
            imageView.setImageTintList(null);
            appButton.setBackgroundTintList(null);
            annotationEditText.setBackgroundTintList(null);
        } else {
            // ColorStateList.valueOf gives the same color for every state, so the gray holds
            // whether a child is pressed, focused or idle.
            ColorStateList colorStateListValueOf = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray));
            Intrinsics.checkNotNullExpressionValue(colorStateListValueOf, "valueOf(...)");
            lottieAnimationView.setImageTintList(colorStateListValueOf);
            imageView3.setImageTintList(colorStateListValueOf);
            imageView2.setImageTintList(colorStateListValueOf);
            imageView.setImageTintList(colorStateListValueOf);
            appButton.setBackgroundTintList(colorStateListValueOf);
            annotationEditText.setBackgroundTintList(colorStateListValueOf);
        }
        super.setEnabled(enabled);
    }

    /**
     * Replaces the field's content, and the TextWatcher added in the constructor is notified just
     * as for typed input.
     */
    public final void setText(Editable text) {
        AnnotationBinding annotationBinding = this.binding;
        if (annotationBinding != null) {
            ((AnnotationEditText) annotationBinding.chatInputText).setText(text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
