/*
 * Packs many small no-argument callbacks into one Function0, where the integer kind picks a branch
 * in invoke() and target and argument are untyped values that each branch casts to the types it
 * needs. A kind paired with objects of the wrong types therefore fails with ClassCastException
 * when invoked, not when built. Most branches resolve a ViewModelProvider.Factory: they force a
 * Lazy owner and take its default factory, falling back to the target's default factory. The other
 * branches pass a selection to a Function1, open the landing activity, store and broadcast a
 * language code, or start a chat fetch. No state changes between calls; the three constructor
 * values are all a branch reads.
 */
package app.contact

/* Left out: Compose's and coroutines' internals of the library cases below
import B0.g_2
import a0.p_2
*/
import android.support.v4.media.session.a_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.consultation.assign.AssignToDoctorFragment
import app.consultation2.ConsultationAssignToDoctorFragment
import app.consultation2.AssignLambdas
import app.injection.BaseFragment
import app.model2.IdName
import app.profile.MoreFragment
import app.selection.SelectableItem
import app.ui.adapter2.MessageChatFragment
import app.ui.base.EventBus
import app.ui.base.EventLiveData
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.doctor.DoctorRateFragment
import com.solletor.tabibipatients.uidoctor.LandingActivity
import com.solletor.tabibipatients.uidoctor.vm.MessageChatVM
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
/* Left out: Compose's internals of the library cases below
import g0.b_2
import g0.c_2
import h0.r_2
*/
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
/* Left out: Compose's internals of the library cases below
import x.F_2
import z0.K_2
*/

