/*
 * Deletes the signed-in user's account through the fragment's deleteAccountUC. Before the call, it
 * sends a state event to the tapped view if that view is an AppProgressButton. The result then
 * goes to ProgressButtonResultHandler.
 */
package app.profile

import android.view.View
import app.auth.SignInManager
import app.dialog.BaseDialogFragment
import app.injection.TaggedEvent
import app.result.ResultFactory
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.widget.AppProgressButton

class DeleteAccountClickJob(
    private val view: View,
    private val fragment: MoreFragment,
    private val callbacks: BaseDialogFragment
) {
    suspend fun invoke() {
        (view as? AppProgressButton)?.handleState(ResultFactory.create(3, null) as TaggedEvent)

        val deleteAccountUC = fragment.deleteAccountUC
        val context = fragment.requireContext()
        // Fails early if the auth instance has not been injected yet
        fragment.fbAuth
        // With no signed-in user the uid becomes "", and that value is still passed to
        // deleteAccount.
        val uid = UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "")
        val result = deleteAccountUC.deleteAccount(context, uid, false)
        // One handler class serves both outcomes: 0 marks success and 1 marks failure.
        result.onSuccess(ProgressButtonResultHandler(view, fragment, callbacks, 0))
        result.onFailure(ProgressButtonResultHandler(view, fragment, callbacks, 1))
    }
}
