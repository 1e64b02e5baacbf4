/*
 * Groups several one-argument callbacks for DoctorProfileFragment into one class and picks the
 * behaviour by kind. Kind 0 renders a DoctorUi into the profile screen: header text, rating,
 * avatar, body fields, this month's medals, and the extra buttons for doctor and clinic users.
 * Kinds 1 and 3 pass a loading event to the progress indicator, and kind 2 consumes the chat
 * lookup result to open the chat or show a snackbar. Kind 4 and any other value fill a
 * startActivity Intent with ContainerActivity extras that carry the doctor id. Every branch
 * returns Unit, and every branch that touches views needs the fragment's binding to be set.
 */
package app.doctor;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import K3.ItemAdapter;
import app.auth.SignInManager;
import app.consultation.DoctorItem;
import app.consultation.model.DoctorUi;
import app.consultation.model.Medal;
import app.injection.Result;
import app.injection.TaggedEvent;
import app.read.options.ViewUtils;
import app.ui.base.ConsumableEvent;
import app.ui.binding.DetailScreenBinding;
import app.ui.util.UiHelpers;

import messages.ChatIntentBuilder;

public final class DoctorProfileLambda extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke: 0 renders the profile, 1 and 3 update progress, 2 handles the
     * chat result, and 4 and any other value fill intent extras.
     */
    public final int kind;
    /**
     * Supplies the binding, auth, doc id and click listener that the branches read.
     */
    public final DoctorProfileFragment fragment;

    public DoctorProfileLambda(DoctorProfileFragment doctorProfileFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = doctorProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DoctorProfileFragment doctorProfileFragment = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    DoctorUi doctorUi = (DoctorUi) obj;
                    // A null DoctorUi leaves the screen untouched, and the branch still returns
                    // Unit.
                    if (doctorUi != null) {
                        // This first local is reused further down for the body fields, even though
                        // the header writes re-read and re-check binding each time.
                        DetailScreenBinding detailScreenBinding = doctorProfileFragment.binding;
                        if (detailScreenBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppTextView) detailScreenBinding.headerBinding.nameText).setText(ViewUtils.orDefault(doctorUi.nameAr, doctorUi.nameEn));
                        DetailScreenBinding detailScreenBinding2 = doctorProfileFragment.binding;
                        if (detailScreenBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView clinicText = (AppTextView) detailScreenBinding2.headerBinding.clinicText;
                        // The clinic text has two fallbacks: doctorUi.clinicAr first, then the
                        // fragment's English clinic name, then "".
                        String clinicName = ViewUtils.orDefault(doctorProfileFragment.getClinicNameEn(), "");
                        clinicText.setText(ViewUtils.orDefault(doctorUi.clinicAr, clinicName));
                        DetailScreenBinding detailScreenBinding3 = doctorProfileFragment.binding;
                        if (detailScreenBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Made visible only after its text is set.
                        UiHelpers.makeVisible((AppTextView) detailScreenBinding3.headerBinding.clinicText);
                        DetailScreenBinding detailScreenBinding4 = doctorProfileFragment.binding;
                        if (detailScreenBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatRatingBar) detailScreenBinding4.headerBinding.ratingBar).setRating(doctorUi.rateAvg);
                        DetailScreenBinding detailScreenBinding5 = doctorProfileFragment.binding;
                        if (detailScreenBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppTextView) detailScreenBinding5.headerBinding.consultationCountText).setText(String.valueOf(doctorUi.getConsultationCount()));
                        DetailScreenBinding detailScreenBinding6 = doctorProfileFragment.binding;
                        if (detailScreenBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Same call shape as the rating slots in MedalsObserver, except this one
                        // passes 20f where they pass 12f.
                        ViewUtils.loadImage((ImageView) detailScreenBinding6.headerBinding.avatarImage, doctorUi.avatar, 0, false, 20.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 4086);
                        // Fetched again only so the fragment can be attached as the header
                        // avatar's click listener.
                        DetailScreenBinding detailScreenBinding7 = doctorProfileFragment.binding;
                        if (detailScreenBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) detailScreenBinding7.headerBinding.avatarImage).setOnClickListener(doctorProfileFragment);
                        // The body fields are written through the first binding local fetched at
                        // the top of this branch.
                        detailScreenBinding.labelText.setText(doctorUi.qualifications);
                        detailScreenBinding.detailText.setText(doctorUi.experience);
                        // Address and clinic phone use the same string resource as their default
                        // when the doctor has no value.
                        String string = doctorProfileFragment.getString(2131886657);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String address = ViewUtils.orDefault(doctorUi.address, string);
                        detailScreenBinding.titleText.setText(address);
                        String string2 = doctorProfileFragment.getString(2131886657);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        String clinicPhone = ViewUtils.orDefault(doctorUi.clinicPhone, string2);
                        detailScreenBinding.subtitleText.setText(clinicPhone);
                        // Calendar field 1 is YEAR and field 2 is the zero-based MONTH, so adding
                        // 1 gives 1 to 12. In March, month is 2 + 1 = 3, and only medals with
                        // month 3 of the current year pass the filter below.
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(1);
                        int month = calendar.get(2) + 1;
                        // If itemsList has no adapter, no list is set, but the visibility updates
                        // below still run.
                        ItemAdapter itemAdapter = (ItemAdapter) detailScreenBinding.itemsList.getAdapter();
                        ArrayList medals = doctorUi.medals;
                        if (itemAdapter != null) {
                            List list;
                            if (medals != null) {
                                // only the medals of the current year and month are listed
                                ArrayList arrayList2 = new ArrayList<>();
                                list = arrayList2;
                                Iterator it = medals.iterator();
                                while (it.hasNext()) {
                                    Object element = it.next();
                                    Medal medal = (Medal) element;
                                    Integer medalYear = medal.year;
                                    // A medal with a null year or month never matches and is
                                    // dropped, as is one whose year matches but whose month is 2
                                    // when month is 3.
                                    if (medalYear == null || medalYear.intValue() != year) {
                                        continue;
                                    }
                                    Integer medalMonth = medal.month;
                                    if (medalMonth == null || medalMonth.intValue() != month) {
                                        continue;
                                    }
                                    arrayList2.add(element);
                                }
                            } else {
                                // A null medals list clears the adapter with an empty list.
                                list = CollectionsKt.emptyList();
                            }
                            itemAdapter.setItems(list);
                        }
                        // Visibility counts the full medals list, before filtering. 0 is VISIBLE
                        // and 8 is GONE, so 2 medals give 0 and 1 or none give 8.
                        detailScreenBinding.timeText.setVisibility((medals != null ? medals.size() : 0) > 1 ? 0 : 8);
                        // durationText and cardContainer show once at least one medal exists,
                        // counted the same unfiltered way.
                        detailScreenBinding.durationText.setVisibility(medals != null && !medals.isEmpty() ? 0 : 8);
                        detailScreenBinding.cardContainer.setVisibility(medals != null && !medals.isEmpty() ? 0 : 8);
                        // For a doctor user, the add button is hidden and avatarImage is shown and
                        // routed to the fragment's click handler.
                        if (doctorProfileFragment.getAuth().isDocUser()) {
                            UiHelpers.setGone(detailScreenBinding.fabAdd);
                            View avatarImage = detailScreenBinding.avatarImage;
                            UiHelpers.makeVisible(avatarImage);
                            avatarImage.setOnClickListener(doctorProfileFragment);
                        }
                        // The icon shows only when auth reports a logged-in clinic for this
                        // doctor's clinicId ("" when absent) and the signed-in user id differs
                        // from the profile's doc id. A null user id also counts as different.
                        if (doctorProfileFragment.getAuth().isClinicLoggedIn(ViewUtils.orDefault(doctorUi.clinicId, ""))) {
                            doctorProfileFragment.getAuth();
                            String userId = SignInManager.currentUserId();
                            if (!(userId != null && userId.equals(doctorProfileFragment.getDocId()))) {
                                View iconImage = detailScreenBinding.iconImage;
                                UiHelpers.makeVisible(iconImage);
                                iconImage.setOnClickListener(doctorProfileFragment);
                            }
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    TaggedEvent taggedEvent = (TaggedEvent) obj;
                    DetailScreenBinding detailScreenBinding11 = doctorProfileFragment.binding;
                    if (detailScreenBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Kind 3 below does exactly the same with its event.
                    detailScreenBinding11.progressIndicator.updateIndicatorState(taggedEvent);
                    return unit;
                }
            case 2:
                {
                    // The chat found or created by DoctorProfileVM.findOrCreateChat, as a Result.
                    Result state = (Result) ((ConsumableEvent) obj).consume();
                    // A null consumed value does nothing. So does a state that is neither a
                    // success nor an error.
                    if (state != null) {
                        // On success, the value from getOrNull is cast to DoctorItem and given to
                        // ChatIntentBuilder with 3, which is passed to startActivityWith for
                        // ContainerActivity.
                        if (state.isSuccess()) {
                            int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                            doctorProfileFragment.startActivityWith(ContainerActivity.class, null, new ChatIntentBuilder((DoctorItem) state.getOrNull(), 3));
                        } else if (state.errorOf() != null) {
                            // An error shows a fixed string resource through showSnackbar with
                            // 3200 as its duration argument.
                            doctorProfileFragment.showSnackbar(2131886785, 3200);
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    TaggedEvent taggedEvent2 = (TaggedEvent) obj;
                    DetailScreenBinding detailScreenBinding12 = doctorProfileFragment.binding;
                    if (detailScreenBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    detailScreenBinding12.progressIndicator.updateIndicatorState(taggedEvent2);
                    return unit;
                }
            case 4:
                {
                    Intent intent = (Intent) obj;
                    // The parameter name shows that this runs as the receiver block of a
                    // startActivity call, filling the intent before it is sent.
                    Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                    int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                    // Kind 4 and the default branch differ only in frag_c (12 vs 10) and in the
                    // key that carries the doc id ("bun_did" vs "docid").
                    intent.putExtra("frag_c", 12);
                    intent.putExtra("post_p", false);
                    intent.putExtra("anim_k", Integer.valueOf(102));
                    // Both animation extras are written explicitly as null rather than left out.
                    intent.putExtra("ex_anim", (Serializable) null);
                    intent.putExtra("en_anim", (Serializable) null);
                    intent.setFlags(131072);
                    intent.putExtra("add_b", true);
                    intent.putExtra("bun_did", doctorProfileFragment.getDocId());
                    return unit;
                }
            default:
                {
                    Intent intent = (Intent) obj;
                    Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                    int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                    intent.putExtra("frag_c", 10);
                    intent.putExtra("post_p", false);
                    intent.putExtra("anim_k", Integer.valueOf(102));
                    intent.putExtra("ex_anim", (Serializable) null);
                    intent.putExtra("en_anim", (Serializable) null);
                    intent.setFlags(131072);
                    intent.putExtra("add_b", true);
                    intent.putExtra("docid", doctorProfileFragment.getDocId());
                    return unit;
                }
        }
    }
}
