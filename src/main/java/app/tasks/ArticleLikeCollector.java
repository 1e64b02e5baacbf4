/*
 * Turns each Result given to a into a new value for the article view model's likeState. It moves a
 * fixed like count one way or the other. The Result is first reduced to a UiState by
 * AppUtils.mapResultToState, and the kind of state picks the value. Loading gives an in-progress
 * Result, a message gives a failure Result, an ErrorEvent gives an m7.h_2 of a flag and a shifted
 * count, and idle gives null.
 */
package app.tasks;

import com.solletor.tabibipatients.ui.vm.ArticleDetailVM;

import app.injection.ErrorEvent;
import app.injection.FailureResult;
import app.injection.IdleEvent;
import app.injection.InProgressResult;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.Result;
import app.injection.UiState;
import app.query.ErrorModel;
import app.util.AppUtils;

import kotlin.NoWhenBranchMatchedException;

public final class ArticleLikeCollector implements O7.g_2 {
    /**
     * Branch selector for a: 0 takes the path that lowers the count and pairs it with FALSE, and
     * any other value raises it and pairs it with TRUE.
     */
    public final int classId;
    public final ArticleDetailVM viewModel;
    /**
     * Starting count captured at construction and never updated, so repeated ErrorEvent emissions
     * all produce the same shifted number.
     */
    public final int count;

    public ArticleLikeCollector(ArticleDetailVM articleDetailVM, int count, int classId) {
        this.classId = classId;
        this.viewModel = articleDetailVM;
        this.count = count;
    }

    @Override
    public final Object a(Object obj, q7.d_2 continuation) {
        int id = this.classId;
        int count = this.count;
        switch (id) {
            case 0:
                Result result = (Result) obj;
                // Left null when the state is an IdleEvent, so that case hands null on together
                // with likeState.
                Result newValue = null;
                UiState state = AppUtils.mapResultToState(result, null);
                androidx.lifecycle.U_2 likeState = this.viewModel.likeState;
                if (state instanceof LoadingState) {
                    newValue = new Result(new InProgressResult((Object) null));
                } else if (!(state instanceof IdleEvent)) {
                    if (state instanceof MessageEvent) {
                        String message = state.message;
                        z7.k_2.f(message, "mes");
                        // The message text is kept, wrapped in an ErrorModel whose code is -1.
                        newValue = new Result(new FailureResult(new ErrorModel(-1, message, null)));
                    } else if (state instanceof ErrorEvent) {
                        // For example, a count of 10 becomes 9 paired with FALSE.
                        int decreased = count - 1;
                        newValue = new Result(new m7.h_2(Boolean.FALSE, new Integer(decreased)));
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                android.support.v4.media.session.a_2.H(likeState, newValue);
                return m7.n_2.a;
            default:
                Result result2 = (Result) obj;
                Result newValue2 = null;
                UiState state2 = AppUtils.mapResultToState(result2, null);
                androidx.lifecycle.U_2 likeState2 = this.viewModel.likeState;
                if (state2 instanceof LoadingState) {
                    newValue2 = new Result(new InProgressResult((Object) null));
                } else if (!(state2 instanceof IdleEvent)) {
                    if (state2 instanceof MessageEvent) {
                        String message2 = state2.message;
                        z7.k_2.f(message2, "mes");
                        newValue2 = new Result(new FailureResult(new ErrorModel(-1, message2, null)));
                    } else if (state2 instanceof ErrorEvent) {
                        // Mirror of the case 0 branch: a count of 10 becomes 11 paired with TRUE.
                        newValue2 = new Result(new m7.h_2(Boolean.TRUE, new Integer(count + 1)));
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                android.support.v4.media.session.a_2.H(likeState2, newValue2);
                return m7.n_2.a;
        }
    }
}
