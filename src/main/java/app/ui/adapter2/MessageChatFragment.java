/*
 * Loads a chat by its "chat_id" argument and shows its members in a bottom sheet. onCreateView
 * dismisses when the id is empty; otherwise it hands the view model to a_2.x with a block that
 * runs chatLoadJob for that id. onViewCreated binds the recycler view, title and indicator by hand
 * and wires the indicator callback and the list adapter. It then observes the view model state
 * through a variant-1 BottomSheetCallback, which updates the indicator and fills the list. binding
 * must be set before that observer fires, because the callback reads it.
 */
package app.ui.adapter2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.callbacks.ObserverFunctionAdapter;
import app.callbacks.ViewClickHandler;
import app.consultations.diff.ChatLoadJobKt;
import com.solletor.tabibipatients.R;
import app.consultation2.DialogTransparencyListener;
import app.consultation2.LazyProviderFunction;
import app.consultation2.OwnerStoreLambda;
import app.contact.DispatchLambda;
import holders.ArrayPool;
import app.ui.AdapterItemMapper;
import app.ui.util.UiHelpers;
import androidx.lifecycle.ViewModelLazy;
import app.read.options.ViewUtils;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.uidoctor.vm.MessageChatVM;

import B.DoctorSelectionCallback;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Bottom sheet listing the members (members_info) of the chat named by the "chat_id" argument.
 */
public final class MessageChatFragment extends HiltBaseDialogFragment {
    public AdapterItemMapper contentLayout;
    /**
     * Null until onViewCreated finds all three views; BottomSheetCallback throws on a null
     * binding.
     */
    public ArrayPool binding;
    /**
     * Resolves MessageChatVM on its first getValue, through the lazy owner built in the
     * constructor.
     */
    public final ViewModelLazy chatViewModel;
    /** Told of a tapped member (ViewClickHandler 27); nothing sets it yet, so a tap does nothing. */
    public DoctorSelectionCallback doctorCallback;

    public MessageChatFragment() {
        LazyProviderFunction ownerProducer = new LazyProviderFunction(this, 24);
        Lazy owner = UiHelpers.createLazyState(new LazyProviderFunction(ownerProducer, 23));
        // One owner Lazy feeds both OwnerStoreLambda instances and the DispatchLambda, so all
        // three share the same owner.
        this.chatViewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MessageChatVM.class), new OwnerStoreLambda(owner, 27), new OwnerStoreLambda(owner, 28), new DispatchLambda(23, this, owner));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogTransparencyListener((BottomSheetDialog) dialog, 5));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        String string = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            string = arguments.getString("chat_id");
        }
        // A null or empty id dismisses the sheet, but the layout is still inflated and returned
        // below, so onViewCreated runs anyway.
        if (UiHelpers.isEmptyOrNullString(string)) {
            dismiss();
        } else {
            MessageChatVM messageChatVM = (MessageChatVM) this.chatViewModel.getValue();
            // The id is non-empty here, so the default is not used.
            String chatId = UiHelpers.stringOrDefault(string, "");
            android.support.v4.media.session.a_2.x(messageChatVM, (scope, cont) -> ChatLoadJobKt.chatLoadJob(messageChatVM, chatId, (Continuation) cont));
        }
        return inflater.inflate(R.layout.message_item, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i tracks the id being looked up, so the exception at the end names the first view that
        // was not found.
        int i = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) android.support.v4.media.session.a_2.q(view, R.id.recycler_view);
        if (recyclerView != null) {
            i = R.id.title;
            AppTextView appTextView = (AppTextView) android.support.v4.media.session.a_2.q(view, R.id.title);
            if (appTextView != null) {
                i = R.id.tool_bar_view;
                LinearIndicatorView linearIndicatorView = (LinearIndicatorView) android.support.v4.media.session.a_2.q(view, R.id.tool_bar_view);
                if (linearIndicatorView != null) {
                    // The root view must be a FrameLayout or this cast throws.
                    FrameLayout root = (FrameLayout) view;
                    ArrayPool arrayPool = new ArrayPool(recyclerView, appTextView, linearIndicatorView, 29);
                    // Set before super.onViewCreated and before the state observer is registered.
                    this.binding = arrayPool;
                    super.onViewCreated(view, savedInstanceState);
                    Bundle arguments = getArguments();
                    // Read again here; it can be null when the sheet was dismissed in
                    // onCreateView.
                    String string = arguments != null ? arguments.getString("chat_id") : null;
                    ArrayPool arrayPool2 = this.binding;
                    if (arrayPool2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppTextView) arrayPool2.title).setText(R.string.prescription);
                    ArrayPool arrayPool3 = this.binding;
                    if (arrayPool3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The indicator's callback carries this fragment and the chat id.
                    DispatchLambda dispatchLambda = new DispatchLambda(22, this, string);
                    ((LinearIndicatorView) arrayPool3.indicator).setCallback((kotlin.jvm.functions.Function0) dispatchLambda);
                    ArrayPool arrayPool4 = this.binding;
                    if (arrayPool4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter itemAdapter = new ItemAdapter(R.layout.prescription_item, ItemBinder.PRESCRIPTION_BINDER);
                    // Item clicks go to onItemClick, which is named with its JVM signature: a
                    // View, an int, a DoctorUi and a String.
                    itemAdapter.itemConfig = new ViewClickHandler(4, this, MessageChatFragment.class, "onItemClick", "onItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/DoctorUi;Ljava/lang/String;)V", 0, 27);
                    ((RecyclerView) arrayPool4.recyclerView).setAdapter(itemAdapter);
                    LiveData state = ((MessageChatVM) this.chatViewModel.getValue()).getState();
                    // Observed with the fragment as lifecycle owner; each emitted Result goes to
                    // BottomSheetCallback.onResult.
                    state.observe(this, new ObserverFunctionAdapter(10, new BottomSheetCallback(this, 1)));
                    return;
                }
            }
        }
        // Reached only when a view lookup returns null; the message carries the resource name of
        // id i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