// One Function0 shared by several call sites; [kind] selects what invoke() does.
class DispatchLambda(val kind: Int, val target: Any?, val argument: Any?) :
    Lambda<Any?>(0), Function0<Any?> {
    /**
     * The result is a factory for the factory-resolving kinds and Unit for the action kinds, so
     * the caller must know which one its kind produces, since the declared type is Any?.
     */
    override fun invoke(): Any? {
        // Any kind value without its own branch, including negative or large numbers, reaches the
        // final else branch instead of failing.
        when (kind) {
            0 -> {
                // Reading Lazy.value runs the initializer on first access, so the owner may be
                // created here; a value that is not a ViewModelStoreOwner throws before any
                // factory is chosen.
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                // If the owner also implements HasDefaultViewModelProviderFactory, its own factory
                // is used. If it is only a ViewModelStoreOwner, the as? cast gives null and the
                // elvis operator falls through to target, which then must implement that
                // interface.
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                // The factory is returned without change and is not cached, so each invoke() reads
                // the owner's property again.
                return factory
            }
            /* Left out: Compose internals (R8 merged a Compose runtime lambda in)
            1 -> {
                (target as b_2).u.d(argument as c_2)
                return Unit
            }
            */
            2 -> {
                // The check runs on target while the launch runs on argument, so both must be
                // given. When the activity is not active, nothing is started and the branch still
                // returns Unit.
                if ((target as BaseFragment).isActivityActive()) {
                    // The options for startActivityWith come from the shared landingIntentCallback
                    // value, and the second argument is passed as null.
                    val options = AssignLambdas.landingIntentCallback
                    (argument as ConsultationAssignToDoctorFragment).startActivityWith(LandingActivity::class.java, null, options)
                }
                return Unit
            }
            // Same steps as kind 0, except the fallback cast is to
            // ConsultationAssignToDoctorFragment, so target must be that fragment or a subclass.
            3 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ConsultationAssignToDoctorFragment).defaultViewModelProviderFactory
                return factory
            }
            // Kinds 4 through 7 repeat kind 0 step for step: the Lazy owner's factory first, then
            // the target's as a fallback.
            4 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
            5 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
            6 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
            7 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
            /* Left out: Compose internals (a focus lambda merged in by R8)
            8 -> {
                val result = (argument as r_2).r0()
                (target as Ref.ObjectRef<Any?>).element = result
                return Unit
            }
            */
            9 -> {
                (target as Function1<IdName, Any?>).invoke(argument as IdName)
                // Kinds 9 and 10 pass argument unchanged to the target callback; whatever the
                // callback returns is discarded and Unit is returned in its place.
                return Unit
            }
            10 -> {
                (target as Function1<SelectableItem, Any?>).invoke(argument as SelectableItem)
                return Unit
            }
            11 -> {
                // Keeps only checked items in their original order. For example, A checked, B
                // unchecked and C checked give [A, C]. An empty list, or one with nothing checked,
                // still invokes the callback, with an empty list.
                val destination = (argument as List<*>).filter { (it as SelectableItem).checked }
                // Each kept item's payload must be an IdName; one that is not throws here, and the
                // callback is never invoked with a partial list.
                val ids = destination.map { (it as SelectableItem).item as IdName }
                (target as Function1<List<IdName>, Any?>).invoke(ids)
                return Unit
            }
            // Kinds 12 and 13 use the same factory resolution as kind 0, with the generic
            // interface fallback on target.
            12 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
            13 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
            14 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as DoctorRateFragment).defaultViewModelProviderFactory
                return factory
            }
            // Kinds 15, 16, 17, 19, 20, 21 and 24 resolve the factory the same way as kind 0.
            15 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
            16 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
            17 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
            18 -> {
                // The context is obtained first; if requireContext throws, neither the save nor
                // the event below happens.
                val context = (target as MoreFragment).requireContext()
                val key = argument as String
                // The code is saved before the event is set, so anything that reads the saved code
                // while reacting to the event sees the new key.
                UiHelpers.saveLanguageCode(context, key)
                (EventBus.languageEvent as EventLiveData<String>).setValue(key)
                // The language branch returns Unit; observers of languageEvent receive the key
                // through the event bus, not through this return value.
                return Unit
            }
            19 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
            20 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
            21 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
            22 -> {
                // chatViewModel is read through .value, which may create the view model on first
                // use; the result must be a MessageChatVM.
                val viewModel = (target as MessageChatFragment).chatViewModel.value as MessageChatVM
                // argument is the only value here cast as nullable, so a null chat id is accepted
                // and handed to stringOrDefault together with the empty default.
                val cId = UiHelpers.stringOrDefault(argument as String?, "")
                // The chat is fetched inside a block launched in the view model's scope, not
                // called directly here.
                viewModel.viewModelScope.launch { viewModel.fetchChat(cId) }
                // Returns as soon as the coroutine is launched, before fetchChat finishes. Because
                // the job belongs to viewModelScope, clearing the view model cancels a fetch still
                // in progress.
                return Unit
            }
            // Like kind 0, but the fallback requires target to be a MessageChatFragment.
            23 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as MessageChatFragment).defaultViewModelProviderFactory
                return factory
            }
            24 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
            25 -> {
                // Same guarded launch as kind 2, except that argument must be an
                // AssignToDoctorFragment.
                if ((target as BaseFragment).isActivityActive()) {
                    val options = AssignLambdas.landingIntentCallback
                    (argument as AssignToDoctorFragment).startActivityWith(LandingActivity::class.java, null, options)
                }
                return Unit
            }
            // Like kind 0, but the fallback factory comes from target cast to
            // AssignToDoctorFragment.
            26 -> {
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as AssignToDoctorFragment).defaultViewModelProviderFactory
                return factory
            }
            /* Left out: coroutines' channel and Compose's composition-local internals, merged in by R8
            27 -> {
                (target as N7.g_2).m(argument as Number?)
                return Unit
            }
            28 -> {
                val local = K_2.a
                val value = g_2.i(argument as F_2, local)
                (target as Ref.ObjectRef<Any?>).element = value
                return Unit
            }
            */
            else -> {
                // The default branch also expects a Lazy owner in argument, so an unexpected kind
                // with a non-Lazy argument throws here rather than returning null.
                val v = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factory = (v as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                return factory
            }
        }
    }
}
