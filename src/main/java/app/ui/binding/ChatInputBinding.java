package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.ChatInputView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

/**
 * The consultation screen's views (layout 2131558454), in the order app.consultation2.ConsultFragment
 * finds them, with the names the c2 helpers read for some of them.
 */
public final class ChatInputBinding {
    public final TextView conDetailTitle;
    public final TextView conDetailSubtitle;
    public final ImageView conDetailAvatar;
    public final TextView conDetailNewOrderTV;
    public final AppTextView conDetailStatusTV;
    public final ImageView conDetailDoctorImage;
    public final ImageView conDetailBackBtn;
    public final AppTextView conDetailInfoTV;
    public final AppTextView conDetailProfileBtn;
    public final AppTextView conDetailClinicBtn;
    public final CardView conDetailScrollDownBtn;
    /** The chat input (com/solletor/tabibipatients/ui/widget/ChatInputView; ConsultFragment casts it). */
    public final View conDetailChatInput;
    public final ImageView conDetailMenuBtn;
    public final RecyclerView conDetailRecycler;
    public final LottieAnimationView conDetailLoading;
    public final ConstraintLayout conDetailContent;
    public final ImageView conDetailHeaderIcon;
    public final LinearIndicatorView conDetailUploadIndicator;
    public final LinearIndicatorView conDetailRecordIndicator;
    /** The screen's indicator under the name ConsultObserver 0 and 2 (the return's and the archive error's states) read: the upload bar. */
    public final LinearIndicatorView indicatorView;
    public final LinearLayoutCompat consultDetailSelectionBar;
    public final ImageView consultDetailCopyBtn;
    public final TextView consultDetailPermissionTV;
    public final ImageView consultDetailForwardBtn;
    public final TextView consultDetailTimerTV;
    public final ImageView swipeArrowView;
    public final View swipeLightView;
    /** The other side's online dot in the header (read by app/consultation2's presence collectors), set after the lookups. */
    public ImageView connectStatus;
    // The payment row (ConsultObserver), set by ConsultFragment after the lookups.
    public ImageView paymentIcon;
    public TextView paymentLabel;
    public TextView paymentValue;
    public TextView paymentStatusText;
    // The status panel (ConsultObserver's status cases, DelayedAction): set by ConsultFragment after the lookups.
    public ConstraintLayout statusLayout;
    public TextView statusPanelText;
    /** The consultation's latest assignment note (ConsultObserver 5). */
    public TextView commentText;
    // The names ConsultObserver reads for the header and the input: the same views as above.
    public final TextView subtitleText;
    public final AppTextView infoText;
    public final ImageView avatarImage;
    public final ChatInputView chatInput;
    /** The input's views under the names the screen's help uses (ShowCastConfigurator): the gallery (attach) icon, the send button, and the input itself, which holds the forms icon. */
    public final View attachButton;
    public final View sendButton;
    public final ChatInputView formsContainer;
    // The names app/consultation2/DetailConsultationHandler reads: the list, its go-to-last button,
    // the send sweep's views (the input that a swipe moves, the swipe arrow, the light that sweeps
    // over the input while a message goes out) and the screen's loading animation.
    public final RecyclerView recyclerView;
    /** The list again, under the name app/callbacks/ViewClickHandler 14 (the rows' taps) reads. */
    public final RecyclerView chatRecycler;
    public final CardView scrollButton;
    public final View swipeView;
    public final View container;
    public final View animationTarget;
    public final Loader loader;
    public final Loader stateRenderer;

    /** The screen's loading animation: shown while an event is a LoadingState, hidden otherwise. */
    public static final class Loader {
        public final LottieAnimationView view;

        public Loader(LottieAnimationView view) {
            this.view = view;
        }

        public void render(Object event) {
            if (event instanceof app.injection.LoadingState) {
                view.setVisibility(View.VISIBLE);
                view.playAnimation();
            } else {
                hide();
            }
        }

