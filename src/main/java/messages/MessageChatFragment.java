/*
 * Hosts one chat screen. onPreCreate parses the "bun_ctype" argument into a ChatType, stores it in
 * MessageChatVM once and starts the init job. onViewReady shows the "ch_ti" title, embeds a
 * ChatFragment in chatContainer and computes the four flags that decide which entries the options
 * popup gets; onClick reads those flags again. A result for request code 22 carries a chosen
 * DoctorUi as JSON, which becomes an invite through the embedded ChatFragment's view model, or an
 * error message when the chat has no id yet.
 */
package messages;

import app.auth.SignInManager;
import app.consultation.assign.ChatFragment;
import com.solletor.tabibipatients.R;
import app.chat.SendMessageCoroutineKt;
import chattypes.ChatRequest;
import chattypes.ChatTypeCompanion;
import chattypes.DirectChatType;
import bindings.ArrayPool;
import callbacks.StoreProducer;
import app.ui.base.ConsumableEvent;
import app.ui.util.UiHelpers;
import app.consultations.diff.MessageChatInitJobKt;
import lambdas.SwitchLambda;
import app.consultation.model.DoctorUi;
import app.consultation.model.UserModel;
import producers.OwnerLambda;
import app.injection.MessageEvent;
import session.Authentication;
import androidx.lifecycle.ViewModelLazy;
import app.read.options.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.uicomman.model.ChatType;
import com.solletor.tabibipatients.uicomman.vm.ChatVM;
import com.solletor.tabibipatients.uidoctor.messages.MessageChatFragment$onActivityResult$$inlined$deserialize$1;
import com.solletor.tabibipatients.uidoctor.vm.MessageChatVM;
import com.google.gson.Gson;

