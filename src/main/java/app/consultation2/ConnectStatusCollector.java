/*
 * Reacts to each Boolean online status by logging it to standard output and showing or hiding the
 * connectStatus icon of a ChatInputBinding. Every invoke builds a fresh instance through create,
 * which stores the value in online, then runs invokeSuspend at once; with no suspension point, the
 * whole body runs in that call.
 */
package app.consultation2;

import android.widget.ImageView;

import app.ui.binding.ChatInputBinding;
import app.ui.util.UiHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatInputBinding binding;
    /**
     * Set only by create; an instance built directly by the constructor keeps false.
     */
    public boolean online;

    public ConnectStatusCollector(ChatInputBinding chatInputBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = chatInputBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConnectStatusCollector connectStatusCollector = new ConnectStatusCollector(this.binding, continuation);
        connectStatusCollector.online = ((Boolean) obj).booleanValue();
        return connectStatusCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a non-null Boolean, or the cast and unboxing throw.
        return ((ConnectStatusCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failed result, before any view work.
        ResultKt.throwOnFailure(obj);
        boolean z = this.online;
        StringBuilder sb = new StringBuilder("status online:collect ----------------------");
        sb.append(z);
        sb.append("------------------------");
        System.out.println(sb.toString());
        if (z) {
            ImageView imageView = this.binding.connectStatus;
            Intrinsics.checkNotNullExpressionValue(imageView, "connectStatus");
            UiHelpers.makeVisible(imageView);
        } else {
            ImageView imageView2 = this.binding.connectStatus;
            Intrinsics.checkNotNullExpressionValue(imageView2, "connectStatus");
            UiHelpers.setGone(imageView2);
        }
        return Unit.INSTANCE;
    }
}
