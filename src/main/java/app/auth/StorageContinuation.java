/*
 * Keeps owner and path for CloudDataSource.getDocuments across a suspension. On resume it records
 * the value, sets the top bit of stateBits and calls getDocuments again with null arguments and
 * itself.
 */
package app.auth;

import s7.ContinuationImpl;

public final class StorageContinuation extends ContinuationImpl {
    public final CloudDataSource owner2;
    public Object result;
    public int stateBits;
    public CloudDataSource owner;
    public String path;

    public StorageContinuation(CloudDataSource owner2, ContinuationImpl completion) {
        super(completion);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner2.getDocuments(null, null, null, null, this);
    }
}
