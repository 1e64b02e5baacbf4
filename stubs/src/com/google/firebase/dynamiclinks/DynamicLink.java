// Stand-in for Dynamic Links' DynamicLink: a small local implementation, not the real SDK.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class DynamicLink {
    private DynamicLink() {
    }

    /** Collects the parts of a dynamic link: domain prefix, deep link, Android options. */
    public static final class Builder {
        String domainUriPrefix;
        Uri link;
        AndroidParameters androidParameters;

        public Builder() {
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }
    }

    /** Options for opening the link on Android. */
    public static final class AndroidParameters {
        final int minimumVersion;

        private AndroidParameters(int minimumVersion) {
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private int minimumVersion;

            public Builder() {
            }

            /** The lowest app version code that may open the link. */
            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(minimumVersion);
            }
        }
    }
}
