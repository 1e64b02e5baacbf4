/*
 * Collects the views of a recording form into one object. The static bind method passes the given
 * view and each of 47 resource ids in turn to q, casts each result and stops at the first null. On
 * that failure it throws an exception that names the missing id's resource. When every result is
 * non-null, it casts the passed view to CoordinatorLayout and calls the constructor. The
 * constructor stores its 45 arguments and also points three more fields at the same objects as
 * audioPlayer, playbackAnimation and historyList, so each of those views is reachable under two
 * names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.AudioView;
import com.solletor.tabibipatients.ui.widget.CircleIndicatorView;
import com.solletor.tabibipatients.ui.widget.CloseImage;
import com.solletor.tabibipatients.ui.widget.RadioButtonsGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All 48 fields are public and final, so a binding's views cannot be replaced after construction.
 * In this class, bind is the method that checks each view before it builds an instance.
 */
public final class RecordingFormBinding {
    /**
     * bind fills this from the first id it checks, 2131362021. A layout that lacks it fails before
     * any other id is tried.
     */
    public final ImageView closeIcon;
    /**
     * These are plain TextView fields, unlike the AppTextView fields further down. bind casts to
     * TextView, so the view at each of these ids must be a TextView or a subclass, or the cast
     * throws.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView counterText;
    public final TextView hintText;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final ScrollView contentScroll;
    /**
     * This is one of two LottieAnimationView fields. The other, playbackAnimation, also sits
     * behind videoDownloadView, while this one has no second name.
     */
    public final LottieAnimationView loadingAnimation;
    public final AppTextView emptyStateText;
    public final ImageView infoIcon;
    /**
     * This is one of three RecyclerView fields, with resultsList and historyList. In bind each one
     * comes from its own id: 2131362222, 2131362249 and 2131362259.
     */
    public final RecyclerView itemsList;
    /**
     * This is the same object as audioView. The constructor sets both from one argument, so work
     * done through either name acts on one view.
     */
    public final AudioView audioPlayer;
    public final FrameLayout contentContainer;
    /**
     * Text inputs and their layouts come in seven pairs: answer, notes, date, time, phone, email
     * and search. bind checks each input's id before its layout's id, so a layout missing both
     * reports the input.
     */
    public final TextInputEditText answerInput;
    /**
     * This is a CircleIndicatorView, not the LinearIndicatorView type held by the other bindings
     * in this package.
     */
    public final CircleIndicatorView progressIndicator;
    public final TextInputLayout answerLayout;
    /**
     * Six RadioButtonsGroup fields share one type: three optionGroup fields, two choiceGroup
     * fields and sortGroup. Swapping two of them in a constructor call compiles without error.
     */
    public final RadioButtonsGroup optionGroupOne;
    public final RadioButtonsGroup optionGroupTwo;
    public final AppTextView optionLabel;
    public final RadioButtonsGroup optionGroupThree;
    public final AppTextView optionHint;
    public final TextInputEditText notesInput;
    public final TextInputLayout notesLayout;
    public final RadioButtonsGroup choiceGroupOne;
    public final RadioButtonsGroup choiceGroupTwo;
    public final TextInputEditText dateInput;
    public final TextInputLayout dateLayout;
    public final TextInputEditText timeInput;
    public final TextInputLayout timeLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final RadioButtonsGroup sortGroup;
    public final RecyclerView resultsList;
    public final AppTextView footerText;
    /**
     * This is the last input and layout pair in check order. After searchLayout, bind checks the
     * LinearLayout at 2131362254 before it reaches submitButton.
     */
    public final TextInputEditText searchInput;
    public final TextInputLayout searchLayout;
    public final AppProgressButton submitButton;
    public final RecyclerView historyList;
    public final LottieAnimationView playbackAnimation;
    /**
     * This comes from id 2131362261, which differs from closeIcon's 2131362021, so closeButton and
     * closeIcon hold two separate views of different declared types.
     */
    public final CloseImage closeButton;
    /**
     * This comes from id 2131362263. When bind succeeds it cannot be the view passed in, because
     * that view must cast to CoordinatorLayout, which is not a ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;
    /**
     * This is checked last, at 2131363019. A layout missing only this view still fails, and the
     * message names that id.
     */
    public final TextView statusText;
    /** The edit page's names (ConsultationObserver 0, 2, 3) for the voice note's player and the video's download arrow. */
    public final AudioView audioView;
    /**
     * This is the same object as playbackAnimation, because the constructor assigns both fields
     * from one argument.
     */
    public final LottieAnimationView videoDownloadView;
    /** The symptom list, where the create screen's "complete this section" (105: no symptoms, 111: one) scrolls to (ConsultationObserver2). */
    public final RecyclerView scrollTarget;

