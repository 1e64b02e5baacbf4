/*
 * Holds fifteen shared single-argument functions, one for each variant from 0 to 14, built once in
 * the static block and reused elsewhere as predicates, mappers and Intent or option setters.
 * invoke switches on the variant: predicates return a Boolean read from a field, mappers return a
 * String, and setters change their argument and return Unit. Several variants repeat the same
 * body: 0 and 3, 7 to 10, 11 and 12, and 13 with the default branch. A field's name alone
 * therefore does not tell which property a predicate reads.
 */
package app.consultation2;

import android.content.Intent;

import java.util.List;

import app.attach.PrepareOptions;
import app.consultation.Attachment;
import app.consultation.model.UserInputModel;
import app.consultation.model.DoctorProfileClinicUi;
import app.consultation.model.KeyValue;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import K3.BaseViewHolder;
import androidx.work.WorkInfo;

public final class ChatPredicates extends Lambda implements Function1 {
    public static final ChatPredicates activityFlags;
    public static final ChatPredicates boundValueGetter;
    public static final ChatPredicates checkedGetter;
    public static final ChatPredicates newTaskFlags;
    public static final ChatPredicates noOpReceiver;
    public static final ChatPredicates pendingWriteChecker;
    public static final ChatPredicates pendingWriteGetter;
    public static final ChatPredicates pendingWriteProbe;
    public static final ChatPredicates pendingWriteReader;
    public static final ChatPredicates prepareEnabler;
    public static final ChatPredicates prepareFlagSetter;
    public static final ChatPredicates readyGetter;
    public static final ChatPredicates selectedFlag;
    public static final ChatPredicates sendListToLog;
    public static final ChatPredicates stateDescriber;
    /**
     * Selects the branch of invoke and is set once by the constructor.
     */
    public final int variant;

    static {
        // Every instance is created with arity 1 and its own variant, so each field maps to
        // exactly one branch. Adding a field needs a new variant number and a matching case.
        ChatPredicates obj = new ChatPredicates(1, 0);
        newTaskFlags = obj;
        ChatPredicates obj2 = new ChatPredicates(1, 1);
        selectedFlag = obj2;
        ChatPredicates obj3 = new ChatPredicates(1, 2);
        noOpReceiver = obj3;
        ChatPredicates obj4 = new ChatPredicates(1, 3);
        activityFlags = obj4;
        ChatPredicates obj5 = new ChatPredicates(1, 4);
        boundValueGetter = obj5;
        ChatPredicates obj6 = new ChatPredicates(1, 5);
        stateDescriber = obj6;
        ChatPredicates obj7 = new ChatPredicates(1, 6);
        sendListToLog = obj7;
        ChatPredicates obj8 = new ChatPredicates(1, 7);
        pendingWriteGetter = obj8;
        ChatPredicates obj9 = new ChatPredicates(1, 8);
        pendingWriteChecker = obj9;
        ChatPredicates obj10 = new ChatPredicates(1, 9);
        pendingWriteReader = obj10;
        ChatPredicates obj11 = new ChatPredicates(1, 10);
        pendingWriteProbe = obj11;
        ChatPredicates obj12 = new ChatPredicates(1, 11);
        checkedGetter = obj12;
        ChatPredicates obj13 = new ChatPredicates(1, 12);
        readyGetter = obj13;
        ChatPredicates obj14 = new ChatPredicates(1, 13);
        prepareEnabler = obj14;
        ChatPredicates obj15 = new ChatPredicates(1, 14);
        prepareFlagSetter = obj15;
    }

    /**
     * The first argument is passed to Lambda as the function's arity.
     */
    public ChatPredicates(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                // setFlags replaces any flags already on the Intent rather than adding to them.
                intent.setFlags(603979776);
                return unit;
            case 1:
                DoctorProfileClinicUi it = (DoctorProfileClinicUi) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(it.checked);
            case 2:
                // Accepts a BaseViewHolder and does nothing beyond the null check.
                Intrinsics.checkNotNullParameter((BaseViewHolder) obj, "$this$$receiver");
                return unit;
            case 3:
                Intent intent2 = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent2, "$this$startActivity");
                intent2.setFlags(603979776);
                return unit;
            case 4:
                KeyValue it2 = (KeyValue) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.label;
            case 5:
                WorkInfo workInfo = (WorkInfo) obj;
                Intrinsics.checkNotNullParameter(workInfo, "info");
                WorkInfo.State state = workInfo.getState();
                // Example: a job that ended successfully yields "name: SUCCEEDED, isFinished:true,
                // toString SUCCEEDED", since an enum's toString is its name unless overridden.
                return "name: " + state.name() + ", isFinished:" + state.isFinished() + ", toString " + state;
            case 6:
                List logs = (List) obj;
                // A null list fails here, before anything is logged.
                Intrinsics.checkNotNull(logs);
                // Each element is formatted by stateDescriber, so the list must hold WorkInfo
                // objects. The limit of -1 means no truncation, so the "..." marker is not used.
                // Output goes to the debug log under the tag "mud". stateDescriber is read when
                // this runs, by which point the static block has set it.
                android.util.Log.d("mud", CollectionsKt.joinToString(logs, ", ", "", "", -1, "...", stateDescriber));
                return unit;
            case 7:
                Attachment it3 = (Attachment) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                // Variants 7 to 10 all return isLocal, and PendingItemsRunnable uses them to spot
                // placeholder attachments.
                return Boolean.valueOf(it3.isLocal);
            case 8:
                Attachment it4 = (Attachment) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return Boolean.valueOf(it4.isLocal);
            case 9:
                Attachment it5 = (Attachment) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                return Boolean.valueOf(it5.isLocal);
            case 10:
                Attachment it6 = (Attachment) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                return Boolean.valueOf(it6.isLocal);
            case 11:
                UserInputModel it7 = (UserInputModel) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                // Variants 11 and 12 both return isAddItem.
                return Boolean.valueOf(it7.isAddItem);
            case 12:
                UserInputModel it8 = (UserInputModel) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                return Boolean.valueOf(it8.isAddItem);
            case 13:
                PrepareOptions options = (PrepareOptions) obj;
                Intrinsics.checkNotNullParameter(options, "$this$prepare");
                // Variant 13 and the default branch both set enabled to true.
                options.enabled = true;
                return unit;
            default:
                PrepareOptions options2 = (PrepareOptions) obj;
                Intrinsics.checkNotNullParameter(options2, "$this$prepare");
                options2.enabled = true;
                return unit;
        }
    }
}
