package menu

import android.view.MenuItem
import android.widget.PopupMenu
import app.consultation2.ConsultFragment

/**
 * The consultation screen's menu (ConsultFragment's menu button): the item ids are the ones the
 * screen adds. Built here: 3, the assigned doctor closes the consultation (ConsultationActionLambda
 * kind 3's positive button: CloseConsultationTask when the id is set; that dialog lambda is not
 * in the build yet, so the item closes at once). Other ids do nothing yet.
 */
class ChatMenuListener(private val fragment: ConsultFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            3 -> fragment.closeConsultation()
            else -> return false
        }
        return true
    }
}
