/*
 * Shows the messages list. onPreCreate restarts MessagesTabVM's startup job, onPostCreate
 * subscribes four MessagesTabCallback branches to the view model's LiveData, and onViewReady sets
 * up the adapter, the floating button and a tutorial step. The button opens ContainerActivity for
 * a result with request code 2; a returned DoctorUi starts messagesTabLoadJob with the signed-in
 * user's id. The binding holder set in onViewCreated is shared with MessagesTabCallback, which
 * reads its views when LiveData values arrive.
 */
package messages;

import K3.ItemAdapter;
import app.callbacks.ObserverFunctionAdapter;
import callbacks.StoreProducer;
import app.consultation.DoctorItem;
import app.ui.base.ConsumableEvent;
import app.ui.util.UiHelpers;
import app.consultations.diff.MessagesTabLoadJobKt;
import app.consultations.diff.MessagesTabStartupJobKt;
import lambdas.SwitchLambda;
import app.consultation.model.DoctorUi;
import app.consultation.model.UserModel;
import producers.OwnerLambda;
import app.ui.adapter.ItemRenderer;
import app.media.TutorialSequencer;
import strings.StringUtils;
import session.Authentication;
import viewmodels.ViewModelLazy;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.uidoctor.vm.MessagesTabVM;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class MessagesTabFragment extends ContainerFragment implements View.OnClickListener {
    /**
     * Built on first use from OwnerProvider 0, which keeps the activity only through a
     * WeakReference; that first use needs the fragment attached, because requireActivity throws
     * otherwise.
     */
    public final Lazy activityLazy$delegate;
    /**
     * firstView is the empty-state text, secondView the floating button, thirdView the indicator,
     * fourthView the RecyclerView and fifthView the swipe layout.
     */
    public ViewModelLazy binding;
    public final androidx.lifecycle.ViewModelLazy viewModelLazy;
    /**
     * onActivityResult drops results whose request code differs from this value.
     */
    public final int requestCode = 2;

    public MessagesTabFragment() {
        // OwnerProvider 1 returns this fragment itself, which OwnerLambda 13 then uses as the
        // view-model owner.
        OwnerProvider provider = new OwnerProvider(this, 1);
        Lazy ownerLazy = UiHelpers.createLazyState(new OwnerLambda(provider, 13));
        StoreProducer storeProducer = new StoreProducer(ownerLazy, 8);
        StoreProducer extrasProducer = new StoreProducer(ownerLazy, 9);
        SwitchLambda lambda = new SwitchLambda(9, this, ownerLazy);
        // The store, extras and factory producers share ownerLazy, so the MessagesTabVM is
        // resolved against one owner.
        this.viewModelLazy = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MessagesTabVM.class), storeProducer, extrasProducer, lambda);
        this.activityLazy$delegate = UiHelpers.lazyValue(new OwnerProvider(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return 2131558541;
    }

    public final MessagesTabVM getViewModel() {
        return (MessagesTabVM) this.viewModelLazy.getValue();
    }

    @Override
    public final void onPostCreate() {
        // Observers are tied to this fragment's lifecycle, so LiveData removes them when it is
        // destroyed; each ObserverFunctionAdapter wraps the callback whose index matches the
        // branch for that data.
        LiveData convo = getViewModel().conversationsState;
        MessagesTabCallback callback = new MessagesTabCallback(this, 0);
        convo.observe(this, new ObserverFunctionAdapter(1, callback));
        LiveData unread = getViewModel().unreadState;
        MessagesTabCallback unreadCallback = new MessagesTabCallback(this, 1);
        unread.observe(this, new ObserverFunctionAdapter(1, unreadCallback));
        LiveData filter = getViewModel().filterState;
        MessagesTabCallback filterCallback = new MessagesTabCallback(this, 2);
        filter.observe(this, new ObserverFunctionAdapter(1, filterCallback));
        LiveData error = getViewModel().errorState;
        MessagesTabCallback errorCallback = new MessagesTabCallback(this, 3);
        error.observe(this, new ObserverFunctionAdapter(1, errorCallback));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // i always holds the id being checked, so the exception below names the view that was not
        // found.
        int i = 2131362413;
        TextView textView = (TextView) a_2.q(view, 2131362413);
        if (textView != null) {
            i = 2131362618;
            FloatingActionButton floatingActionButton = (FloatingActionButton) a_2.q(view, 2131362618);
            if (floatingActionButton != null) {
                i = 2131362621;
                LinearIndicatorView linearIndicatorView = (LinearIndicatorView) a_2.q(view, 2131362621);
                if (linearIndicatorView != null) {
                    i = 2131362622;
                    RecyclerView recyclerView = (RecyclerView) a_2.q(view, 2131362622);
                    if (recyclerView != null) {
                        i = 2131362623;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) a_2.q(view, 2131362623);
                        if (swipeRefreshLayout != null) {
                            i = 2131362625;
                            // The Toolbar is only checked to exist; it is not kept in the binding.
                            if ((Toolbar) a_2.q(view, 2131362625) != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                this.binding = new ViewModelLazy(textView, floatingActionButton, linearIndicatorView, recyclerView, swipeRefreshLayout, 8);
                                super.onViewCreated(view, savedInstanceState);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewReady() {
        ColorStateList colorStateList;
        int colorResource;
        ColorStateList colorStateList2;
        // Two colours are resolved and wrapped as ColorStateList for the ItemRenderer that draws
        // each row.
        colorResource = this.resolveColor(2131099712);
        colorStateList = ColorStateList.valueOf(colorResource);
        colorResource = this.resolveColor(2131099756);
        colorStateList2 = ColorStateList.valueOf(colorResource);

        ((SwipeRefreshLayout) this.binding.fifthView).setEnabled(false);

        ((FloatingActionButton) this.binding.secondView).setOnClickListener(this);

        // The adapter is attached here; lists posted earlier to callback 1 found getAdapter null
        // and only toggled the empty view.
        ItemAdapter itemAdapter = new ItemAdapter(2131558539, new ItemRenderer(this, colorStateList, colorStateList2, 1));
        // Row clicks open the chat (ViewClickHandler 5).
        itemAdapter.itemConfig = new app.callbacks.ViewClickHandler(4, this, MessagesTabFragment.class, "onItemClicked", "onItemClicked(Landroid/view/View;ILapp/consultation/DoctorItem;Ljava/lang/String;)V", 0, 5);

        ((RecyclerView) this.binding.fourthView).setAdapter(itemAdapter);

        // The first getValue creates the TutorialSequencer; callback 4 fills in the target when
        // the step runs.
        TutorialSequencer tutorialSequencer = (TutorialSequencer) this.activityLazy$delegate.getValue();
        tutorialSequencer.enqueue(new MessagesTabCallback(this, 4));
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        int n = view.getId();
        // Only the floating button's id reacts; any other view id is ignored.
        if (n == 2131362618) {
            int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
            intent = new Intent(this.getContext(), ContainerActivity.class);

            intent.putExtra("frag_c", 27);
            intent.putExtra("post_p", false);
            intent.putExtra("anim_k", (Serializable) null);
            intent.putExtra("ex_anim", (Serializable) null);
            intent.putExtra("en_anim", (Serializable) null);
            // The title extra comes from a string resource.
            intent.putExtra("tit_bu", this.getString(2131886787));
            String bool_str = "show_clin_s";
            // "show_clin_s" is copied from this fragment's arguments with default true, and
            // "admini_only" with Bundle.getBoolean's default of false.
            intent.putExtra("show_clin_s", ensureArguments().getBoolean(bool_str, true));
            intent.putExtra("admini_only", ensureArguments().getBoolean("admini_only"));
            // The picked doctor comes back through onActivityResult with request code 2.
            this.startActivityForResult(intent, this.requestCode, null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; any other result, request code or a null Intent ends the
        // method.
        if (resultCode != -1) {
            return;
        }

        if (requestCode != this.requestCode) {
            return;
        }
        if (data == null) {
            return;
        }

        int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
        String data_str = data.getStringExtra("ca_data");
        if (data_str == null) {
            return;
        }

        // Same parsing as in MessageChatFragment: empty or null text gives null, and the TypeToken
        // branch applies only when DoctorUi is assignable from List.
        DoctorUi doctorUi = (DoctorUi) (UiHelpers.isEmptyOrNullString(data_str) ? null
                : DoctorUi.class.isAssignableFrom(List.class)
                ? new Gson().fromJson(data_str, new TypeToken<DoctorUi>() {}.getType())
                : new Gson().fromJson(data_str, DoctorUi.class));
        if (doctorUi == null) {
            return;
        }

        MessagesTabVM viewModel = this.getViewModel();
        String id = doctorUi.id;
        String nameAr = doctorUi.nameAr;
        String nameEn = doctorUi.nameEn;

        // The user id is taken from viewModel.auth, with "" as the fallback.
        String userId = StringUtils.uidOrDefault(viewModel.auth, "");

        // This job is not stored in loadJob, so onPreCreate's cancel does not reach it.
        BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> MessagesTabLoadJobKt.messagesTabLoadJob(viewModel, userId, id, nameAr, nameEn, (Continuation) cont));
    }

    @Override
    public final void onPreCreate() {
        MessagesTabVM viewModel = this.getViewModel();
        // The user is read from the view model's application before the job starts and is passed
        // to it unchanged.
        UserModel user = Authentication.getUser(viewModel.getApplication());
        // Cancel a running load before starting a new one
        Job loadJob = viewModel.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        // Storing the new job in loadJob is what lets the next onPreCreate on this view model
        // cancel it.
        viewModel.loadJob = BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> MessagesTabStartupJobKt.messagesTabStartupJob(viewModel, user, (Continuation) cont));
    }
}
