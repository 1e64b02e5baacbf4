/*
 * Reacts to three observed values of a list screen through one Observer class, with kind choosing
 * the handler. Kind 0 takes a loading or error state: it stops the swipe-refresh, feeds the
 * indicator and sets or clears the empty-list message. On the first error it also starts one
 * animation on an overlay and three buttons and reveals the footer. Kind 1 takes the stream type
 * and marks the matching one of three buttons as selected. Any other kind takes the item list,
 * hands it to the recycler adapter and shows the stream type's empty message when the list is
 * empty.
 */
package app.callbacks;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import K3.ItemAdapter;
import app.injection.ErrorEvent;
import app.injection.LoadingState;
import app.injection.TaggedEvent;
import app.ui.binding.ListScreenViewBinding;
import app.ui.util.UiHelpers;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerStateObserver
    implements Observer {

    /**
     * Fragment whose binding, loaded flag, view model and string resources every branch uses.
     */
    public final ConsultationListFragment this$0;
    /**
     * Chooses the handler: 0 expects a TaggedEvent, 1 an Integer stream type, and any other value
     * a List of items. A value of the wrong type throws ClassCastException at the cast.
     */
    public final int kind;

    public ContainerStateObserver(
        ConsultationListFragment fragment,
        int kind
    ) {
        this.kind = kind;
        this.this$0 = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ConsultationListFragment this_ = this.this$0;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    TaggedEvent taggedEvent = (TaggedEvent) value;
                    ListScreenViewBinding binding = this_.binding;
                    // binding is null until the fragment's view is bound, and reading it earlier
                    // throws UninitializedPropertyAccessException. The throw null after it is
                    // never reached. Every later null check repeats this rule, so the view must be
                    // bound before any value arrives.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Any new state, loading or otherwise, ends the swipe-refresh indicator.
                    binding.refreshLayout.setRefreshing(false);
                    binding = this_.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearIndicatorView) binding.bannerView).updateIndicatorState(taggedEvent);
                    boolean stateIsLoading = taggedEvent instanceof LoadingState;

                    if (stateIsLoading) {
                        binding = this_.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // While loading, the empty-list message is cleared so no earlier message
                        // stays visible.
                        binding.titleText.setText("");
                    } else {
                        boolean stateIsError = taggedEvent instanceof ErrorEvent;
                        // Only an ErrorEvent whose tag equals the boxed Integer 110 shows the
                        // empty message. Other errors and other non-loading states leave the text
                        // as it is.
                        if (stateIsError && Intrinsics.areEqual(taggedEvent.tag, 110)) {
                            binding = this_.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String text = "";
                            // The message depends on the stream type the view model holds now.
                            // Values 1, 2 and 3 each map to their own string, and null or any
                            // other value leaves the text empty. For example, a stream type of 3
                            // shows the pending-empty string.
                            Integer period = (Integer) this_.getViewModel().streamType.getValue();
                            if (period != null && period.intValue() == 1) {
                                text = this_.getString(R.string.fragemntHome_favoriteEmpty);
                            } else if (period != null && period.intValue() == 2) {
                                text = this_.getString(R.string.fragemntHome_interestingEmpty);
                            } else if (period != null && period.intValue() == 3) {
                                text = this_.getString(R.string.fragmentHome_pendingEmpty);
                            }
                            binding.titleText.setText(text);
                        }
                    }

                    // throws on a null state
                    taggedEvent.getClass();
                    // loaded is set before the animations start, so this block runs only for the
                    // first ErrorEvent this fragment instance sees. Later errors skip it as long
                    // as loaded stays true.
                    if (taggedEvent instanceof ErrorEvent && !this_.loaded) {
                        this_.loaded = true;
                        // One Animation instance is loaded once and then started on the overlay
                        // and on the three buttons, so they run together.
                        Animation animation = AnimationUtils.loadAnimation(this_.getContext(), 2130772002);
                        binding = this_.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.overlayView.startAnimation(animation);
                        binding = this_.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) binding.ratingBar).startAnimation(animation);
                        binding = this_.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) binding.searchView).startAnimation(animation);
                        binding = this_.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) binding.headerImage).startAnimation(animation);
                        binding = this_.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The footer is made visible only here, after the first error.
                        UiHelpers.makeVisible((ConstraintLayout) binding.footerView);
                    }
                    return;
                }
            // All three buttons are deselected first and then at most one is reselected, so only
            // the button for the current type stays selected. A value of 1 selects ratingBar, 2
            // selects searchView and 3 selects headerImage. Null or any other value leaves none
            // selected.
            case 1:
                {
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    ListScreenViewBinding binding = this_.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((MaterialButton) binding.ratingBar).setSelected(false);
                        binding = this_.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            ((MaterialButton) binding.searchView).setSelected(false);
                            binding = this_.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                ((MaterialButton) binding.headerImage).setSelected(false);
                                Integer period = (Integer) value;
                                if (period != null && period.intValue() == 1) {
                                    binding = this_.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialButton) binding.ratingBar).setSelected(true);
                                } else if (period != null && period.intValue() == 2) {
                                    binding = this_.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialButton) binding.searchView).setSelected(true);
                                } else if (period != null && period.intValue() == 3) {
                                    binding = this_.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialButton) binding.headerImage).setSelected(true);
                                }
                                return;
                            }
                        }
                    }
                }

            // The list reaches the adapter only when the RecyclerView has one. The empty message
            // below is updated either way.
            default:
                {
                    List items = (List) value;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    ListScreenViewBinding binding = this_.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter adapter = (ItemAdapter) binding.recyclerView.getAdapter();
                    if (adapter != null) {
                        // checkNotNull throws on a null list here. Without an adapter, a null list
                        // fails at isEmpty instead, so the list must be non-null in both cases.
                        Intrinsics.checkNotNull(items);
                        adapter.setItems(items);
                    }

                    boolean empty = items.isEmpty();
                    String text = "";
                    if (empty) {
                        binding = this_.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Same mapping as the error branch: stream type 1, 2 or 3 picks its empty
                        // string, and anything else leaves the message blank.
                        Integer period = (Integer) this_.getViewModel().streamType.getValue();
                        if (period != null && period.intValue() == 1) {
                            text = this_.getString(R.string.fragemntHome_favoriteEmpty);
                        } else if (period != null && period.intValue() == 2) {
                            text = this_.getString(R.string.fragemntHome_interestingEmpty);
                        } else if (period != null && period.intValue() == 3) {
                            text = this_.getString(R.string.fragmentHome_pendingEmpty);
                        }
                        binding.titleText.setText(text);
                    } else {
                        binding = this_.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A non-empty list clears any empty message left from an earlier value.
                        binding.titleText.setText("");
                    }
                    return;
                }
        }
    }
}
