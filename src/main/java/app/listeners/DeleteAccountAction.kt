package app.listeners

import android.view.View
import app.auth.SignInManager
import app.dialog.BaseDialogFragment
import app.injection.Result
import app.ui.util.orDefault
import com.solletor.tabibipatients.ui.widget.AppProgressButton
import kotlinx.coroutines.CoroutineScope

class DeleteAccountAction(
    private val view: View,
    private val fragment: MoreFragment,
    private val dialog: BaseDialogFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (view as? AppProgressButton)?.handleState(Result.of(3, null))

        val deleteAccountUC = fragment.deleteAccountUC
        val context = fragment.requireContext()
        // Only read so that an uninitialized fbAuth fails before the request is made.
        fragment.fbAuth
        deleteAccountUC.execute(context, SignInManager.currentUserUid().orDefault(""), true)
            .apply {
                // Both outcomes use one callback type, told apart only by the last argument.
                onSuccess(ProgressResultCallback(view, fragment, dialog, 0))
                onFailure(ProgressResultCallback(view, fragment, dialog, 1))
            }
    }
}
