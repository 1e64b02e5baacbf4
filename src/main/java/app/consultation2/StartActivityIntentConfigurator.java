package app.consultation2;

import android.content.Intent;

import java.io.File;

/**
 * Puts the file's absolute path into the launched intent; both kinds do the same thing.
 */
public final class StartActivityIntentConfigurator extends z7.l_2 implements y7.c_2 {
    public final File file;
    public final int kind;

    public StartActivityIntentConfigurator(File file2, int i10) {
        super(1);
        this.kind = i10;
        this.file = file2;
    }

    @Override
    public final Object d(Object obj) {
        switch (this.kind) {
            case 0:
                Intent intent = (Intent) obj;
                z7.k_2.f(intent, "$this$startActivity");
                // The receiving activity has to read the path under this same "file_p" key.
                intent.putExtra("file_p", this.file.getAbsolutePath());
                return m7.n_2.a;
            default:
                Intent intent2 = (Intent) obj;
                z7.k_2.f(intent2, "$this$startActivity");
                intent2.putExtra("file_p", this.file.getAbsolutePath());
                return m7.n_2.a;
        }
    }
}
