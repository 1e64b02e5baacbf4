/*
 * Supplies one of four things for the splash screen, chosen by caseIndex. Kind 0 reads the saved
 * token and user through Authentication, runs navigateNextDefault and returns Unit. Kinds 1 and 2
 * return the activity's default ViewModel factory and its ViewModelStore, and any other kind
 * returns its default CreationExtras. These last three are the factory, store and extras that a
 * ViewModelProvider is built from.
 */
package app.callbacks2;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.solletor.tabibipatients.SplashActivity;

import session.Authentication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.consultation.model.UserModel;

public final class ViewModelLambda extends Lambda implements Function0 {
    public final int caseIndex;
    public final SplashActivity splashActivity;

    public ViewModelLambda(SplashActivity splashActivity, int index) {
        super(0);
        this.caseIndex = index;
        this.splashActivity = splashActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.caseIndex;
        SplashActivity splashActivity = this.splashActivity;
        switch (index) {
            case 0:
                String link = Authentication.getToken(splashActivity);
                UserModel user = Authentication.getUser(splashActivity);
                SplashActivity.navigateNextDefault(splashActivity, link, user);
                return Unit.INSTANCE;
            case 1:
                return splashActivity.getDefaultViewModelProviderFactory();
            case 2:
                ViewModelStore viewModelStore = splashActivity.getViewModelStore();
                // The check throws if the platform call returned null, so a caller never receives
                // a null store.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                CreationExtras defaultViewModelCreationExtras = splashActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