        public void hide() {
            view.cancelAnimation();
            view.setVisibility(View.GONE);
        }
    }
    /** The message list under the name ConsultObserver's media statuses use (conDetailRecycler). */
    public final RecyclerView chatList;
    /** Swipe to send (app.consultation2.SwipeTouchListener): the thumb and its track, children of conDetailContent. */
    public final View swipeThumb;
    public final View swipeTrack;

    public ChatInputBinding(TextView conDetailTitle, TextView conDetailSubtitle, ImageView conDetailAvatar, TextView conDetailNewOrderTV, AppTextView conDetailStatusTV, ImageView conDetailDoctorImage, ImageView conDetailBackBtn, AppTextView conDetailInfoTV, AppTextView conDetailProfileBtn, AppTextView conDetailClinicBtn, CardView conDetailScrollDownBtn, View conDetailChatInput, ImageView conDetailMenuBtn, RecyclerView conDetailRecycler, LottieAnimationView conDetailLoading, ConstraintLayout conDetailContent, ImageView conDetailHeaderIcon, LinearIndicatorView conDetailUploadIndicator, LinearIndicatorView conDetailRecordIndicator, LinearLayoutCompat consultDetailSelectionBar, ImageView consultDetailCopyBtn, TextView consultDetailPermissionTV, ImageView consultDetailForwardBtn, TextView consultDetailTimerTV, ImageView swipeArrowView, View swipeLightView) {
        this.conDetailTitle = conDetailTitle;
        this.conDetailSubtitle = conDetailSubtitle;
        this.conDetailAvatar = conDetailAvatar;
        this.conDetailNewOrderTV = conDetailNewOrderTV;
        this.conDetailStatusTV = conDetailStatusTV;
        this.conDetailDoctorImage = conDetailDoctorImage;
        this.conDetailBackBtn = conDetailBackBtn;
        this.conDetailInfoTV = conDetailInfoTV;
        this.conDetailProfileBtn = conDetailProfileBtn;
        this.conDetailClinicBtn = conDetailClinicBtn;
        this.conDetailScrollDownBtn = conDetailScrollDownBtn;
        this.conDetailChatInput = conDetailChatInput;
        this.conDetailMenuBtn = conDetailMenuBtn;
        this.conDetailRecycler = conDetailRecycler;
        this.conDetailLoading = conDetailLoading;
        this.conDetailContent = conDetailContent;
        this.conDetailHeaderIcon = conDetailHeaderIcon;
        this.conDetailUploadIndicator = conDetailUploadIndicator;
        this.conDetailRecordIndicator = conDetailRecordIndicator;
        this.indicatorView = conDetailUploadIndicator;
        this.consultDetailSelectionBar = consultDetailSelectionBar;
        this.consultDetailCopyBtn = consultDetailCopyBtn;
        this.consultDetailPermissionTV = consultDetailPermissionTV;
        this.consultDetailForwardBtn = consultDetailForwardBtn;
        this.consultDetailTimerTV = consultDetailTimerTV;
        this.swipeArrowView = swipeArrowView;
        this.swipeLightView = swipeLightView;
        this.subtitleText = conDetailSubtitle;
        this.infoText = conDetailInfoTV;
        this.avatarImage = conDetailDoctorImage;
        this.chatInput = (ChatInputView) conDetailChatInput;
        this.attachButton = this.chatInput.binding.chatInputGalleryIcon;
        this.sendButton = this.chatInput.binding.chatInputSendBtn;
        this.formsContainer = this.chatInput;
        this.recyclerView = conDetailRecycler;
        this.chatRecycler = conDetailRecycler;
        this.scrollButton = conDetailScrollDownBtn;
        this.swipeView = conDetailChatInput;
        this.container = swipeArrowView;
        this.animationTarget = swipeLightView;
        this.loader = new Loader(conDetailLoading);
        this.stateRenderer = this.loader;
        this.chatList = conDetailRecycler;
        this.swipeThumb = conDetailContent.findViewById(com.solletor.tabibipatients.R.id.swipeThumb);
        this.swipeTrack = conDetailContent.findViewById(com.solletor.tabibipatients.R.id.swipeTrack);
    }
}
