package app.article2;

import app.injection.BaseFragment;

/**
 * Every type does the same thing: it calls clearMessage on the owner. MultiClickListener schedules
 * types 0 and 3 after showing a message.
 */
public final class RefreshAction extends z7.l_2 implements y7.a_2 {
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
                this.owner.clearMessage();
                break;
            case 1:
                this.owner.clearMessage();
                break;
            case 2:
                this.owner.clearMessage();
                break;
            case 3:
                this.owner.clearMessage();
                break;
            case 4:
                this.owner.clearMessage();
                break;
            default:
                this.owner.clearMessage();
                break;
        }
        return m7.n_2.a;
    }
}
