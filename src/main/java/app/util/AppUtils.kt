package app.util

// Left out (only the left-out Compose node walks use it, MutableVector): import R.d_2
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.Process
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EdgeEffect
import android.widget.TextView
import androidx.annotation.StringRes
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.data.model.Clinic
// Left out (only the left-out V2 Compose edit screen's helpers use it): import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel
import com.google.firebase.firestore.DocumentSnapshot
import app.consultation.ArticleAuthor
import app.consultation.ConsultationUi
import app.ui.util.UiHelpers
import app.consultation.model.AttachmentItem
import app.consultation.model.ConsultationDetailRequest
import app.consultation.model.DurationUi
import app.consultation.model.KeyValue
import models.ResModel
import remote.DocRes
import app.model2.IdName
import app.injection.ErrorEvent
import app.injection.InProgressResult
import app.injection.MessageEvent
import app.injection.Result
import app.injection.TaggedEvent as UiState
import app.injection.LoadingState
import app.read.options.ViewUtils
import java.io.File
import java.security.cert.X509Certificate

abstract class AppUtils {

    abstract fun loadItems(query: String, currentItems: List<*>): List<*>


    companion object {
        @Volatile
        @JvmField
        var enabled: Boolean = true

        fun equalInts(a: Int, b: Int): Boolean = a == b
        fun newCapacity(capacity: Int, min: Int): Int {
            // A negative min means the caller's required size overflowed Int.
            if (min < 0) throw AssertionError("cannot store more than MAX_VALUE elements")
            var new = capacity + (capacity shr 1) + 1
            // When growing by half plus one falls short, the next power of two at or above min is
            // used. For capacity 10 and min 40: 10 + 5 + 1 = 16, which is too small, so
            // highestOneBit(39) shl 1 = 64.
            if (new < min) new = Integer.highestOneBit(min - 1) shl 1
            // An overflowed growth step wraps negative, so it is capped at Int.MAX_VALUE.
            return if (new < 0) Integer.MAX_VALUE else new
        }
        fun cbrtApprox(x: Float): Float {
            val i = java.lang.Float.floatToRawIntBits(x).toLong()
            var y = java.lang.Float.intBitsToFloat((709952852 + (i and 0x1FFFFFFFFL) / 3).toInt())
            // The bit-level first guess is refined by two Newton steps for y³ = x, each computing
            // y − (y − x/y²)/3.
            y -= (y - x / (y * y)) * 0.33333334f
            y -= (y - x / (y * y)) * 0.33333334f
            return y
        }
        fun compareDoubles(a: Double, b: Double): Int {
            // NaN sorts below every number, and two NaNs compare equal. Because a == b is tested,
            // 0.0 and -0.0 also compare as 0.
            return if (a < b) -1 else if (a > b) 1 else if (a == b) 0 else if (!b.isNaN()) -1 else if (!a.isNaN()) 1 else 0
        }
        fun centerOffset(size: Long): Long {
            // Packed value that marks an unspecified size
            if (size == 9205357640488583168L) throw IllegalStateException("Size is unspecified")
            // Width sits in the high 32 bits and height in the low 32 bits. Each half is halved,
            // so 100×40 gives (50, 20).
            return UiHelpers.packFloats(
                java.lang.Float.intBitsToFloat((size shr 32).toInt()) / 2.0f,
                java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()) / 2.0f
            )
        }

        fun getThemeColor(view: android.view.View, attr: Int): Int {
            return com.google.android.material.color.MaterialColors.getColor(view.context, attr, view.javaClass.canonicalName)
        }
        fun getEdgeDistance(edge: android.widget.EdgeEffect): Float {
            // Below API 31 the distance is always 0.
            return if (android.os.Build.VERSION.SDK_INT >= 31) edge.distance else 0f
        }

        /* Left out: only the left-out V2 Compose edit screen (EditConsultationV2ViewModel) uses it
        fun buildIntOption(viewModel: EditConsultationV2ViewModel, raw: Int?): IdName? {
            // Only 1 and 2 map to an option; null and every other value give null.
            return when (raw) {
                1 -> IdName(1, viewModel.getResString(R.string.livoniaPatientViewModelClinicId), null)
                2 -> IdName(2, viewModel.getResString(R.string.hamburgPatientViewModelClinicId), null)
                else -> null
            }
        }
        */


