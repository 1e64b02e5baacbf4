/*
 * Seven shared single-argument functions, told apart by kind. Kinds 0 and 5 set the enabled field
 * of an AttachmentBuilder, to false and to true respectively. Kinds 1 to 4 return the name of an
 * IdName. Kind 6 only checks that its String is not null. Each branch runs checkNotNullParameter
 * first, so a null argument throws before any other work.
 */
package app.clinic.compose;

import app.model2.IdName;
import app.attach.AttachmentBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelValueSelector extends Lambda implements Function1 {
    public static final ModelValueSelector clearFlag = new ModelValueSelector(1, 0);
    public static final ModelValueSelector valueOfFirst = new ModelValueSelector(1, 1);
    public static final ModelValueSelector valueOfSecond = new ModelValueSelector(1, 2);
    public static final ModelValueSelector valueOfThird = new ModelValueSelector(1, 3);
    public static final ModelValueSelector valueOfFourth = new ModelValueSelector(1, 4);
    public static final ModelValueSelector setFlag = new ModelValueSelector(1, 5);
    public static final ModelValueSelector logMessage = new ModelValueSelector(1, 6);
    /**
     * Branch selector for invoke. Any value other than 0 to 5 takes the String branch.
     */
    public final int kind;

    public ModelValueSelector(int i, int i2) {
        // The first argument becomes the Lambda arity; every shared instance passes 1 to match
        // Function1.
        super(i);
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Applied to an AttachmentDialog's prepare builder. The creation screen uses this
                // kind, so its picker starts with enabled off.
                AttachmentBuilder attachmentBuilder = (AttachmentBuilder) obj;
                Intrinsics.checkNotNullParameter(attachmentBuilder, "$this$prepare");
                attachmentBuilder.enabled = false;
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 to 4 behave identically: each returns the name field as it stands, with
                // no copy or formatting.
                IdName idName = (IdName) obj;
                Intrinsics.checkNotNullParameter(idName, "it");
                return idName.name;
            case 2:
                IdName idName2 = (IdName) obj;
                Intrinsics.checkNotNullParameter(idName2, "it");
                return idName2.name;
            case 3:
                IdName idName3 = (IdName) obj;
                Intrinsics.checkNotNullParameter(idName3, "it");
                return idName3.name;
            case 4:
                IdName idName4 = (IdName) obj;
                Intrinsics.checkNotNullParameter(idName4, "it");
                return idName4.name;
            case 5:
                // Applied to an AttachmentDialog's prepare builder. The editing screen uses this
                // kind, so its picker starts with enabled on.
                AttachmentBuilder attachmentBuilder2 = (AttachmentBuilder) obj;
                Intrinsics.checkNotNullParameter(attachmentBuilder2, "$this$prepare");
                attachmentBuilder2.enabled = true;
                return Unit.INSTANCE;
            default:
                // Only the null check runs before Unit is returned.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                return Unit.INSTANCE;
        }
    }
}
