/*
 * Declares two callbacks that implementers provide: one given listeners, an index and a list, the
 * other a color filter and a callback.
 */
package app.model;

import android.graphics.ColorFilter;

import app.listeners.MessageClickListener;

import java.util.ArrayList;

public interface LayerVisitor {
    void resolveTargets(MessageClickListener listener, int index, ArrayList list, MessageClickListener partialListener);

    void applyColorFilter(ColorFilter colorFilter, androidx.recyclerview.widget.e_2 callback);
}