        fun toDoctorItem(doc: DocumentSnapshot): AttachmentItem {
            val since =  DurationUi(
                UiHelpers.stringOrDefault(doc.get("since_id", String::class.java), ""),
                UiHelpers.stringOrDefault(doc.get("since_ar", String::class.java), ""),
                UiHelpers.stringOrDefault(doc.get("since_en", String::class.java), "")
            )
            return AttachmentItem(
                doc.id,
                ArticleAuthor(
                    UiHelpers.stringOrDefault(doc.get("name_ar", String::class.java), ""),
                    UiHelpers.stringOrDefault(doc.get("name_en", String::class.java), ""),
                    since,
                    UiHelpers.stringOrDefault(doc.get("cat_id", String::class.java), ""),
                    UiHelpers.stringOrDefault(doc.get("sub_cat_id", String::class.java), "")
                )
            )
        }

        /* Left out: only the left-out V2 Compose edit screen (EditConsultationV2ViewModel) uses it
        fun mapTypeFromString(viewModel: EditConsultationV2ViewModel, type: String?): IdName? {
            // The lowercased input is compared with resource strings as returned, and the IdName
            // keeps the original casing. A null type gives null, and any other unmatched text gets
            // id -1.
            return when (type?.lowercase()) {
                viewModel.getResString(R.string.generalPhysician) -> IdName(1, type, null)
                viewModel.getResString(R.string.pediatrician) -> IdName(2, type, null)
                viewModel.getResString(R.string.dermatology) -> IdName(3, type, null)
                viewModel.getResString(R.string.generalSurgery) -> IdName(4, type, null)
                viewModel.getResString(R.string.dentistry) -> IdName(5, type, null)
                null -> null
                else -> IdName(-1, type, null)
            }
        }
        */

        /* Left out: buildLevelOption serves only the left-out V2 Compose edit screen (EditConsultationV2ViewModel); findFirstNodeOfType is Compose internals (the node walk, B0/c0)
        fun buildLevelOption(viewModel: EditConsultationV2ViewModel, raw: Int?): IdName? {
            // Only 1 to 4 map to a level; anything else, including null, gives null.
            return when (raw) {
                1 -> IdName(1, viewModel.getResString(R.string.never), null)
                2 -> IdName(2, viewModel.getResString(R.string.sometimes), null)
                3 -> IdName(3, viewModel.getResString(R.string.often), null)
                4 -> IdName(4, viewModel.getResString(R.string.always), null)
                else -> null
            }
        }

        // Walks the node chain (kind mask 8) and returns the first node of type y0 whose W() is true
        fun findFirstNodeOfType(node: B0.I_2): B0.y0? {
            val head = node.A.f as c0.n_2
            var current: c0.n_2? = head
            var result: B0.y0? = null
            // Bit 8 in i_2 is the mask of kinds present in this node and the ones after it. When
            // it is clear, nothing further down the chain can match, so the walk is skipped or
            // stopped.
            if ((head.i_2 and 8) != 0) {
                outer@ while (current != null) {
                    // h holds only this node's own kinds. A node without bit 8 is passed over, but
                    // the walk still moves on to later nodes.
                    if ((current.h and 8) != 0) {
                        var candidate: c0.n_2? = current
                        var stack: d_2<c0.n_2>? = null
                        while (candidate != null) {
                            if (candidate is B0.y0) {
                                // A y0 node only counts when W() is true. Otherwise the search
                                // keeps going rather than stopping at the first y0.
                                if (candidate.W()) {
                                    result = candidate
                                    break@outer
                                }
                            } else if ((candidate.h and 8) != 0 && candidate is B0.n_2) {
                                // Children with bit 8 are scanned through t and then k. A single
                                // such child becomes the next candidate without touching the
                                // stack. Once a second one appears, the first and every later one
                                // are pushed onto the stack, which starts with 16 slots.
                                var child = candidate.t
                                var count = 0
                                while (child != null) {
                                    if ((child.h and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = child
                                        } else {
                                            if (stack == null) stack = d_2(arrayOfNulls<c0.n_2>(16))
                                            if (candidate != null) {
                                                stack.c(candidate)
                                                candidate = null
                                            }
                                            stack.c(child)
                                        }
                                    }
                                    child = child.k
                                }
                                // With exactly one matching child the loop descends into it at
                                // once. Otherwise the next candidate comes from B0.g_2.f with the
                                // pending stack.
                                if (count == 1) continue
                            }
                            candidate = B0.g_2.f(stack)
                        }
                    }
                    // The walk stops as soon as no later node carries bit 8, even if k is not
                    // null.
                    if ((current.i_2 and 8) == 0) break
                    current = current.k
                }
            }
            return result
        }
        */
        fun blendColor(fg: Int, progress: Float, bg: Int): Int {
            // bg's alpha is scaled by progress and rounded before the n1.d_2 calls. Alpha 255 at
            // progress 0.5 gives 128.
            val a = androidx.core.graphics.ColorUtils.setAlphaComponent(bg, Math.round(android.graphics.Color.alpha(bg) * progress))
            return androidx.core.graphics.ColorUtils.compositeColors(a, fg)
        }

