/*
 * Reacts to an item chosen from an article's popup menu in ArticleListFragment, using the Article
 * given at construction. Item id 1 opens ContainerActivity for that article and waits for a
 * result, and item id 2 shows a confirmation dialog whose click goes to DismissListener kind 17.
 * Other ids do nothing.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

import G.DialogTextOptions;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentManager;

import com.solletor.tabibipatients.ContainerActivity;

import java.io.Serializable;

import app.consultation.model.Article;
import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.ui.DismissListener;
import app.ui.util.UiHelpers;

public final class ArticleMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ArticleListFragment fragment;
    public final Article article;

    public ArticleMenuListener(ArticleListFragment fragment, Article article) {
        this.fragment = fragment;
        this.article = article;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ArticleListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Article articleUi = this.article;
        Intrinsics.checkNotNullParameter(articleUi, "$articleUi");

        int itemId = menuItem.getItemId();
        if (itemId == 1) {
            int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
            Context context = fragment.getContext();
            Intent intent = new Intent(context, ContainerActivity.class);
            // The article travels as JSON under "bun_u", and the result comes back to the fragment
            // under its requestReload code.
            intent.putExtra("frag_c", 29);
            intent.putExtra("post_p", false);
            intent.putExtra("anim_k", (Serializable) null);
            intent.putExtra("ex_anim", (Serializable) null);
            intent.putExtra("en_anim", (Serializable) null);
            intent.putExtra("bun_u", UiHelpers.toJsonString(articleUi));
            fragment.startActivityForResult(intent, fragment.requestReload, null);
        } else if (itemId == 2) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            PopupOptions config = new PopupOptions(false, 27);
            BaseDialogFragment dialog = new BaseDialogFragment(2131558448);
            dialog.setConfig(config);
            dialog.configure(new DialogTextOptions(null, 2131886305, 2131886395, 1));
            dialog.setClickListener(new DismissListener(17, fragment, articleUi));
            dialog.show(childFragmentManager, "logo");
        }
        // Returns false for every item, including the two handled ones.
        return false;
    }
}
