/*
 * Pairs an image source with its MIME type and data source as a fetch result. Equality compares
 * all three fields and hashing combines them.
 */
package app.image;

import app.data.concurrency.ImageSource;
import app.data.concurrency.DataSource;
import kotlin.jvm.internal.Intrinsics;

public final class SourceResult extends ImageResult {

    public final String mimeType;
    public final DataSource dataSource;
    public final ImageSource source;

    public SourceResult(
            ImageSource source,
            String mimeType,
            DataSource dataSource) {
        this.source = source;
        this.mimeType = mimeType;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceResult result)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, result.source)
                && Intrinsics.areEqual(this.mimeType, result.mimeType)
                && this.dataSource == result.dataSource;
    }

    @Override
    public final int hashCode() {
        int result = this.source.hashCode() * 31;
        String str = this.mimeType;
        // mimeType may be null and then adds 0, while source and dataSource must be non-null. A
        // null mimeType gives (source.hashCode() * 31) * 31 + dataSource.hashCode().
        return ((result + (str == null ? 0 : str.hashCode())) * 31
                + this.dataSource.hashCode());
    }
}
