/*
 * Kotlin one-argument callback for a ProfileEditFragment's form. Mode 0 takes a ProfileUi, copies
 * the user and optional profile into every field, radio group and the rejection banner, then
 * adjusts the phone row by login method. Any other mode takes a Result from the view model, maps
 * it to a state for the progress indicator, and hands a mode 0 binder to the result's onSuccess so
 * the form is filled from the loaded data. A null profile never fails: text fields get an empty
 * string and profile-based selections a fixed default id.
 */
package app.profile;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.TextView;

import app.ui.holder.SignUpBinding;

import app.consultation.model.Profile;
import app.consultation.model.ProfileUi;
import app.consultation.model.UserModel;

import app.injection.Result;
import app.injection.TaggedEvent;

import app.read.options.ViewUtils;

import app.ui.binding.ConsultationBinding;

import app.ui.util.UiHelpers;

import app.util.AppUtils;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.AuthVM;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileDataBinder extends Lambda implements Function1 {
	
	@Override
	public final Object invoke(Object arg0) {
		switch (mode) {
			
			case 0 : { 
				
				ProfileUi data = (ProfileUi) arg0;
				
				SignUpBinding binding0 =
						owner.getBinding();
				
				AuthVM viewModel0 = owner.getViewModel();
				UserModel user = data.user;
				
				// Hands the avatar and avatarCopy to the auth view model before any field is set.
				viewModel0.postPath(
						user.getAvatar(),
						user.avatarCopy);
				
				ConsultationBinding consBinding =
						(ConsultationBinding) binding0.content;
				
				ViewUtils.setText(consBinding.nameArInput, user.getNameAr());
				
				ViewUtils.setText(consBinding.nameEnInput, user.getNameEn());
				
				TextInputEditText mobileEt = consBinding.phoneInput;
				
				Profile profile = data.profile;
				String mobileVal =
						profile != null ? profile.mobile : null;
				
				// For example, a profile whose mobile is null, or no profile at all, leaves the
				// phone input empty.
				ViewUtils.setText(mobileEt,
						ViewUtils.orDefault(
								mobileVal, ""));
				
				AuthVM viewModel2 = owner.getViewModel();
				
				String ccVal =
						profile != null ? profile.countryCode : null;
				
				String cc = ViewUtils.orDefault(
						ccVal, "");
				
				// The country code goes to the view model here and is shown in countryCodeTv
				// below; both read the same field with the same empty default.
				viewModel2.countryCode = cc;
				
				String ccVal2 =
						profile != null ? profile.countryCode : null;
				
				String cc2 = ViewUtils.orDefault(
						ccVal2, "");
				
				consBinding.countryCodeTv.setText(cc2);
				
				TextInputEditText weightEt = consBinding.weightInput;
				
				Float weightVal =
						profile != null ? profile.weight : null;
				
				// Numbers are shown with Float.toString, so a weight of 70 appears as 70.0, and
				// null becomes empty.
				String weight = ViewUtils.orDefault(
						weightVal != null ?
								weightVal.toString() : null,
						"");
				
				ViewUtils.setText(weightEt, weight);
				
				TextInputEditText heightEt = consBinding.heightInput;
				
				Float heightVal =
						profile != null ? profile.height : null;
				
				String height = ViewUtils.orDefault(
						heightVal != null ?
								heightVal.toString() : null,
						"");
				
				ViewUtils.setText(heightEt, height);
				
				// Gender comes from the user, not the profile, so it is set even without a
				// profile.
				int genderId = user.getGender();
				consBinding.genderGroup.setSelectedId(genderId);
				
				// Two-choice groups use id 1 when the flag is true and 2 otherwise; a missing
				// profile gives 2.
				int marriedId = profile != null &&
						profile.married ? 1 : 2;
				
				consBinding.childrenGroup.setSelectedId(marriedId);
				
				TextInputEditText numOfChildren = consBinding.childrenInput;
				
				Integer kidsVal =
						profile != null ? profile.numberOfKids : null;
				
				String kids = ViewUtils.orDefault(
						kidsVal != null ?
								kidsVal.toString() : null,
						"");
				
				ViewUtils.setText(numOfChildren, kids);
				
				String addressVal =
						profile != null ? profile.address : null;
				
				String address = ViewUtils.orDefault(
						addressVal, "");
				
				ViewUtils.setText(consBinding.addressInput, address);
				
				AuthVM viewModel3 = owner.getViewModel();
				
				String dateVal =
						profile != null ? profile.birthDate : null;
				
				String date = ViewUtils.orDefault(
						dateVal, "");
				
				a_2.H(viewModel3.birthdate, date);
				
				String jobVal = profile != null ?
						profile.job : null;
				
				String job = ViewUtils.orDefault(
						jobVal, "");
				
				ViewUtils.setText(consBinding.jobInput, job);
				
				Integer feedTypeVal = profile != null ?
						profile.feedType : null;
				
				// A null profile or feed type gives -1, as do lactation type and children type
				// below.
				int feedTypeId =
						feedTypeVal != null ? feedTypeVal : -1;
				
				consBinding.lactationGroup.setSelectedId(feedTypeId);
				
				Integer lactationType =
						profile != null ? profile.lactationType : null;
				
				int statusId =
						lactationType != null ? lactationType : -1;
				
				consBinding.lactationTypeGroup.setSelectedId(statusId);
				
				Integer childrenType =
						profile != null ? profile.childrenType : null;
				
				int checkedId = childrenType != null ?
						childrenType : -1;
				
				consBinding.infantCareGroup.setSelectedId(checkedId);
				
				int vaccinesId = profile != null &&
						profile.isUseVaccines ? 1 : 2;
				
				consBinding.statusGroup.setSelectedId(vaccinesId);
				
				List habits =
						profile != null ? profile.badHabit : null;
				
				// A missing list becomes Kotlin's empty list, so setSelectedIds always gets a
				// non-null list.
				if (habits == null) {
					habits = EmptyList.INSTANCE;
				}
				
				consBinding.badHabitsGroup.setSelectedIds(habits);
				
				String otherVal =
						profile != null ? profile.otherBadHabit : null;
				
				String otherBadHabit = ViewUtils.orDefault(
						otherVal, "");
				
				ViewUtils.setText(consBinding.otherHabitInput, otherBadHabit);
				
				// The medication, surgery and heredity groups are derived from text: a non-blank
				// value selects 1. For example, medication insulin gives 1 and shows insulin,
				// while null gives 2 and an empty input.
				boolean active = ViewUtils.isNotBlank(
						profile != null ? profile.regularMedication : null);
				
				int medOption = active ? 1 : 2;
				
				consBinding.medicationsGroup.setSelectedId(medOption);
				
				String medVal = profile != null ?
						profile.regularMedication : null;
				
				String descMed = ViewUtils.orDefault(
						medVal, "");
				
				ViewUtils.setText(consBinding.medicationsInput, descMed);
				
				boolean surgeryActive = ViewUtils.isNotBlank(
						profile != null ? profile.surgicalHistory : null);
				
				int surgeryOption = surgeryActive ? 1 : 2;
				
				consBinding.surgeryGroup.setSelectedId(surgeryOption);
				
				String surVal = profile != null ?
						profile.surgicalHistory : null;
				
				String surgery = ViewUtils.orDefault(
						surVal, "");
				
				ViewUtils.setText(consBinding.surgeryInput, surgery);
				
				boolean hereditaryActive = ViewUtils.isNotBlank(
						profile != null ? profile.geneticDiseases : null);
				
				int hereditaryId = hereditaryActive ? 1 : 2;
				
				consBinding.diseaseGroup.setSelectedId(hereditaryId);
				
				String hereditaryVal = profile != null ?
						profile.geneticDiseases : null;
				
				String hered = ViewUtils.orDefault(
						hereditaryVal, "");
				
				ViewUtils.setText(consBinding.diseaseInput, hered);
				
				String noteVal =
						profile != null ? profile.note : null;
				
				String note = ViewUtils.orDefault(
						noteVal, "");
				
				ViewUtils.setText(consBinding.noteInput, note);
				
				boolean approved = user.isProfileApproved();
				TextView profileRejected = consBinding.rejectedTv;
				
				// The rejection note is shown only for an unapproved user with a non-blank status
				// note; otherwise the banner is hidden, even for approved users who have a note.
				if (!approved &&
						ViewUtils.isNotBlank(user.getProfileStatusNote())) {
					
					String note2 = ViewUtils.orDefault(
							user.getProfileStatusNote(),
							"");
					
					profileRejected.setText(note2);
					
					// A fresh drawable on each bind gives a 1 dp red border, 10 dp corners and a
					// themed fill.
					GradientDrawable drawable =
							new GradientDrawable();
					
					drawable.setStroke(
							(int) UiHelpers.dpToPx(1F),
							Color.RED);
					
					drawable.setColor(ColorStateList
							.valueOf(owner.resolveColor(
									R.color.md_theme_onPrimarySurface_hc)));
					
					drawable.setCornerRadius(
							UiHelpers.dpToPx(10F));
					
					profileRejected.setBackground(drawable);
					
					UiHelpers.makeVisible(profileRejected);
				} else {
					
					UiHelpers.setGone(profileRejected);
				}
				
				// Login method 1 locks the phone field: it is disabled and greyed, and the country
				// code label is hidden. Any other method shows the label, makes it open the
				// country picker through ActionClickListener mode 1, and reserves 40 dp at the end
				// of the phone input.
				if (user.getLoginMethod() == 1) {
					
					((ConsultationBinding)
							owner.getBinding().content).phoneLayout
							.setEnabled(false);
					
					((ConsultationBinding)
							owner.getBinding().content).phoneLayout
							.setBoxBackgroundColorResource(R.color.md_theme_onError_lw);
					
					UiHelpers.setGone(((ConsultationBinding)
							owner.getBinding().content).countryCodeTv);
				} else {
					
					UiHelpers.makeVisible(((ConsultationBinding)
							owner.getBinding().content).countryCodeTv);
					
					((ConsultationBinding)
							owner.getBinding().content).countryCodeTv
							.setOnClickListener(
									new ActionClickListener(
											owner, 1));
					
					View mobileTil =
							((ConsultationBinding)
									owner.getBinding().content).phoneInput;
					
					int endPadding =
							(int) UiHelpers.dpToPx(40F);
					
					mobileTil.setPaddingRelative(
							mobileTil.getPaddingStart(),
							mobileTil.getPaddingTop(),
							endPadding,
							mobileTil.getPaddingBottom());
				}
				
				return Unit.INSTANCE;
				
			}
			
			default : { 
				
				Result arg = (Result) arg0;
				
				SignUpBinding binding1 =
						owner.getBinding();
				
				// A null result throws NullPointerException here, before the indicator changes.
				Objects.requireNonNull(arg);
				TaggedEvent state = AppUtils
						.Companion.mapResultToState(arg, null);
				
				((LinearIndicatorView) binding1.indicatorView)
						.updateIndicatorState(state);
				
				// The indicator is updated for every result, while the form is filled only through
				// onSuccess, with a new mode 0 binder.
				arg.onSuccess(new ProfileDataBinder(owner, 0));
				
				return Unit.INSTANCE;
			}
		}
	}
	public final int mode;

	public final ProfileEditFragment owner;

	public ProfileDataBinder(ProfileEditFragment owner, int mode) {
		// 1 is the Kotlin lambda arity, matching Function1.
		super(1);
		this.mode = mode;
		this.owner = owner;
	}

}
