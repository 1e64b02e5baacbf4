/*
 * Holds the suspended state of CloudDataSource.deleteDocument. On resume it stores the value, sets
 * the top bit of stateBits and calls deleteDocument again with null and itself.
 */
package app.auth;

import s7.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public final CloudDataSource owner;
    public Object result;
    public int stateBits;

    public RepositoryContinuation(CloudDataSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.deleteDocument(null, this);
    }
}
