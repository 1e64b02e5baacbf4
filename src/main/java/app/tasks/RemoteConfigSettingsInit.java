/*
 * Configures Firebase Remote Config settings as a builder lambda exposed through one shared
 * instance.
 */
package app.tasks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class RemoteConfigSettingsInit extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RemoteConfigSettingsInit REMOTE_CONFIG_SETTINGS = new RemoteConfigSettingsInit(1);

    @Override
    public final Object invoke(Object obj) {
        FirebaseRemoteConfigSettings.Builder builder = (FirebaseRemoteConfigSettings.Builder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$remoteConfigSettings");
        // 7200 seconds is two hours, the shortest time between fetches that these settings allow.
        builder.setMinimumFetchIntervalInSeconds(7200L);
        return kotlin.Unit.INSTANCE;
    }

    public RemoteConfigSettingsInit(int arity) {
        super(arity);
    }
}
