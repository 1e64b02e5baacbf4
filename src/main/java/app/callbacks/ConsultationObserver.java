/*
 * Updates DoctorHomeFragment's search page when one of its LiveData sources emits, with kind
 * choosing how the emitted value is read. Kinds 0, 4, 5, 6 and 7 take a List, push it into the
 * matching RecyclerView adapter, and show or hide sections and labels depending on whether it is
 * empty. Kinds 1 and 2 take an Integer that selects one button of a group, kind 3 takes a count
 * for a badge label, and any other kind takes a TaggedEvent and calls updateIndicatorState. Every
 * branch reads the fragment's binding afresh and throws when it is unset, so an observer must only
 * fire while the fragment's view is bound.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import K3.ItemAdapter;
import app.auth.SignInManager;
import app.consultation.model.UserModel;
import app.injection.TaggedEvent;
import app.media.TutorialSequencer;
import app.read.options.ViewUtils;
import app.ui.binding.SearchPageBinding;
import app.ui.util.UiHelpers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConsultationObserver implements Observer {

    /**
     * Fixed at construction, so each instance handles exactly one kind of value in onChanged.
     */
    public final int kind;
    public final DoctorHomeFragment fragment;

    public ConsultationObserver(DoctorHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Shown in place of any count above 99 by kinds 3, 6 and 7.
        String overflowText = "+99";
        DoctorHomeFragment _this = this.fragment;
        switch (this.kind) {
            case 0: {
                // Kind 0: the value must be a non-null List. Its size is read even when
                // detailsList has no adapter, so a null value fails either way.
                List updatedDoctors = (List) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");

                SearchPageBinding binding = _this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // With no adapter attached to detailsList yet, the items are dropped, but the
                // indicator and the section still update.
                ItemAdapter itemAdapter = (ItemAdapter) binding.detailsList.getAdapter();
                if (itemAdapter != null) {
                    Intrinsics.checkNotNull(updatedDoctors);
                    itemAdapter.setItems(updatedDoctors);
                }

                SearchPageBinding binding2 = _this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int appStatus = updatedDoctors.size();
                // The page indicator gets one position per item: 4 doctors give a count of 4, and
                // an empty list gives 0.
                binding2.pageIndicator.setCount(appStatus);
                // Only a non-empty list calls showSection(sectionDoctors, false); an empty list
                // leaves the section as it was.
                if (!updatedDoctors.isEmpty()) {
                    _this.showSection(_this.sectionDoctors, false);
                }

                return;
            }
            case 1: {
                // Kind 1: all four buttons are cleared first. Then 1 selects extraButton, 2
                // lastButton, 3 primaryButton and 55 confirmButton; null or any other number
                // leaves none selected.
                Integer intObj = (Integer) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");

                SearchPageBinding binding2 = _this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.extraButton.setSelected(false);

                SearchPageBinding binding3 = _this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.lastButton.setSelected(false);

                SearchPageBinding binding4 = _this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.confirmButton.setSelected(false);

                SearchPageBinding binding5 = _this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.primaryButton.setSelected(false);

                // The nested tests act as a chain on the value: each inner level is reached only
                // when the value is null or differs from the number tested above it.
                if (intObj == null || intObj.intValue() != 1) {
                    if (intObj == null || intObj.intValue() != 2) {
                        if (intObj == null || intObj.intValue() != 3) {
                            if (intObj != null && intObj.intValue() == 55) {
                                SearchPageBinding selectedBinding = _this.binding;
                                if (selectedBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                selectedBinding.confirmButton.setSelected(true);
                            }
                        } else {
                            SearchPageBinding selectedBinding = _this.binding;
                            if (selectedBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            selectedBinding.primaryButton.setSelected(true);
                        }
                    } else {
                        SearchPageBinding selectedBinding = _this.binding;
                        if (selectedBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        selectedBinding.lastButton.setSelected(true);
                    }
                } else {
                    SearchPageBinding selectedBinding = _this.binding;
                    if (selectedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    selectedBinding.extraButton.setSelected(true);
                }

                return;
            }
            case 2: {
                // Kind 2: the same pattern for two buttons, with 2 selecting cancelButton and 55
                // selecting secondaryButton; null or any other value leaves both cleared.
                Integer num = (Integer) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");

                SearchPageBinding cancelBinding = _this.binding;
                if (cancelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cancelBinding.cancelButton.setSelected(false);

                SearchPageBinding secondaryBinding = _this.binding;
                if (secondaryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                secondaryBinding.secondaryButton.setSelected(false);

                if (num == null || num.intValue() != 2) {
                    if (num != null && num.intValue() == 55) {
                        SearchPageBinding selectedBinding = _this.binding;
                        if (selectedBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        selectedBinding.secondaryButton.setSelected(true);
                    }
                } else {
                    SearchPageBinding selectedBinding = _this.binding;
                    if (selectedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    selectedBinding.cancelButton.setSelected(true);
                }

                return;
            }
            case 3: {
                // Kind 3: a null count fails checkNotNull. A positive count is shown, so 7 gives
                // "7" and 150 gives "+99"; zero or a negative count hides the label.
                Integer pendingCalls = (Integer) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                Intrinsics.checkNotNull(pendingCalls);
                if (pendingCalls.intValue() > 0) {
                    SearchPageBinding binding = _this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The 99 bound is inclusive, so 99 still shows as digits and only 100 and
                    // above become the overflow text.
                    String badgeText = pendingCalls.intValue() <= 99 ? ViewUtils.toStringOrDefault(pendingCalls, "") : overflowText;
                    binding.iconLabel.setText(badgeText);

                    SearchPageBinding binding2 = _this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible(binding2.iconLabel);
                } else {
                    SearchPageBinding binding = _this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone(binding.iconLabel);
                }
                return;
            }
            case 4: {
                // Kind 4: the options go to tabsList's adapter. checkNotNull runs again before
                // isEmpty, so a null list fails even when no adapter is attached.
                List options = (List) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");

                SearchPageBinding binding3 = _this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ItemAdapter tabsItemAdapter = (ItemAdapter) binding3.tabsList.getAdapter();
                if (tabsItemAdapter != null) {
                    Intrinsics.checkNotNull(options);
                    tabsItemAdapter.setItems(options);
                }

                Intrinsics.checkNotNull(options);
                // A non-empty list hides badgeText, shows actionText, calls
                // showSection(sectionMyAccount, false) and queues HomeUiUpdater kind 3 on the
                // TutorialSequencer held by emergencyAdapter. An empty list shows badgeText and
                // hides actionText instead.
                if (!options.isEmpty()) {
                    SearchPageBinding binding = _this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone(binding.badgeText);
                    _this.showSection(_this.sectionMyAccount, false);

                    SearchPageBinding binding4 = _this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible(binding4.actionText);
                    TutorialSequencer emergencyAppointmentSequencer = (TutorialSequencer) _this.emergencyAdapter.getValue();
                    emergencyAppointmentSequencer.enqueue(new HomeUiUpdater(_this, 3));
                } else {
                    SearchPageBinding binding = _this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone(binding.actionText);
                    SearchPageBinding binding2 = _this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible(binding2.badgeText);
                }
                return;
            }
            case 5: {
                // Kind 5: the requests fill optionsList, and the clinic check below runs on every
                // emission, whatever the list size.
                List requests = (List) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");

                SearchPageBinding binding = _this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ItemAdapter requestsItemAdapter = (ItemAdapter) binding.optionsList.getAdapter();
                if (requestsItemAdapter != null) {
                    Intrinsics.checkNotNull(requests);
                    requestsItemAdapter.setItems(requests);
                }

                // userPrefs must have been injected on attach; otherwise this throws.
                SignInManager userPrefs = _this.userPrefs;
                if (userPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }

                // When there is no current user or no clinic id, the id falls back to the empty
                // string before isClinicLoggedIn is asked. A true answer calls
                // showSection(sectionDepartmentManger, false).
                UserModel signedIn = ViewUtils.getCurrentUser(_this.getContext());
                String signedInId = UiHelpers.stringOrDefault(signedIn != null ? signedIn.getClinicId() : null, "");
                boolean toClinic = userPrefs.isClinicLoggedIn(signedInId);
                if (toClinic) {
                    _this.showSection(_this.sectionDepartmentManger, false);
                }

                Intrinsics.checkNotNull(requests);
                // Non-empty requests hide labelText, show valueText and queue HomeUiUpdater kind
                // 4; an empty list reverses both views and queues nothing.
                if (!requests.isEmpty()) {
                    SearchPageBinding binding2 = _this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone(binding2.labelText);

                    SearchPageBinding binding3 = _this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible(binding3.valueText);
                    TutorialSequencer emergencyAppointmentSequencer = (TutorialSequencer) _this.emergencyAdapter.getValue();
                    emergencyAppointmentSequencer.enqueue(new HomeUiUpdater(_this, 4));
                } else {
                    SearchPageBinding binding2 = _this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone(binding2.valueText);

                    SearchPageBinding binding3 = _this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible(binding3.labelText);
                }
                return;
            }
            case 6: {
                // Kind 6: the value must be non-null, since isEmpty is read outside the adapter
                // check. Unlike kinds 0, 4 and 5, showSection gets the list's emptiness as its
                // flag, so an empty list passes true.
                List items = (List) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                SearchPageBinding binding = _this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ItemAdapter itemsAdapter = (ItemAdapter) binding.itemsList.getAdapter();
                if (itemsAdapter != null) {
                    Intrinsics.checkNotNull(items);
                    itemsAdapter.setItems(items);
                }

                boolean isEmpty = items.isEmpty();
                _this.showSection(_this.sectionClinic, isEmpty);

                if (!items.isEmpty()) {
                    SearchPageBinding binding2 = _this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The caption shows the item count, capped: 12 items give "12", while 120 give
                    // "+99".
                    int size = items.size();
                    Integer countVal = Integer.valueOf(size);
                    String counter = countVal.intValue() <= 99 ? ViewUtils.toStringOrDefault(countVal, "") : overflowText;
                    binding2.captionText.setText(counter);

                    SearchPageBinding binding3 = _this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible(binding3.captionText);
                    SearchPageBinding binding4 = _this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible(binding4.priceText);
                    // Only the non-empty path queues HomeUiUpdater kind 5; the empty path hides
                    // captionText and priceText.
                    TutorialSequencer sequencer = (TutorialSequencer) _this.emergencyAdapter.getValue();
                    sequencer.enqueue(new HomeUiUpdater(_this, 5));
                } else {
                    SearchPageBinding binding2 = _this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone(binding2.captionText);
                    SearchPageBinding binding3 = _this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone(binding3.priceText);
                }

                return;
            }
            case 7: {
                // Kind 7 mirrors kind 6, using historyList, sectionEmergency, statusText and
                // amountText, but it queues nothing on the sequencer.
                List cosmeticOptions = (List) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");

                SearchPageBinding binding = _this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ItemAdapter cosmeticItemAdapter = (ItemAdapter) binding.historyList.getAdapter();
                if (cosmeticItemAdapter != null) {
                    Intrinsics.checkNotNull(cosmeticOptions);
                    cosmeticItemAdapter.setItems(cosmeticOptions);
                }

                boolean isEmpty = cosmeticOptions.isEmpty();
                _this.showSection(_this.sectionEmergency, isEmpty);

                if (!cosmeticOptions.isEmpty()) {
                    SearchPageBinding binding2 = _this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int size = cosmeticOptions.size();
                    Integer countVal = Integer.valueOf(size);
                    // The same inclusive cap as kind 6 applies: 99 options show as "99", and 100
                    // show as "+99".
                    String counter = countVal.intValue() <= 99 ? ViewUtils.toStringOrDefault(countVal, "") : overflowText;
                    binding2.statusText.setText(counter);

                    SearchPageBinding binding3 = _this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible(binding3.statusText);
                    SearchPageBinding binding4 = _this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible(binding4.amountText);
                } else {
                    SearchPageBinding binding2 = _this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone(binding2.statusText);
                    SearchPageBinding binding3 = _this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone(binding3.amountText);
                }

                return;
            }
            default: {
                // Any kind other than 0 to 7: the value must be a non-null TaggedEvent. Its
                // content is not read; its arrival alone triggers updateIndicatorState.
                TaggedEvent event = (TaggedEvent) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                Intrinsics.checkNotNullParameter(event, "it");
                _this.updateIndicatorState();
                return;
            }
        }
    }

}
