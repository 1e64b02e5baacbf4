/*
 * Applies values passed to a one-argument callback to the article detail screen, with the kind
 * given at construction selecting the handler. The handlers update a state indicator, bind an
 * Article's fields, show a like state and count, show an error message, react to a Result, or
 * drive one of two progress bars. Every handler reads fragment.binding, which must be set before
 * any call, or UninitializedPropertyAccessException is thrown. The Result handler registers new
 * instances of kinds 2 and 3 as its success and failure callbacks, so those two kinds are reached
 * through kind 4.
 */
package app.article;

import kotlin.jvm.internal.Intrinsics;

import lambdas.SwitchLambda;

import app.injection.ErrorEvent;
import app.injection.InProgressResult;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.Result;
import app.injection.TaggedEvent;
import app.listeners.RetryAction;
import app.query.ErrorModel;
import app.consultation.model.Article;
import app.ui.binding.ScreenViewBinding;
import app.ui.util.UiHelpers;

import com.google.android.material.snackbar.Snackbar;
import K3.ItemAdapter;
import common.AddressInfo;
import kotlin.Pair;
import kotlin.Unit;
import com.airbnb.lottie.LottieComposition;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.tabibipatients.ui.widget.AnnotationTextView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.rd.PageIndicatorView;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One class serves every handler, and kind is fixed per instance, so each registration needs its
 * own instance with the right kind.
 */
public final class ArticleDetailObserver extends Lambda implements Function1 {
    public final int kind;
    public final ArticleDetailFragment fragment;

