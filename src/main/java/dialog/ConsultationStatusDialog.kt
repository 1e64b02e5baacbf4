package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.solletor.tabibipatients.R
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The consultation's status once the doctor closed it (ConsultFragment.showStatusDialog, arguments
 * consult_id, end_time, status): the status and the time left until end_time; its button closes it
 * and hands on to onClosed (the rating).
 */
class ConsultationStatusDialog : DialogFragment() {
    var onClosed: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_consultation_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.consStatusDialogStatus)?.text = arguments?.getString("status")
        val endTime = arguments?.getSerializable("end_time") as Date?
        val left = (endTime?.time ?: 0L) - System.currentTimeMillis()
        // Past or missing: no time line.
        view.findViewById<TextView>(R.id.consStatusDialogTimer)?.text = if (left > 0) {
            val hours = TimeUnit.MILLISECONDS.toHours(left)
            getString(R.string.time_left) + ":~ " + hours + ":" + (TimeUnit.MILLISECONDS.toMinutes(left) - hours * 60)
        } else {
            null
        }
        view.findViewById<View>(R.id.consStatusDialogClose)?.setOnClickListener {
            dismiss()
            onClosed?.invoke()
        }
    }
}
