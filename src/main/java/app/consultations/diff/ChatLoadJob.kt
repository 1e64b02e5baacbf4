package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.MessageChatVM
import app.ui.adapter.OnChangeAction
import app.data.parser.SnapshotParserCollector
import app.query.NoopQuery
import app.query.QueryFilter
import app.query.TextFilters
import app.query.ConstantKind

/**
 * Reads the "chats/$chatId" document with no where-clause into the view model's state (a Result of
 * its ChatRoom). It suspends until the flow completes or the caller is cancelled.
 */
suspend fun chatLoadJob(self: MessageChatVM, chatId: String) {
	self.repository.network.watchDocument(
		"chats/$chatId",
		ConstantKind.DOCUMENT,
		TextFilters.DEFAULT,
		*arrayOf<QueryFilter>(NoopQuery.EMPTY)
	)
		.collect(
			SnapshotParserCollector(
				OnChangeAction(self, 4),
				15
			)
		)
}
