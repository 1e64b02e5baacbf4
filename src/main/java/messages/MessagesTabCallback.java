/*
 * Reacts to values for MessagesTabFragment, with the action chosen by index. onPostCreate wires 0
 * to conversationsState, 1 to unreadState, 2 to filterState and 3 to errorState, while onViewReady
 * enqueues 4 with the TutorialSequencer, and any other index behaves like 4. Each branch casts its
 * argument to the type it expects, so an index paired with a different value type fails with
 * ClassCastException.
 */
package messages;

import K3.ItemAdapter;
import app.ui.base.ConsumableEvent;
import app.ui.util.UiHelpers;
import app.consultation.DoctorItem;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.media.TutorialTarget;
import viewmodels.ViewModelLazy;
import app.read.options.ViewUtils;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessagesTabCallback extends Lambda implements Function1 {
    public final int index;
    public final MessagesTabFragment fragment;

    public MessagesTabCallback(MessagesTabFragment fragment, int index) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MessagesTabFragment fragment = this.fragment;
        switch (this.index) {
            case 0: {
                TaggedEvent event = (TaggedEvent) obj;
                // Only MessageEvent values show a toast; other TaggedEvent kinds are ignored. The
                // text is message_ with the string resource as fallback, and 0 is
                // Toast.LENGTH_SHORT.
                if (event instanceof MessageEvent) {
                    Context context = fragment.getContext();
                    String string = fragment.getString(2131886785);
                    Toast.makeText(context, ViewUtils.orDefault((String) event.message_, string), 0).show();
                }
                return unit;
            }

            case 1: {
                List items = (List) obj;
                // An empty list shows the firstView text and a non-empty one hides it.
                if (items.isEmpty()) {
                    UiHelpers.makeVisible((TextView) fragment.binding.firstView);
                } else {
                    UiHelpers.setGone((TextView) fragment.binding.firstView);
                }
                ViewModelLazy binding = fragment.binding;
                ItemAdapter itemAdapter = (ItemAdapter) ((RecyclerView) binding.fourthView).getAdapter();
                // The adapter stays null until onViewReady sets it; a list that arrives earlier
                // only updates the empty-state view.
                if (itemAdapter != null) {
                    itemAdapter.setItems(items);
                }
                return unit;
            }

            // The whole event is handed to the indicator view held in thirdView.
            case 2: {
                TaggedEvent event = (TaggedEvent) obj;
                ViewModelLazy binding = fragment.binding;
                ((LinearIndicatorView) binding.thirdView).updateIndicatorState(event);
                return unit;
            }

            case 3: {
                // consume() may return null, in which case no chat is opened.
                DoctorItem chatInfo = (DoctorItem) ((ConsumableEvent) obj).consume();

                if (chatInfo != null) {
                    // The group check runs first; an item that is neither group nor direct opens
                    // nothing. Indices 2 and 0 select ChatIntentBuilder's group and direct
                    // branches.
                    if (chatInfo.isGroupChat()) {
                        int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                        ChatIntentBuilder chatIntentBuilder = new ChatIntentBuilder(chatInfo, 2);
                        fragment.startActivityWith(ContainerActivity.class, null, chatIntentBuilder);
                    } else if (chatInfo.isDirectChat()) {
                        int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                        ChatIntentBuilder chatIntentBuilder = new ChatIntentBuilder(chatInfo, 0);
                        fragment.startActivityWith(ContainerActivity.class, null, chatIntentBuilder);
                    }
                }
                return unit;
            }

            default: {
                TutorialTarget tutorialTarget = (TutorialTarget) obj;
                // The tutorial step is given target 27, the floating button from secondView, and a
                // title from a string resource.
                tutorialTarget.targetId = 27;
                ViewModelLazy binding = fragment.binding;
                tutorialTarget.view = (FloatingActionButton) binding.secondView;
                tutorialTarget.title = fragment.getString(2131886370);
                return unit;
            }
        }
    }
}
