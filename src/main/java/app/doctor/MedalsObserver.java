/*
 * LiveData observer for DoctorProfileFragment whose kind selects one of four screen updates. Kind
 * 0 fills two rating preview slots from a RateUi list and shows roleText when the list is empty.
 * Kind 1 replaces the history list's items, and kind 2 shows or hides summaryText when an
 * ErrorEvent arrives, depending on its tag. Any other kind passes the event to the progress
 * indicator. Every branch reads the fragment's binding and throws if it is still null.
 */
package app.doctor;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solletor.appui.widget.AppTextView;

import java.util.List;

import K3.ItemAdapter;
import app.consultation.model.RateUi;
import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import landing.ActivityLandingBinding;
import kotlin.collections.CollectionsKt;
import app.read.options.ViewUtils;
import app.ui.binding.DetailScreenBinding;
import app.ui.util.UiHelpers;

public final class MedalsObserver implements Observer {
    /**
     * 0 fills the ratings preview, 1 the history list, 2 handles summaryText on errors, and any
     * other value drives the progress indicator.
     */
    public final int kind;
    public final DoctorProfileFragment fragment;

    public MedalsObserver(DoctorProfileFragment doctorProfileFragment, int i) {
        this.kind = i;
        this.fragment = doctorProfileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    List list = (List) obj;
                    DoctorProfileFragment doctorProfileFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(doctorProfileFragment, "this$0");
                    DetailScreenBinding detailScreenBinding = doctorProfileFragment.binding;
                    if (detailScreenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A null list throws here, after the binding check and before any slot is
                    // touched.
                    Intrinsics.checkNotNull(list);
                    // the first two ratings fill the two preview slots, a missing one hides its slot
                    RateUi rateUi = (RateUi) CollectionsKt.getOrNull(list, 0);
                    ActivityLandingBinding activityLandingBinding = detailScreenBinding.firstSlot;
                    boolean z;
                    if (rateUi != null) {
                        ((AppTextView) activityLandingBinding.nameText).setText(rateUi.userName);
                        ((AppTextView) activityLandingBinding.commentText).setText(rateUi.text);
                        ((AppTextView) activityLandingBinding.dateText).setText(rateUi.date);
                        ((AppCompatRatingBar) activityLandingBinding.ratingBar).setRating(rateUi.rate);
                        // Avatars in the slots use 12f, where the profile header passes 20f.
                        ViewUtils.loadImage((ImageView) activityLandingBinding.avatarImage, rateUi.userAvatar, 0, false, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 4086);
                        z = true;
                    } else {
                        z = false;
                    }
                    // Nothing in this observer sets a hidden slot visible again, so once a slot is
                    // GONE it stays GONE for later lists.
                    if (!z) {
                        UiHelpers.setGone((ConstraintLayout) activityLandingBinding.rootLayout);
                    }
                    RateUi rateUi2 = (RateUi) CollectionsKt.getOrNull(list, 1);
                    ActivityLandingBinding activityLandingBinding2 = detailScreenBinding.secondSlot;
                    boolean z2;
                    if (rateUi2 != null) {
                        ((AppTextView) activityLandingBinding2.nameText).setText(rateUi2.userName);
                        ((AppTextView) activityLandingBinding2.commentText).setText(rateUi2.text);
                        ((AppTextView) activityLandingBinding2.dateText).setText(rateUi2.date);
                        ((AppCompatRatingBar) activityLandingBinding2.ratingBar).setRating(rateUi2.rate);
                        ViewUtils.loadImage((ImageView) activityLandingBinding2.avatarImage, rateUi2.userAvatar, 0, false, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 4086);
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                    if (!z2) {
                        UiHelpers.setGone((ConstraintLayout) activityLandingBinding2.rootLayout);
                    }
                    // roleText is only ever made visible here. For example, [] hides both slots
                    // and shows roleText.
                    if (list.isEmpty()) {
                        DetailScreenBinding detailScreenBinding5 = doctorProfileFragment.binding;
                        if (detailScreenBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        UiHelpers.makeVisible(detailScreenBinding5.roleText);
                    }
                    return;
                }
            case 1:
                {
                    List list = (List) obj;
                    DoctorProfileFragment doctorProfileFragment2 = this.fragment;
                    Intrinsics.checkNotNullParameter(doctorProfileFragment2, "this$0");
                    DetailScreenBinding detailScreenBinding2 = doctorProfileFragment2.binding;
                    if (detailScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter itemAdapter = (ItemAdapter) detailScreenBinding2.historyList.getAdapter();
                    // Without an adapter on historyList the list is dropped; with one, the new
                    // list replaces the adapter's items.
                    if (itemAdapter != null) {
                        Intrinsics.checkNotNull(list);
                        itemAdapter.setItems(list);
                    }
                    return;
                }
            case 2:
                {
                    TaggedEvent taggedEvent2 = (TaggedEvent) obj;
                    DoctorProfileFragment doctorProfileFragment3 = this.fragment;
                    Intrinsics.checkNotNullParameter(doctorProfileFragment3, "this$0");
                    // LoadingState, IdleEvent and MessageEvent leave the screen as it is; only
                    // ErrorEvent changes summaryText.
                    if (!(taggedEvent2 instanceof LoadingState)) {
                        if (taggedEvent2 instanceof ErrorEvent) {
                            // areEqual compares the tag with a boxed 110. An ErrorEvent tagged 110
                            // shows summaryText, and any other tag, null included, hides it.
                            if (Intrinsics.areEqual(taggedEvent2.tag, 110)) {
                                DetailScreenBinding detailScreenBinding3 = doctorProfileFragment3.binding;
                                if (detailScreenBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                AppTextView appTextView2 = detailScreenBinding3.summaryText;
                                Intrinsics.checkNotNullExpressionValue(appTextView2, "doctorProfileArticleEmptyTV");
                                UiHelpers.makeVisible(appTextView2);
                            } else {
                                DetailScreenBinding detailScreenBinding3 = doctorProfileFragment3.binding;
                                if (detailScreenBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                AppTextView appTextView3 = detailScreenBinding3.summaryText;
                                Intrinsics.checkNotNullExpressionValue(appTextView3, "doctorProfileArticleEmptyTV");
                                UiHelpers.setGone(appTextView3);
                            }
                        } else if (!(taggedEvent2 instanceof IdleEvent)) {
                            boolean isMessage = taggedEvent2 instanceof MessageEvent;
                        }
                    }
                    return;
                }
            default:
                {
                    TaggedEvent taggedEvent = (TaggedEvent) obj;
                    DoctorProfileFragment doctorProfileFragment4 = this.fragment;
                    Intrinsics.checkNotNullParameter(doctorProfileFragment4, "this$0");
                    DetailScreenBinding detailScreenBinding4 = doctorProfileFragment4.binding;
                    if (detailScreenBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Same forwarding as kinds 1 and 3 in DoctorProfileLambda.
                    detailScreenBinding4.progressIndicator.updateIndicatorState(taggedEvent);
                    return;
                }
        }
    }
}
