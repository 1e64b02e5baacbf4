/*
 * Fills in a Firebase Dynamic Link builder with a fixed domain prefix, a deep link carrying one
 * key/value query parameter taken from the pair, and the shared Android parameters.
 */
package app.media;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt;

public final class DynamicLinkConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.Pair linkParams;

    public DynamicLinkConfigurer(kotlin.Pair linkParams) {
        super(1);
        this.linkParams = linkParams;
    }

    @Override
    public final Object invoke(Object obj) {
        DynamicLink.Builder dynamicLink = (DynamicLink.Builder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dynamicLink, "$this$dynamicLink");
        dynamicLink.setDomainUriPrefix("https://links.example");
        Object key = linkParams.getFirst();
        Object value = linkParams.getSecond();
        // Key and value are joined as key=value without URL encoding, so a pair (id, 42) gives the
        // query id=42.
        dynamicLink.setLink(Uri.parse("http://www.google.com?" + key + "=" + value));
        // Applies the minimum-version rule from AndroidParametersConfigurer.instance.
        FirebaseDynamicLinksKt.androidParameters(dynamicLink, AndroidParametersConfigurer.instance);
        return kotlin.Unit.INSTANCE;
    }
}