    /**
     * super(1) records an arity of one for the Kotlin Lambda base, matching invoke's single
     * argument.
     */
    public ArticleDetailObserver(ArticleDetailFragment articleDetailFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = articleDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 5 have their own cases; every other value, negatives included, falls to the
        // default handler.
        switch (kind) {
            case 0:
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                // Kind 0 passes the event unchanged to the stateInput indicator view.
                ScreenViewBinding screenViewBinding = this.fragment.binding;
                if (screenViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearIndicatorView) screenViewBinding.stateInput).updateIndicatorState(taggedEvent);
                return Unit.INSTANCE;
            // Binds an Article: its tags feed the pager and its indicator, and the text views get
            // the title, writerNameAr, clinicAr, a relative date and the annotated body.
            case 1:
                Article article = (Article) obj;
                Intrinsics.checkNotNull(article);
                ArticleDetailFragment articleDetailFragment = this.fragment;
                ScreenViewBinding screenViewBinding2 = articleDetailFragment.binding;
                String dateText = null;
                if (screenViewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both strings are fetched up front: string prefixes the hours and minutes texts,
                // and string2 is the whole text when the age is under one minute.
                String string = articleDetailFragment.getString(2131886772);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = articleDetailFragment.getString(2131886781);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                RecyclerView.Adapter adapter = ((ViewPager2) screenViewBinding2.container).getAdapter();
                List list = article.tags;
                // Tags reach the pager only when its adapter is an ItemAdapter; the indicator
                // below is sized from the tag list either way.
                if (adapter instanceof ItemAdapter) {
                    Intrinsics.checkNotNullParameter(list, "items");
                    ((ItemAdapter) adapter).setItems(list);
                }
                PageIndicatorView pageIndicatorView = (PageIndicatorView) screenViewBinding2.divider;
                // The indicator shows only with two or more tags (VISIBLE is 0, GONE is 8), and
                // its count always equals the list size, zero included.
                pageIndicatorView.setVisibility(list.size() > 1 ? 0 : 8);
                pageIndicatorView.setCount(list.size());
                screenViewBinding2.footerText.setText(article.title);
                screenViewBinding2.subtitleText.setText(article.writerNameAr);
                screenViewBinding2.titleText.setText(article.clinicAr);
                AddressInfo addressInfo = article.createdAtTime;
                // With no createdAtTime, dateText stays null and the action text is cleared.
                if (addressInfo != null) {
                    long j = addressInfo.days;
                    // The largest unit that reaches one wins. One day or more shows the absolute
                    // date as yyyy-MM-dd in the default locale, or nothing when createdDate is
                    // null.
                    if (j >= 1) {
                        Date createdDate = article.createdDate;
                        if (createdDate != null) {
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            dateText = UiHelpers.formatDate(createdDate, "yyyy-MM-dd", locale);
                        }
                    } else {
                        long j2 = addressInfo.hours;
                        if (j2 >= 1) {
                            // For example, hours = 3 gives string, a space, 3, a space, and the
                            // plural form the resources pick for quantity 3; the long is cast to
                            // int for getQuantityString.
                            dateText = string + " " + j2 + " " + articleDetailFragment.getResources().getQuantityString(2131755014, (int) j2);
                        } else {
                            long j3 = addressInfo.minutes;
                            if (j3 >= 1) {
                                dateText = string + " " + j3 + " " + articleDetailFragment.getResources().getQuantityString(2131755015, (int) j3);
                            } else {
                                // Under one minute, zero and negative counts included, the second
                                // prefetched string is shown on its own.
                                dateText = string2;
                            }
                        }
                    }
                }
                screenViewBinding2.actionText.setText(dateText);
                ((AnnotationTextView) screenViewBinding2.notesInput).setAnnotatedText(article.text);
                return Unit.INSTANCE;
            // Shows the like state: likeInfo pairs a Boolean liked flag with a numeric like count.
            case 2:
                Pair likeInfo = (Pair) obj;
                Intrinsics.checkNotNullParameter(likeInfo, "likeInfo");
                boolean isLiked = (Boolean) likeInfo.getFirst();
                ArticleDetailFragment articleDetailFragment2 = this.fragment;
                ScreenViewBinding screenViewBinding3 = articleDetailFragment2.binding;
                if (screenViewBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int intValue2 = ((Number) likeInfo.getSecond()).intValue();
                // A count of zero or less shows an empty label rather than a number.
                String valueOf = intValue2 > 0 ? String.valueOf(intValue2) : "";
                screenViewBinding3.genderInput.setText(valueOf);
                ScreenViewBinding screenViewBinding4 = articleDetailFragment2.binding;
                if (screenViewBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A running animation is cancelled first, so the old playback does not overwrite
                // the frame set below.
                if (((LottieAnimationView) screenViewBinding4.ageInput).isAnimating()) {
                    ScreenViewBinding screenViewBinding5 = articleDetailFragment2.binding;
                    if (screenViewBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) screenViewBinding5.ageInput).cancelAnimation();
                }
                ScreenViewBinding screenViewBinding6 = articleDetailFragment2.binding;
                if (screenViewBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LottieComposition composition = ((LottieAnimationView) screenViewBinding6.ageInput).getComposition();
                // Without a loaded composition nothing can play, so the view jumps straight to the
                // resting frame of the chosen state: 100 for liked, 0 for not liked.
                if (composition == null) {
                    ScreenViewBinding screenViewBinding7 = articleDetailFragment2.binding;
                    if (screenViewBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) screenViewBinding7.ageInput).setFrame(isLiked ? 100 : 0);
                } else if (isLiked) {
                    // Liked: playback starts at frame 0 and is capped at 100, so playAnimation
                    // runs the 0 to 100 segment.
                    ScreenViewBinding screenViewBinding8 = articleDetailFragment2.binding;
                    if (screenViewBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) screenViewBinding8.ageInput).setFrame(0);
                    ScreenViewBinding screenViewBinding8b = articleDetailFragment2.binding;
                    if (screenViewBinding8b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) screenViewBinding8b.ageInput).setMaxFrame(100);
                    ScreenViewBinding screenViewBinding9 = articleDetailFragment2.binding;
                    if (screenViewBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) screenViewBinding9.ageInput).playAnimation();
                } else {
                    // Not liked: playback starts at frame 100 and is capped at 147, so it covers
                    // the 100 to 147 segment.
                    ScreenViewBinding screenViewBinding10 = articleDetailFragment2.binding;
                    if (screenViewBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) screenViewBinding10.ageInput).setFrame(100);
                    ScreenViewBinding screenViewBinding10b = articleDetailFragment2.binding;
                    if (screenViewBinding10b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) screenViewBinding10b.ageInput).setMaxFrame(147);
                    ScreenViewBinding screenViewBinding11 = articleDetailFragment2.binding;
                    if (screenViewBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) screenViewBinding11.ageInput;
                    // The unliked segment resumes at once only while the view is shown; otherwise
                    // when it is shown (Lottie's resumeAnimation).
                    lottieAnimationView.resumeAnimation();
                }
                // The host activity receives RESULT_OK (-1) with the article id and the new like
                // flag, so the screen that opened it can update. This is skipped when the fragment
                // has no activity.
                Activity activity = articleDetailFragment2.getActivity();
                if (activity != null) {
                    Intent intent = new Intent();
                    intent.putExtra("article_id", articleDetailFragment2.getID());
                    intent.putExtra("is_like", isLiked);
                    activity.setResult(-1, intent);
                }
                return Unit.INSTANCE;
            // Shows the failure message for 3200 ms and, after the same delay, runs RetryAction
            // kind 4. An empty or null message shows nothing and schedules nothing.
            case 3:
                ErrorModel errorModel = (ErrorModel) obj;
                Intrinsics.checkNotNullParameter(errorModel, "e");
                String stringOrDefault = UiHelpers.stringOrDefault(errorModel.getMessage(), "");
                if (!UiHelpers.isEmptyOrNullString(stringOrDefault)) {
                    ArticleDetailFragment articleDetailFragment3 = this.fragment;
                    Snackbar.make(articleDetailFragment3.requireView(), stringOrDefault, 3200).show();
                    articleDetailFragment3.runDelayed(3200, new RetryAction(articleDetailFragment3, 4));
                }
                return Unit.INSTANCE;
            // Reacts to a Result: the countryInput progress bar is visible only while the value is
            // an InProgressResult.
            case 4:
                Result result = (Result) obj;
                if (result.getValue() instanceof InProgressResult) {
                    ArticleDetailFragment articleDetailFragment4 = this.fragment;
                    ScreenViewBinding screenViewBinding12 = articleDetailFragment4.binding;
                    if (screenViewBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible((ProgressBar) screenViewBinding12.countryInput);
                } else {
                    ArticleDetailFragment articleDetailFragment5 = this.fragment;
                    ScreenViewBinding screenViewBinding13 = articleDetailFragment5.binding;
                    if (screenViewBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone((ProgressBar) screenViewBinding13.countryInput);
                }
                // New kind 2 and kind 3 observers are passed to onSuccess and onFailure on every
                // call, so like updates and failures are handled by the cases above.
                ArticleDetailFragment articleDetailFragment6 = this.fragment;
                result.onSuccess(new ArticleDetailObserver(articleDetailFragment6, 2));
                result.onFailure(new ArticleDetailObserver(articleDetailFragment6, 3));
                return Unit.INSTANCE;
            // Loading state for the cityInput progress bar: it is visible, and lastNameInput is
            // disabled, only while the event is a LoadingState.
            case 5:
                TaggedEvent taggedEvent2 = (TaggedEvent) obj;
                ScreenViewBinding screenViewBinding14 = this.fragment.binding;
                if (screenViewBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar2 = (ProgressBar) screenViewBinding14.cityInput;
                progressBar2.setVisibility(taggedEvent2 instanceof LoadingState ? 0 : 8);
                ScreenViewBinding screenViewBinding15 = this.fragment.binding;
                if (screenViewBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) screenViewBinding15.lastNameInput).setEnabled(!(taggedEvent2 instanceof LoadingState));
                // An ErrorEvent sets RESULT_OK without data first, so the caller gets a result
                // even when the screen closes at once.
                if (taggedEvent2 instanceof ErrorEvent) {
                    Activity activity2 = this.fragment.getActivity();
                    if (activity2 != null) {
                        activity2.setResult(-1);
                    }
                    // Without an error message, the fragment leaves through onBackPressed. With
                    // one, the message shows for 3200 ms and a SwitchLambda runs after the same
                    // delay.
                    if (UiHelpers.isEmptyOrNullString(taggedEvent2.message_)) {
                        androidx.fragment.app.FragmentActivity activity3 = this.fragment.getActivity();
                        if (activity3 != null) {
                            activity3.onBackPressed();
                        }
                    } else {
                        ArticleDetailFragment articleDetailFragment7 = this.fragment;
                        String str2 = taggedEvent2.message_;
                        Snackbar.make(articleDetailFragment7.requireView(), str2, 3200).show();
                        this.fragment.runDelayed(3200, new SwitchLambda(27, articleDetailFragment7, articleDetailFragment7));
                    }
                }
                // A MessageEvent with text is shown for 3200 ms and followed by RetryAction kind
                // 5.
                if ((taggedEvent2 instanceof MessageEvent) && !UiHelpers.isEmptyOrNullString(taggedEvent2.message_)) {
                    ArticleDetailFragment articleDetailFragment8 = this.fragment;
                    String str3 = taggedEvent2.message_;
                    Snackbar.make(articleDetailFragment8.requireView(), str3, 3200).show();
                    this.fragment.runDelayed(3200, new RetryAction(articleDetailFragment8, 5));
                }
                return Unit.INSTANCE;
            // Same pattern for the addressInput progress bar, which is itself disabled while
            // loading. An ErrorEvent shows a fixed resource string through showSnackbar instead of
            // its own message, and a MessageEvent leads to RetryAction kind 6.
            default:
                TaggedEvent taggedEvent3 = (TaggedEvent) obj;
                ScreenViewBinding screenViewBinding16 = this.fragment.binding;
                if (screenViewBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar3 = (ProgressBar) screenViewBinding16.addressInput;
                progressBar3.setVisibility(taggedEvent3 instanceof LoadingState ? 0 : 8);
                ScreenViewBinding screenViewBinding17 = this.fragment.binding;
                if (screenViewBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) screenViewBinding17.addressInput).setEnabled(!(taggedEvent3 instanceof LoadingState));
                if (taggedEvent3 instanceof ErrorEvent) {
                    this.fragment.showSnackbar(2131886145, 3200);
                }
                if ((taggedEvent3 instanceof MessageEvent) && !UiHelpers.isEmptyOrNullString(taggedEvent3.message_)) {
                    ArticleDetailFragment articleDetailFragment9 = this.fragment;
                    String str4 = taggedEvent3.message_;
                    Snackbar.make(articleDetailFragment9.requireView(), str4, 3200).show();
                    this.fragment.runDelayed(3200, new RetryAction(articleDetailFragment9, 6));
                }
                return Unit.INSTANCE;
        }
    }
}