    /**
     * Takes 45 views in field declaration order and fills 48 fields. audioView, videoDownloadView
     * and scrollTarget have no parameter of their own. Many neighbouring parameters share a type,
     * so a misordered call compiles and only shows up as views wired to the wrong fields.
     */
    public RecordingFormBinding(
            @NonNull ImageView closeIcon,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView counterText,
            @NonNull TextView hintText,
            @NonNull ImageView leadingIcon,
            @NonNull ImageView trailingIcon,
            @NonNull ScrollView contentScroll,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull AppTextView emptyStateText,
            @NonNull ImageView infoIcon,
            @NonNull RecyclerView itemsList,
            @NonNull AudioView audioPlayer,
            @NonNull FrameLayout contentContainer,
            @NonNull TextInputEditText answerInput,
            @NonNull CircleIndicatorView progressIndicator,
            @NonNull TextInputLayout answerLayout,
            @NonNull RadioButtonsGroup optionGroupOne,
            @NonNull RadioButtonsGroup optionGroupTwo,
            @NonNull AppTextView optionLabel,
            @NonNull RadioButtonsGroup optionGroupThree,
            @NonNull AppTextView optionHint,
            @NonNull TextInputEditText notesInput,
            @NonNull TextInputLayout notesLayout,
            @NonNull RadioButtonsGroup choiceGroupOne,
            @NonNull RadioButtonsGroup choiceGroupTwo,
            @NonNull TextInputEditText dateInput,
            @NonNull TextInputLayout dateLayout,
            @NonNull TextInputEditText timeInput,
            @NonNull TextInputLayout timeLayout,
            @NonNull TextInputEditText phoneInput,
            @NonNull TextInputLayout phoneLayout,
            @NonNull TextInputEditText emailInput,
            @NonNull TextInputLayout emailLayout,
            @NonNull RadioButtonsGroup sortGroup,
            @NonNull RecyclerView resultsList,
            @NonNull AppTextView footerText,
            @NonNull TextInputEditText searchInput,
            @NonNull TextInputLayout searchLayout,
            @NonNull AppProgressButton submitButton,
            @NonNull RecyclerView historyList,
            @NonNull LottieAnimationView playbackAnimation,
            @NonNull CloseImage closeButton,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView statusText) {
        // These are plain assignments with no null check. The androidx @NonNull annotation is
        // checked by tools and lint, and nothing enforces it when the constructor runs.
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.hintText = hintText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.contentScroll = contentScroll;
        this.loadingAnimation = loadingAnimation;
        this.emptyStateText = emptyStateText;
        this.infoIcon = infoIcon;
        this.itemsList = itemsList;
        this.audioPlayer = audioPlayer;
        this.contentContainer = contentContainer;
        this.answerInput = answerInput;
        this.progressIndicator = progressIndicator;
        this.answerLayout = answerLayout;
        this.optionGroupOne = optionGroupOne;
        this.optionGroupTwo = optionGroupTwo;
        this.optionLabel = optionLabel;
        this.optionGroupThree = optionGroupThree;
        this.optionHint = optionHint;
        this.notesInput = notesInput;
        this.notesLayout = notesLayout;
        this.choiceGroupOne = choiceGroupOne;
        this.choiceGroupTwo = choiceGroupTwo;
        this.dateInput = dateInput;
        this.dateLayout = dateLayout;
        this.timeInput = timeInput;
        this.timeLayout = timeLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.sortGroup = sortGroup;
        this.resultsList = resultsList;
        this.footerText = footerText;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.submitButton = submitButton;
        this.historyList = historyList;
        this.playbackAnimation = playbackAnimation;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        // The three alias fields are set from parameters, not copies, so audioView == audioPlayer
        // holds for every instance.
        this.audioView = audioPlayer;
        // videoDownloadView == playbackAnimation for every instance. Both fields are final, so the
        // two names can never come apart.
        this.videoDownloadView = playbackAnimation;
        // scrollTarget == historyList for every instance, so code that scrolls scrollTarget moves
        // the same RecyclerView exposed as historyList.
        this.scrollTarget = historyList;
    }

