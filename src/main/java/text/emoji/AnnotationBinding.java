/*
 * Holds twelve views handed to one constructor and exposes the same instances under three sets of
 * field names, so code written against the More tab, the chat input or the picked-file preview can
 * share one binding object. Each alias is a plain reference copy: no view is created or looked up
 * here, and every name that points at one constructor argument reaches the same View.
 */
package text.emoji;

import android.view.View;

/** The doctor More tab's view binding (layout 2131558496): the rows and header views it reads. */
public final class AnnotationBinding {
    /**
     * The first twelve fields keep the constructor's arguments under their own names and in their
     * order; the other names are defined by that order.
     */
    public final View accountIcon;
    public final View accountLayout;
    public final View accountText;
    public final View sectionThreeLayout;
    public final View languageSwitchLayout;
    public final View logoLayout;
    public final View sectionOneLayout;
    public final View indicatorView;
    public final View sectionTwoLayout;
    public final View moreLangLay;
    public final View sectionFourLayout;
    public final View shareLayout;
    /** The same twelve views under the chat input's names (ChatInputView, layout chat_input_layout), in its order. */
    public final View chatInputAudioView;
    public final View chatInputCameraIcon;
    public final View chatInputCameraLoader;
    public final View chatInputForms;
    public final View chatInputGalleryIcon;
    public final View chatInputGalleryLoader;
    public final View chatInputMicIcon;
    public final View chatInputMicLoader;
    public final View chatInputPreviewIV;
    public final View chatInputSendBtn;
    public final View chatInputText;
    public final View chatInputTextStyleToolBar;
    /** Five of them under the names DetailConsultationHandler 7 reads (a picked file shown in the input). */
    public final View audioView;
    public final View lottieView;
    public final View annotationEditText;
    public final View closeImage;
    public final View sendButton;

    /**
     * Every argument is stored as given, so a null argument leaves each field that aliases it null
     * too.
     */
    public AnnotationBinding(View accountIcon, View accountLayout, View accountText, View sectionThreeLayout, View languageSwitchLayout, View logoLayout, View sectionOneLayout, View indicatorView, View sectionTwoLayout, View moreLangLay, View sectionFourLayout, View shareLayout) {
        this.accountIcon = accountIcon;
        this.accountLayout = accountLayout;
        this.accountText = accountText;
        this.sectionThreeLayout = sectionThreeLayout;
        this.languageSwitchLayout = languageSwitchLayout;
        this.logoLayout = logoLayout;
        this.sectionOneLayout = sectionOneLayout;
        this.indicatorView = indicatorView;
        this.sectionTwoLayout = sectionTwoLayout;
        this.moreLangLay = moreLangLay;
        this.sectionFourLayout = sectionFourLayout;
        this.shareLayout = shareLayout;
        // Position n among the chat-input names takes argument n, so chatInputSendBtn is
        // moreLangLay and chatInputText is sectionFourLayout.
        this.chatInputAudioView = accountIcon;
        this.chatInputCameraIcon = accountLayout;
        this.chatInputCameraLoader = accountText;
        this.chatInputForms = sectionThreeLayout;
        this.chatInputGalleryIcon = languageSwitchLayout;
        this.chatInputGalleryLoader = logoLayout;
        this.chatInputMicIcon = sectionOneLayout;
        this.chatInputMicLoader = indicatorView;
        this.chatInputPreviewIV = sectionTwoLayout;
        this.chatInputSendBtn = moreLangLay;
        this.chatInputText = sectionFourLayout;
        this.chatInputTextStyleToolBar = shareLayout;
        // The five preview names take arguments 1, 8, 11, 9 and 10. sendButton is therefore the
        // same view as chatInputSendBtn, which TextChangeWatcher kind 5 casts to AppButton and
        // enables.
        this.audioView = accountIcon;
        this.lottieView = indicatorView;
        this.annotationEditText = sectionFourLayout;
        this.closeImage = sectionTwoLayout;
        this.sendButton = moreLangLay;
    }
}
