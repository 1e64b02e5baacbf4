/*
 * Puts the file's absolute path into an Intent as the string extra "file_p"; both kinds do exactly
 * the same.
 */
package app.consultation2;

import android.content.Intent;

import java.io.File;

public final class StartActivityIntentConfigurator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Read at invoke time, so it must be non-null then or getAbsolutePath throws.
     */
    public final File file;
    public final int kind;

    public StartActivityIntentConfigurator(File file2, int i10) {
        super(1);
        this.kind = i10;
        this.file = file2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intent intent = (Intent) obj;
                // Throws on a null Intent before the extra is added.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                intent.putExtra("file_p", this.file.getAbsolutePath());
                return kotlin.Unit.INSTANCE;
            default:
                Intent intent2 = (Intent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent2, "$this$startActivity");
                intent2.putExtra("file_p", this.file.getAbsolutePath());
                return kotlin.Unit.INSTANCE;
        }
    }
}
