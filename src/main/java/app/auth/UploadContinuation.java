/*
 * Keeps the values of CloudDataSource.downloadFiles across suspensions, including the request
 * array, storage reference, count, index and uploading flag. On resume it records the value, sets
 * the top bit of stateBits and calls downloadFiles with false, null and itself.
 */
package app.auth;

import com.google.firebase.storage.StorageReference;
import app.query.Request;
import s7.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public final CloudDataSource owner2;
    public CloudDataSource owner;
    public Request[] requests;
    public z7.v_2 task;
    public String path;
    public StorageReference reference;
    public int count, index;
    public boolean uploading;
    public Object result;
    public int stateBits;

    public UploadContinuation(CloudDataSource owner2, ContinuationImpl completion) {
        super(completion);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner2.downloadFiles(false, null, this);
    }
}
