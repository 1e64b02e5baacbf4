/*
 * Shows a refreshable list of consultations with three filter buttons and a banner indicator,
 * shaped by optional fragment arguments. The constructor only prepares lazies. onViewCreated
 * stores the view binding, onViewReady wires views, listeners and the list adapter, and
 * onPostCreate subscribes to the view model's LiveData. A filter tap in onClick marks one button
 * selected and passes that button's numeric tag to ConsultationListVM.setStreamType. The adapter
 * is given this fragment as its Function4, whose invoke starts ContainerActivity for the tapped
 * model; the binding field is shared by all of these steps.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;
import app.auth.SignInManager;
import app.consultation.ConsultationUi;
import app.internal.ProducerLambda;
import app.lambdas.FragmentLambda;
import app.refresh.RefreshListener;
import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;
import app.read.options.ViewUtils;
import app.ui.binding.ListScreenViewBinding;
import app.ui.util.UiHelpers;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

public final class ConsultationListFragment extends HiltFragmentBase implements Function4, View.OnClickListener {

    public SignInManager auth;
    public final Lazy bunBtnsHide;
    public final Lazy bunCloseHide;
    public final Lazy bunShDocNa;
    public final Lazy bunTitle;
    public ListScreenViewBinding binding;
    public BadgeDrawable loaderHelper;
    public boolean loaded;
    public int selectedTab;
    public final ViewModelLazy viewModelLazy;

    public ConsultationListFragment() {
        SwitchFunction0 ownerProducer = new SwitchFunction0(this, 1);
        Lazy ownerLazy = UiHelpers.createLazyState(new ProducerLambda(ownerProducer, 5));
        // Nothing is resolved in the constructor: the owner is read through ownerLazy, which is
        // shared by the two OwnerStoreLambda suppliers and the factory provider, and
        // ConsultationListVM is built on the first getViewModel call.
        this.viewModelLazy = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConsultationListVM.class),
                new OwnerStoreLambda(ownerLazy, 17), new OwnerStoreLambda(ownerLazy, 18), new ViewModelFactoryProvider(this, ownerLazy, 0));
        // Each bun_ lazy reads its argument once, on first access, and keeps that value; the
        // Boolean ones are later compared with true, so an absent key counts as false.
        this.bunTitle = UiHelpers.lazyValue((Function0) () -> argument("bun_title"));
        this.bunBtnsHide = UiHelpers.lazyValue((Function0) () -> argument("bun_btns_hide"));
        this.bunCloseHide = UiHelpers.lazyValue((Function0) () -> argument("bun_close_hide"));
        this.bunShDocNa = UiHelpers.lazyValue((Function0) () -> argument("bun_sh_doc_na"));
        this.selectedTab = -1;
    }

    public final ConsultationListVM getViewModel() {
        // Once viewModelLazy has produced the view model, every call returns that same instance.
        return (ConsultationListVM) this.viewModelLazy.getValue();
    }

    @Override
    public final Object invoke(Object viewArg, Object positionArg, Object modelArg, Object extraArg) {
        // Arguments arrive as view, position, model and extra; only view and model affect the
        // outcome, and both must be non-null.
        View v = (View) viewArg;
        ((Number) positionArg).intValue();
        ConsultationUi model = (ConsultationUi) modelArg;
        String extra = (String) extraArg;
        Intrinsics.checkNotNullParameter(v, "view");
        Intrinsics.checkNotNullParameter(model, "model");
        // Only the view with this id starts ContainerActivity with ContainerIntentSetup kind 0; a
        // tap on any other view of the row uses kind 2. Both pass the tapped model.
        if (v.getId() == 2131362162) {
            int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
            startActivityWith(ContainerActivity.class, null, new ContainerIntentSetup(model, 0));
        } else {
            // The row opens its consultation, frag_c 6 with coc_id (AdapterItemMapper, kind 1, is missing).
            startActivityWith(ContainerActivity.class, null, new ContainerIntentSetup(model, 2));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onPostCreate() {
        // The observers use the fragment itself as lifecycle owner, so they stay registered until
        // the fragment is destroyed, not just its view.
        getViewModel().loadingState.observe(this, new ContainerStateObserver(this, 0));
        getViewModel().streamType.observe(this, new ContainerStateObserver(this, 1));
        getViewModel().consultations.observe(this, new ContainerStateObserver(this, 2));
        // Message counts go through FragmentLambda kind 2, wrapped as an Observer by
        // ObserverFunctionAdapter, rather than through a ContainerStateObserver.
        LiveData consultations = this.getViewModel().patientMessageCount;
        FragmentLambda consultationsHandler = new FragmentLambda(this, 2);
        consultations.observe(this, new ObserverFunctionAdapter(0, consultationsHandler));
    }

    @Override
    public final void onViewReady() {
        // binding is set in onViewCreated and auth on attach; if either is missing, this throws
        // before any view is touched.
        ListScreenViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (this.auth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
            throw null;
        }
        // The uid comes from the static SignInManager call; the injected auth is only checked for
        // presence.
        String uid = SignInManager.currentUserUid();
        String title = (String) this.bunTitle.getValue();
        AppTextView txtTitle = viewBinding.subtitleText;
        // Without a bun_title argument, the layout's own subtitle text stays.
        if (title != null) {
            txtTitle.setText(title);
        }
        // One typeface loaded from a font resource is applied to all three filter buttons.
        Typeface font = UiHelpers.loadTypefaceFromResource(this.getContext(), 2131886450);
        MaterialButton btnFirst = (MaterialButton) viewBinding.ratingBar;
        btnFirst.setTypeface(font);
        MaterialButton btnAll = (MaterialButton) viewBinding.searchView;
        btnAll.setTypeface(font);
        MaterialButton btnResl = (MaterialButton) viewBinding.headerImage;
        btnResl.setTypeface(font);
        // The title starts fully transparent and fades in to full opacity with the default
        // animation duration.
        txtTitle.setAlpha(0.0F);
        txtTitle.animate().alpha(1.0F).start();
        // True only when bun_btns_hide holds Boolean true; in that case all three buttons and the
        // card are gone. Otherwise, bun_close_hide set to true hides just headerImage. Absent keys
        // compare false, and a non-Boolean value under either key fails the cast.
        boolean btnsVisibile = (Intrinsics.areEqual((Boolean) this.bunBtnsHide.getValue(), true));
        ViewGroup cardV = viewBinding.cardView;
        if (btnsVisibile) {
            UiHelpers.setGone(btnResl);
            UiHelpers.setGone(btnFirst);
            UiHelpers.setGone(btnAll);
            UiHelpers.setGone(cardV);
        } else if (Intrinsics.areEqual((Boolean) this.bunCloseHide.getValue(), true)) {
            UiHelpers.setGone(btnResl);
        }
        String firstText = this.getString(2131886752);
        Intrinsics.checkNotNullExpressionValue(firstText, "getString(...)");
        String secondText = this.getString(2131886772);
        Intrinsics.checkNotNullExpressionValue(secondText, "getString(...)");
        String thirdText = this.getString(2131886781);
        Intrinsics.checkNotNullExpressionValue(thirdText, "getString(...)");
        RecyclerView recyclerView = viewBinding.recyclerView;
        ViewUtils.updateMargins(recyclerView, 0, 0, 0, 0, (int) UiHelpers.dpToPx(8.0F), 31);
        // ListItemBinding receives the uid and then the three strings in the order second, third,
        // first. Setting itemConfig hands the adapter this fragment's four-argument invoke.
        ItemAdapter adapter = new ItemAdapter(2131558456, new ListItemBinding(this, uid, viewBinding, secondText, thirdText, firstText));
        adapter.itemConfig = this;
        recyclerView.setAdapter(adapter);
        LinearIndicatorView indicator = (LinearIndicatorView) viewBinding.bannerView;
        indicator.setIndicatorGravity(80);
        // The banner callback is SwitchFunction0 kind 0, a separate instance of the class the
        // constructor uses with kind 1.
        SwitchFunction0 bannerOpenListener = new SwitchFunction0(this, 0);
        indicator.setCallback(bannerOpenListener);
        RefreshListener refreshListener = new RefreshListener(this, 1);
        viewBinding.refreshLayout.setOnRefreshListener(refreshListener);
        btnFirst.setOnClickListener(this);
        btnAll.setOnClickListener(this);
        btnResl.setOnClickListener(this);
        // Tags 1, 2 and 3 are what onClick turns into the stream type. Buttons are matched by id
        // there, so a new filter button needs both an id in that check and a numeric tag.
        btnFirst.setTag(1);
        btnAll.setTag(2);
        btnResl.setTag(3);
        // requireContext throws when the fragment is not attached.
        this.loaderHelper = BadgeDrawable.create(this.requireContext());
        BadgeDrawable loadr = this.loaderHelper;
        // The badge sits 70 px in from the button's end.
        loadr.setHorizontalOffset(70);
        // Clipping is turned off so the card's children can draw outside its bounds and padding.
        cardV.setClipChildren(false);
        cardV.setClipToPadding(false);
        // The IntRef lives as long as the global layout listener, so any value stored in it
        // carries over from one layout pass to the next.
        Ref.IntRef intView = new Ref.IntRef();
        btnAll.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(intView, viewBinding, this, 0));
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        // Only these three ids react; any other view is ignored. All three buttons are deselected
        // before the tapped one is selected, so the tapped one ends up the only selected button.
        if (id == 2131362746 || id == 2131362810 || id == 2131362096) {
            ListScreenViewBinding firstBinding = this.binding;
            if (firstBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) firstBinding.ratingBar).setSelected(false);
            ListScreenViewBinding secondBinding = this.binding;
            if (secondBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) secondBinding.searchView).setSelected(false);
            ListScreenViewBinding thirdBinding = this.binding;
            if (thirdBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) thirdBinding.headerImage).setSelected(false);
            v.setSelected(true);
            ConsultationListVM viewModel = this.getViewModel();
            // The tag becomes an Integer through toString and toIntOrNull: tag 2 gives 2, while a
            // missing or non-numeric tag gives null, which is still passed to setStreamType.
            Object tag = v.getTag();
            Integer streamType = null;
            if (tag != null) {
                String tagText = tag.toString();
                if (tagText != null) {
                    streamType = StringsKt.toIntOrNull(tagText);
                }
            }
            viewModel.setStreamType(streamType);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding is assigned before super.onViewCreated, so any code reached through that call
        // already finds it set.
        binding = ListScreenViewBinding.bind(view);
        super.onViewCreated(view, bundle);
    }

    /** The fragment argument under key, read when a bun_ lazy is first read; null when absent. */
    private Object argument(String key) {
        return getArguments() == null ? null : getArguments().get(key);
    }

    @Override
    public final int getLayoutId() {
        return 2131558459;
    }
}
