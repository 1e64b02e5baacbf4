package app.callbacks2;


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
        }
    }
}
