/*
 * Gathers static helpers and small interface implementations. insertIntoQueue and takeNextSegment
 * share one linked list headed by i8.d_2.l. Insertion keeps nodes ordered by the time value in g
 * and signals the waiter when a node becomes first; the take method waits on i8.d_2.i or unlinks
 * the first node whose time has passed. deleteSpanAroundSelection removes text around a collapsed
 * cursor when B_2 spans fall in that range. Each override turns its arguments into one result.
 */
package text.emoji;

import G1.B_2;

import P0.A_2;
import P0.y_2;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.Selection;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import s3.D_2;
import s3.E_2;

import app.view.tree.G0_2;
import app.view.tree.a0_2;

public class EmojiHelper implements A_2, T6.b_2, b2.a_2, x5.p_2, E_2 {
    public static volatile EmojiHelper instance;

    public static final void insertIntoQueue(i8.d_2 node, long nanoTime, boolean hasDeadline) {
        ReentrantLock reentrantLock = i8.d_2.h;
        // The first insert creates the head node and starts a daemon thread, which never keeps the
        // JVM from exiting; later calls reuse both.
        if (i8.d_2.l == null) {
            i8.d_2.l = new i8.d_2();
            Thread watchdog = new g7.k_2("Okio Watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        long now = System.nanoTime();
        // With both a timeout and c() in play, the earlier one wins. For example, now 1000,
        // nanoTime 500 and c() 1200 give min(500, 200) + 1000 = 1200. Zero nanoTime without
        // hasDeadline throws AssertionError, so callers must supply at least one.
        if (nanoTime != 0 && hasDeadline) {
            node.g = Math.min(nanoTime, node.c() - now) + now;
        } else if (nanoTime != 0) {
            node.g = now + nanoTime;
        } else if (hasDeadline) {
            node.g = node.c();
        } else {
            throw new AssertionError();
        }
        // Times are compared as offsets from now rather than as raw System.nanoTime values, which
        // stays correct if the counter wraps around.
        long nanos = node.g - now;
        // The queue is kept sorted by remaining time, behind a head node.
        i8.d_2 segment = i8.d_2.l;
        Intrinsics.checkNotNull(segment);
        i8.d_2 next;
        while (true) {
            next = segment.f;
            // The walk stops before the first node with strictly more time left, so a node tied
            // with existing ones goes after them.
            if (next == null || nanos < next.g - now) {
                break;
            }
            Intrinsics.checkNotNull(next);
            segment = next;
        }
        node.f = next;
        segment.f = node;
        // Only a new first node shortens how long the waiter should sleep, so only then is the
        // condition signalled.
        if (segment == i8.d_2.l) {
            i8.d_2.i.signal();
        }
    }

    /**
     * Returns null whenever the caller should call again, a removed node once one is due, or the
     * head itself after an idle wait; InterruptedException from either await reaches the caller.
     */
    public static i8.d_2 takeNextSegment() throws InterruptedException {
        i8.d_2 watchdog = i8.d_2.l;
        Intrinsics.checkNotNull(watchdog);
        i8.d_2 first = watchdog.f;
        if (first == null) {
            long waitStart = System.nanoTime();
            // The head is returned only if the list is still empty and at least i8.d_2.k
            // nanoseconds truly passed, so an early wake-up or a node added meanwhile yields null.
            i8.d_2.i.await(i8.d_2.j, TimeUnit.MILLISECONDS);
            i8.d_2 head = i8.d_2.l;
            Intrinsics.checkNotNull(head);
            return head.f == null && System.nanoTime() - waitStart >= i8.d_2.k ? i8.d_2.l : null;
        }
        long now = System.nanoTime();
        long nanos = first.g - now;
        if (nanos > 0) {
            // Sleeps for exactly the first node's remaining time and returns null, because a
            // signal may have brought an earlier node meanwhile.
            i8.d_2.i.await(nanos, TimeUnit.NANOSECONDS);
            return null;
        }
        i8.d_2 segment = i8.d_2.l;
        Intrinsics.checkNotNull(segment);
        segment.f = first.f;
        // Clearing the removed node's link leaves it with no reference into the list.
        first.f = null;
        first.e = 2;
        return first;
    }

    /**
     * Returns true only when at least one B_2 span was found and its range deleted. A null
     * editable, a negative count, a missing selection or a non-empty selection all return false
     * with no change. The first count is applied before the cursor and the second after it.
     */
    public static boolean deleteSpanAroundSelection(I1.b_2 inputConnection, Editable editable, int spanAfterCursorInCodePoints, int spanBeforeCursorInCodePoints, boolean includeDeleteRegion) {
        boolean found = false;
        if (editable != null && spanAfterCursorInCodePoints >= 0 && spanBeforeCursorInCodePoints >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                // In this branch the counts are code points and a broken surrogate pair aborts the
                // call; in the other branch they are plain chars clamped to the text.
                if (includeDeleteRegion) {
                    // Step back over whole code points; -1 marks an unpaired surrogate or an invalid range.
                    int remaining = Math.max(spanAfterCursorInCodePoints, 0);
                    int length = editable.length();
                    findStart: {
                        if (selectionStart >= 0 && length >= selectionStart && remaining >= 0) {
                            invalidStart: while (true) {
                                int pendingSurrogate = 0;
                                while (true) {
                                    // Example: in a😀b with the cursor at 3 and a count of 1, index
                                    // 2 is a low surrogate, so the loop steps on to the high
                                    // surrogate at 1 before counting, giving start 1.
                                    if (remaining == 0) {
                                        break findStart;
                                    }
                                    // Running off the start of the text stops at 0, unless the
                                    // last char seen was a low surrogate still waiting for its
                                    // partner.
                                    if (--selectionStart < 0) {
                                        if (pendingSurrogate != 0) {
                                            break invalidStart;
                                        }
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char ch = editable.charAt(selectionStart);
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            break invalidStart;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remaining--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(ch)) {
                                        break invalidStart;
                                    }
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    // Step forward over whole code points in the same way.
                    int remainingAfter = Math.max(spanBeforeCursorInCodePoints, 0);
                    // end starts at the text length, so running out of text before the count is
                    // used up leaves the range clamped to the end.
                    end = editable.length();
                    findEnd: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                int pendingSurrogate = 0;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        // Example: with the cursor at 1 in a😀b and a count of 1,
                                        // the walk steps over both surrogates and ends at 3.
                                        end = selectionEnd;
                                        break findEnd;
                                    }
                                    if (selectionEnd >= end) {
                                        if (pendingSurrogate != 0) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char ch = editable.charAt(selectionEnd);
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(ch)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return found;
                    }
                } else {
                    // Example: cursor 2, counts 5 and 1, on a 4-char text give the range 0 to 3.
                    selectionStart = Math.max(selectionStart - spanAfterCursorInCodePoints, 0);
                    end = Math.min(selectionEnd + spanBeforeCursorInCodePoints, editable.length());
                }
                // The range grows to cover every B_2 span it touches, so a span only partly inside
                // is deleted whole; with no such span nothing is deleted, even if the range holds
                // text.
                B_2[] spans = editable.getSpans(selectionStart, end, B_2.class);
                if (spans != null && spans.length > 0) {
                    for (B_2 span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    inputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    found = true;
                }
            }
        }
        return found;
    }

    @Override
    public void a(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // obj must be a ByteBuffer; it is wrapped in D_2 before being handed to the retriever, and
        // any other type fails the cast.
        mediaMetadataRetriever.setDataSource(new D_2((ByteBuffer) obj));
    }

    @Override
    public Object b(P6.g_2 providerData) {
        return providerData.N;
    }

    @Override
    public b2.b_2 c(G2.b_2 configuration) {
        // Fields c, d and e of the configuration are cast to Context, String and O6.n_2, so other
        // types there throw ClassCastException.
        return new c2.e_2((Context) configuration.c, (String) configuration.d, (O6.n_2) configuration.e, configuration.b);
    }

    @Override
    public Typeface d(y_2 textAlignment, int i) {
        // Typeface.DEFAULT is returned only when u_2.a(i, 0) holds and textAlignment equals y_2.k.
        // Otherwise the Android overload taking a weight and an italic flag builds a face from
        // textAlignment.f and the result of u_2.a(i, 1).
        return (!P0.u_2.a(i, 0) || !Intrinsics.areEqual(textAlignment, y_2.k)) ? Typeface.create(Typeface.DEFAULT, textAlignment.f, P0.u_2.a(i, 1)) : Typeface.DEFAULT;
    }

    @Override
    public G0_2 i(View view, G0_2 insets, p6.k_2 paddingValues) {
        // The inset from insets.a() is added to paddingValues.d, which setPaddingRelative below
        // takes as the bottom padding.
        int coerceAtLeast = paddingValues.d + insets.a();
        paddingValues.d = coerceAtLeast;
        WeakHashMap viewState = a0_2.a;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. There the start side is on the right,
        // so the right inset goes to the start value and the left inset to the end value.
        boolean isLeftHandRtl = view.getLayoutDirection() == 1;
        int paddingLeft = insets.b();
        int paddingRight = insets.c();
        // The sums are written back into paddingValues, so another call with the same object adds
        // the insets on top of the earlier ones.
        paddingValues.a = paddingValues.a + (isLeftHandRtl ? paddingRight : paddingLeft);
        paddingValues.c = paddingValues.c + (isLeftHandRtl ? paddingLeft : paddingRight);
        view.setPaddingRelative(paddingValues.a, paddingValues.b, paddingValues.c, coerceAtLeast);
        return insets;
    }
}