        fun walkParents(targetConnection: InputConnection?, attrs: EditorInfo, editor: TextView) {
            if (targetConnection != null && attrs.hintText == null) {
                // Climbs up the view hierarchy without collecting anything
                var parent = editor.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        fun pullEdgeEffect(edge: EdgeEffect, delta: Float, offset: Float): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31 the amount returned by B1.f_2.c is used. Below that, the full delta
                // is reported as consumed.
                edge.onPullDistance(delta, offset)
            } else {
                edge.onPull(delta, offset)
                delta
            }
        }
        fun hasRequestBody(method: String): Boolean {
            // The comparison is case-sensitive and excludes only exactly "GET" and "HEAD".
            return !(method == "GET" || method == "HEAD")
        }
        /* Left out: OkHttp internals (CertificatePinner.pin over okio c8/i8)
        fun computePublicKeyPin(certificate: X509Certificate): String {
            val encoded = certificate.publicKey.encoded
            val length = encoded.size
            c8.d_2.n(encoded.size, 0, length)
            // Only the encoded public key is hashed, not the whole certificate. A certificate
            // reissued with the same key therefore yields the same pin.
            return "sha256/" + i8.j_2(encoded.copyOfRange(0, length)).c("SHA-256").a()
        }
        */
        /* Left out: Compose internals (the graphics layer's draw, B0/E/i0)
        suspend fun drawWithLayer(node: B0.m_2, density: i0.d_2) {
            if ((node as c0.n_2).f.r) {
                val delegatableNode = B0.g_2.s(node)
                val layer1 = if (!node.f.r) null else B0.g_2.j(node, E.i.u) as E.a_2? ?: E.j_2(node)
                layer1?.n(delegatableNode, B0.H_2(10, density, delegatableNode))
            }
        }
        */
        // null gives null, and an empty list gives a new empty list. Entries are copied with a
        // null third field.
        fun copyToModelList(type: List<KeyValue>?): ArrayList<IdName>? {
            val contacts = type
            return if (contacts != null) {
                val result = ArrayList<IdName>(contacts.size)
                contacts.forEach { result.add(IdName(it.id, it.label, null)) }
                result
            } else {
                null
            }
        }
        // Left out (compiled Compose: reads LocalContext through the composer): fun getStringComposable(@StringRes id: Int, composer: P.o_2): String {
            // Left out (compiled Compose: reads LocalContext through the composer): composer.k(C0.f0_2.a)
            // Left out (compiled Compose: reads LocalContext through the composer): return (composer.k(C0.f0_2.b) as Context).resources.getString(id)
        // Left out (compiled Compose: reads LocalContext through the composer): }

        fun applyLoadResult(result: Result<*>, stLD: androidx.lifecycle.MutableLiveData<UiState>) {
            val state: UiState
            if (result.isSuccess()) {
                // On success, the id is the ResModel message or "" otherwise. A DocRes always
                // gives "".
                val id = when (val candidate = result.getOrNull()) {
                    is DocRes -> UiHelpers.stringOrDefault(null, "")
                    is ResModel<*> -> UiHelpers.stringOrDefault(candidate.message, "")
                    else -> ""
                }
                // Success is delivered as ErrorEvent and failure as MessageEvent with the error
                // text and code.
                state = ErrorEvent(id, "")
            } else {
                val err = UiHelpers.stringOrDefault(result.getErrorMessage(), "")
                val code = result.errorCode
                state = MessageEvent(err, code)
            }
            stLD.value = state
        }

