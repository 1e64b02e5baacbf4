/*
 * Displays a single article. It takes the article id from a JSON article value or, failing that,
 * from a plain id value. It asks the view model to mark the article and, when no JSON was given,
 * to query it. It binds the screen's views, routes their clicks through one handler, and feeds
 * view-model LiveData into the screen. The lifecycle hooks depend on their order: onPreCreate
 * launches view-model jobs, onViewCreated builds the shared binding, onPostCreate attaches
 * observers, and onViewReady wires the pager and listeners. When JSON was given, onViewReady also
 * seeds the article and like state directly. onClick covers back navigation, media playback or
 * image viewing, liking, two dialogs and a permission-guarded file export.
 */
package app.article;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AttributeFormatter;

import lambdas.SwitchLambda;

import app.consultation2.OwnerStoreLambda;
import app.callbacks.ObserverFunctionAdapter;
import app.callbacks.ViewClickHandler;

import producers.OwnerLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;

import app.injection.Result;

import app.read.options.ViewUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.VideoPlayActivity;
import com.google.gson.Gson;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM;
import com.solletor.tabibipatients.ui.widget.AnnotationTextView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import K3.ItemAdapter;
import app.auth.SignInManager;
import app.consultation.Attachment;
import app.consultation.model.Article;
import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.media.SetupViewLambda;
import app.permissions.PermissionResultCallback;
import app.tasks.ArticleQueryJob;
import app.tasks.ArticleRatingJob;
import app.tasks.ArticleReadMarker;
import app.tasks.LoadArticleTask;
import G.DialogTextOptions;
import app.ui.binding.ScreenViewBinding;
import app.ui.util.UiHelpers;

public final class ArticleDetailFragment extends HiltFragmentBase implements View.OnClickListener {

    /**
     * Null until onViewCreated assigns it; every reader checks it and throws
     * UninitializedPropertyAccessException while it is still null, so onViewReady and onClick must
     * run after onViewCreated.
     */
    public ScreenViewBinding binding;
    /** Set to 1000 by TaskRunnable case 0 (posted after the first rows came in). */
    public int delayMillis;
    /**
     * Created lazily on first getViewModel call; the store, extras and factory lambdas all share
     * the single owner lazy built in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * Requests WRITE_EXTERNAL_STORAGE for the export branch of onClick; PermissionResultCallback
     * kind 24 receives the answer.
     */
    public final ActivityResultLauncher videoPermissionLauncher;
    /**
     * Lazy values from SwitchLambda kind 25 with keys "bun_id" and "bun_mo"; articleJson holds an
     * Article as JSON and is parsed with Gson each time it is read, never cached as an object.
     */
    public final Lazy bunId;
    public final Lazy articleJson;

