package app.consultation2;

import android.widget.Toast;

import com.solletor.tabibipatients.R;

/**
 * Coroutine body that ignores its input and tells the user the chosen file extension is not
 * allowed.
 */
public final class ShowToastSuspend extends s7.i implements y7.e_2 {
    public final ConsultFragment fragment;

    public ShowToastSuspend(ConsultFragment consultationDetailFragment, q7.d_2 continuation) {
        super(2, continuation);
        this.fragment = consultationDetailFragment;
    }

    @Override
    public final q7.d_2 create(Object obj, q7.d_2 continuation) {
        return new ShowToastSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowToastSuspend) create(obj, (q7.d_2) obj2)).invokeSuspend(m7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Q5.b_2.W(obj);
        // The 0 passed here is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.requireContext(), R.string.base_file_extension_not_allowed, 0).show();
        return m7.n_2.a;
    }
}
