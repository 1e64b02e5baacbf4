/*
 * Provides six shared one-argument functions. Each static instance is fixed to a kind, and invoke
 * dispatches on that kind. They cover WorkInfo state text, logging a list of download statuses,
 * decoding a JSON list with Gson, setting an intent's flags, reading a clinic's checked value, and
 * a receiver that does nothing. Kind 1 depends on kind 0, because it joins its list through
 * infoDescriber.
 */
package app.consultation.assign;

import app.read.options.ViewUtils;

import android.content.Intent;

import app.consultation.model.DoctorProfileClinicUi;
import app.ui.util.UiHelpers;
import K3.BaseViewHolder;
import helpers.StringUtils;

import com.solletor.tabibipatients.uicomman.ChatFragment$messages$2$invoke$$inlined$deserialize$1;

import java.util.List;

public final class ChatFunctionTable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Each instance holds only its kind, so one shared instance serves every call.
     */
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
    public final Object invoke(Object v) {
        int id = this.kind;
        switch (id) {
            case 0: {
                androidx.work.WorkInfo info = (androidx.work.WorkInfo) v;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
                // Example: a SUCCEEDED state gives "name: SUCCEEDED, isFinished:true, toString "
                // followed by the state's own toString.
                String str = "name: " + info.getState().name() + ", isFinished:" + info.getState().isFinished() + ", toString " + info.getState().toString();
                return str;
            }
            case 1: {
                List list2 = (List) v;
                ViewUtils.log((("---------getDownloadStatus:size :" + list2.size())));
                // A limit of -1 means no truncation, so every entry is joined and "..." never
                // appears. Each entry must be a WorkInfo to pass infoDescriber's cast.
                ViewUtils.log((kotlin.collections.CollectionsKt.joinToString(list2, ", ", "", "", -1, "...", infoDescriber)), "mud");
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String it = (String) v;
                Object list = null;
                // A null or empty string returns null, not an empty list. Otherwise Gson parses
                // the JSON with the list type token, and malformed JSON makes Gson throw.
                if (it != null) {
                    if (!UiHelpers.isEmptyOrNullString(it)) {
                        if (List.class.isAssignableFrom(List.class)) {
                            list = new com.google.gson.Gson().fromJson(it, new ChatFragment$messages$2$invoke$$inlined$deserialize$1().getType());
                        } else {
                            list = StringUtils.parseJson(List.class, new com.google.gson.Gson(), it);
                        }
                    }
                    list = (List) list;
                }
                return list;
            }
            case 3: {
                Intent intent3 = (Intent) v;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent3, "$this$startActivity");
                // setFlags replaces every flag already on the intent with this single value,
                // unlike addFlags, which would keep the existing ones.
                intent3.setFlags(536870912);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                DoctorProfileClinicUi clinic2 = (DoctorProfileClinicUi) v;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clinic2, "it");
                return clinic2.checked;
            }
            default: {
                BaseViewHolder holder = (BaseViewHolder) v;
                // This only checks that the receiver is non-null: a null holder throws, and any
                // other holder returns Unit unchanged.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$this$$receiver");
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