import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MessageChatFragment extends ContainerComponent implements View.OnClickListener {
    /**
     * Resolved on the first getViewModel call; its owner comes from the OwnerLambda chain built in
     * the constructor.
     */
    public final ViewModelLazy viewModelLazy;
    public final Lazy chatTitle$delegate;
    public final Lazy invoiceFlag$delegate;
    /**
     * Set in onViewCreated; onViewReady dereferences it, so the view must be created first.
     */
    public ArrayPool binding;
    /**
     * onViewReady calls isDocUser and isClinicLoggedIn on it without a null check, so it must be
     * set before that method runs.
     */
    public SignInManager authManager;
    /**
     * onActivityResult drops any result whose request code differs from this value.
     */
    public final int requestCode = 22;

    public final Lazy chatTypeArg$delegate;
    /**
     * These flags are recomputed on every onViewReady; each true flag adds its entries to the
     * popup built in onClick.
     */
    public boolean hasDescription;
    public boolean showChatOptions;
    public boolean canEditChat;
    public boolean canRemoveChat;

    public MessageChatFragment() {
        OwnerLambda ownerProducer = new OwnerLambda(this, 11);
        Lazy ownerLazy = UiHelpers.createLazyState(new OwnerLambda(ownerProducer, 12));
        // The store, extras and factory producers all share ownerLazy, so the MessageChatVM is
        // resolved against one owner.
        this.viewModelLazy = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MessageChatVM.class), new StoreProducer(ownerLazy, 6), new StoreProducer(ownerLazy, 7), new SwitchLambda(8, this, ownerLazy));
        // Each lazy is made from SwitchLambda 25 with an argument key; "ca_inv" is later cast to
        // Boolean and "bun_ctype" to String.
        this.chatTitle$delegate = UiHelpers.lazyValue(new SwitchLambda(25, this, "ch_ti"));
        this.invoiceFlag$delegate = UiHelpers.lazyValue(new SwitchLambda(25, this, "ca_inv"));
        this.chatTypeArg$delegate = UiHelpers.lazyValue(new SwitchLambda(25, this, "bun_ctype"));
    }

    @Override
    public final int getLayoutId() {
        return 2131558540;
    }

    @Override
    public final void onPreCreate() {
        // A missing "bun_ctype" value becomes "" before parsing.
        String string = UiHelpers.stringOrDefault((String) this.chatTypeArg$delegate.getValue(), "");
        ChatType chatType = ChatTypeCompanion.fromType(string);
        // Only a view model without a chat type takes the parsed one and starts the init job; one
        // that already holds a type keeps it and no second job is launched.
        if (this.getViewModel().chatType == null) {
            MessageChatVM viewModel = this.getViewModel();
            viewModel.chatType = chatType;
            // messageChatInitJob receives the view model after chatType has been assigned.
            BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> MessageChatInitJobKt.messageChatInitJob(viewModel, (Continuation) cont));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // i always holds the id currently being checked, so when a lookup gives null the exception
        // below names that resource.
        int i = 2131362613;
        ImageView imageView = (ImageView) a_2.q(view, 2131362613);
        if (imageView != null) {
            i = R.id.chatContainer;
            if ((FrameLayout) a_2.q(view, R.id.chatContainer) != null) {
                i = 2131362615;
                ImageView imageView2 = (ImageView) a_2.q(view, 2131362615);
                if (imageView2 != null) {
                    i = 2131362616;
                    AppTextView appTextView = (AppTextView) a_2.q(view, 2131362616);
                    if (appTextView != null) {
                        i = 2131362625;
                        if ((ConstraintLayout) a_2.q(view, 2131362625) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            // firstView is the back image, secondView the options image and
                            // thirdView the title text; chatContainer and the ConstraintLayout are
                            // only checked to exist.
                            this.binding = new ArrayPool(imageView, imageView2, appTextView, 28);

                            // The binding is assigned before super.onViewCreated runs.
                            super.onViewCreated(view, savedInstanceState);
                            return;
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewReady() {
        boolean bool;
        boolean bool4;
        ChatFragment chatFragment;

        // The title comes from the "ch_ti" argument lazy.
        String chatTitle = (String) this.chatTitle$delegate.getValue();
        ((AppTextView) this.binding.thirdView).setText(chatTitle);

        ((ImageView) this.binding.firstView).setOnClickListener(this);

        // The child gets a copy of this fragment's arguments, so it sees the same "bun_ctype" and
        // "ch_ti" values without sharing one Bundle object.
        chatFragment = new ChatFragment();
        chatFragment.setArguments(new Bundle(ensureArguments()));
        chatFragment.callbackHolder = ChatCallbackHolder.DEFAULT;

        ChatType type = this.getViewModel().chatType;
        // Any type other than DirectChatType becomes null here, which leaves hasDesc false.
        DirectChatType directChat = (DirectChatType) (!(type instanceof DirectChatType) ? null : type);

        boolean hasDesc = false;
        if (directChat != null) {
            String key = directChat.key;
            if (key != null) {
                Context requireContext = this.requireContext();
                // A description counts when app preferences hold a non-empty string under "desc_"
                // + key; e.g. key "u7" reads "desc_u7".
                if (UiHelpers.isNotEmptyValue(UiHelpers.getAppPreferences(requireContext).getString("desc_".concat(key), ""))) {
                    hasDesc = true;
                }
            }
        }
        this.hasDescription = hasDesc;

        SignInManager signInManager = this.authManager;
        // Boolean.TRUE.equals treats a null "ca_inv" value as false instead of failing on
        // unboxing.
        if (signInManager.isDocUser() && Boolean.TRUE.equals((Boolean) this.invoiceFlag$delegate.getValue())) {
            bool = true;
        } else {
            bool = false;
        }
        this.canEditChat = bool;
        // Example: a direct chat or chat request sets showChatOptions for any user; a group chat
        // sets it only when canEditChat is true.
        this.showChatOptions = bool
                || this.getViewModel().chatType instanceof DirectChatType
                || this.getViewModel().chatType instanceof ChatRequest;

        // Removal is only considered for direct chats and is checked against the signed-in user's
        // clinic id, or "" when getUser returns null.
        if (this.getViewModel().chatType instanceof DirectChatType) {
            UserModel user = Authentication.getUser(this.getContext());
            String stringOrDefault = UiHelpers.stringOrDefault(user != null ? user.getClinicId() : null, "");
            bool4 = this.authManager.isClinicLoggedIn(stringOrDefault);
        } else {
            bool4 = false;
        }
        this.canRemoveChat = bool4;

        // The options button is only shown when the popup menu has at least one entry
        if (!this.canEditChat && !this.showChatOptions && !bool4 && !this.hasDescription) {
            UiHelpers.setGone((ImageView) this.binding.secondView);
        } else {
            ((ImageView) this.binding.secondView).setOnClickListener(this);
            UiHelpers.makeVisible((ImageView) this.binding.secondView);
        }

        FragmentManager fragManager = this.getChildFragmentManager();

        // A ChatFragment may already sit in chatContainer, e.g. restored with the child fragment
        // manager; adding without this check would put a second one in the container.
        Fragment restored = fragManager.findFragmentById(R.id.chatContainer);
        if (restored instanceof ChatFragment) {
            // A panel the child manager restored stays; it takes the callback a new one gets.
            ((ChatFragment) restored).callbackHolder = ChatCallbackHolder.DEFAULT;
        } else {
            // Only when the container holds no ChatFragment is the new one added; commit schedules
            // the transaction rather than running it at once.
            FragmentTransaction transaction = fragManager.beginTransaction();
            transaction.add(R.id.chatContainer, chatFragment, null);
            transaction.commit();
        }
    }

    /**
     * The same MessageChatVM is returned on every call once the lazy has resolved.
     */
    public final MessageChatVM getViewModel() {
        return (MessageChatVM) this.viewModelLazy.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; cancelled results, other request codes and a null Intent all
        // end the method here.
        if (resultCode != -1) {
            return;
        }

        if (requestCode != this.requestCode) {
            return;
        }
        if (data == null) {
            return;
        }

        int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
        // "ca_data" carries the chosen doctor as JSON text.
        String data_str = data.getStringExtra("ca_data");
        if (data_str == null) {
            return;
        }

        // Empty or null text yields null and no invite; otherwise Gson parses into DoctorUi, using
        // the inlined deserialize type only when DoctorUi is assignable from List.
        DoctorUi doctorUii = (DoctorUi) (UiHelpers.isEmptyOrNullString(data_str) ? null
                : DoctorUi.class.isAssignableFrom(List.class)
                ? new Gson().fromJson(data_str, new MessageChatFragment$onActivityResult$$inlined$deserialize$1().getType())
                : new Gson().fromJson(data_str, DoctorUi.class));
        if (doctorUii == null) {
            return;
        }

        // The invite goes to the embedded ChatFragment's view model; when the container holds no
        // ChatFragment the result is dropped.
        Fragment fragment = this.getChildFragmentManager().findFragmentById(R.id.chatContainer);
        ChatFragment chatFragment = (ChatFragment) (!(fragment instanceof ChatFragment) ? null : fragment);
        if (chatFragment == null) {
            return;
        }

        ChatVM viewModel = chatFragment.getViewModel();
        ChatType chatType = viewModel.getChatType();
        // The chat id is "" when either the chat type or its getThisChatId value is null.
        String chatId = UiHelpers.stringOrDefault(chatType != null ? chatType.getThisChatId() : null, "");

        // With a blank id there is no chat to invite into: a MessageEvent from a string resource,
        // with "" as its second value, is wrapped in a ConsumableEvent and passed with the
        // messages LiveData to a_2.H.
        if (!ViewUtils.isNotBlank(chatId)) {
            MutableLiveData progressState = viewModel.getMessages();

            String resString = viewModel.getResString(2131886535);

            MessageEvent messageEvent = new MessageEvent(resString, "");

            a_2.H(progressState, new ConsumableEvent(messageEvent));
        } else {
            // Otherwise a_2.x receives the view model and a coroutine that runs
            // SendMessageCoroutineKt.inviteDoctor with the chat id and the parsed doctor.
            a_2.x(viewModel, (scope, cont) -> SendMessageCoroutineKt.inviteDoctor(viewModel, chatId, doctorUii, (Continuation) cont));
        }
    }

    @Override
    public final void onClick(View view) {
        int id;
        ComponentActivity activity;

        // Only the back image and the options image, both wired in onViewReady, are handled; other
        // ids return without effect.
        id = view.getId();
        if (id == 2131362613) {
            activity = this.getActivity();
            if (activity != null) {
                // When the fragment is detached, getActivity is null and the click does nothing.
                activity.onBackPressed();
                return;
            }
            return;
        }

        if (id != 2131362615) {
            return;
        }

        // The popup is anchored at the clicked view; each entry's group id equals its item id (1
        // to 5), all share order 1, and those ids are what the ChatMessage(this, 0) listener
        // receives.
        PopupMenu popupMenu = new PopupMenu(this.getContext(), view);
        if (this.showChatOptions) {
            Menu popMenu = popupMenu.getMenu();
            popMenu.add(1, 1, 1, this.getString(2131886770));
            // The chat's members sheet (app.ui.adapter2.MessageChatFragment, ChatMessage item 5).
            popMenu.add(5, 5, 1, this.getString(com.solletor.tabibipatients.R.string.messages_menu_members));
        }

        // Example: a doctor user with "ca_inv" true in a group chat gets entries 1 and 5, because
        // canEditChat also sets showChatOptions, and then entry 2.
        if (this.canEditChat) {
            Menu popMenu = popupMenu.getMenu();
            popMenu.add(2, 2, 1, this.getString(2131886510));
        }

        // canRemoveChat can only be true for direct chats, as computed in onViewReady.
        if (this.canRemoveChat) {
            Menu popMenu = popupMenu.getMenu();
            popMenu.add(3, 3, 1, this.getString(2131886766));
        }

        if (this.hasDescription) {
            Menu popMenu = popupMenu.getMenu();
            popMenu.add(4, 4, 1, this.getString(2131886771));
        }

        popupMenu.setOnMenuItemClickListener(new ChatMessage(this, 0));
        popupMenu.show();
    }
}