        @JvmStatic
        fun mapResultToState(result: Result<*>, currentState: Any?): UiState {
            // In-progress is checked first, so an InProgressResult never reaches isSuccess. A null
            // currentState is replaced by "".
            return if (result.value is InProgressResult) {
                LoadingState(currentState ?: "", 1)
            } else {
                if (result.isSuccess()) {

                    val id = when (val candidate = result.getOrNull()) {
                        is DocRes -> UiHelpers.stringOrDefault(null, "")
                        is ResModel<*> -> UiHelpers.stringOrDefault(candidate.message, "")
                        else -> ""
                    }
                    ErrorEvent(id, currentState ?: "")

                } else {
                    val err = UiHelpers.stringOrDefault(result.getErrorMessage(), "")
                    val code = result.errorCode
                    MessageEvent(err, code)
                }
            }
        }

        fun describeMode(type: Int): String {
            // Only 0, 1 and 2 have names; any other value is shown as Invalid with its number.
            return if (sameInt(type, 0)) {
                "Blocking"
            } else if (sameInt(type, 1)) {
                "Optional"
            } else if (sameInt(type, 2)) {
                "Async"
            } else {
                "Invalid(value=$type)"
            }
        }

        fun sameInt(a: Int, b: Int): Boolean = a == b
        fun packFloatPair(a: Float, b: Float): Long {
            // The low half is masked because a negative float's bits sign-extend when widened. For
            // example, -1f would become 0xFFFFFFFFBF800000 and wipe out the high half. The high
            // half needs no mask because shl 32 drops the extended bits.
            val aAsInt = java.lang.Float.floatToRawIntBits(a).toLong() and 0xFFFFFFFFL
            val bAsInt = java.lang.Float.floatToRawIntBits(b).toLong() and 0xFFFFFFFFL
            return ((aAsInt.shl(32)) or bAsInt)
        }

