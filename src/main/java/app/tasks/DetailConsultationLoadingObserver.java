/*
 * Applies Results from DetailConsultationVM flows to the view model. classId 0 passes a successful
 * Comment to a_2.H with the comment LiveData. The other modes pass every result, mapped to a
 * UiState, with actionState.
 */
package app.tasks;

import com.solletor.tabibipatients.ui.vm.DetailConsultationVM;

import app.consultation.Comment;
import app.injection.Result;
import app.util.AppUtils;

public final class DetailConsultationLoadingObserver implements kotlinx.coroutines.flow.FlowCollector<Object> {
    /**
     * Branch selector: 0 handles comments, 1 maps with TRUE, and any other value maps with FALSE.
     */
    public final int classId;
    public final DetailConsultationVM viewModel;

    public DetailConsultationLoadingObserver(DetailConsultationVM detailConsultationVM, int classId) {
        this.classId = classId;
        this.viewModel = detailConsultationVM;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        int id = this.classId;
        DetailConsultationVM detailConsultationVM = this.viewModel;
        switch (id) {
            case 0:
                Result result = (Result) obj;
                // Failed comment results are ignored, so nothing is passed on for them.
                if (result.isSuccess()) {
                    Comment comment = (Comment) result.getOrNull();
                    android.support.v4.media.session.a_2.H(detailConsultationVM.comment, comment);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Result result2 = (Result) obj;
                // Mode 1 and the default differ only in the second argument to mapResultToState,
                // TRUE here and FALSE below.
                android.support.v4.media.session.a_2.H(detailConsultationVM.actionState, AppUtils.mapResultToState(result2, Boolean.TRUE));
                return kotlin.Unit.INSTANCE;
            default:
                Result result3 = (Result) obj;
                android.support.v4.media.session.a_2.H(detailConsultationVM.actionState, AppUtils.mapResultToState(result3, Boolean.FALSE));
                return kotlin.Unit.INSTANCE;
        }
    }
}
