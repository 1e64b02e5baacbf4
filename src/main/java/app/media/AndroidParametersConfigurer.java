package app.media;

import com.google.firebase.dynamiclinks.DynamicLink;

/**
 * It keeps no state, so one shared instance serves every link.
 */
public final class AndroidParametersConfigurer extends z7.Lambda implements y7.Function1 {
    public static final AndroidParametersConfigurer instance = new AndroidParametersConfigurer(1);

    public AndroidParametersConfigurer(int i) {
        super(i);
    }

    @Override // y7.Function1
    public final Object invoke(Object obj) {
        DynamicLink.AndroidParameters.Builder androidParameters = (DynamicLink.AndroidParameters.Builder) obj;
        z7.Intrinsics.f(androidParameters, "$this$androidParameters");
        // Dynamic Links treats this as the lowest app version code that may open the link.
        androidParameters.setMinimumVersion(14);
        return m7.Unit.a;
    }
}
