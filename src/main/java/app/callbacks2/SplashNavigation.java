/*
 * Decides where the splash screen goes next. Kinds 0 and 1 both call navigateNextDefault with the
 * captured activity, key and user. Any other kind first looks for a VIEW launch whose data holds
 * the auto-login marker and cuts the one-time code, mobile and optional email out of it. When the
 * code and mobile pass the check, ContainerActivity opens in login mode and the splash screen
 * finishes. A marker link without them falls back to navigateNext with nulls, and any other launch
 * falls back to navigateNextDefault.
 */
package app.callbacks2;

import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.SplashActivity;

import app.read.options.ViewUtils;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import session.Authentication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.consultation.model.UserModel;

public final class SplashNavigation extends Lambda implements Function0 {
    public final int caseIndex;
    public final SplashActivity $activity;
    public final UserModel $apiStatus;
    public final String $link;

    /**
     * The index selects the branch in invoke; DynamicLinkListener passes 0, and any value other
     * than 0 or 1 selects the deep-link branch.
     */
    public SplashNavigation(SplashActivity splashActivity, String str, UserModel userModel, int index) {
        super(0);
        this.caseIndex = index;
        this.$activity = splashActivity;
        this.$link = str;
        this.$apiStatus = userModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                SplashActivity.navigateNextDefault(this.$activity, this.$link, this.$apiStatus);
                return Unit.INSTANCE;
            case 1:
                SplashActivity.navigateNextDefault(this.$activity, this.$link, this.$apiStatus);
                return Unit.INSTANCE;
            default:
                SplashActivity activity = this.$activity;
                // Only a VIEW intent whose data contains "deeplinks.example?oo=" is parsed; every
                // other launch goes to navigateNextDefault.
                if (Intrinsics.areEqual(activity.getIntent().getAction(), "android.intent.action.VIEW")) {
                    String dataString = activity.getIntent().getDataString();
                    if (dataString != null && StringsKt.contains(dataString, "deeplinks.example?oo=", true)) {
                        System.out.println((Object) "intent.action = Intent.ACTION_VIEW");
                        String dataString1 = activity.getIntent().getDataString();
                        String data;
                        if (dataString1 != null) {
                            data = ViewUtils.orDefault(dataString1, "");
                        } else {
                            data = null;
                        }
                        // the value after "?oo=" up to the next "&" is the one-time code
                        String query;
                        String otp;
                        // Splitting on "?oo=" and keeping the last piece, then the first piece
                        // before "&", gives the code: for data ending "?oo=1234&mob=555&em=a" the
                        // last piece is "1234&mob=555&em=a" and the code is "1234".
                        if (data != null && (query = (String) CollectionsKt.last(StringsKt.split(data, new String[]{"?oo="}, false, 0))) != null) {
                            otp = (String) CollectionsKt.first(StringsKt.split(query, new String[]{"&"}, false, 0));
                        } else {
                            otp = null;
                        }
                        String mobile;
                        // The mobile is cut the same way, from after the last "&mob=" up to the
                        // next "&" ("555" in the example); data without "&mob=" gives null.
                        if (data != null && StringsKt.contains(data, "&mob=", false)) {
                            mobile = (String) CollectionsKt.first(StringsKt.split((String) CollectionsKt.last(StringsKt.split(data, new String[]{"&mob="}, false, 0)), new String[]{"&"}, false, 0));
                        } else {
                            mobile = null;
                        }
                        // The email is cut the same way ("a" in the example) but is optional: it
                        // is not checked before login.
                        String email = data != null && StringsKt.contains(data, "&em=", false) ? (String) CollectionsKt.first(StringsKt.split((String) CollectionsKt.last(StringsKt.split(data, new String[]{"&em="}, false, 0)), new String[]{"&"}, false, 0)) : null;
                        // Auto-login needs both the code and the mobile value to pass isValidString;
                        // otherwise navigation continues with no consultation, discussion, article
                        // or extra values.
                        if (Authentication.isValidString(otp) && Authentication.isValidString(mobile)) {
                            Intent intent = new Intent(activity, ContainerActivity.class);
                            intent.putExtra("frag_c", 0);
                            intent.putExtra("post_p", false);
                            // Casting null to Serializable selects the putExtra(String,
                            // Serializable) overload, which a bare null would leave ambiguous.
                            intent.putExtra("anim_k", (Serializable) null);
                            intent.putExtra("log_r", 2);
                            // Each parsed value goes through orDefault with an empty-string
                            // fallback before it is put in the intent.
                            intent.putExtra("log_m", ViewUtils.orDefault(mobile, ""));
                            intent.putExtra("log_em", ViewUtils.orDefault(email, ""));
                            intent.putExtra("log_otp", ViewUtils.orDefault(otp, ""));
                            intent.putExtra("log_m_auto", true);
                            activity.startActivity(intent, null);
                            // Finishing removes the splash screen from the back stack, so going
                            // back from the login screen does not return here.
                            activity.finish();
                        } else {
                            activity.navigateNext(this.$link, this.$apiStatus, null, null, null, null);
                        }
                    } else {
                        SplashActivity.navigateNextDefault(activity, this.$link, this.$apiStatus);
                    }
                } else {
                    SplashActivity.navigateNextDefault(activity, this.$link, this.$apiStatus);
                }
                return Unit.INSTANCE;
        }
    }
}
