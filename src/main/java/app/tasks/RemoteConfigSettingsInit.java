package app.tasks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class RemoteConfigSettingsInit extends z7.l_2 implements y7.c_2 {
    public static final RemoteConfigSettingsInit REMOTE_CONFIG_SETTINGS = new RemoteConfigSettingsInit(1);

    @Override
    public final Object d(Object obj) {
        FirebaseRemoteConfigSettings.Builder builder = (FirebaseRemoteConfigSettings.Builder) obj;
        z7.k_2.f(builder, "$this$remoteConfigSettings");
        // 7200 seconds means remote config values are fetched at most once every two hours.
        builder.setMinimumFetchIntervalInSeconds(7200L);
        return m7.n_2.a;
    }

    public RemoteConfigSettingsInit(int arity) {
        super(arity);
    }
}
