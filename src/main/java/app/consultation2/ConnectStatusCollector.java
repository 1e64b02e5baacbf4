package app.consultation2;

import android.widget.ImageView;

import app.ui.binding.ChatInputBinding;
import app.ui.util.UiHelpers;

/**
 * Collects the online flag and shows the connect status icon only while online.
 */
public final class ConnectStatusCollector extends s7.i implements y7.e_2 {
    public final ChatInputBinding binding;
    public boolean online;

    public ConnectStatusCollector(ChatInputBinding chatInputBinding, q7.d_2 continuation) {
        super(2, continuation);
        this.binding = chatInputBinding;
    }

    @Override
    public final q7.d_2 create(Object obj, q7.d_2 continuation) {
        ConnectStatusCollector connectStatusCollector = new ConnectStatusCollector(this.binding, continuation);
        // Each emitted value is stored on the fresh instance here, and invokeSuspend reads it from
        // this field.
        connectStatusCollector.online = ((Boolean) obj).booleanValue();
        return connectStatusCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConnectStatusCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (q7.d_2) obj2)).invokeSuspend(m7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Q5.b_2.W(obj);
        boolean z = this.online;
        StringBuilder sb = new StringBuilder("status online:collect ----------------------");
        sb.append(z);
        sb.append("------------------------");
        // Every emission is logged to standard output.
        System.out.println(sb.toString());
        if (z) {
            ImageView imageView = this.binding.connectStatus;
            z7.k_2.e(imageView, "connectStatus");
            UiHelpers.makeVisible(imageView);
        } else {
            ImageView imageView2 = this.binding.connectStatus;
            z7.k_2.e(imageView2, "connectStatus");
            // When offline, the icon is hidden without keeping its space.
            UiHelpers.setGone(imageView2);
        }
        return m7.n_2.a;
    }
}
