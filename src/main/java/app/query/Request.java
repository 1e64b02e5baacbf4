/*
 * Describes one data operation against a path: the path and its kind, a data map, the write
 * operation, an optional function for a dynamic path, an optional local download path and an
 * offline flag. A second constructor fills in defaults from a bit mask, and withData derives a
 * copy with a new data map. Equality, hashing and toString cover the seven constructor fields;
 * remotePath and remoteName are left out of all three.
 */
package app.query;

import app.read.options.ViewUtils;
import app.query.WriteOperation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public final String path;
    public final ViewUtils pathType;
    public final Map<String, Object> data;
    public final WriteOperation operation;
    public final Function0 dynamicPath;
    public final String localeDownloadPath;
    public final boolean offline;
    /**
     * Mutable, and not assigned anywhere in this class; it starts as null.
     */
    public String remotePath;
    public String remoteName;

    /**
     * pathType is not checked here, yet hashCode dereferences it, so hashing a Request with a null
     * pathType throws.
     */
    public Request(String path, ViewUtils pathType, Map<String, Object> data, WriteOperation operation, Function0 dynamicPath, String localeDownloadPath, boolean offline) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.path = path;
        this.pathType = pathType;
        this.data = data;
        this.operation = operation;
        this.dynamicPath = dynamicPath;
        this.localeDownloadPath = localeDownloadPath;
        this.offline = offline;
    }

    // Each set bit in defaults replaces the matching trailing argument with its default value.
    public Request(String path, ViewUtils pathType, Map<String, Object> data, WriteOperation operation, Function0 dynamicPath, String localeDownloadPath, boolean offline, int defaults) {
        // Only bits 0x08 to 0x40 are read. Bit 8 picks kindG, the update operation, bits 0x10 and
        // 0x20 null out the dynamic and download paths, and 0x40 forces offline to false. For
        // defaults 0x48, operation becomes kindG and offline false, while both paths pass through.
        this(path, pathType, data, (defaults & 8) != 0 ? DefaultOperation.kindG : operation,
                (defaults & 0x10) != 0 ? null : dynamicPath, (defaults & 0x20) != 0 ? null : localeDownloadPath,
                (defaults & 0x40) != 0 ? false : offline);
    }

    /**
     * Copies every constructor field except data, which is replaced; remotePath and remoteName are
     * not carried over and start as null in the copy. The not-null checks here fail fast on a
     * request whose pathType is null.
     */
    public static Request withData(Request request, LinkedHashMap data) {
        String requestPath = request.path;
        Intrinsics.checkNotNullParameter(requestPath, "path");
        ViewUtils requestPathType = request.pathType;
        Intrinsics.checkNotNullParameter(requestPathType, "pathType");
        WriteOperation requestOperation = request.operation;
        Intrinsics.checkNotNullParameter(requestOperation, "operation");
        Function0 requestDynamicPath = request.dynamicPath;
        String requestDownloadPath = request.localeDownloadPath;
        boolean requestOffline = request.offline;
        return new Request(requestPath, requestPathType, data, requestOperation, requestDynamicPath, requestDownloadPath, requestOffline);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Request)) {
            return false;
        }
        final Request that = (Request) obj;
        if (!Intrinsics.areEqual(path, that.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(pathType, that.pathType)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, that.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(operation, that.operation)) {
            return false;
        }
        if (!Intrinsics.areEqual(dynamicPath, that.dynamicPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(localeDownloadPath, that.localeDownloadPath)) {
            return false;
        }
        return offline == that.offline;
    }

    /**
     * Folds the seven fields in declaration order with factor 31, with null optional fields
     * counting as 0 and offline mapped to 1231 for true and 1237 for false, as Boolean does.
     */
    @Override
    public int hashCode() {
        int result = (((this.path.hashCode() * 31
                + this.pathType.hashCode()) * 31
                + this.data.hashCode()) * 31
                + this.operation.hashCode()) * 31;
        Function0 dynamic = dynamicPath;
        result = (result + (dynamic != null ? dynamic.hashCode() : 0)) * 31;
        String download = localeDownloadPath;
        return (result + (download != null ? download.hashCode() : 0)) * 31 + (offline ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "Request(path=" + this.path + ", pathType=" + this.pathType + ", data=" + this.data + ", operation=" + this.operation + ", dynamicPath=" + dynamicPath + ", localeDownloadPath=" + localeDownloadPath + ", offline=" + offline + ")";
    }
}
