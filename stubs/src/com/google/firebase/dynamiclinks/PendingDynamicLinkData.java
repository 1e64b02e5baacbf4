// Stand-in for Dynamic Links' PendingDynamicLinkData: a small local implementation, not the real
// SDK.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The deep link a dynamic link opened the app with. */
public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
