package permissions;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import util.ListUtils;

/**
 * What runs once a storage permission is granted (missing; written from its caller, the pay
 * sheet's gallery button below API 29), kind 1: the gallery picker opens for [host], one picture.
 */
public final class GrantedCallback extends Lambda implements Function0 {
    private final Activity activity;
    private final Fragment host;
    private final int kind;

    public GrantedCallback(Activity activity, Fragment host, int kind) {
        super(0);
        this.activity = activity;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ListUtils.openMediaPicker(activity, host, false);
        return Unit.INSTANCE;
    }
}
