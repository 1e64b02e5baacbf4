/*
 * Shows the notification history list and routes taps on its items. The constructor sets up a lazy
 * NotificationHistoryVM; onViewCreated looks up the views into binding, onViewReady wires the
 * indicator, back button and list adapter, and onPostCreate observes the view model's
 * notifications and loadState through ResultObserver. A tap on an item marks it read in the view
 * model's scope and may open ContainerActivity with extras from ContainerExtrasSetter. Binding
 * must be set before onViewReady or either observer runs, or they throw
 * UninitializedPropertyAccessException.
 */
package app.ui.notifhistory;

import K3.ItemAdapter;

import app.callbacks.ObserverFunctionAdapter;
import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;
import app.model2.NotificationHistory;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.UiHelpers;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.uidoctor.vm.NotificationHistoryVM;

import databinding.NotificationHistoryBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

public final class NotificationHistoryFragment extends BaseHiltFragment implements View.OnClickListener {

    /**
     * Set only in onViewCreated; readers here and in ResultObserver throw when it is still null.
     */
    public NotificationHistoryBinding binding;
    public final ViewModelLazy viewModelLazy;

    public NotificationHistoryFragment() {
        // Kind 1 returns this fragment, so ownerLazy yields this fragment when first read.
        HistoryStateLauncher v = new HistoryStateLauncher(this, 1);
        Lazy ownerLazy = UiHelpers.createLazyState(v);
        KClass boo = Reflection.getOrCreateKotlinClass(NotificationHistoryVM.class);
        this.viewModelLazy = UiHelpers.createViewModelLazy(this, boo, new OwnerStoreLambda(ownerLazy, 17), new OwnerStoreLambda(ownerLazy, 18), new ViewModelFactoryProvider(this, ownerLazy, 0));
    }

    /**
     * ResultObserver kind 0 receives the notification list and kind 1 the load state, each wrapped
     * by ObserverFunctionAdapter.
     */
    @Override
    public final void onPostCreate() {
        ((NotificationHistoryVM) this.viewModelLazy.getValue()).notifications.observe(this, new ObserverFunctionAdapter(4, new ResultObserver(this, 0)));
        ((NotificationHistoryVM) this.viewModelLazy.getValue()).loadState.observe(this, new ObserverFunctionAdapter(4, new ResultObserver(this, 1)));
    }

    @Override
    public final void onViewReady() {
        NotificationHistoryBinding viewBinding = this.binding;
        // Reaching onViewReady before onViewCreated has set binding throws
        // UninitializedPropertyAccessException; the throw null after it is never reached.
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int color = ContextCompat.getColor(requireContext(), 2131099739);
        LinearIndicatorView linearIndicatorView = ((LinearIndicatorView) viewBinding.indicator);
        linearIndicatorView.setIndicatorGravity(80);
        // The indicator callback is HistoryStateLauncher kind 0, which cancels any stored load job
        // and starts a new LoadHistoryTask.
        linearIndicatorView.setCallback(new HistoryStateLauncher(this, 0));
        ((ImageView) viewBinding.backButton).setOnClickListener(this);
        RecyclerView recyclerView = ((RecyclerView) viewBinding.recyclerView);
        ItemAdapter notificationVH = new ItemAdapter(2131558576, new GenderPickerDialog(color, 0));
        // Adapts the adapter's four-argument item callback to onItemClick, casting the position
        // Number to int and returning Unit as Function4 requires.
        notificationVH.itemConfig = (Function4) (v, position, item, label) -> { onItemClick((View) v, ((Number) position).intValue(), (NotificationHistory) item, (String) label); return Unit.INSTANCE; };
        recyclerView.setAdapter(notificationVH);
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only the back button is handled; getActivity is null once detached, and then the click
        // does nothing.
        if (v.getId() == R.id.back_button) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    /**
     * A tap marks the notification read, then opens its consultation (types "5" and "6", frag_c 6)
     * or its discussion (type "19", frag_c 20) when the id is there; other types only mark it read.
     */
    public final void onItemClick(View view, int position, NotificationHistory notification, String label) {
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(notification, "p2");
        NotificationHistoryVM viewModel = (NotificationHistoryVM) this.viewModelLazy.getValue();
        String notificationId = UiHelpers.stringOrDefault(notification.id, "");
        // The mark-as-read coroutine is launched and not awaited, so navigation below starts while
        // the request is still running.
        BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> viewModel.notificationRepo.markAsRead(notificationId, (Continuation) cont));
        String type = notification.type;
        // Example: type "5" with consultationId "c1" starts ContainerActivity with frag_c 6 and
        // coc_id "c1".
        if ((type.equals("5") || type.equals("6")) && notification.consultationId.length() != 0) {
            startActivityWith(ContainerActivity.class, null, new ContainerExtrasSetter(notification, 0));
        } else if (type.equals("19") && notification.discussId.length() != 0) {
            startActivityWith(ContainerActivity.class, null, new ContainerExtrasSetter(notification, 1));
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131558577;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i2;
        // Each required view is looked up in turn; the first one missing stops the chain and its
        // id lands in i2 for the exception message.
        ImageView backButton = (ImageView) android.support.v4.media.session.a_2.q(view, R.id.back_button);
        if (backButton != null) {
            LinearIndicatorView linearIndicatorView = (LinearIndicatorView) android.support.v4.media.session.a_2.q(view, R.id.indicator);
            if (linearIndicatorView != null) {
                AppTextView appTextView = (AppTextView) android.support.v4.media.session.a_2.q(view, R.id.title_text);
                if (appTextView != null) {
                    AppTextView appTextView2 = (AppTextView) android.support.v4.media.session.a_2.q(view, R.id.tv_notification_empty_hint);
                    if (appTextView2 != null) {
                        RecyclerView recyclerView = (RecyclerView) android.support.v4.media.session.a_2.q(view, R.id.rv_notifications);
                        if (recyclerView != null) {
                            // The root view must be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            // binding is assigned before super.onViewCreated, so code the base
                            // call reaches can already read it.
                            this.binding = new NotificationHistoryBinding(backButton, linearIndicatorView, appTextView2, recyclerView);
                            super.onViewCreated(view, bundle);
                            return;
                        }
                        i2 = R.id.rv_notifications;
                    } else {
                        i2 = R.id.tv_notification_empty_hint;
                    }
                } else {
                    i2 = R.id.title_text;
                }
            } else {
                i2 = R.id.indicator;
            }
        } else {
            i2 = R.id.back_button;
        }
        // Example: with back_button present but indicator missing, i2 is R.id.indicator and the
        // message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
