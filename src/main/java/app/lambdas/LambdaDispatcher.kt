package app.lambdas

/* Left out: the imports of the left-out cases (Compose, kotlinx, other versions)
import B0.L_2
import B0.M
import B0.f_2
import B0.j0_2
import L.L0_2
import L.O0_2
import L.P0_2
import android.graphics.RectF
import android.widget.EditText
import article.CreateArticleBinding
import auth.AuthRepository
import auth.SignInResult
import base.Failure
import base.Outcome
import base.StateEvents
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import dialogs.AppDialog
import errors.AppError
import ext.isBlankText
import java.util.ArrayList
import landing.ConsultationTask
import landing.LandingTask
import app.listeners.ReservedFormsFragment
import reservedformsvm.SendReservedFormTask
import views.textValue
*/
import K3.BaseViewHolder
import android.widget.ImageView
import android.widget.TextView
import app.consultation.assign.AssignToDoctorFragment
import ext.orDefault
import app.selection.SelectableItem
import app.consultation.model.DoctorUi
import app.consultation2.ConsultationAssignToDoctorFragment
import views.loadImage
import com.solletor.tabibipatients.ui.widget.AnnotationEditText
import com.solletor.tabibipatients.ui.widget.TextStyleToolBarView
import app.ui.binding.DiscussCreateBinding as CreateDiscussBinding
import text.emoji.AnnotationBinding as EditorBinding
import ext.gone
import ext.visible
import app.consultation2.CreateConsultationFragment as EditingFragment
import android.view.View
import android.widget.RadioButton
import app.dialog.BaseDialogFragment
import app.ui.gallery.ConsultationNavigation
import app.ui.gallery.LandingLambda
import com.solletor.tabibipatients.ui.LandingActivity

/**
 * Two-argument lambdas sharing one class; [caseIndex] selects the body and [capture] holds the captured value.
 */
