/*
 * Shows one clinic's header and a paged list of its doctors. The constructor builds lazy holders
 * for a ClinicDetailVM and for the fragment arguments bun_id, bun_na and bun_mo. onViewCreated
 * collects the layout's views into a ListScreenViewBinding. onViewReady fills the header from the
 * name and the clinic JSON, and wires the doctor adapter, pull-to-refresh, search focus and the
 * click handler. onPreCreate hands the clinic id to the view model, or finishes the activity when
 * the id is empty. onPostCreate subscribes two ClinicDetailObserver instances, and those observers
 * and LandingListener read binding and clinicViewModel back from this fragment.
 */
package app.clinic;

import K3.PagedItemAdapter;
import app.article.MultiTypeDiffCallback;
import app.callbacks.DoctorTitleProvider;
import app.callbacks.ViewClickHandler;
import app.callbacks.FocusAnimationListener;
import app.consultation2.LazyProviderFunction;
import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;
import app.consultation.model.DoctorUi;
import app.read.options.ViewUtils;
import app.ui.binding.ListScreenViewBinding;
import app.ui.util.UiHelpers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.data.model.Clinic;
/* Left out: the inlined Gson type token of another version of this screen (ui/home/ClinicDetailFragment.kt); the line below takes Gson's own TypeToken
import com.solletor.tabibipatients.ui.home.ClinicDetailFragment$configUi$lambda$3$$inlined$deserialize$1;
*/
import com.solletor.tabibipatients.ui.vm.ClinicDetailVM;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ClinicDetailFragment extends InjectableFragmentBase implements View.OnClickListener {
    /**
     * Assigned only in onViewCreated; every reader in these files throws an uninitialized-property
     * error while it is still null.
     */
    public ListScreenViewBinding binding;
    /**
     * Resolves the ClinicDetailVM on its first getValue, through the owner, store and factory
     * lambdas passed in the constructor.
     */
    public final ViewModelLazy clinicViewModel;
    /**
     * Clinic id. onPreCreate finishes the host activity when it is null or empty.
     */
    public final Lazy clinicIdArg;
    /**
     * Clinic name, used in the banner and as the subtitle's format argument.
     */
    public final Lazy clinicNameArg;
    /**
     * The clinic as a JSON string. A null or empty value leaves the count and the rating
     * untouched.
     */
    public final Lazy clinicModelArg;

    public ClinicDetailFragment() {
        // All three lambdas below share the one createLazyState instance, so the store, the extras
        // and the factory are drawn from the same owner.
        LazyProviderFunction ownerProducer = new LazyProviderFunction(this, 11);
        Lazy createLazyState = UiHelpers.createLazyState(new LazyProviderFunction(ownerProducer, 12));
        this.clinicViewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClinicDetailVM.class), new OwnerStoreLambda(createLazyState, 15), new OwnerStoreLambda(createLazyState, 16), new ViewModelFactoryProvider(this, createLazyState, 0));
        // The keys match the extras that ClinicIntentInitializer writes. Each value is fetched
        // through argument(), which yields null when there are no arguments or no such key.
        this.clinicIdArg = UiHelpers.lazyValue((Function0) () -> argument("bun_id"));
        this.clinicNameArg = UiHelpers.lazyValue((Function0) () -> argument("bun_na"));
        this.clinicModelArg = UiHelpers.lazyValue((Function0) () -> argument("bun_mo"));
    }

    @Override
    public final void onPostCreate() {
        // Both observers are bound to this fragment as lifecycle owner, so LiveData delivers
        // values only while it is at least started and drops the observers on destroy. Kind 0
        // handles state events and kind 1 handles the doctor pages.
        ViewModelLazy clinicViewModel = this.clinicViewModel;
        ((ClinicDetailVM) clinicViewModel.getValue()).state.observe(this, new ClinicDetailObserver(this, 0));
        ClinicDetailVM clinicDetailVM2 = (ClinicDetailVM) clinicViewModel.getValue();
        ClinicDetailObserver doctorsObserver = new ClinicDetailObserver(this, 1);
        clinicDetailVM2.doctors.observe(this, doctorsObserver);
    }

    @Override
    public final void onViewReady() {
        ListScreenViewBinding listScreenViewBinding = this.binding;
        // binding is still null before onViewCreated, and reading it then throws here.
        if (listScreenViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The banner shows the name followed by a string resource. A null name falls back to "",
        // which leaves only the resource text.
        String d = UiHelpers.stringOrDefault((String) this.clinicNameArg.getValue(), "").concat(getString(2131886349));
        AppTextView appTextView = (AppTextView) listScreenViewBinding.bannerView;
        appTextView.setText(d);
        // Unlike the banner, the subtitle passes the name to the format string without a default.
        String string = getString(2131886373, (String) this.clinicNameArg.getValue());
        listScreenViewBinding.subtitleText.setText(string);
        Clinic clinic = null;
        String str = (String) this.clinicModelArg.getValue();
        // A null or empty bun_mo skips the parsing, so clinic stays null and the block below is
        // skipped.
        if (str != null) {
            if (!UiHelpers.isEmptyOrNullString(str)) {
                if (Clinic.class.isAssignableFrom(List.class)) {
                    clinic = (Clinic) new Gson().fromJson(str, new com.google.gson.reflect.TypeToken<Clinic>() { }.getType());
                } else {
                    // Gson fills Clinic's fields from the JSON. Malformed JSON throws
                    // JsonSyntaxException out of onViewReady.
                    clinic = new Gson().fromJson(str, Clinic.class);
                }
            }
            if (clinic != null) {
                // A null count becomes "". For example, 12 gives "12 " plus the label, while null
                // gives just " " plus the label.
                String n1 = ViewUtils.toStringOrDefault(clinic.getConsultationCount(), "");
                AppTextView appTextView3 = listScreenViewBinding.titleText;
                appTextView3.setText(n1 + " " + getString(2131886312));
                Float rate = clinic.getRate();
                AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) listScreenViewBinding.ratingBar;
                // A clinic without a rate shows zero stars.
                appCompatRatingBar.setRating(rate != null ? rate.floatValue() : 0.0f);
            }
        }
        MultiTypeDiffCallback multiTypeDiffCallback = new MultiTypeDiffCallback(3);
        String string2 = getString(2131886312);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // The label string goes to the DoctorTitleProvider, and DoctorItemInitializer is passed as
        // the per-holder setup, which changes nothing.
        PagedItemAdapter pagedItemAdapter = new PagedItemAdapter(multiTypeDiffCallback, 2131558494, new DoctorTitleProvider(string2, 1), DoctorItemInitializer.INSTANCE);
        // Item clicks reach this fragment's onDoctorItemClick(View, int, DoctorUi, String) through
        // a four-argument function reference.
        pagedItemAdapter.pagingSource = new ViewClickHandler(4, this, ClinicDetailFragment.class, "onDoctorItemClick", "onDoctorItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/DoctorUi;Ljava/lang/String;)V", 0, 20);
        listScreenViewBinding.recyclerView.setAdapter(pagedItemAdapter);
        // Pull-to-refresh uses LandingListener kind 0, which invalidates the data source of the
        // current doctor PagedList.
        LandingListener landingListener = new LandingListener(this, 0);
        SwipeRefreshLayout swipeRefreshLayout = listScreenViewBinding.refreshLayout;
        swipeRefreshLayout.setOnRefreshListener(landingListener);
        FocusAnimationListener focusAnimationListener = new FocusAnimationListener(this, 1);
        SearchView searchView = (SearchView) listScreenViewBinding.searchView;
        searchView.setOnQueryTextFocusChangeListener(focusAnimationListener);
        ImageView imageView = (ImageView) listScreenViewBinding.headerImage;
        // Only this view gets the fragment as its click listener, and onClick acts on one id only.
        imageView.setOnClickListener(this);
        UiHelpers.setupSearchView(searchView);
    }

    @Override
    public final void onClick(View view) {
        View view2 = view;
        Intrinsics.checkNotNullParameter(view2, "v");
        // A click from any view with another id does nothing.
        if (view2.getId() == 2131362085) {
            ComponentActivity activity = getActivity();
            // getActivity returns null once the fragment is detached, and the click is then
            // dropped.
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Each id is stored in i before its lookup, so the exception at the end names the first
        // view that is missing. The root view must be a ConstraintLayout, or the cast below throws
        // ClassCastException.
        Intrinsics.checkNotNullParameter(view, "view");
        int i = 2131362085;
        ImageView imageView = (ImageView) view.findViewById(2131362085);
        if (imageView != null) {
            i = 2131362086;
            AppTextView appTextView = (AppTextView) view.findViewById(2131362086);
            if (appTextView != null) {
                i = 2131362087;
                AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) view.findViewById(2131362087);
                if (appCompatRatingBar != null) {
                    i = 2131362088;
                    SearchView searchView = (SearchView) view.findViewById(2131362088);
                    if (searchView != null) {
                        i = 2131362089;
                        View separatorView = view.findViewById(2131362089);
                        if (separatorView != null) {
                            i = 2131362392;
                            CardView cardView = (CardView) view.findViewById(2131362392);
                            if (cardView != null) {
                                i = 2131362393;
                                AppTextView appTextView2 = (AppTextView) view.findViewById(2131362393);
                                if (appTextView2 != null) {
                                    i = 2131362394;
                                    AppTextView appTextView3 = (AppTextView) view.findViewById(2131362394);
                                    if (appTextView3 != null) {
                                        i = 2131362395;
                                        AppTextView appTextView4 = (AppTextView) view.findViewById(2131362395);
                                        if (appTextView4 != null) {
                                            i = 2131362396;
                                            RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362396);
                                            if (recyclerView != null) {
                                                i = 2131362397;
                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(2131362397);
                                                if (swipeRefreshLayout != null) {
                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                    this.binding = new ListScreenViewBinding(imageView, appTextView, appCompatRatingBar, searchView, separatorView, cardView, appTextView2, appTextView3, appTextView4, recyclerView, swipeRefreshLayout);
                                                    // binding is assigned before the base call, so it is
                                                    // ready for whatever that call sets off.
                                                    super.onViewCreated(view, bundle);
                                                    return;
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
        // Reached when any lookup returns null, with i holding the id of that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onPreCreate() {
        // A null or empty id finishes the activity and leaves the view model untouched, so
        // listEvent never receives an id.
        if (UiHelpers.isEmptyOrNullString((String) this.clinicIdArg.getValue())) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }
        ClinicDetailVM clinicDetailVM = (ClinicDetailVM) this.clinicViewModel.getValue();
        // Writing the id to listEvent.value is the only way this fragment tells the view model
        // which clinic to load.
        clinicDetailVM.listEvent.value = UiHelpers.stringOrDefault((String) this.clinicIdArg.getValue(), "");
    }

    /** The fragment argument under key, read when a bun_ lazy is first read; null when absent. */
    private Object argument(String key) {
        return getArguments() == null ? null : getArguments().get(key);
    }

    @Override
    public final int getLayoutId() {
        // This layout must contain every id that onViewCreated looks up.
        return 2131558443;
    }
}
