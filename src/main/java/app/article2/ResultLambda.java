/*
 * Gathers several one-argument functions in one class, with kind choosing the behaviour. The
 * shared constants cover two attachment predicates, a no-op receiver block, a checked-state getter
 * for clinic items and a JSON-to-Article parser; kind 5 and above, used by none of the constants,
 * fills an Intent with the extras for fragment code 17. Predicates return a boxed Boolean, the
 * parser returns an Article or null, and every other kind returns Unit.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.uidoctor.article.ArticleTypeToken;

import K3.BaseViewHolder;
import app.consultation.Attachment;
import app.consultation.model.Article;
import app.consultation.model.DoctorProfileClinicUi;
import app.ui.util.UiHelpers;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public final class ResultLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * ADD_ITEM_FILTER and ADD_ITEM_CHECK return the same isLocal (add cell) test.
     */
    public static final ResultLambda ADD_ITEM_FILTER = new ResultLambda(1, 0);
    public static final ResultLambda ADD_ITEM_CHECK = new ResultLambda(1, 1);
    public static final ResultLambda NO_OP = new ResultLambda(1, 2);
    public static final ResultLambda IS_CHECKED = new ResultLambda(1, 3);
    public static final ResultLambda ARTICLE_PARSER = new ResultLambda(1, 4);
    /**
     * Fixed at construction; any value above 4 falls through to the Intent branch.
     */
    public final int kind;

    public ResultLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Attachment it = (Attachment) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.isLocal;
            }
            case 1: {
                Attachment it2 = (Attachment) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.isLocal;
            }
            case 2:
                // Only checks the receiver for null; nothing else happens.
                Intrinsics.checkNotNullParameter((BaseViewHolder) obj, "$this$$receiver");
                return unit;
            case 3: {
                DoctorProfileClinicUi ui = (DoctorProfileClinicUi) obj;
                Intrinsics.checkNotNullParameter(ui, "it");
                // Returns the clinic item's checked flag, boxed as a Boolean.
                return ui.checked;
            }
            case 4: {
                String str = (String) obj;
                Object article = null;
                // A null or empty string yields null without calling Gson; "" returns null, while
                // a JSON object string is parsed.
                if (str != null) {
                    if (!UiHelpers.isEmptyOrNullString(str)) {
                        // The List branch runs only when Article is a supertype of List; otherwise
                        // the string is parsed as an Article.
                        if (Article.class.isAssignableFrom(List.class)) {
                            article = new Gson().fromJson(str, new ArticleTypeToken().getType());
                        } else {
                            article = new Gson().fromJson(str, Article.class);
                        }
                    }
                    // The cast only checks the parsed object's type; null passes through
                    // unchanged.
                    article = (Article) article;
                }
                return article;
            }
            default: {
                Intent startActivity = (Intent) obj;
                Intrinsics.checkNotNullParameter(startActivity, "$this$startActivity");
                int def = ContainerActivity.DEFAULT_FRAGMENT;
                // Sets the same keys as the discussion launch in MultiClickListener, but with
                // fragment code 17 and post flag false; the three animation extras are put as
                // explicit nulls.
                startActivity.putExtra("frag_c", 17);
                startActivity.putExtra("post_p", false);
                startActivity.putExtra("anim_k", (Serializable) null);
                startActivity.putExtra("ex_anim", (Serializable) null);
                startActivity.putExtra("en_anim", (Serializable) null);
                return unit;
            }
        }
    }
}
