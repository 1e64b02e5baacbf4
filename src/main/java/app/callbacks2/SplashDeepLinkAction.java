package app.callbacks2;

/* Left out: imports that only the wrapped lines below use
import Z0.p_2;
import Z0.t_2;
*/

import android.view.KeyEvent;

import com.solletor.tabibipatients.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.consultation.model.UserModel;

public final class SplashDeepLinkAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object state;
    public final Object payload;
    public final String link;
    public final KeyEvent.Callback receiver;
    public final Object extra;

    /**
     * The constructor fixes caseIndex, and the shared fields mean different things in each form:
     * here state is the user, payload the source and extra the number.
     */
    public SplashDeepLinkAction(SplashActivity activity, String link, UserModel apiStatus, String from, Integer num) {
        super(0);
        this.caseIndex = 0;
        this.receiver = activity;
        this.link = link;
        this.state = apiStatus;
        this.payload = from;
        this.extra = num;
    }

    /**
     * In this form receiver is the p_2 target, payload the action, link the event name and extra
     * the referrer.
     */
/* Left out: kind 1, a library class (Z0.p_2 with W0.k_2, in no file and no served library under these names) merged into this lambda by R8; no app code constructs it
    public SplashDeepLinkAction(p_2 fsmRef, Function0 action, t_2 state, String eventName, W0.k_2 referrer) {
        super(0);
        this.caseIndex = 1;
        this.receiver = fsmRef;
        this.payload = action;
        this.state = state;
        this.link = eventName;
        this.extra = referrer;
    }

*/
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int index = this.caseIndex;
        Object obj = this.extra;
        Object obj2 = this.payload;
        Object obj3 = this.link;
        Object obj4 = this.state;
        Object obj5 = this.receiver;
        switch (index) {
            default:
                SplashActivity splashActivity = (SplashActivity) obj5;
                String str = (String) obj3;
                String stringExtra = splashActivity.getIntent().getStringExtra("consul_id");
                String discussId = splashActivity.getIntent().getStringExtra("discuss_id");
                String str2 = null;
                // An explicit discuss_id wins; item_id is used as a fallback only when the source
                // is "15".
                if (discussId == null) {
                    if (Intrinsics.areEqual((String) obj2, "15")) {
                        discussId = splashActivity.getIntent().getStringExtra("item_id");
                    } else {
                        discussId = null;
                    }
                }
                String str3 = discussId;
                String stringExtra2 = splashActivity.getIntent().getStringExtra("article_id");
                // An explicit article_id wins; item_id is used as a fallback only when the source
                // is "16". Otherwise the value is null.
                if (stringExtra2 == null) {
                    if (Intrinsics.areEqual((String) obj2, "16")) {
                        stringExtra2 = splashActivity.getIntent().getStringExtra("item_id");
                    } else {
                        stringExtra2 = str2;
                    }
                }
                UserModel userModel = (UserModel) obj4;
                Integer num = (Integer) obj;
                splashActivity.navigateNext(str, userModel, stringExtra, str3, stringExtra2, num);
                return unit;
/* Left out: kind 1, a library class (Z0.p_2 with W0.k_2, in no file and no served library under these names) merged into this lambda by R8; no app code constructs it
            default:
                ((p_2) obj5).j((Function0) obj2, (t_2) obj4, (String) obj3, (W0.k_2) obj);
                return unit;
*/
        }
    }
}