    public ArticleDetailFragment() {
        // One owner lazy is created and handed to both OwnerStoreLambda instances and to
        // SwitchLambda, so every part of the view-model lookup resolves against the same owner.
        ArticleDetailProvider ownerProvider = new ArticleDetailProvider(this, 1);
        Lazy owner = UiHelpers.createLazyState(new OwnerLambda(ownerProvider, 24));
        viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ArticleDetailVM.class),
                new OwnerStoreLambda(owner, 19), new OwnerStoreLambda(owner, 20),
                new SwitchLambda(28, this, owner));
        // registerForActivityResult has to be called before the fragment is created, which is why
        // the launcher is set up in the constructor rather than in a click handler.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new PermissionResultCallback(this, 24));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        videoPermissionLauncher = launcher;
        bunId = UiHelpers.lazyValue(new SwitchLambda(25, this, "bun_id"));
        articleJson = UiHelpers.lazyValue(new SwitchLambda(25, this, "bun_mo"));
    }

    @Override
    public final void onPreCreate() {
        // getID prefers the id inside the article JSON; an empty or null result skips both
        // launches below.
        String catId = getID();
        if (UiHelpers.isNotEmptyValue(catId)) {
            ArticleDetailVM vm = getViewModel();
            String id = UiHelpers.stringOrDefault(catId, "");
            // The read marker runs for every non-empty id, whether or not the article JSON was
            // supplied.
            BuildersKt.launch(vm.getScope(),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ArticleReadMarker(vm, id).invoke((Continuation) cont));
            // The query is launched only when no article JSON exists; with JSON, onViewReady seeds
            // articleLiveData itself, so querying would duplicate that data.
            if ((String) articleJson.getValue() == null) {
                ArticleDetailVM vm2 = getViewModel();
                String id2 = UiHelpers.stringOrDefault(catId, "");
                if (!UiHelpers.isEmptyOrNullString(id2)) {
                    BuildersKt.launch(vm2.getScope(),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ArticleQueryJob(vm2, id2).run((Continuation) cont));
                }
            }
        }
    }

    /**
     * Returns the id field of the article parsed from articleJson, and falls back to bunId when
     * the JSON is null or empty, parses to null, or carries a null id. Example: JSON whose id is
     * null returns the bunId value, which may itself be null.
     */
    public final String getID() {
        String blob = (String) articleJson.getValue();
        String str;
        if (blob != null) {
            // An empty or null string yields no article without calling Gson; both remaining
            // branches call the same Gson parse into Article.
            Article catModel = (Article) (UiHelpers.isEmptyOrNullString(blob) ? null
                    : Article.class.isAssignableFrom(List.class)
                    ? new Gson().fromJson(blob, Article.class)
                    : new Gson().fromJson(blob, Article.class));
            if (catModel != null) {
                str = catModel.id;
                if (str != null) {
                    return str;
                }
            }
        }
        str = (String) bunId.getValue();
        return str;
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(v, "view");
        // id of the view currently looked up, reported if it is missing
        int missingId = 2131361968;
        // Each a_2.q result is cast and null-checked before missingId moves on to the next id.
        // When one comes back null, the exception thrown after the nest names exactly that id's
        // resource.
        ImageView optionsButton = (ImageView) android.support.v4.media.session.a_2.q(v, 2131361968);
        if (optionsButton != null) {
            missingId = 2131361969;
            ProgressBar headerProgress = (ProgressBar) android.support.v4.media.session.a_2.q(v, 2131361969);
            if (headerProgress != null) {
                missingId = 2131361970;
                ImageView backButton = (ImageView) android.support.v4.media.session.a_2.q(v, 2131361970);
                if (backButton != null) {
                    missingId = 2131361971;
                    ImageView menuButton = (ImageView) android.support.v4.media.session.a_2.q(v, 2131361971);
                    if (menuButton != null) {
                        missingId = 2131361972;
                        ProgressBar imageProgress = (ProgressBar) android.support.v4.media.session.a_2.q(v, 2131361972);
                        if (imageProgress != null) {
                            missingId = 2131361973;
                            AppTextView infoText = (AppTextView) android.support.v4.media.session.a_2.q(v, 2131361973);
                            if (infoText != null) {
                                missingId = 2131361974;
                                ImageView downloadButton = (ImageView) android.support.v4.media.session.a_2.q(v, 2131361974);
                                if (downloadButton != null) {
                                    missingId = 2131361975;
                                    ProgressBar downloadProgress = (ProgressBar) android.support.v4.media.session.a_2.q(v,
                                            2131361975);
                                    if (downloadProgress != null) {
                                        missingId = 2131361976;
                                        ImageView mediaButton = (ImageView) android.support.v4.media.session.a_2.q(v,
                                                2131361976);
                                        if (mediaButton != null) {
                                            missingId = 2131361977;
                                            LinearIndicatorView indicatorView = (LinearIndicatorView) android.support.v4.media.session.a_2.q(v,
                                                    2131361977);
                                            if (indicatorView != null) {
                                                missingId = 2131361978;
                                                LottieAnimationView likeAnimation = (LottieAnimationView) android.support.v4.media.session.a_2.q(v,
                                                        2131361978);
                                                if (likeAnimation != null) {
                                                    missingId = 2131361979;
                                                    TextView likeCountText = (TextView) android.support.v4.media.session.a_2.q(v,
                                                            2131361979);
                                                    if (likeCountText != null) {
                                                        missingId = 2131361980;
                                                        ProgressBar contentProgress = (ProgressBar) android.support.v4.media.session.a_2.q(v,
                                                                2131361980);
                                                        if (contentProgress != null) {
                                                            missingId = 2131361981;
                                                            AppTextView detailText = (AppTextView) android.support.v4.media.session.a_2.q(v,
                                                                    2131361981);
                                                            if (detailText != null) {
                                                                missingId = 2131361982;
                                                                AnnotationTextView contentText = (AnnotationTextView) android.support.v4.media.session.a_2.q(v,
                                                                        2131361982);
                                                                if (contentText != null) {
                                                                    missingId = 2131361983;
                                                                    AppTextView titleText = (AppTextView) android.support.v4.media.session.a_2.q(v,
                                                                            2131361983);
                                                                    if (titleText != null) {
                                                                        missingId = 2131361984;
                                                                        AppTextView captionText = (AppTextView) android.support.v4.media.session.a_2.q(v,
                                                                                2131361984);
                                                                        if (captionText != null) {
                                                                            missingId = 2131361985;
                                                                            ViewPager2 mediaPager = (ViewPager2) android.support.v4.media.session.a_2.q(v,
                                                                                    2131361985);
                                                                            if (mediaPager != null) {
                                                                                missingId = 2131361986;
                                                                                // This view and the AppBarLayout checked below only
                                                                                // have to be present; neither is stored in the
                                                                                // binding, which keeps nineteen views.
                                                                                if ((ImageView) android.support.v4.media.session.a_2.q(v,
                                                                                        2131361986) != null) {
                                                                                    missingId = 2131362733;
                                                                                    PageIndicatorView pageIndicator = (PageIndicatorView) android.support.v4.media.session.a_2.q(v,
                                                                                            2131362733);
                                                                                    if (pageIndicator != null) {
                                                                                        missingId = 2131362759;
                                                                                        if ((AppBarLayout) android.support.v4.media.session.a_2.q(v,
                                                                                                2131362759) != null) {
                                                                                            // The root view is cast to CoordinatorLayout, so a
                                                                                            // layout with any other root type fails here with
                                                                                            // ClassCastException.
                                                                                            CoordinatorLayout layout = (CoordinatorLayout) v;
                                                                                            binding = new ScreenViewBinding(optionsButton, headerProgress,
                                                                                                    backButton, menuButton, imageProgress,
                                                                                                    infoText, downloadButton, downloadProgress,
                                                                                                    mediaButton, indicatorView, likeAnimation,
                                                                                                    likeCountText, contentProgress, detailText,
                                                                                                    contentText, titleText, captionText,
                                                                                                    mediaPager, pageIndicator);
                                                                                            // binding is assigned before super.onViewCreated
                                                                                            // runs, so whatever the base class triggers from
                                                                                            // there can already read it.
                                                                                            super.onViewCreated(v, savedInstanceState);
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
        // Reached when any lookup returned null; getResourceName converts missingId into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    @Override
    public final int getLayoutId() {
        return 2131558431;
    }

    @Override
    public final void onPostCreate() {
        // Each LiveData gets its own ArticleDetailObserver kind wrapped in ObserverFunctionAdapter
        // kind 5; with this fragment as lifecycle owner, delivery stops once it is destroyed.
        getViewModel().loadingLiveData.observe(this, new ObserverFunctionAdapter(5, new ArticleDetailObserver(this, 0)));

        getViewModel().articleLiveData.observe(this, new ObserverFunctionAdapter(5, new ArticleDetailObserver(this, 1)));

        getViewModel().likeLiveData.observe(this, new ObserverFunctionAdapter(5, new ArticleDetailObserver(this, 4)));

        getViewModel().sessionLiveData.observe(this, new ObserverFunctionAdapter(5, new ArticleDetailObserver(this, 5)));

        getViewModel().messageLiveData.observe(this, new ObserverFunctionAdapter(5, new ArticleDetailObserver(this, 6)));
    }


    @Override
    public final void onViewReady() {

        // Relies on onViewCreated having assigned binding; otherwise the check throws before any
        // wiring happens.
        ScreenViewBinding view = binding;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The pager adapter inflates each item with the given layout and MediaBinder. Its
        // itemConfig routes item clicks to onItemClick(View, int, String, String) on this
        // fragment, named with its JVM signature.
        ItemAdapter adpater =
                new ItemAdapter(2131558432, MediaBinder.INSTANCE);
        adpater.itemConfig = new ViewClickHandler(4, this,
                ArticleDetailFragment.class, "onItemClick",
                "onItemClick(Landroid/view/View;ILjava/lang/String;Ljava/lang/String;)V", 0, 9);
        ViewPager2 container = (ViewPager2) view.container;
        container.setAdapter(adpater);
        PageIndicatorView divider = (PageIndicatorView) view.divider;
        Locale ld = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(ld, "getDefault(...)");
        // Mirrors the page indicator for right-to-left locales: a default locale with RTL layout
        // direction gives rotationY 180, any other gives 0.
        divider.setRotationY(TextUtils
                .getLayoutDirectionFromLocale(ld) == View.LAYOUT_DIRECTION_RTL ? 180f : 0f);
        // Page changes go to DispatchingPageListener kind 0, which receives the whole binding.
        container.registerOnPageChangeCallback(new DispatchingPageListener(view, 0));
        ((ImageView) view.firstNameInput).setOnClickListener(this);
        ((ImageView) view.emailInput).setOnClickListener(this);
        ((LottieAnimationView) view.ageInput).setOnClickListener(this);
        ((ImageView) view.lastNameInput).setOnClickListener(this);
        // All these views share this fragment's onClick, which tells them apart only by view id,
        // so their ids must match the branches there.
        view.avatarImage.setOnClickListener(this);

        // the download button is only offered to two specific accounts
        View phoneInput = (ImageView) view.phoneInput;
        if (Intrinsics.areEqual(SignInManager.currentUserId(), "l73kdUqwU3b4uIwWWfthRETwkuI3") ||
                Intrinsics.areEqual(SignInManager.currentUserId(), "hRCbxHDevJYuCWtol9aGFRHqX023")) {
            // For any other account the button is made gone and gets no click listener, so its
            // onClick branch cannot be reached.
            UiHelpers.makeVisible(phoneInput);
            phoneInput.setOnClickListener(this);
        } else {
            UiHelpers.setGone(phoneInput);
        }
        ((AnnotationTextView) view.notesInput).setOnLongClickListener(new CopyTextOnLongClickListener(view, this));
        ((LinearIndicatorView) view.stateInput).setCallback(new ArticleDetailProvider(this, 0));
        // When article JSON exists, the article and like state are pushed straight into the view
        // model; this pairs with onPreCreate skipping the query in that case.
        String catData = (String) articleJson.getValue();
        if (catData != null) {
            Article catModel = (Article) (UiHelpers.isEmptyOrNullString(catData) ? null
                    : Article.class.isAssignableFrom(List.class)
                    ? new Gson().fromJson(catData, Article.class)
                    : new Gson().fromJson(catData, Article.class));

            if (catModel != null) {
                ArticleDetailVM vm = getViewModel();
                android.support.v4.media.session.a_2.H(vm.articleLiveData, catModel);
                MutableLiveData likeLiveData = vm.likeLiveData;
                String userId = UiHelpers.stringOrDefault(vm.userId, "");
                Map metaData = catModel.metadata;
                // liked is true only when metadata exists and contains the user id as a key; null
                // metadata counts as not liked and gives a count of 0. Example: metadata keys u1
                // and u2 with userId u2 gives liked true, count 2.
                Boolean liked = Intrinsics.areEqual
                        (metaData != null ? Boolean.valueOf(metaData.containsKey(userId)) : null, Boolean.TRUE);
                Map metaData2 = catModel.metadata;
                Integer likeCount = metaData2 != null ? metaData2.size() : 0;
                // The pair is wrapped in Result because onClick reads likeLiveData back as a
                // Result and takes its first element as the liked flag.
                android.support.v4.media.session.a_2.H(likeLiveData,
                        new Result(new Pair(liked, likeCount)));
            }
        }

    }


    /**
     * The first call creates the view model through the lazy; later calls return the same
     * instance.
     */
    public final ArticleDetailVM getViewModel() {
        return (ArticleDetailVM) viewModel.getValue();
    }

    @Override
    public final void onClick(View v) {

        Intrinsics.checkNotNullParameter(v, "v");
        // Only the ids handled below react; a click from any other view does nothing.
        int id = v.getId();
        if (id == 2131361970) {
            ComponentActivity activity = this.getActivity();
            if (activity != null) {
                // Does nothing when the fragment is no longer attached and getActivity returns
                // null.
                activity.onBackPressed();
            }
        } else if (id == 2131361976) {
            // Only a tag that matches ".mp4" is played in the app. Every other case, including no
            // article or no tags, falls through to the image viewer (nothing without a tag).
            String blob = (String) articleJson.getValue();
            Article catModel;
            if (blob != null) {
                catModel = (Article) (UiHelpers.isEmptyOrNullString(blob) ? null
                        : Article.class.isAssignableFrom(List.class)
                        ? new Gson().fromJson(blob, Article.class)
                        : new Gson().fromJson(blob, Article.class));
            } else {
                catModel = null;
            }
            if (catModel != null) {
                List cat_tags = catModel.tags;
                if (cat_tags != null) {
                    String ext_tag = (String) CollectionsKt.firstOrNull(cat_tags);
                    // endsWith is called with ignoreCase false, so a tag ending in ".MP4" does not
                    // match and goes to the image viewer below instead.
                    if (ext_tag != null && StringsKt.endsWith(ext_tag, ".mp4", false)) {
                        // The url is the first tag.
                        Attachment attachment = new Attachment("", null, null, UiHelpers.stringOrDefault
                                ((String) CollectionsKt.firstOrNull(cat_tags), ""), false, 62);
                        // The return keeps the image viewer below from opening as well.
                        playVideo(attachment);
                        return;
                    }
                }
            }
            FragmentActivity activity = getActivity();
            String tag;
            List cat_tags;
            if (catModel == null || (cat_tags = catModel.tags) == null) {
                tag = null;
            } else {
                tag = (String) CollectionsKt.firstOrNull(cat_tags);
            }
            // listOfNotNull gives an empty list when tag is null, otherwise a single-element list
            // holding the first tag.
            List files = CollectionsKt.listOfNotNull(tag);
            ScreenViewBinding view = binding;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.showImages(activity, files, (ImageView) view.emailInput, 8);

        } else if (id == 2131361978) {
            // The liked flag in likeLiveData picks the job. When it is true, ArticleRatingJob
            // runs; when the value is absent, getOrNull gives null, or the flag is false,
            // LoadArticleTask runs. Both paths need a non-null vm.userId, a non-empty article id
            // and a non-empty current user id.
            String id2 = getID();
            Result res = (Result) getViewModel().likeLiveData.getValue();
            if (res != null) {
                Pair uiInfo = (Pair) res.getOrNull();
                // The first element is unboxed directly, so it has to be a Boolean; onViewReady
                // always stores one from areEqual.
                if (uiInfo != null && (Boolean) uiInfo.getFirst()) {
                    ArticleDetailVM vm = getViewModel();
                    // vm.userId is read only for its null check: the tap returns quietly if it is
                    // null. The id actually sent comes from SignInManager.
                    if (vm.userId == null) return;
                    String userId = SignInManager.currentUserId();
                    String mUserId = UiHelpers.stringOrDefault(userId, "");
                    if (UiHelpers.isEmptyOrNullString(id2) || UiHelpers.isEmptyOrNullString(mUserId)) {
                        return;
                    }
                    BuildersKt.launch(vm.getScope(),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ArticleRatingJob(vm, id2, mUserId).run((Continuation) cont));
                    return;
                }
            }
            ArticleDetailVM vm = getViewModel();
            // Same guards as the liked path, but they lead to LoadArticleTask.
            if (vm.userId == null) return;
            String userId = SignInManager.currentUserId();
            String mUserId = UiHelpers.stringOrDefault(userId, "");
            if (UiHelpers.isEmptyOrNullString(id2) || UiHelpers.isEmptyOrNullString(mUserId)) {
                return;
            }
            BuildersKt.launch(vm.getScope(),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoadArticleTask(vm, id2, mUserId).invoke((Continuation) cont));
        } else if (id == 2131361971) {
            // Opens a dialog using the given layout and two text resources; DialogResultHandler
            // kind 0 receives its button result. Both dialogs in this method use the tag "logo"
            // with the child fragment manager.
            PopupOptions config = new PopupOptions(false, 27);
            BaseDialogFragment dlg = new BaseDialogFragment(2131558448);
            dlg.setConfig(config);
            dlg.configure(new DialogTextOptions(null,
                    2131886302, 2131886395, 1));
            dlg.setClickListener(new DialogResultHandler(this, 0));

            FragmentManager manager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "getChildFragmentManager(...)");
            dlg.show(manager, "logo");
        } else if (id == 2131361968) {
            FragmentManager manager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "getChildFragmentManager(...)");
            // The tint comes from resolveColor on a color resource and is passed to
            // SetupViewLambda together with three string resources.
            ColorStateList tintColor =
                    ColorStateList.valueOf(resolveColor(2131099762));
            PopupOptions config = new PopupOptions(false, 27);
            BaseDialogFragment dlg = new BaseDialogFragment(2131558449);
            dlg.setConfig(config);
            dlg.configure(new SetupViewLambda(2131886656,
                    2131886309, 2131886742,
                    null, null, tintColor));
            // DialogResultHandler kind 1 handles this dialog, which keeps its result apart from
            // the menu dialog above.
            dlg.setClickListener(new DialogResultHandler(this, 1));
            dlg.show(manager, "logo");
        } else if (id == 2131361974) {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // From API 33 the export runs without any check. Below that, it runs only if
            // WRITE_EXTERNAL_STORAGE is granted (0 is PERMISSION_GRANTED); otherwise the launcher
            // asks for it and no export starts from this click.
            if (Build.VERSION.SDK_INT >= 33
                    || ContextCompat.checkSelfPermission(context,
                    "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                ScreenViewBinding view = binding;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress bar is shown and the button is made unclickable, so a second tap
                // cannot start another export while one is running.
                UiHelpers.makeVisible((ProgressBar) view.zipInput);
                ScreenViewBinding view2 = binding;
                if (view2 != null) {
                    ((ImageView) view2.phoneInput).setClickable(false);
                    // The export runs on the IO dispatcher within the view lifecycle's scope.
                    // invokeOnCompletion may be called on that worker thread, which is why the
                    // reset is launched again on the main dispatcher through
                    // ArticleExportCoroutine.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                            Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> ExportFilesTaskKt.exportFilesTask(this, (Continuation) cont))
                            // once the export ends, however it ends, the bar hides and the button works again
                            .invokeOnCompletion(cause -> {
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ArticleExportCoroutine(this, null));
                                return kotlin.Unit.INSTANCE;
                            });
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                videoPermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }

    }


    /**
     * Returns without effect when the attachment url is empty or null, or when no file name can be
     * taken from it. Otherwise it derives a cache file in the "article" area from that name and
     * starts VideoPlayActivity through startActivityWith. AttributeFormatter kind 13 carries the
     * file, the attachment and this fragment.
     */
    public final void playVideo(Attachment attachment) {

        if (UiHelpers.isEmptyOrNullString(attachment.url)) {
            return;
        }
        String fileUrl = ViewUtils.fileNameFromUrl
                (UiHelpers.stringOrDefault(attachment.url, ""));
        if (fileUrl == null) {
            return;
        }
        Context ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
        Class<VideoPlayActivity> activityClass = VideoPlayActivity.class;
        File file = ViewUtils.getCacheFile(ctx, UiHelpers.stringOrDefault(fileUrl, ""), "article");
        startActivityWith(activityClass, null, new AttributeFormatter(file, attachment, this, 13));
    }

}