public class LambdaDispatcher(@JvmField public val capture: Any?, @JvmField public val caseIndex: Int) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  /**
   * Wraps another two-argument lambda and always selects case 11.
   */
  constructor(e: Function2<*, *, *>) : this(e, 11)

  override fun invoke(p0: Any?, p1: Any?): Any? {
    when(caseIndex) {
      /* Left out: cases 0, 1, 3-13 and 15 are Compose and kotlinx internals (node coordinator, composer, recomposer, snapshot observer, flow invariant, saveable registry, sheet anchors); case 2 is another version of the reserved forms' comment dialog, which app/listeners/ReservedFormsDialogClickHandler serves; case 14 is another version of the Google sign-in completion that app/coroutines/Completable.kt serves
      0 -> {
          val canvas = p0 as j0.p_2
          val layer = p1 as m0.b_2
          val coordinator = capture as j0_2
          if (coordinator.q.F()) {
              val snapshotObserver = (L_2.a(coordinator.q) as C0.z_2).snapshotObserver
              snapshotObserver.a(coordinator, f_2.i, M(coordinator, canvas, layer, 1))
              coordinator.H = false
          } else {
              coordinator.H = true
          }
          return Unit
      }
      1 -> {
          val it = p0 as P.o_2
          // it.M() runs only when the low two bits of p1 equal 2 and it.z() is true. Every other
          // combination calls the captured lambda.
          if ((p1 as Number).toInt() and 3 != 2 || !it.z()) {
              (capture as C0.a_2).a(0, it)
          } else {
              it.M()
          }
          return Unit
      }
      2 -> {
          val view = p0 as View
          val dialog = p1 as AppDialog
          val id = view.id
          if (id == 2131362435) {
              val text = (AppDialog.viewById(dialog, 2131362437) as EditText).textValue()
              val length = text.length
              val fragment = capture as ReservedFormsFragment
              // Empty text and text under 10 characters each set their own field error and keep
              // the dialog open.
              if (length == 0) {
                  (AppDialog.viewById(dialog, 2131362437) as EditText).error = fragment.getString(2131886447)
              } else if (text.length < 10) {
                  (AppDialog.viewById(dialog, 2131362437) as EditText).error = fragment.getString(2131886634)
              } else {
                  val vm = fragment.viewModel()
                  // Text here is at least 10 characters. Text that is still blank emits state code
                  // 2 instead of sending the form.
                  val code = if (text.isBlankText()) {
                      2
                  } else if (text.length < 10) {
                      4
                  } else {
                      -1
                  }
                  if (code != -1) {
                      StateEvents.emit(vm, vm.state, null, code, 1)
                  } else {
                      android.support.v4.media.session.a_2.x(vm, SendReservedFormTask(vm, text, null))
                  }
              }
          } else if (id == 2131362434) {
              dialog.dismiss()
          }
          return Unit
      }
      3 -> {
          val value = (p1 as Number).toLong()
          return if (K.k0_2.a(capture as K.g0_2, value)) value else null
      }
      4 -> {
          val position = (p1 as i0.c_2).a
          (capture as G.i0_2).d(position)
          return Unit
      }
      5 -> {
          val first = (p0 as K.n_2).c()
          val second = (p1 as K.n_2).c()
          val coordinates = capture as z0.p_2
          // An element whose c() is null is placed at 0L, so it sorts with positions whose
          // coordinate is zero.
          val firstPosition = if (first != null) coordinates.F(first, 0L) else 0L
          val secondPosition = if (second != null) coordinates.F(second, 0L) else 0L
          // Same row: order by x, otherwise by y
          return if (i0.c_2.e(firstPosition) == i0.c_2.e(secondPosition)) {
              t0.c_2.q(i0.c_2.d(firstPosition), i0.c_2.d(secondPosition))
          } else {
              t0.c_2.q(i0.c_2.e(firstPosition), i0.c_2.e(secondPosition))
          }
      }
      6 -> {
          val rect = app.canvas.H_2.C(p0 as RectF)
          val other = app.canvas.H_2.C(p1 as RectF)
          return when ((capture as K0.C_2).f) {
              0 -> rect.g(other)
              else -> {
                  // Whether the centre of the first rect lies inside the second
                  val center = rect.b()
                  // The left and top edges are inclusive and the right and bottom edges exclusive,
                  // so a centre on a shared edge falls in only one rect.
                  i0.c_2.d(center) >= other.a && i0.c_2.d(center) < other.c && i0.c_2.e(center) >= other.b &&
                      i0.c_2.e(center) < other.d
              }
          }
      }
      7 -> {
          val size = (p0 as W0.j_2).a
          val height = W0.a_2.g((p1 as W0.a_2).a)
          val sheet = capture as O0_2
          val anchorsBuilder = L0_2(height, sheet, size)
          val anchors = L.Q_2()
          anchorsBuilder.d(anchors)
          val anchorMap = anchors.a
          val newAnchors = L.w0_2(anchorMap)
          val state = sheet.b
          val hasAnchors = (state.d().a as Map<*, *>).size > 0
          var target = (state.g as P.d0_2).value as P0_2
          // The current target is replaced when anchors already existed or the new anchors lack
          // it.
          if (hasAnchors || !anchorMap.containsKey(target)) {
              val ordinal = ((state.j as P.C_2).value as P0_2).ordinal
              target = P0_2.Hidden
              // Ordinal 0 keeps Hidden. Ordinals 1 and 2 prefer HalfExpanded, then Expanded, and
              // fall back to Hidden if neither anchor exists. Any other ordinal throws.
              if (ordinal != 0) {
                  if (ordinal != 1 && ordinal != 2) {
                      throw NoWhenBranchMatchedException()
                  }
                  if (anchorMap.containsKey(P0_2.HalfExpanded)) {
                      target = P0_2.HalfExpanded
                  } else if (anchorMap.containsKey(P0_2.Expanded)) {
                      target = P0_2.Expanded
                  }
              }
          }
          return Pair(newAnchors, target)
      }
      8 -> {
          val changed = p0 as Set<*>
          val recomposer = capture as P.r0_2
          var continuation: Any? = null
          synchronized(recomposer.b) {
              // Changes are recorded only while the state is at least Idle. Otherwise the whole
              // set is dropped.
              if ((recomposer.r.value as P.l0_2) >= P.l0_2.Idle) {
                  val invalidations = recomposer.g
                  if (changed is R.f_2) {
                      // Walk the occupied slots of the backing hash set
                      val scatter = changed.f
                      val elements = scatter.b
                      val metadata = scatter.a
                      // With fewer than two metadata words, lastIndex is negative and no slot is
                      // visited.
                      val lastIndex = metadata.size - 2
                      if (lastIndex >= 0) {
                          var i = 0
                          while (true) {
                              var word = metadata[i]
                              // A word is skipped only when every byte has its high bit set and
                              // its low bit clear, so words with no occupied slot are never
                              // scanned byte by byte.
                              if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                  // 8 for every word before lastIndex and 7 for the word at
                                  // lastIndex. With lastIndex = 3: i = 0 gives 0 - 3 = -3, inv =
                                  // 2, ushr 31 = 0, so count 8. i = 3 gives inv(0) = -1, ushr 31 =
                                  // 1, so count 7.
                                  val count = 8 - ((i - lastIndex).inv() ushr 31)
                                  for (j in 0 until count) {
                                      // A byte below 128 marks an occupied slot. Its element sits
                                      // at word index times 8 plus the byte position.
                                      if ((word and 0xffL) < 128L) {
                                          val element = elements[(i shl 3) + j]
                                          // An a0.u_2 element counts only when f(1) is true. Every
                                          // other element is always added.
                                          if (element !is a0.u_2 || element.f(1)) {
                                              invalidations.a(element)
                                          }
                                      }
                                      // Moves the next slot's byte into the low 8 bits.
                                      word = word shr 8
                                  }
                                  // Only the word at lastIndex yields a count other than 8, so
                                  // this ends the walk after that word.
                                  if (count != 8) {
                                      break
                                  }
                              }
                              if (i == lastIndex) {
                                  break
                              }
                              i++
                          }
                      }
                  } else {
                      for (element in changed) {
                          if (element is a0.u_2 && !element.f(1)) {
                              continue
                          }
                          invalidations.a(element)
                      }
                  }
                  continuation = recomposer.x()
              }
          }
          // The resume runs after the synchronized block, so resumed code never runs while
          // recomposer.b is held.
          if (continuation != null) {
              (continuation as L7.g_2).resumeWith(Unit)
          }
          return Unit
      }
      9 -> {
          val changed = p0 as Set<*>
          if (changed is R.f_2) {
              // Walk the occupied slots of the backing hash set
              val scatter = changed.f
              val elements = scatter.b
              val metadata = scatter.a
              val lastIndex = metadata.size - 2
              if (lastIndex >= 0) {
                  var i = 0
                  while (true) {
                      var word = metadata[i]
                      if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                          val count = 8 - ((i - lastIndex).inv() ushr 31)
                          for (j in 0 until count) {
                              if ((word and 0xffL) < 128L) {
                                  val element = elements[(i shl 3) + j]
                                  // The first qualifying element triggers a single m call with the
                                  // whole set, and the lambda returns right away. m is never
                                  // called per element.
                                  if (element !is a0.u_2 || element.f(4)) {
                                      (capture as N7.c_2).m(changed)
                                      return Unit
                                  }
                              }
                              word = word shr 8
                          }
                          if (count != 8) {
                              break
                          }
                      }
                      if (i == lastIndex) {
                          break
                      }
                      i++
                  }
              }
              return Unit
          }
          // A plain Set uses the same a0.u_2 / f(4) filter as the slot walk above.
          for (element in changed) {
              if (element is a0.u_2 && !element.f(4)) {
                  continue
              }
              (capture as N7.c_2).m(changed)
              return Unit
          }
          return Unit
      }
      10 -> {
          val count = (p0 as Number).toInt()
          val element = p1 as q7.g_2
          val key = element.key
          val collectElement = (capture as P7.s_2).g.C(key)
          if (key === L7.u_2.g) {
              val collectJob = collectElement as L7.c0_2?
              // Nearest ancestor job that is not a scope coroutine
              var emissionParent: L7.c0_2? = null
              var job = element as L7.c0_2?
              while (job != null) {
                  if (job === collectJob || job !is Q7.p_2) {
                      emissionParent = job
                      break
                  }
                  job = job.parent
              }
              // If the emitting job differs from the collector's job, the flow was emitted from
              // another coroutine, and this throws.
              if (emissionParent !== collectJob) {
                  throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                      emissionParent + ", expected child of " + collectJob +
                      ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
              }
              // The count goes up only when the collector has a job under this key. With no job,
              // the count is returned unchanged.
              return if (collectJob != null) count + 1 else count
          }
          // Int.MIN_VALUE marks a context element that differs from the collector's. Equal
          // elements add 1 to the count.
          return if (element !== collectElement) Int.MIN_VALUE else count + 1
      }
      11 -> {
          val scope = p0 as Z.b_2
          val list = (capture as Function2<Any?, Any?, Any?>).invoke(scope, p1) as List<*>
          val size = list.size
          for (i in 0 until size) {
              val item = list[i]
              if (item != null) {
                  val registry = scope.g
                  // Every non-null item must pass registry.a. Null items and a null registry are
                  // never checked.
                  if (registry != null && !registry.a(item)) {
                      throw IllegalArgumentException("item can't be saved")
                  }
              }
          }
          // An empty list gives null. A non-empty list is copied into a new ArrayList.
          return if (list.isNotEmpty()) ArrayList(list) else null
      }
      12 -> {
          val it = p0 as P.o_2
          if ((p1 as Number).toInt() and 3 != 2 || !it.z()) {
              ((capture as P.W_2).value as Function2<Any?, Any?, Any?>).invoke(it, 0)
          } else {
              it.M()
          }
          return Unit
      }
      13 -> {
          val changed = p0 as Set<*>
          // The pending value grows from null, to the set itself, to a list of two sets, to longer
          // lists with each set appended.
          while (true) {
              val observer = capture as a0.s_2
              val pending = observer.b
              val old = pending.get()
              val updated: Collection<*> = if (old == null) {
                  changed
              } else if (old is Set<*>) {
                  listOf(old, changed)
              } else if (old is List<*>) {
                  old + listOf(changed)
              } else {
                  P.d_2.v("Unexpected notification")
              }
              // The CAS is retried while the reference still holds old. If another writer changed
              // it, the outer loop rebuilds updated from the new value.
              do {
                  if (pending.compareAndSet(old, updated)) {
                      // Dispatch happens only after this notification is stored. A failed CAS
                      // never dispatches.
                      if (a0.s_2.a(observer)) {
                          (observer.a as y7.c_2).d(K.S_2(observer, 18))
                      }
                      return Unit
                  }
              } while (pending.get() === old)
          }
      }
      14 -> {
          val task = p0 as Task<*>
          val continuation = p1 as q7.d_2
          if (task.isSuccessful) {
              // Stays false when the result or its additional user info is null.
              var isNewUser = false
              val result = task.result as AuthResult?
              if (result != null) {
                  val additionalUserInfo = result.additionalUserInfo
                  if (additionalUserInfo != null && additionalUserInfo.isNewUser) {
                      isNewUser = true
                  }
              }
              println("isNewUser:$isNewUser")
              val email = (task.result as AuthResult?)?.user?.email
              // A null email becomes the orDefault("") value.
              continuation.resumeWith(Outcome(SignInResult(isNewUser, email.orDefault(""))))
          } else {
              val firebaseException = task.exception as? FirebaseException
              val mapped = if (firebaseException != null) {
                  AuthRepository.mapException(capture as AuthRepository, firebaseException)
              } else {
                  null
              }
              val code: Int? = mapped?.first
              var message: String? = mapped?.second
              if (message == null) {
                  message = task.exception?.message.orDefault("")
              }
              // 25 is used when the exception is not a FirebaseException or mapException returns
              // no code. The message falls back to the exception's own message.
              continuation.resumeWith(Outcome(Failure(AppError(code ?: 25, message, null))))
          }
          return Unit
      }
      15 -> {
          val accumulator = p0 as c0.o_2
          var element: c0.o_2 = p1 as c0.m_2
          if (element is c0.j_2) {
              val factory = element.c
              val composer = capture as P.o_2
              element = c0.a_2.c(composer, (factory as y7.f_2).b(c0.l_2.a, composer, 0) as c0.o_2)
          }
          return accumulator.e(element)
      }
      */
      16 -> {
          val view = p0 as View
          val dialog = p1 as BaseDialogFragment
          val dialogView = dialog.view
          // 2 when radio button 2131361958 is checked. A missing dialog view or missing button
          // gives 1.
          val type = if (dialogView != null && dialogView.findViewById<RadioButton>(2131361958)?.isChecked == true) {
              2
          } else {
              1
          }
          val id = view.id
          val activity = capture as LandingActivity
          // Ids other than these three leave the dialog open.
          if (id == 2131362708) {
              LandingActivity.startRevealAnimation(activity, LandingLambda(activity, 2))
              dialog.dismiss()
          } else if (id == 2131362742) {
              LandingActivity.startRevealAnimation(activity, ConsultationNavigation(activity, type, 0))
              dialog.dismiss()
          } else if (id == 2131362441) {
              LandingActivity.startRevealAnimation(activity, ConsultationNavigation(activity, type, 1))
              dialog.dismiss()
          }
          return Unit
      }
      17 -> {
          val holder = p0 as BaseViewHolder
          val item = holder.getItem() as SelectableItem?
          if (item != null) {
              (holder.get(2131362350) as ImageView).loadImage((item.item as DoctorUi).avatar, isCircle = true)
              val nameView = holder.get(2131362365) as TextView
              nameView.text = ((holder.getItem() as SelectableItem?)?.item as DoctorUi?)?.nameAr
              holder.get<View>(2131362356).visible()
              val countView = holder.get(2131362356) as TextView
              val count = ((holder.getItem() as SelectableItem?)?.item as DoctorUi?)?.consultationCount
              val countText = count.toString().orDefault("0")
              val resources = (capture as ConsultationAssignToDoctorFragment).resources
              // Stays 0 when the item or its Category is null, so the plural form for 0 is chosen.
              var quantity = 0
              val current = holder.getItem() as SelectableItem?
              if (current != null) {
                  val category = current.item as DoctorUi?
                  if (category != null) {
                      quantity = category.consultationCount
                  }
              }
              countView.text = countText + " " + resources.getQuantityString(2131755008, quantity)
              (holder.get(2131362351) as RadioButton).isChecked = item.checked
              holder.setOnItemClick(holder.itemView)
          }
          return Unit
      }
      18 -> {
          if ((p0 as View).id == 2131362126) {
              val fragment = capture as EditingFragment
              // Set before onBackPressed so that call sees the flag already true.
              fragment.isBusy = true
              fragment.activity?.onBackPressed()
          }
          return Unit
      }
      19 -> {
          val binding = capture as EditorBinding
          val hasSelection = (binding.chatInputText as AnnotationEditText).hasSelection()
          val bar = binding.chatInputTextStyleToolBar as TextStyleToolBarView
          if (hasSelection) {
              bar.visible()
          } else {
              bar.gone()
          }
          return Unit
      }
      20 -> {
          val holder = p0 as BaseViewHolder
          val item = holder.getItem() as SelectableItem?
          if (item != null) {
              (holder.get(2131362350) as ImageView).loadImage((item.item as DoctorUi).avatar, isCircle = true)
              val nameView = holder.get(2131362365) as TextView
              nameView.text = ((holder.getItem() as SelectableItem?)?.item as DoctorUi?)?.nameAr
              holder.get<View>(2131362356).visible()
              val countView = holder.get(2131362356) as TextView
              val count = ((holder.getItem() as SelectableItem?)?.item as DoctorUi?)?.consultationCount
              val countText = count.toString().orDefault("0")
              val resources = (capture as AssignToDoctorFragment).resources
              var quantity = 0
              val current = holder.getItem() as SelectableItem?
              if (current != null) {
                  val category = current.item as DoctorUi?
                  if (category != null) {
                      quantity = category.consultationCount
                  }
              }
              countView.text = countText + " " + resources.getQuantityString(2131755008, quantity)
              (holder.get(2131362351) as RadioButton).isChecked = item.checked
              holder.setOnItemClick(holder.itemView)
          }
          return Unit
      }
      /* Left out: case 21 is another version of the article editor's selection callback, which ArticleCreateFragment sets itself (its toolbar shows while text is selected); case 22 is Compose internals (a scrollable node's scroll-by launch)
      21 -> {
          val binding = capture as CreateArticleBinding
          val hasSelection = (binding.createArticleEditText as AnnotationEditText).hasSelection()
          val bar = binding.createArticleTextStyleBar as TextStyleToolBarView
          if (hasSelection) {
              bar.visible()
          } else {
              bar.gone()
          }
          return Unit
      }
      22 -> {
          val x = (p0 as Number).toFloat()
          val y = (p1 as Number).toFloat()
          val node = capture as z.q0_2
          L7.A_2.v(node.f0(), null, null, z.o0_2(node, x, y, null), 3)
          // Always reports true once the job is started, whatever it later does.
          return true
      }
      */
    }
    // Any caseIndex outside 0 to 22 ends up here and expects a CreateDiscussBinding capture.
    val binding = capture as CreateDiscussBinding
    val hasSelection = binding.discussEditText.hasSelection()
    val bar = binding.textStyleToolBar
    if (hasSelection) {
        bar.visible()
    } else {
        bar.gone()
    }
    return Unit
  }
}
