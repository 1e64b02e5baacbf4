/*
 * Handles values from several flows through one FlowCollector. It picks the behavior by kind and
 * casts the four untyped slots to whatever that branch needs, so slots that don't match the kind
 * throw ClassCastException. Kind 0 opens or closes a chat session, kind 1 merges consultation
 * changes into view-model state, kind 2 restarts a child job for each value, and kind 3 applies a
 * Unit result to the consultation detail. Any other kind keeps connection-event counts in Ref
 * slots that persist across emissions and mirrors them into ConnectionFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui

import androidx.lifecycle.MutableLiveData
import app.consultation.DoctorItem
import app.consultation.model.DoctorUi
import app.consultation.model.UserModel
import app.consultations.diff.ItemComparator
import app.consultations.diff.ItemMatcher
import app.consultations.diff.MessagesTabSyncJob
import app.injection.LiveDataHelper
import app.injection.Result
import app.listeners.ReservedFormsModelHolder
import app.query.ModelChange
import app.read.options.ViewUtils
import app.ui.util.UiHelpers
import app.util.AppUtils
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM
import com.solletor.tabibipatients.uidoctor.vm.MessagesTabVM
import com.google.firebase.firestore.DocumentChange
import connection.ConnectionClosed
import connection.ConnectionEstablished
import connection.ConnectionEvent
import connection.ConnectionLost
import connection.ConnectionOpened
import connection.ConnectionRetry
import connection.ConnectionStarted
import connection.ConnectionStopped
import flags.ConnectionFlags
import flows.LatestTransform
import flows.PipeBlock
import input.SessionOptions
import input.SessionParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch
import nodes.CoroutineUtils
import text.ConversationSource

class Collector(
    val owner: Any?,
    val target: Any?,
    val source: Any?,
    val extra: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The session opens only for true with an active session; false, or true with an
                // inactive session, closes it. A null value throws on the cast.
                val online = value as Boolean
                val session = owner as ChatSession
                if (online && session.isActive()) {
                    val src = source as ConversationSource
                    SessionActions.open(
                        target as SessionParams,
                        session,
                        src.inputChannel(),
                        extra as SessionOptions,
                        src.mapping,
                    )
                } else {
                    SessionActions.close(session)
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val result = value as Result<List<ModelChange>>
                val vm = target as MessagesTabVM
                val mutableConsultations = vm.uiState
                if (result.isSuccess()) {
                    @Suppress("UNCHECKED_CAST")
                    val targetLD = owner as? MutableLiveData<List<ReservedFormsModelHolder>>
                    if (targetLD != null) {
                        val dataList = result.data()!!
                        // This is a copy of the list already shown; it is null before any value
                        // has been set, and then removals are skipped.
                        var orderedList = vm.consultations.value?.toMutableList()
                        val removed = dataList.filter { it.type == DocumentChange.Type.REMOVED }
                        val removedConsultations = removed.map { it.item as DoctorItem }
                        if (removedConsultations.isNotEmpty() && orderedList != null) {
                            orderedList.removeAll(ItemMatcher(20, removedConsultations))
                        }
                        // New and modified items come first and the old list after, so distinctBy,
                        // which keeps the first entry per id, lets a fresh change replace an older
                        // copy. sortedWith is stable, so ItemComparator(3) sets the final order
                        // and ItemComparator(2) only breaks its ties.
                        val loadedCons = dataList.filter { it.type != DocumentChange.Type.REMOVED }
                            .map { ReservedFormsModelHolder(it.item as DoctorItem) }
                            .toMutableList()
                            .apply { addAll(orderedList ?: emptyList()) }
                            .distinctBy { it.model.id }
                            .sortedWith(ItemComparator(2))
                            .sortedWith(ItemComparator(3))
                        // The state is 110 when the merged list is empty and -1 otherwise; it is
                        // computed before the user filter below.
                        val emptyState = if (loadedCons.isEmpty()) 110 else -1
                        LiveDataHelper.postValue(vm, mutableConsultations, emptyState, 1)
                        val profile = ViewUtils.currentUser(vm.application())
                        if (profile != null && profile.isDoctor()) {
                            // The sync job is replaced for doctor profiles only, and the old one
                            // is cancelled first so it does not run beside the new one.
                            vm.syncJob?.cancel()
                            vm.syncJob = android.support.v4.media.session.a_2.x(
                                vm,
                                MessagesTabSyncJob(profile, loadedCons, vm, null),
                            )
                        }
                        // This local shadows the source property. Without a doctor user, only
                        // available items whose doctorId is in extra's doctor list are kept; if
                        // that list is null, every item is dropped.
                        val source = source as UserModel?
                        val filtered = if (source == null || !source.isDoctor()) {
                            loadedCons.filter { it.model.isAvailable() }.filter { cons ->
                                @Suppress("UNCHECKED_CAST")
                                val doctors = (extra as Result<List<DoctorUi>>?)?.data()
                                doctors?.find { cons.model.doctorId == it.id } != null
                            }
                        } else {
                            loadedCons
                        }
                        // The list is set directly rather than posted, so this emission must run
                        // on the main thread.
                        targetLD.value = filtered
                    }
                } else {
                    val message = result.error()?.message
                    LiveDataHelper.postError(vm, mutableConsultations, UiHelpers.orDefault(message, ""), null, 2)
                }
            }

            2 -> {
                // Cancel and await the previous collection before starting one for the new value
                @Suppress("UNCHECKED_CAST")
                val slot = owner as Ref.ObjectRef<Job?>
                val prev = slot.element
                if (prev != null) {
                    prev.cancel(ChildCancelledException())
                    // join waits until the cancelled job has fully finished, so two runs never
                    // overlap.
                    prev.join()
                }
                // UNDISPATCHED runs the block on the current thread until it first suspends; the
                // job is kept in the slot for the next value to cancel.
                @Suppress("UNCHECKED_CAST")
                slot.element = (target as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = PipeBlock(
                        source as LatestTransform,
                        extra as FlowCollector<Any?>,
                        value,
                        null,
                    ) as suspend CoroutineScope.() -> Unit,
                )
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val result = value as Result<Unit>
                if (result.isSuccess()) {
                    result.data()!!
                    val vm = target as DetailConsultationVM
                    val consultationLD = vm.detail
                    val consultationValue = consultationLD.value
                    // With no detail loaded there is nothing to update, but the state is still
                    // posted below.
                    if (consultationValue != null) {
                        val model = consultationValue.consultation
                        val updatedModel =
                            if (model != null) {
                                // This consultationValue shadows the outer one and is the source
                                // string, empty when null, used as patientName. The copy also sets
                                // payStatus to 2, clears symptoms and takes clinic names from the
                                // profile, empty when missing.
                                val profile = extra as UserModel?
                                val consultationValue = UiHelpers.orDefault(source as String?, "")
                                model.copy(
                                    payStatus = 2,
                                    symptoms = null,
                                    patientName = consultationValue,
                                    clinic = UiHelpers.orDefault(profile?.clinic(), ""),
                                    clinicEn = UiHelpers.orDefault(profile?.clinicEn(), ""),
                                )
                            } else {
                                null
                            }
                        consultationLD.value = consultationValue.withConsultation(updatedModel)
                    }
                }

                @Suppress("UNCHECKED_CAST")
                val targetLD = owner as? MutableLiveData<Any?>
                targetLD?.value = AppUtils.toState(result, null)
            }

            else -> {
                // These IntRef counts persist across emissions: established follows Established,
                // Retry and Lost; lost follows Opened and Closed; opened follows Started and
                // Stopped. Other events change no count, but the flags are still compared.
                val cEvent = value as ConnectionEvent
                val established = owner as Ref.IntRef
                val lost = target as Ref.IntRef
                val opened = source as Ref.IntRef
                var changed: Boolean
                when (cEvent) {
                    is ConnectionEstablished -> {
                        established.element++
                    }

                    is ConnectionRetry -> {
                        established.element--
                    }

                    is ConnectionLost -> {
                        established.element--
                    }

                    is ConnectionOpened -> {
                        lost.element++
                    }

                    is ConnectionClosed -> {
                        lost.element--
                    }

                    is ConnectionStarted -> {
                        opened.element++
                    }

                    is ConnectionStopped -> {
                        opened.element--
                    }
                }
                // Each flag is true while its count is above zero; two Established then one Lost
                // leave established at 1, so online stays true. A count below zero also reads
                // false.
                val activeOnline: Boolean = established.element > 0
                val connected: Boolean = lost.element > 0
                val connectedNow: Boolean = opened.element > 0
                val flags = extra as ConnectionFlags
                // Flags are written only when they differ, and invalidate runs at most once per
                // event however many flags changed.
                changed = false
                if (flags.online != activeOnline) {
                    flags.online = activeOnline
                    changed = true
                }
                if (flags.hasSecondary != connected) {
                    flags.hasSecondary = connected
                    changed = true
                }
                if (flags.hasTertiary != connectedNow) {
                    flags.hasTertiary = connectedNow
                    changed = true
                }
                if (changed) {
                    CoroutineUtils.invalidate(flags)
                }
            }
        }
    }
}
