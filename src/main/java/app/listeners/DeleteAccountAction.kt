package app.listeners

import android.view.View
import app.auth.SignInManager
import app.dialog.BaseDialogFragment
import app.injection.TaggedEvent
import app.result.ResultFactory
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.widget.AppProgressButton
import kotlinx.coroutines.CoroutineScope

class DeleteAccountAction(
    private val view: View,
    private val fragment: MoreFragment,
    private val dialog: BaseDialogFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (view as? AppProgressButton)?.handleState(ResultFactory.create(3, null) as TaggedEvent)

        val deleteAccountUC = fragment.deleteAccountUC
        val context = fragment.requireContext()
        // Only read so that an uninitialized fbAuth fails before the request is made.
        fragment.fbAuth
        deleteAccountUC.deleteAccount(context, UiHelpers.stringOrDefault(SignInManager.currentUserUid(), ""), true)
            // The success callback takes Unit; the use case's success carries no value.
            .ignoreValue()
            .apply {
                // Both outcomes use one callback type, told apart only by the last argument.
                onSuccess(ProgressResultCallback(view, fragment, dialog, 0))
                onFailure(ProgressResultCallback(view, fragment, dialog, 1))
            }
    }
}
