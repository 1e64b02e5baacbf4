/*
 * Empty Gson TypeToken subclass whose captured type argument is Object.
 */
package com.solletor.appktx;

import com.google.gson.reflect.TypeToken;

public final class AppUtilsKt$deserialize$1 extends TypeToken<Object> {
}
