package app.article2;

import app.injection.BaseFragment;

/**
 * Every type does the same thing: it checks the owner's activity (isActivityActive, here once
 * named clearMessage), its result unused. MultiClickListener schedules types 0 and 3 after showing
 * a message, DiscussDetailObserver types 4 and 5.
 */
public final class RefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int target;
    public final BaseFragment owner;

    public RefreshAction(BaseFragment fragment, int type) {
        super(0);
        this.target = type;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.target) {
            case 0:
                this.owner.isActivityActive();
                break;
            case 1:
                this.owner.isActivityActive();
                break;
            case 2:
                this.owner.isActivityActive();
                break;
            case 3:
                this.owner.isActivityActive();
                break;
            case 4:
                this.owner.isActivityActive();
                break;
            default:
                this.owner.isActivityActive();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
