/*
 * Hosts a payment bottom sheet for one consult, backed by a TabibiPayVM view model. The view model
 * and the consult id are Lazy holders created in the constructor. onCreateView builds a
 * PayDialogBinding, and onViewCreated attaches click listeners, sets up the account list adapter
 * and observes three LiveData of the view model with ResultCallback handlers. onClick either
 * dismisses, asks for camera or storage access before the matching PhotoCaptureAction or picker
 * call, or checks the consult code, the signed-in user id and the loaded pay data before starting
 * a PayRequestJob. A failed check builds an error Result in a ConsumableEvent and hands it, with
 * paymentResult, to a_2.H instead of starting the job; the paymentResult observer is set with
 * ResultCallback kind 5.
 */
package app.ui2;

import app.ui2.ResultCallback;

import app.auth.SignInManager;
import app.callbacks.ViewClickHandler;

import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;

import app.injection.FailureResult;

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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;

import app.ui.MultiLambda;
import app.ui.util.UiHelpers;

import bindings.PayDialogBinding;

import com.solletor.tabibipatients.ui.vm.TabibiPayVM;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;

import app.query.ErrorModel;

import app.ui.base.ConsumableEvent;

import androidx.lifecycle.ViewModelLazy;

import util.ListUtils;

import permissions.GrantedCallback;

import app.injection.Result;

import app.read.options.ViewUtils;
import androidx.core.content.ContextCompat;
import app.consultation2.DialogTransparencyListener;

import kotlin.Lazy;

import kotlin.collections.ArraysKt;

