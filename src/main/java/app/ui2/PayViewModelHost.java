package app.ui2;

import app.ui2.ResultCallback;

import functions.MethodReference;
import functions.ObserverFunction;

import states.ErrorResult;
import states.ResultState;

import orders.OrderNumbers;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.O_2;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PaymentAccountsAdapter;

import app.ui.util.UiHelpers;

import bindings.PayDialogBinding;

import com.solletor.tabibipatients.ui.vm.TabibiPayVM;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;

import errors.AppError;

import events.Event;

import lazies.LazyViewModel;

import media.MediaPicker;

import permissions.GrantedCallback;

import producers.FactoryProducer;

import common.OwnerFunction;
import common.OwnerProducer;
import app.consultation2.DialogTransparencyListener;

import m7.l_2;

import n7.j_2;

import tasks.PayRequestTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Sheet for paying a consultation. It offers camera, gallery and account choices, and checks its
 * inputs before starting a pay request.
 */
public final class PayViewModelHost extends BaseSheetFragment implements View.OnClickListener {
    public PayDialogBinding binding;
    /**
     * Request code sent with the camera permission request in onClick.
     */
    public final int cameraRequestCode = 99;
    public final LazyViewModel viewModel;
    public final l_2 consultId;
    @m7.a_2
    public PayViewModelHost() {
        PayDialogAction ownerProducer = new PayDialogAction(this,2);
        m7.e_2 ownerLazy = UiHelpers.lazyHolder(new OwnerProducer(ownerProducer,22));
        // Both the view model and the consult id are read through getValue() in click and view
        // callbacks, after the fragment is attached.
        this.viewModel = UiHelpers.viewModelLazy(this, Reflection.a(TabibiPayVM.class), new OwnerFunction(ownerLazy,25), new OwnerFunction(ownerLazy,26), new FactoryProducer(21,this,ownerLazy));
        this.consultId = UiHelpers.lazyValue(new PayDialogAction(this, 0));
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Context context = getContext();
        ResultCallback callback = new ResultCallback(this, 12);
        // Forwards activity results with the context cast to ContextWrapper. The cast throws if
        // the host context is not one, and a detached fragment passes null.
        android.support.v4.media.session.a_2.z(requestCode, resultCode, intent, (ContextWrapper) context, callback);
    }

