package app.media;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt;

public final class DynamicLinkConfigurer extends z7.Lambda implements y7.Function1 {
    public final m7.h_2 linkParams;

    public DynamicLinkConfigurer(m7.h_2 linkParams) {
        super(1);
        this.linkParams = linkParams;
    }

    @Override // y7.Function1
    public final Object invoke(Object obj) {
        DynamicLink.Builder dynamicLink = (DynamicLink.Builder) obj;
        z7.Intrinsics.f(dynamicLink, "$this$dynamicLink");
        dynamicLink.setDomainUriPrefix("https://links.example");
        Object key = linkParams.f;
        Object value = linkParams.g;
        // The two stored values are joined as key=value into the query of a fixed base link, e.g.
        // id and 7 give ?id=7.
        dynamicLink.setLink(Uri.parse("http://www.google.com?" + key + "=" + value));
        // Android options come from the shared configurer, so every link carries the same minimum
        // version.
        FirebaseDynamicLinksKt.androidParameters(dynamicLink, AndroidParametersConfigurer.instance);
        return m7.Unit.a;
    }
}
