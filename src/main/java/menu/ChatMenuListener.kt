package menu

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import app.consultation2.ConsultFragment
import app.consultation2.ConsultationActionLambda
import app.dialog.BaseDialogFragment
import app.dialog.PopupOptions
import com.solletor.tabibipatients.R
import G.DialogTextOptions

/**
 * The consultation screen's menu (ConsultFragment's menu button): the item ids are the ones the
 * screen adds. Built here: 2, the patient deletes (archives) the consultation, and 3, the assigned
 * doctor closes it; each first asks in the general confirm dialog, whose confirm button runs
 * ConsultationActionLambda kind 2 (ArchiveConsultationTask) or kind 3 (CloseConsultationTask);
 * 29 and 30, the patient's pay sheet and payment status; 6 and 8, the doctor's assign screen and
 * doctors' chat; 4, the doctor's favourite (kind 4: ObserveConsultationTask adds, ObserveArticleTask
 * removes); 5, the patient's history; 23, the patient rates the doctor. Other ids do nothing yet.
 */
class ChatMenuListener(private val fragment: ConsultFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // 1, the patient edits the consultation (no doctor yet, no reviews).
        if (item.itemId == 1) {
            fragment.editConsultation()
            return true
        }
        // 29, the patient pays (the pay sheet); 30, the payment's status (the info sheet).
        if (item.itemId == 29) {
            fragment.showPaySheet()
            return true
        }
        if (item.itemId == 30) {
            fragment.showPaymentPrompt()
            return true
        }
        // The doctor's 6, assign the consultation (frag_c 22); 8, the consultation's doctors' chat (forward opens it, here with no messages).
        if (item.itemId == 6) {
            fragment.openAssign()
            return true
        }
        if (item.itemId == 8) {
            fragment.forwardChats(emptyList())
            return true
        }
        // The doctor's 5, the patient's history (the patient's profile); the patient's 23, rate the doctor of a closed consultation.
        if (item.itemId == 5) {
            fragment.openPatientHistory()
            return true
        }
        if (item.itemId == 23) {
            fragment.showRateDialog(false, false)
            return true
        }
        val (message, button) = when (item.itemId) {
            2 -> R.string.cons_archive_confirm to R.string.art_item_delete
            3 -> R.string.cons_close_confirm to R.string.cons_menu_close
            // 4, the doctor adds the consultation to his favourites or removes it (kind 4), asked as the doctor home asks.
            4 -> (if (fragment.detailViewModel().detail.value?.model?.isFavorite == true) R.string.dhome_fav_remove_message else R.string.dhome_fav_add_message) to R.string.dhome_fav_confirm
            else -> return false
        }
        val dialog = BaseDialogFragment(R.layout.general_dialog)
        dialog.config = PopupOptions(false, 27)
        @Suppress("UNCHECKED_CAST")
        dialog.configure(DialogTextOptions(null, message, button, 1) as (BaseDialogFragment, View, BaseDialogFragment) -> Unit)
        dialog.clickListener = ConsultationActionLambda(fragment, item.itemId)
        dialog.show(fragment.childFragmentManager, "cons_action")
        return true
    }
}