    @Override
    public final void onClick(View p0) {
        String[] strings;
        Intrinsics.f(p0, "p0");
        int id = p0.getId();
        String permission = "";
        // Closing goes through dismiss() because onCreateDialog turns off back-press and
        // outside-tap cancel.
        if (id == 2131362096) {
            dismiss();
        } else if (id == 2131362045) {
            strings = new String[]{"android.permission.CAMERA"};
            PayDialogAction onGranted = new PayDialogAction(this,1);
            FragmentActivity activity = this.requireActivity();
            Intrinsics.e(activity, "requireActivity(...)");
            if (Build.VERSION.SDK_INT >= 33 && Intrinsics.areEqual(j_2.m0(strings),
                "android.permission.READ_EXTERNAL_STORAGE")) {
                onGranted.invoke();
            } else {
                String requested = strings[0];
                // 0 is PackageManager.PERMISSION_GRANTED. Any other result leaves the permission
                // name in permission, which then chooses between asking and proceeding.
                if (k1.j_2.checkSelfPermission(activity, requested) != 0) {
                    permission = requested;
                }
                if (permission.length() > 0) {
                    // The request is made only when no rationale is due. When one is due, this
                    // click does nothing.
                    if (!this.shouldShowRequestPermissionRationale(permission)) this
                        .requestPermissions(strings, this.cameraRequestCode);
                } else {
                    // Already granted, so the action runs at once without a prompt.
                    onGranted.invoke();
                }
            }
        } else if (id == 2131362442) {
            FragmentActivity activity = this.requireActivity();
            Intrinsics.e(activity, "requireActivity(...)");
            // From API 29 the picker opens directly. Older versions first ask for
            // READ_EXTERNAL_STORAGE under request code 9902 and continue in the granted callback.
            if (Build.VERSION.SDK_INT >= 29) {
                MediaPicker.pickImage(activity, this, false);
            } else {
                MediaPicker.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 9902, null, this,
                    new GrantedCallback(activity, this, 1));
            }
        } else if (id == 2131362398) {
            TabibiPayVM value = (TabibiPayVM) this.viewModel.getValue();
            String code = (String) this.consultId.getValue();
            // A null consult id becomes "", so the empty check below covers both null and empty.
            String codeNN = UiHelpers.orDefault(code, "");
            // Throws NullPointerException if orderNumbers is null, before any order number is
            // drawn.
            value.orderNumbers.getClass();
            String orderNo = OrderNumbers.next();
            // Checks run in order and stop at the first failure: empty consult id (suffix 0x001p),
            // then blank order number (0x002p), then no selected account. Each failure is posted
            // to payState wrapped in an Event. The pay task starts only when all three pass.
            if (codeNN.length() == 0) {
                AppError mes = new AppError(-1, value.getString(2131886785).concat(", 0x001p"), null);
                ErrorResult error = new ErrorResult(mes);
                ResultState result = new ResultState(error);
                android.support.v4.media.session.a_2.H(value.payState, new Event(result));
            } else if (UiHelpers.isNullOrBlank(orderNo)) {
                AppError mes = new AppError(-1, value.getString(2131886785).concat(", 0x002p"), null);
                ErrorResult error = new ErrorResult(mes);
                ResultState result = new ResultState(error);
                android.support.v4.media.session.a_2.H(value.payState, new Event(result));
            } else if (value.selectedAccount.d() == null) {
                String message = value.getString(2131886526);
                AppError mes = new AppError(-1, message, null);
                ErrorResult error = new ErrorResult(mes);
                ResultState result = new ResultState(error);
                android.support.v4.media.session.a_2.H(value.payState, new Event(result));
            } else {
                PayRequestTask task = new PayRequestTask(value, codeNN, orderNo, null);
                android.support.v4.media.session.a_2.x(value, task);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnShowListener(new DialogTransparencyListener((n5.e_2) dialog, 1));
        // Back press and outside taps no longer close the sheet, so closing relies on the click
        // handler calling dismiss().
        this.setCancelable(false);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup vg, Bundle bundle) {
        Intrinsics.f(layoutinflater, "inflater");
        // Inflated without a parent and not attached, because the dialog attaches the returned
        // root itself.
        View view = layoutinflater.inflate(2131558613, null, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first missing one.
        int id = 2131362033;
        ImageView pay = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362033);
        if (pay != null) {
            id = 2131362045;
            ImageView back = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362045);
            if (back != null) {
                id = 2131362096;
                ImageView close = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362096);
                if (close != null) {
                    id = 2131362398;
                    AppProgressButton pay_button = (AppProgressButton) android.support.v4.media.session.a_2.q(view,
                        2131362398);
                    if (pay_button != null) {
                        id = 2131362442;
                        ImageView scan = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362442);
                        if (scan != null) {
                            id = 2131362743;
                            RecyclerView recycler = (RecyclerView) android.support.v4.media.session.a_2.q(view,
                                2131362743);
                            if (recycler != null) {
                                // The layout root must be a LinearLayoutCompat, or this cast
                                // throws.
                                LinearLayoutCompat ll = (LinearLayoutCompat) view;
                                this.binding = new PayDialogBinding(ll, pay, back, close, pay_button, scan,
                                    recycler);
                                Intrinsics.e(ll, "getRoot(...)");
                                return ll;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        PayDialogBinding views = this.binding;
        if (views != null) {
            ((ImageView) views.camera).setOnClickListener(this);
        }
        views = this.binding;
        if (views != null) {
            ((ImageView) views.gallery).setOnClickListener(this);
        }
        views = this.binding;
        if (views != null) {
            ((AppProgressButton) views.payButton).setOnClickListener(this);
        }
        views = this.binding;
        if (views != null) {
            ((ImageView) views.close).setOnClickListener(this);
        }
        views = this.binding;
        RecyclerView payment = views != null ? (RecyclerView) views.accounts : null;
        if (payment != null) {
            PaymentItemCallback payments = new PaymentItemCallback(2);
            PaymentAccountsAdapter pay = new PaymentAccountsAdapter();
            // The adapter gets its item callback and click handler before it is attached to the
            // list.
            pay.itemCallback = payments;
            // Item clicks go to this fragment's onItemClicked(View, int, PaymentAccount, String).
            MethodReference item = new MethodReference(4, this, PayViewModelHost.class, "onItemClicked",
                "onItemClicked(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/PaymentAccount;Ljava/lang/String;)V",
                0, 25);
            pay.onItemClick = item;
            payment.setAdapter(pay);
        }
        // Observers bind to the view lifecycle owner, not the fragment, so each new view registers
        // its own set.
        O_2 status = ((TabibiPayVM) this.viewModel.getValue()).selectedAccount;
        LifecycleOwner life = this.getViewLifecycleOwner();
        PayStateHandler scanOrder = new PayStateHandler(this, 0);
        ObserverFunction buy = new ObserverFunction(11, scanOrder);
        status.e(life, buy);
        status = ((TabibiPayVM) this.viewModel.getValue()).accounts;
        life = this.getViewLifecycleOwner();
        scanOrder = new PayStateHandler(this, 2);
        buy = new ObserverFunction(11, scanOrder);
        status.e(life, buy);
        status = ((TabibiPayVM) this.viewModel.getValue()).payState;
        life = this.getViewLifecycleOwner();
        scanOrder = new PayStateHandler(this, 5);
        buy = new ObserverFunction(11, scanOrder);
        status.e(life, buy);
    }
}
