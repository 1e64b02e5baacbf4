package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.ArticleCreateVM
import app.discussion.ArticleCreator
import lambdas.OnChangeAction
import parser.ActionSource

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
	attachments: ArrayList<String>
) {
	// ArticleCreator takes its arguments positionally, so this order must match its constructor.
	ActionSource(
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
			null,
		)
	)
		.collect(
			collector = OnChangeAction(
				self._submitLiveData,
				7
			)
		)
}