import app.tasks.PayRequestJob;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PayViewModelHost extends BaseSheetFragment implements View.OnClickListener {
    public PayDialogBinding binding;
    /**
     * Request code passed to requestPermissions when the camera permission is missing.
     */
    public final int cameraRequestCode = 99;
    public final ViewModelLazy viewModel;
    public final Lazy consultId;
    public PayViewModelHost() {
        PhotoCaptureAction ownerProducer = new PhotoCaptureAction(this,2);
        // One ownerLazy is shared by the store, extras and factory lambdas below, so all three
        // work from the same owner that PhotoCaptureAction kind 2 produces.
        Lazy ownerLazy = UiHelpers.createLazyState(ownerProducer);
        this.viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TabibiPayVM.class), new OwnerStoreLambda(ownerLazy,25), new OwnerStoreLambda(ownerLazy,26), new ViewModelFactoryProvider(this,ownerLazy,21));
        // The value the pay click reads as the consult code; PhotoCaptureAction kind 0 produces it
        // on first use.
        this.consultId = UiHelpers.lazyValue(new PhotoCaptureAction(this, 0));
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Context context = getContext();
        MultiLambda callback = new MultiLambda(this, 12);
        // The request code, result code, intent, this fragment's context cast to ContextWrapper,
        // and a MultiLambda of kind 12 are all handed to a_2.z.
        android.support.v4.media.session.a_2.z(requestCode, resultCode, intent, (ContextWrapper) context, callback);
    }

    @Override
    public final void onClick(View p0) {
        String[] strings;
        Intrinsics.checkNotNullParameter(p0, "p0");
        int id = p0.getId();
        String permission = "";
        // Close icon; because onCreateDialog turns off cancelling, this is the way the sheet
        // offers to close itself.
        if (id == 2131362096) {
            dismiss();
        } else if (id == 2131362045) {
            strings = new String[]{"android.permission.CAMERA"};
            PhotoCaptureAction onGranted = new PhotoCaptureAction(this,1);
            FragmentActivity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            // The first branch applies only when the first permission is the read-storage one on
            // API 33 and above; this array holds the camera permission, so the check below is what
            // runs.
            if (Build.VERSION.SDK_INT >= 33 && Intrinsics.areEqual(ArraysKt.firstOrNull(strings),
                "android.permission.READ_EXTERNAL_STORAGE")) {
                onGranted.invoke();
            } else {
                String requested = strings[0];
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held;
                // otherwise its name is kept so the length test below asks for it.
                if (ContextCompat.checkSelfPermission(activity, requested) != 0) {
                    permission = requested;
                }
                if (permission.length() > 0) {
                    // The request is made on every click until the permission is granted, whether
                    // or not a rationale is due.
                    this.requestPermissions(strings, this.cameraRequestCode);
                } else {
                    // The permission is already held, so the kind 1 action runs at once.
                    onGranted.invoke();
                }
            }
        } else if (id == 2131362442) {
            FragmentActivity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            // From API 29 the media picker is opened directly; below that, READ_EXTERNAL_STORAGE
            // is requested with code 9902 and a GrantedCallback of kind 1 is passed along.
            if (Build.VERSION.SDK_INT >= 29) {
                ListUtils.openMediaPicker(activity, this, false);
            } else {
                ListUtils.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 9902, null, this,
                    new GrantedCallback(activity, this, 1));
            }
        } else if (id == 2131362398) {
            // Pay button: three checks run in order, and the first that fails posts an error
            // instead of starting the job: empty consult code, blank user id, then no value yet in
            // payLiveData.
            TabibiPayVM value = (TabibiPayVM) this.viewModel.getValue();
            String code = (String) this.consultId.getValue();
            String codeNN = UiHelpers.stringOrDefault(code, "");
            // getClass() throws NullPointerException if auth is null, before the user id is read.
            value.auth.getClass();
            String orderNo = SignInManager.currentUserId();
            if (codeNN.length() == 0) {
                // Both id checks use the same message resource and differ only in the appended
                // 0x001p or 0x002p marker, which tells the two cases apart.
                ErrorModel mes = new ErrorModel(-1, value.getResString(2131886785).concat(", 0x001p"), null);
                FailureResult error = new FailureResult(mes);
                Result result = new Result(error);
                android.support.v4.media.session.a_2.H(value.paymentResult, new ConsumableEvent(result));
            } else if (!ViewUtils.isNotBlank(orderNo)) {
                ErrorModel mes = new ErrorModel(-1, value.getResString(2131886785).concat(", 0x002p"), null);
                FailureResult error = new FailureResult(mes);
                Result result = new Result(error);
                android.support.v4.media.session.a_2.H(value.paymentResult, new ConsumableEvent(result));
            } else if (value.payLiveData.getValue() == null) {
                String message = value.getResString(2131886526);
                ErrorModel mes = new ErrorModel(-1, message, null);
                FailureResult error = new FailureResult(mes);
                Result result = new Result(error);
                android.support.v4.media.session.a_2.H(value.paymentResult, new ConsumableEvent(result));
            } else {
                // With all checks passed, the job gets the view model, the non-empty code and the
                // user id, and its run is handed to a_2.x together with the view model as a
                // (scope, continuation) block.
                PayRequestJob task = new PayRequestJob(value, codeNN, orderNo);
                android.support.v4.media.session.a_2.x(value, (scope, cont) -> task.run((Continuation) cont));
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnShowListener(new DialogTransparencyListener((BottomSheetDialog) dialog, 1));
        // Not cancelable, so the back key and taps outside do not dismiss the sheet.
        this.setCancelable(false);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup vg, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        // id is updated before each lookup, so when one fails, the exception after the nested
        // checks names exactly the view that was missing.
        View view = layoutinflater.inflate(2131558613, null, false);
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
                                // The layout root must be a LinearLayoutCompat, otherwise this
                                // cast throws ClassCastException.
                                LinearLayoutCompat ll = (LinearLayoutCompat) view;
                                this.binding = new PayDialogBinding(ll, pay, back, close, pay_button, scan,
                                    recycler);
                                Intrinsics.checkNotNullExpressionValue(ll, "getRoot(...)");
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
        Intrinsics.checkNotNullParameter(view, "view");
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
        // The account list gets an ItemAdapter whose holders come from RecyclerAdapterFactory kind
        // 2 and whose item clicks are bound by name to onItemClicked(View, int, PaymentAccount,
        // String) through ViewClickHandler.
        RecyclerView payment = views != null ? (RecyclerView) views.accounts : null;
        if (payment != null) {
            RecyclerAdapterFactory payments = new RecyclerAdapterFactory(2);
            ItemAdapter pay = new ItemAdapter();
            pay.createHolder = payments;
            ViewClickHandler item = new ViewClickHandler(4, this, PayViewModelHost.class, "onItemClicked",
                "onItemClicked(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/PaymentAccount;Ljava/lang/String;)V",
                0, 25);
            pay.itemConfig = item;
            payment.setAdapter(pay);
        }
        // Observers are tied to the view lifecycle owner, so they stop when the view is destroyed
        // and are added anew each time the view is created; ResultCallback kind 0 handles
        // payLiveData.
        LiveData status = ((TabibiPayVM) this.viewModel.getValue()).payLiveData;
        LifecycleOwner life = this.getViewLifecycleOwner();
        ResultCallback scanOrder = new ResultCallback(this, 0);
        androidx.lifecycle.Observer buy = scanOrder::invoke;
        status.observe(life, buy);
        // paymentStatus is handled by ResultCallback kind 2.
        status = ((TabibiPayVM) this.viewModel.getValue()).paymentStatus;
        life = this.getViewLifecycleOwner();
        scanOrder = new ResultCallback(this, 2);
        buy = scanOrder::invoke;
        status.observe(life, buy);
        // paymentResult, which also receives the validation errors from onClick, is handled by
        // ResultCallback kind 5.
        status = ((TabibiPayVM) this.viewModel.getValue()).paymentResult;
        life = this.getViewLifecycleOwner();
        scanOrder = new ResultCallback(this, 5);
        buy = scanOrder::invoke;
        status.observe(life, buy);
    }
}