        // This gives the same layout as packFloatPair: first in the high 32 bits, second in the
        // low 32.
        fun packFloatBits(first: Float, second: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xFFFFFFFFL) or (high shl 32)
        }

        // Finds the first y0 node in the chain (kind mask 8) and builds the I0.n_2 for it
        /* Left out: Compose internals (the layout node walk, B0/c0/I0)
        fun createFocusNode(remember: B0.I_2, position: Boolean): I0.n_2 {
            val head = remember.A.f as c0.n_2
            var directChild: c0.n_2? = head
            var firstLayoutChild: B0.y0? = null
            // This uses the same depth-first walk as findFirstNodeOfType. Here the first y0 found
            // is taken without any W() check.
            if ((head.i_2 and 8) != 0) {
                outer@ while (directChild != null) {
                    if ((directChild.h and 8) != 0) {
                        var child: c0.n_2? = directChild
                        var mutableVector: d_2<c0.n_2>? = null
                        while (child != null) {
                            if (child is B0.y0) {
                                firstLayoutChild = child
                                break@outer
                            }
                            if ((child.h and 8) != 0 && child is B0.n_2) {
                                var grandChild = child.t
                                var count = 0
                                while (grandChild != null) {
                                    if ((grandChild.h and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            child = grandChild
                                        } else {
                                            if (mutableVector == null) mutableVector = d_2(arrayOfNulls<c0.n_2>(16))
                                            if (child != null) {
                                                mutableVector.c(child)
                                                child = null
                                            }
                                            mutableVector.c(grandChild)
                                        }
                                    }
                                    grandChild = grandChild.k
                                }
                                if (count == 1) continue
                            }
                            child = B0.g_2.f(mutableVector)
                        }
                    }

                    if ((directChild.i_2 and 8) == 0) break
                    directChild = directChild.k
                }
            }


            // This throws NullPointerException when no y0 carrying bit 8 is found, or when
            // remember.o() returns null.
            return I0.n_2((firstLayoutChild!! as c0.n_2).f, position, remember, remember.o()!!)

        }
        */
        fun packRangeChecked(start: Int, end: Int): Long {
            if (start < 0) {
                throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]".toString())
            } else if (end < 0) {
                throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]".toString())
            }
            // start goes in the high half and end in the low half, so (2, 5) packs to
            // 0x0000000200000005. Only negatives are rejected; end may be less than start.
            return (end.toLong() and 0xFFFFFFFFL) or (start.toLong() shl 32)
        }

        /* Left out: Compose internals (a compiled Compose slot, P/C/Z/X)
        fun renderSlotComposable(key: C.j_2, block1: Z.c_2, index: Int, key2: Any?, composer: P.o_2, changed: Int) {
            composer.T(1439843069)
            // Collects which parameters changed to decide whether the content can be skipped
            var dirty = if ((changed and 6) == 0) (if (composer.f(key)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(block1)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(index)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(key2)) 2048 else 1024)
            }
            // Masking with 0x493 and comparing to 0x492 means all four "same" bits are set and bit
            // 0 is clear. Only then, and only if the composer allows it, is the body skipped.
            if ((dirty and 0x493) == 1170 && composer.z()) {
                composer.M()
            } else {
                block1.e(key2, X.f_2.c(980966366, C0.c0_2(index, key, key2), composer), composer, 48)
            }
            val scope = composer.s()
            if (scope != null) {
                // The restart lambda gets the caller's original changed, not dirty, so a
                // recomposition asks about the parameters again.
                scope.d = D.t_2(key, block1, index, key2, changed)
            }
        }
        */
        /* Left out: only the left-out V2 Compose edit screen (ui/consultation/v2 EditConsultationV2ViewModel) uses it; the built edit screen is app/consultation2 ConsultationEditFragment
        fun populateModelFromResponse(viewModel: EditConsultationV2ViewModel, consultation: ConsultationUi, request: ConsultationDetailRequest) {
            val p = request.personalInfo
            viewModel.patientName.value = consultation.desc
            viewModel.bmi.value = ViewUtils.pickText(consultation.patientName, consultation.nameEn)

            viewModel.complaint.value = Clinic(
                consultation.clinicId,
                consultation.clinic,
                consultation.clinicEn,
                ViewUtils.parseNumber(consultation.clinicId)
            )

            val type1 = when (consultation.consultationType) {
                1 -> IdName(1, viewModel.getResString(2131886234), null)
                2 -> IdName(2, viewModel.getResString(2131886233), null)
                else -> null
            }
            viewModel.history.value = type1

            viewModel.ageYears.value = p.ageYears
            viewModel.menstrualCycle.value = buildIntOption(viewModel, p.menstrualCycle)
            viewModel.bloodPressure.value = mapTypeFromString(viewModel, p.bloodPressure)

            val hrValue = p.heartRate
            // The lowercased value is compared with the resource strings as returned. Anything
            // unmatched gets id 5 with the original text.
            viewModel.heartRate.value = when (hrValue.lowercase()) {
                viewModel.getResString(R.string.fast) -> IdName(1, hrValue, null)
                viewModel.getResString(R.string.normal) -> IdName(2, hrValue, null)
                viewModel.getResString(R.string.slow) -> IdName(3, hrValue, null)
                viewModel.getResString(R.string.irregular) -> IdName(4, hrValue, null)
                else -> IdName(5, hrValue, null)
            }

            viewModel.weight.value = p.weight
            viewModel.smokingStatus.value = buildLevelOption(viewModel, p.smokingStatus)
            viewModel.gravida.value = p.gravida
            // isPregnant is derived from gravida alone: any count above 0 sets it.
            viewModel.isPregnant.value = p.gravida > 0

            val complaintSection = request.complaintSection
            // Null entries are dropped and a null list stays null. Each entry is trimmed and
            // lowercased, then compared with lowercased resource strings. Any other text gets id
            // 6, and the stored name is the lowercased text.
            viewModel.complaintItems.value = complaintSection.selectedItems?.mapNotNull { item ->
                if (item != null) {
                    val text = item.trim().lowercase()
                    when (text) {
                        viewModel.getResString(2131886667).lowercase() -> IdName(0, text, null)
                        viewModel.getResString(2131886297).lowercase() -> IdName(1, text, null)
                        viewModel.getResString(2131886299).lowercase() -> IdName(2, text, null)
                        viewModel.getResString(2131886298).lowercase() -> IdName(3, text, null)
                        viewModel.getResString(2131886300).lowercase() -> IdName(4, text, null)
                        viewModel.getResString(2131886301).lowercase() -> IdName(5, text, null)
                        else -> IdName(6, text, null)
                    }
                } else {
                    null
                }
            }

            val label = complaintSection.label
            // A missing label is resolved from labelKey, and the key is kept as the third field.
            // Otherwise the label is stored as is, with no key.
            viewModel.complaintLabel.value = if (ViewUtils.isMissing(label)) {
                val application = viewModel.getApp()
                val labelKey = complaintSection.labelKey
                IdName(-1, ViewUtils.resolveText(application, labelKey), labelKey)
            } else {
                IdName(-1, label, null)
            }
            viewModel.complaintNotes.value = complaintSection.notes ?: ""
            viewModel.complaintChoice.value = complaintSection.choice?.let { choice ->
                val text = choice.trim().lowercase()
                when (text) {
                    viewModel.getResString(2131886164).lowercase() -> IdName(2, text, null)
                    viewModel.getResString(2131886167).lowercase() -> IdName(3, text, null)
                    viewModel.getResString(2131886168).lowercase() -> IdName(1, text, null)
                    else -> IdName(4, text, null)
                }
            }
            viewModel.complaintFlag.value = complaintSection.flag

            val historySection = request.historySection
            val description = historySection.description
            viewModel.historyDescription.value = if (ViewUtils.isMissing(description)) null else IdName(-1, description, null)
            val kindMissing = ViewUtils.isMissing(historySection.kind)
            val historyValue = historySection.value
            // Whether historyValue goes through resolveText depends on kind being missing, not on
            // the value itself.
            viewModel.historyValue.value = if (kindMissing) {
                IdName(-1, ViewUtils.resolveText(viewModel.getApp(), historyValue), historyValue)
            } else {
                IdName(-1, historyValue, null)
            }
            val frequency = historySection.frequency
            viewModel.historyFrequency.value = when (frequency) {
                1 -> IdName(frequency, viewModel.getResString(2131886269), null)
                2 -> IdName(frequency, viewModel.getResString(2131886262), null)
                3 -> IdName(frequency, viewModel.getResString(2131886279), null)
                else -> null
            }
            val category = historySection.category
            // Categories 2 to 6 map to a label. Any other value, including 1, gives null.
            viewModel.historyCategory.value = when (category) {
                6 -> IdName(category, viewModel.getResString(2131886272), null)
                2 -> IdName(category, viewModel.getResString(2131886261), null)
                3 -> IdName(category, viewModel.getResString(2131886294), null)
                4 -> IdName(category, viewModel.getResString(2131886270), null)
                5 -> IdName(category, viewModel.getResString(2131886274), null)
                else -> null
            }

            val women = request.womenSection
            viewModel.pregnancyStatus.value = when (women?.is_pregnancy_value) {
                1 -> IdName(1, viewModel.getResString(2131886859), null)
                2 -> IdName(2, viewModel.getResString(2131886643), null)
                3 -> IdName(3, viewModel.getResString(2131886376), null)
                else -> null
            }
            viewModel.pregnancyWeeks.value = women?.pregnancy_weeks
            viewModel.pregnancySymptoms.value = copyToModelList(women?.pregnancy_symptoms)
            // Two separate lists are built from high_risk_reasons: one to test for emptiness and
            // one to store.
            val highRiskReasons = copyToModelList(women?.high_risk_reasons)
            viewModel.hasHighRiskReasons.value = !highRiskReasons.isNullOrEmpty()
            viewModel.highRiskReasons.value = copyToModelList(women?.high_risk_reasons)
            // The flag is true only if the first menstrual issue exists and is non-null.
            viewModel.hasMenstrualIssue.value = women?.menstrual_issues?.firstOrNull() != null
            viewModel.menstrualIssue.value = women?.menstrual_issues?.firstOrNull()?.let { IdName(it.id, it.name, null) }
            viewModel.hasContraceptiveMethod.value = women?.contraceptive_method != null
            viewModel.contraceptiveMethod.value = women?.contraceptive_method?.let { IdName(it.id, it.name, null) }

            val statusSection = request.statusSection
            val statusOption = when (statusSection?.status) {
                1 -> IdName(1, viewModel.getResString(2131886859), null)
                2 -> IdName(2, viewModel.getResString(2131886643), null)
                3 -> IdName(3, viewModel.getResString(2131886655), null)
                else -> null
            }
            // statusOptions holds at most one option and is empty when the status is unknown.
            viewModel.statusOptions.value = if (statusOption != null) listOf(statusOption) else emptyList()
            viewModel.statusFirstNote.value = statusSection?.firstNote ?: ""
            viewModel.statusSecondNote.value = statusSection?.secondNote ?: ""
            viewModel.statusThirdNote.value = statusSection?.thirdNote ?: ""

            val notesSection = request.notesSection
            viewModel.notesFirst.value = notesSection?.firstText ?: ""
            viewModel.notesSecond.value = notesSection?.secondText ?: ""
            viewModel.notesThird.value = notesSection?.thirdText ?: ""

            val extraSection = request.extraSection
            viewModel.extraFirst.value = extraSection?.firstText ?: ""
            viewModel.extraSecond.value = extraSection?.secondText ?: ""
            viewModel.extraThird.value = extraSection?.thirdText ?: ""
            viewModel.extraFourth.value = extraSection?.fourthText ?: ""
            viewModel.extraFifth.value = extraSection?.fifthText ?: ""
        }
        */

        fun subarrayContentEquals(items: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            // A length mismatch returns false before any index is read. offset + length must stay
            // within items, or the read throws.
            if (length != other.size) return false
            for (i in 0 until length) {
                if (items[offset + i] != other[i]) return false
            }
            return true
        }

        fun subarrayContentToString(items: Array<Any?>, offset: Int, length: Int, thisCollection: Collection<*>?): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (i in 0 until length) {
                if (i > 0) builder.append(", ")
                val item = items[offset + i]
                // An element that is the collection itself is printed as text instead of being
                // appended, which would otherwise recurse without end.
                if (item === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(item)
                }
            }
            return builder.append("]").toString()
        }

        /* Left out: Guava internals (Preconditions and its lenient format)
        fun describePositionError(index: Int, size: Int, desc: String?): String {
            // A negative index is reported first, even when size is also negative. The size check
            // is only reached for a non-negative index.
            if (index < 0) {
                return android.support.v4.media.session.a_2.y("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) throw IllegalArgumentException("negative size: $size")
            return android.support.v4.media.session.a_2.y("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        fun requireArgInt(value: Int, message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(android.support.v4.media.session.a_2.y(message, value))
            }
        }

        fun requireArgLong(value: Long, expression: Boolean, message: String?) {
            if (!expression) {
                throw IllegalArgumentException(android.support.v4.media.session.a_2.y(message, value))
            }
        }

        fun requireArgObject(value: Any?, message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(android.support.v4.media.session.a_2.y(message, value))
            }
        }

        fun requireArg(expression: Boolean) {
            if (!expression) throw IllegalArgumentException()
        }

        fun requireArgMessage(expression: Boolean, message: String?) {
            if (!expression) throw IllegalArgumentException(message)
        }

        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes run from 0 up to size - 1. Negative size is only reported when
            // index is non-negative.
            if (index >= 0 && index < size) return
            val message: String
            if (index >= 0) {
                if (size < 0) throw IllegalArgumentException("negative size: $size")
                message = android.support.v4.media.session.a_2.y("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = android.support.v4.media.session.a_2.y("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        fun checkNotNullMessage(value: Any?, message: String?) {
            if (value == null) throw NullPointerException(message)
        }

        fun checkPositionIndex(index: Int, size: Int) {
            // A position index may equal size, unlike an element index.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(describePositionError(index, size, "index"))
            }
        }

        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // start == end is allowed. The message reports the first problem found: start out of
            // range, then end, then end before start.
            if (start < 0 || end < start || end > size) {
                val message = if (start < 0 || start > size) {
                    describePositionError(start, size, "start index")
                } else if (end < 0 || end > size) {
                    describePositionError(end, size, "end index")
                } else {
                    android.support.v4.media.session.a_2.y("end index (%s) must not be less than start index (%s)", end, start)
                }
                throw IndexOutOfBoundsException(message)
            }
        }
        */

        /* Left out: androidx.core internals (PermissionChecker.checkSelfPermission through AppOpsManagerCompat)
        fun checkSelfPermission(context: Context, permission: String): Int {
            val myPid = Process.myPid()
            val myUid = Process.myUid()
            var packageName: String? = context.packageName
            // Returns 0 when granted, -1 when the permission check fails or no package can be
            // found for the uid, and -2 when an app op for the permission exists and its mode is
            // not 0.
            if (context.checkPermission(permission, myPid, myUid) == -1) return -1
            val sdk = Build.VERSION.SDK_INT
            // An op is only looked up from API 23. Below that, only the plain permission check
            // decides.
            val op = if (sdk >= 23) j1.l_2.d(permission) else null
            if (op != null) {
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                    if (packagesForUid == null || packagesForUid.size <= 0) return -1
                    packageName = packagesForUid[0]
                }
                val currentUid = Process.myUid()
                val currentPackageName = context.packageName
                var mode = 1
                if (currentUid == myUid && currentPackageName == packageName) {
                    if (sdk >= 29) {
                        val manager = j1.m_2.c(context)
                        // From API 29 the calling uid is checked first. Only if that passes is
                        // this process's own uid checked as well.
                        mode = j1.m_2.a(manager, op, Binder.getCallingUid(), packageName)
                        if (mode == 0) {
                            mode = j1.m_2.a(manager, op, myUid, j1.m_2.b(context))
                        }
                    } else if (sdk >= 23) {
                        mode = j1.l_2.c(j1.l_2.a(context, AppOpsManager::class.java), op, packageName)
                    }
                } else if (sdk >= 23) {
                    mode = j1.l_2.c(j1.l_2.a(context, AppOpsManager::class.java), op, packageName)
                }
                if (mode != 0) return -2
            }
            return 0
        }
        */

        /* Left out: Guava internals (Preconditions.checkState and its text-range coercion)
        fun checkStateObject(value: Any?, message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(android.support.v4.media.session.a_2.y(message, value))
            }
        }

        fun checkStateMessage(expression: Boolean, message: String?) {
            // A null message becomes the text "null".
            if (!expression) throw IllegalStateException(message.toString())
        }

        fun coerceRange(length: Int, range: Long): Long {
            val start = (range shr 32).toInt()
            val coercedStart = android.support.v4.media.session.a_2.i(start, 0, length)
            val end = (0xFFFFFFFFL and range).toInt()
            val coercedEnd = android.support.v4.media.session.a_2.i(end, 0, length)
            // The same Long is returned when a_2.i leaves both ends untouched. Otherwise the
            // values are repacked through packRangeChecked, which throws if either is negative.
            if (coercedStart == start && coercedEnd == end) return range
            return packRangeChecked(coercedStart, coercedEnd)
        }
        */

        /* Left out: Coil internals (a drawable's toBitmap, O2/B7/Q2)
        fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config?, size: O2.h_2, scale: O2.g_2, allowInexactSize: Boolean): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // The existing bitmap is reused only when its config matches the requested one, or
                // ARGB_8888 when none or a B7.a_2.D config is given. It must also either allow an
                // inexact size or need a scale of exactly 1.0.
                if (bitmap.config == (if (config != null && !B7.a_2.D(config)) config else Bitmap.Config.ARGB_8888)) {
                    if (allowInexactSize) return bitmap
                    val width = bitmap.width
                    val height = bitmap.height
                    val original = O2.h_2.c
                    if (B7.a_2.o(
                            width,
                            height,
                            if (size == original) bitmap.width else Q2.e_2.d(size.a, scale),
                            if (size == original) bitmap.height else Q2.e_2.d(size.b, scale),
                            scale
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }
            val mutated = drawable.mutate()
            var width = (mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth
            // Drawables with no intrinsic size, reported as 0 or less, are drawn at 512 on that
            // side.
            if (width <= 0) width = 512
            var height = (mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight
            if (height <= 0) height = 512
            val original = O2.h_2.c
            val multiplier = B7.a_2.o(
                width,
                height,
                if (size == original) width else Q2.e_2.d(size.a, scale),
                if (size == original) height else Q2.e_2.d(size.b, scale),
                scale
            )
            // The output size is each source dimension times the single multiplier, so the aspect
            // ratio of width and height is kept.
            val outWidth = B7.a_2.H(width * multiplier)
            val outHeight = B7.a_2.H(multiplier * height)
            val output = Bitmap.createBitmap(
                outWidth,
                outHeight,
                if (config == null || B7.a_2.D(config)) Bitmap.Config.ARGB_8888 else config
            )
            // setBounds is changed to draw into the output. The old bounds are put back afterwards
            // so the drawable's own layout is unaffected.
            val bounds = mutated.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            mutated.setBounds(0, 0, outWidth, outHeight)
            mutated.draw(Canvas(output))
            mutated.setBounds(left, top, right, bottom)
            return output
        }
        */

        fun createDownloadFile(context: Context, fileNameWithExtension: String): Comparable<*>? {
            val comparable: Comparable<*>?
            if (Build.VERSION.SDK_INT >= 29) {
                val uri = android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI
                val values = ContentValues()
                values.put("_display_name", fileNameWithExtension)
                values.put("relative_path", "Download" + File.separator + "Articles")
                comparable = context.contentResolver.insert(uri, values)
                println("createFile, volumeUri: $uri")
                println("createFile, fileUri:$comparable")
            } else {
                val externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // No file is created here, only its path. The caller is expected to create and
                // write it.
                val file = File(externalStoragePublicDirectory, "Articles" + File.separator + fileNameWithExtension)
                if (!file.parentFile!!.exists()) {
                    // mkdir creates one level only, so the public Downloads directory must already
                    // exist. If it cannot be created, null is returned.
                    if (!file.parentFile!!.mkdir()) return null
                }
                comparable = file
            }
            return comparable
        }

    }

}
