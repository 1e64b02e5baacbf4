/*
 * A shared Kotlin function object that fills in the Android part of a Firebase Dynamic Link
 * builder. DynamicLinkConfigurer passes this instance to androidParameters for each link it
 * builds.
 */
package app.media;

import com.google.firebase.dynamiclinks.DynamicLink;

public final class AndroidParametersConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AndroidParametersConfigurer instance = new AndroidParametersConfigurer(1);

    public AndroidParametersConfigurer(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        DynamicLink.AndroidParameters.Builder androidParameters = (DynamicLink.AndroidParameters.Builder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(androidParameters, "$this$androidParameters");
        // Links built this way require app version code 14 or newer.
        androidParameters.setMinimumVersion(14);
        return kotlin.Unit.INSTANCE;
    }
}
