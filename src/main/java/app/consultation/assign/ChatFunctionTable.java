package app.consultation.assign;

import app.read.options.ViewUtils;

import android.content.Intent;

import app.consultation.model.DoctorProfileClinicUi;
import app.ui.util.UiHelpers;
import K3.BaseViewHolder;
import helpers.StringUtils;

import com.solletor.tabibipatients.uicomman.ChatFragment$messages$2$invoke$$inlined$deserialize$1;

import java.util.List;

/**
 * Stateless one-argument functions, with one shared static instance per kind. Every instance here
 * is created with arity 1.
 */
public final class ChatFunctionTable extends z7.l_2 implements y7.c_2 {
    public static final ChatFunctionTable infoDescriber = new ChatFunctionTable(1, 0);
    public static final ChatFunctionTable downloadStatusLogger = new ChatFunctionTable(1, 1);
    public static final ChatFunctionTable jsonDecoder = new ChatFunctionTable(1, 2);
    public static final ChatFunctionTable intentFlagSetter = new ChatFunctionTable(1, 3);
    public static final ChatFunctionTable itemExtractor = new ChatFunctionTable(1, 4);
    public static final ChatFunctionTable noOpReceiver = new ChatFunctionTable(1, 5);
    public final int kind;

    public ChatFunctionTable(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object d(Object v) {
        int id = this.kind;
        switch (id) {
            case 0: {
                p2.w_2 info = (p2.w_2) v;
                z7.k_2.f(info, "info");
                String str = "name: " + com.google.android.gms.internal.firebase_auth_api.a_2.B(info.b) + ", isFinished:" + com.google.android.gms.internal.firebase_auth_api.a_2.b(info.b) + ", toString " + com.google.android.gms.internal.firebase_auth_api.a_2.G(info.b);
                return str;
            }
            case 1: {
                List list2 = (List) v;
                ViewUtils.log((("---------getDownloadStatus:size :" + list2.size())));
                // Each status is rendered with infoDescriber, the kind 0 instance, and logged
                // under the tag "mud".
                ViewUtils.logTagged((n7.k_2.I0(list2, null, null, null, infoDescriber, 31)), "mud");
                return m7.n_2.a;
            }
            case 2: {
                String it = (String) v;
                Object list = null;
                // Null or empty input returns null. Other text is parsed as JSON into a List.
                if (it != null) {
                    if (!UiHelpers.isEmptyText(it)) {
                        if (List.class.isAssignableFrom(List.class)) {
                            list = new Y5.n_2().e(it, new ChatFragment$messages$2$invoke$$inlined$deserialize$1().b);
                        } else {
                            list = StringUtils.parseJson(List.class, new Y5.n_2(), it);
                        }
                    }
                    list = (List) list;
                }
                return list;
            }
            case 3: {
                Intent intent3 = (Intent) v;
                z7.k_2.f(intent3, "$this$startActivity");
                // setFlags replaces any flags already on the intent instead of adding to them.
                intent3.setFlags(536870912);
                return m7.n_2.a;
            }
            case 4: {
                DoctorProfileClinicUi clinic2 = (DoctorProfileClinicUi) v;
                z7.k_2.f(clinic2, "it");
                return clinic2.checked;
            }
            default: {
                BaseViewHolder holder = (BaseViewHolder) v;
                // noOpReceiver leaves the holder as it is and returns at once.
                z7.k_2.f(holder, "$this$$receiver");
                return m7.n_2.a;
            }
        }
    }
}
