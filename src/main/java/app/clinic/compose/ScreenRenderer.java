/*
 * Calls SelectionScreens.selectionScreen again with the values captured at construction plus the
 * composer passed to invoke; both switch branches make that same call, so the stored classId does
 * not change what is rendered.
 */
package app.clinic.compose;

import app.model2.IdName;
import app.screens.SelectionScreens;
import app.ui.sheet.ArticleDetailFragment;
import m7.n_2;
import P.d_2;
import y7.c_2;
import y7.e_2;
import z7.l_2;

/** Recomposition callback that calls the selection screen again with its captured arguments. */
public final class ScreenRenderer extends l_2 implements e_2 {
    public final l_2 $content;
    public final int $r8$classId;
    public final int $$changed;
    public final IdName $state;
    public final ArticleDetailFragment $view;
    public final c0.o_2 $viewModel;

    /**
     * Content is stored as l_2 and cast back to c_2 when invoked, so the object passed must be
     * both types or the constructor throws ClassCastException.
     */
    public ScreenRenderer(IdName idName, ArticleDetailFragment articleDetailFragment, c0.o_2 viewModel, c_2 content, int changed, int classId) {
        super(2);
        this.$r8$classId = classId;
        this.$state = idName;
        this.$view = articleDetailFragment;
        this.$viewModel = viewModel;
        this.$content = (l_2) content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // The first argument must be a P.o_2; the second is only unboxed as a Number and
                // its value is dropped.
                P.o_2 composer = (P.o_2) obj;
                ((Number) obj2).intValue();
                // OR-ing with 1 sets the lowest bit of the captured flags before d_2.T; for
                // example captured flags 6 become 7, and 7 stays 7.
                int changedFlags = d_2.T(this.$$changed | 1);
                IdName idName = this.$state;
                ArticleDetailFragment articleDetailFragment = this.$view;
                c0.o_2 viewModel = this.$viewModel;
                c_2 content = (c_2) this.$content;
                SelectionScreens.selectionScreen(idName, articleDetailFragment, viewModel, content, composer, changedFlags);
                return n_2.a;
            default:
                P.o_2 composer2 = (P.o_2) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = d_2.T(this.$$changed | 1);
                IdName idName2 = this.$state;
                ArticleDetailFragment articleDetailFragment2 = this.$view;
                c0.o_2 viewModel2 = this.$viewModel;
                c_2 content2 = (c_2) this.$content;
                SelectionScreens.selectionScreen(idName2, articleDetailFragment2, viewModel2, content2, composer2, changedFlags2);
                return n_2.a;
        }
    }
}