    /**
     * Returns a filled binding or throws, and it never returns null. Each of the 47 ids is passed
     * with view to q, and the result is cast and then tested for null. Because the tests are
     * nested, a later id is reached only when every earlier one gave a non-null result.
     */
    public static RecordingFormBinding bind(@NonNull View view) {
        // id always holds the id of the most recent check, so when a test fails, control leaves
        // all the nested blocks with id naming that view. Starting id at the first id covers the
        // case where the very first check fails.
        int id = 2131362021;
        // The cast runs before the null test. A null result casts without error and is caught by
        // the test, but a non-null result of another type throws ClassCastException here instead
        // of the missing-view exception.
        ImageView closeIcon = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362021);
        // Each if only opens the next check and has no else, so every failure path ends at the
        // code after the outermost block.
        if (closeIcon != null) {
            id = 2131362024;
            final TextView titleText = (TextView) android.support.v4.media.session.a_2.q(view, 2131362024);
            if (titleText != null) {
                id = 2131362025;
                final TextView subtitleText = (TextView) android.support.v4.media.session.a_2.q(view, 2131362025);
                if (subtitleText != null) {
                    id = 2131362026;
                    final TextView counterText = (TextView) android.support.v4.media.session.a_2.q(view, 2131362026);
                    if (counterText != null) {
                        id = 2131362027;
                        final TextView hintText = (TextView) android.support.v4.media.session.a_2.q(view, 2131362027);
                        if (hintText != null) {
                            id = 2131362214;
                            final ImageView leadingIcon = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362214);
                            if (leadingIcon != null) {
                                id = 2131362215;
                                final ImageView trailingIcon = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362215);
                                if (trailingIcon != null) {
                                    id = 2131362216;
                                    final ScrollView contentScroll = (ScrollView) android.support.v4.media.session.a_2.q(view, 2131362216);
                                    if (contentScroll != null) {
                                        id = 2131362217;
                                        final LottieAnimationView loadingAnimation = (LottieAnimationView) android.support.v4.media.session.a_2.q(view, 2131362217);
                                        if (loadingAnimation != null) {
                                            id = 2131362218;
                                            final AppTextView emptyStateText = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362218);
                                            if (emptyStateText != null) {
                                                id = 2131362219;
                                                // Required view that the binding does not keep
                                                if ((AppTextView) android.support.v4.media.session.a_2.q(view, 2131362219) != null) {
                                                    // id moves to 2131362220 only after 2131362219 has
                                                    // passed, so a missing 2131362219 is reported under
                                                    // its own id.
                                                    id = 2131362220;
                                                    final ImageView infoIcon = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362220);
                                                    if (infoIcon != null) {
                                                        id = 2131362222;
                                                        final RecyclerView itemsList = (RecyclerView) android.support.v4.media.session.a_2.q(view, 2131362222);
                                                        if (itemsList != null) {
                                                            id = 2131362223;
                                                            // The AudioView found here goes to the constructor
                                                            // once and ends up in both audioPlayer and
                                                            // audioView.
                                                            final AudioView audioPlayer = (AudioView) android.support.v4.media.session.a_2.q(view, 2131362223);
                                                            if (audioPlayer != null) {
                                                                id = 2131362226;
                                                                final FrameLayout contentContainer = (FrameLayout) android.support.v4.media.session.a_2.q(view, 2131362226);
                                                                if (contentContainer != null) {
                                                                    id = 2131362227;
                                                                    final TextInputEditText answerInput = (TextInputEditText) android.support.v4.media.session.a_2.q(view, 2131362227);
                                                                    if (answerInput != null) {
                                                                        id = 2131362228;
                                                                        final CircleIndicatorView progressIndicator = (CircleIndicatorView) android.support.v4.media.session.a_2.q(view, 2131362228);
                                                                        if (progressIndicator != null) {
                                                                            id = 2131362229;
                                                                            final TextInputLayout answerLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(view, 2131362229);
                                                                            if (answerLayout != null) {
                                                                                id = 2131362230;
                                                                                // The optionGroup ids are interleaved with the label
                                                                                // and hint in this order: 2131362230 and 2131362231
                                                                                // for groups one and two, 2131362232 for
                                                                                // optionLabel, 2131362233 for group three and
                                                                                // 2131362234 for optionHint.
                                                                                final RadioButtonsGroup optionGroupOne = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(view, 2131362230);
                                                                                if (optionGroupOne != null) {
                                                                                    id = 2131362231;
                                                                                    final RadioButtonsGroup optionGroupTwo = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(view, 2131362231);
                                                                                    if (optionGroupTwo != null) {
                                                                                        id = 2131362232;
                                                                                        final AppTextView optionLabel = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362232);
                                                                                        if (optionLabel != null) {
                                                                                            id = 2131362233;
                                                                                            final RadioButtonsGroup optionGroupThree = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(view, 2131362233);
                                                                                            if (optionGroupThree != null) {
                                                                                                id = 2131362234;
                                                                                                final AppTextView optionHint = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362234);
                                                                                                if (optionHint != null) {
                                                                                                    id = 2131362235;
                                                                                                    final TextInputEditText notesInput = (TextInputEditText) android.support.v4.media.session.a_2.q(view, 2131362235);
                                                                                                    if (notesInput != null) {
                                                                                                        id = 2131362236;
                                                                                                        final TextInputLayout notesLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(view, 2131362236);
                                                                                                        if (notesLayout != null) {
                                                                                                            id = 2131362237;
                                                                                                            // choiceGroupOne and choiceGroupTwo use ids
                                                                                                            // 2131362237 and 2131362238. Both are cast to
                                                                                                            // RadioButtonsGroup, so a view of another type at
                                                                                                            // either id throws ClassCastException.
                                                                                                            final RadioButtonsGroup choiceGroupOne = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(view, 2131362237);
                                                                                                            if (choiceGroupOne != null) {
                                                                                                                id = 2131362238;
                                                                                                                final RadioButtonsGroup choiceGroupTwo = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(view, 2131362238);
                                                                                                                if (choiceGroupTwo != null) {
                                                                                                                    id = 2131362239;
                                                                                                                    final TextInputEditText dateInput = (TextInputEditText) android.support.v4.media.session.a_2.q(view, 2131362239);
                                                                                                                    if (dateInput != null) {
                                                                                                                        id = 2131362240;
                                                                                                                        final TextInputLayout dateLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(view, 2131362240);
                                                                                                                        if (dateLayout != null) {
                                                                                                                            id = 2131362241;
                                                                                                                            final TextInputEditText timeInput = (TextInputEditText) android.support.v4.media.session.a_2.q(view, 2131362241);
                                                                                                                            if (timeInput != null) {
                                                                                                                                id = 2131362242;
                                                                                                                                final TextInputLayout timeLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(view, 2131362242);
                                                                                                                                if (timeLayout != null) {
                                                                                                                                    // The checked id goes from 2131362242 to 2131362244,
                                                                                                                                    // and bind never passes 2131362243 to q.
                                                                                                                                    id = 2131362244;
                                                                                                                                    final TextInputEditText phoneInput = (TextInputEditText) android.support.v4.media.session.a_2.q(view, 2131362244);
                                                                                                                                    if (phoneInput != null) {
                                                                                                                                        id = 2131362245;
                                                                                                                                        final TextInputLayout phoneLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(view, 2131362245);
                                                                                                                                        if (phoneLayout != null) {
                                                                                                                                            id = 2131362246;
                                                                                                                                            final TextInputEditText emailInput = (TextInputEditText) android.support.v4.media.session.a_2.q(view, 2131362246);
                                                                                                                                            if (emailInput != null) {
                                                                                                                                                id = 2131362247;
                                                                                                                                                final TextInputLayout emailLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(view, 2131362247);
                                                                                                                                                if (emailLayout != null) {
                                                                                                                                                    id = 2131362248;
                                                                                                                                                    final RadioButtonsGroup sortGroup = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(view, 2131362248);
                                                                                                                                                    if (sortGroup != null) {
                                                                                                                                                        id = 2131362249;
                                                                                                                                                        final RecyclerView resultsList = (RecyclerView) android.support.v4.media.session.a_2.q(view, 2131362249);
                                                                                                                                                        if (resultsList != null) {
                                                                                                                                                            id = 2131362250;
                                                                                                                                                            final AppTextView footerText = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362250);
                                                                                                                                                            if (footerText != null) {
                                                                                                                                                                id = 2131362252;
                                                                                                                                                                final TextInputEditText searchInput = (TextInputEditText) android.support.v4.media.session.a_2.q(view, 2131362252);
                                                                                                                                                                if (searchInput != null) {
                                                                                                                                                                    id = 2131362253;
                                                                                                                                                                    final TextInputLayout searchLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(view, 2131362253);
                                                                                                                                                                    if (searchLayout != null) {
                                                                                                                                                                        id = 2131362254;
                                                                                                                                                                        // This LinearLayout must be present for bind to go
                                                                                                                                                                        // on, but it is not among the constructor arguments,
                                                                                                                                                                        // so no field of the binding reaches it.
                                                                                                                                                                        final LinearLayout voiceContainer = (LinearLayout) android.support.v4.media.session.a_2.q(view, 2131362254);
                                                                                                                                                                        if (voiceContainer != null) {
                                                                                                                                                                            id = 2131362258;
                                                                                                                                                                            final AppProgressButton submitButton = (AppProgressButton) android.support.v4.media.session.a_2.q(view, 2131362258);
                                                                                                                                                                            if (submitButton != null) {
                                                                                                                                                                                id = 2131362259;
                                                                                                                                                                                // This RecyclerView becomes historyList and, through
                                                                                                                                                                                // the constructor, scrollTarget as well.
                                                                                                                                                                                final RecyclerView historyList = (RecyclerView) android.support.v4.media.session.a_2.q(view, 2131362259);
                                                                                                                                                                                if (historyList != null) {
                                                                                                                                                                                    id = 2131362260;
                                                                                                                                                                                    // This becomes both playbackAnimation and
                                                                                                                                                                                    // videoDownloadView.
                                                                                                                                                                                    final LottieAnimationView playbackAnimation = (LottieAnimationView) android.support.v4.media.session.a_2.q(view, 2131362260);
                                                                                                                                                                                    if (playbackAnimation != null) {
                                                                                                                                                                                        id = 2131362261;
                                                                                                                                                                                        final CloseImage closeButton = (CloseImage) android.support.v4.media.session.a_2.q(view, 2131362261);
                                                                                                                                                                                        if (closeButton != null) {
                                                                                                                                                                                            id = 2131362263;
                                                                                                                                                                                            final ConstraintLayout rootLayout = (ConstraintLayout) android.support.v4.media.session.a_2.q(view, 2131362263);
                                                                                                                                                                                            if (rootLayout != null) {
                                                                                                                                                                                                // This is the last id check. Passing it is what lets
                                                                                                                                                                                                // bind reach the root cast and return.
                                                                                                                                                                                                id = 2131363019;
                                                                                                                                                                                                final TextView statusText = (TextView) android.support.v4.media.session.a_2.q(view, 2131363019);
                                                                                                                                                                                                if (statusText != null) {
                                                                                                                                                                                                    // The root view must be a CoordinatorLayout
                                                                                                                                                                                                    final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                                                                                                                                                                    // Arguments go in the constructor's parameter order,
                                                                                                                                                                                                    // which is the check order without 2131362219 and
                                                                                                                                                                                                    // 2131362254. Reordering one side without the other
                                                                                                                                                                                                    // puts views into the wrong fields, and same-typed
                                                                                                                                                                                                    // neighbours such as the input and layout pairs
                                                                                                                                                                                                    // would still compile.
                                                                                                                                                                                                    return new RecordingFormBinding(closeIcon, titleText, subtitleText, counterText, hintText, leadingIcon, trailingIcon, contentScroll, loadingAnimation, emptyStateText, infoIcon, itemsList, audioPlayer, contentContainer, answerInput, progressIndicator, answerLayout, optionGroupOne, optionGroupTwo, optionLabel, optionGroupThree, optionHint, notesInput, notesLayout, choiceGroupOne, choiceGroupTwo, dateInput, dateLayout, timeInput, timeLayout, phoneInput, phoneLayout, emailInput, emailLayout, sortGroup, resultsList, footerText, searchInput, searchLayout, submitButton, historyList, playbackAnimation, closeButton, rootLayout, statusText);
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
        // Reached only when some test failed, since the success path returns inside the innermost
        // block. For example, if closeIcon and titleText are present but subtitleText is null, id
        // stays at 2131362025 and the message ends with that id's resource name. getResourceName
        // throws Resources.NotFoundException if the view's resources do not know the id.
        final String missingId = view.getResources().getResourceName(id);
        // The failure is signalled by a NullPointerException that carries the message, so callers
        // get an exception rather than a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
