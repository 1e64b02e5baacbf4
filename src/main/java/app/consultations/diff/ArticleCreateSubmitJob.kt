/*
 * Runs an ArticleCreator over the submitted fields and articleRepo inside a cold flow, handing it
 * the flow's collector, so whatever it emits reaches an OnChangeAction bound to _submitLiveData.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.ArticleCreateVM
import app.consultation.Attachment
import app.discussion.ArticleCreator
import app.ui.adapter.OnChangeAction
import kotlinx.coroutines.flow.flow

suspend fun articleCreateSubmitJob(
	self: ArticleCreateVM,
	title: String,
	content: String,
	clinicId: String,
	orgId: String,
	desc: String,
	url: String,
	owner: String,
	docName: String,
	attachments: ArrayList<Attachment>?
) {
	// Nothing in this block runs until collect starts.
	flow {
		ArticleCreator(
			title,
			content,
			clinicId,
			orgId,
			desc,
			url,
			owner,
			docName,
			attachments,
			self.articleRepo,
		)(this)
	}
		.collect(
			collector = OnChangeAction(
				self._submitLiveData,
				7
			)
		)
}
