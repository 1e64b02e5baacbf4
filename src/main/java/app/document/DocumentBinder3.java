package app.document;

import androidx.paging.DataSource;

import app.status.ClinicSearchSource;

import java.util.concurrent.CancellationException;

/**
 * ClinicSearchSource's invalidation callback (kind 3): an invalidated source cancels the work it
 * launched, as DocumentLoader's IndexedItem does.
 */
public final class DocumentBinder3 implements DataSource.InvalidatedCallback {
    public final ClinicSearchSource source;
    public final int kind;

    public DocumentBinder3(ClinicSearchSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override // androidx.paging.DataSource.InvalidatedCallback
    public final void onInvalidated() {
        this.source.job.cancel((CancellationException) null);
    }
}
