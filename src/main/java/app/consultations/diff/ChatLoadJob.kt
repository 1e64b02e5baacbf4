package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.MessageChatVM
import lambdas.OnChangeAction
import app.data.parser.SnapshotParserCollector
import query.NonWhere
import app.query.QueryFilter
import query.ServerFilter
import query.SortOrder

/**
 * Streams the "chats/$chatId" path in ascending order with no where-clause. It suspends until the
 * flow completes or the caller is cancelled.
 */
suspend fun chatLoadJob(self: MessageChatVM, chatId: String) {
	self.repository.network.flow(
		"chats/$chatId",
		SortOrder.ASCENDING,
		ServerFilter.ALL,
		arrayOf<QueryFilter>(NonWhere)
	)
		.collect(
			SnapshotParserCollector(
				OnChangeAction(self, 4),
				15
			)
		)
}
