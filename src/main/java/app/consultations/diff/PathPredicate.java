package app.consultations.diff;

import app.consultation.Attachment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Matches the attachments of one path (missing; written from the discussion reply's remove,
 * MultiClickListener 4, which drops every picked picture this matches): kind 0, the attachment's
 * path is the path given.
 */
public final class PathPredicate extends Lambda implements Function1 {
    public final String path;
    public final int kind;

    public PathPredicate(String path, int kind) {
        super(1);
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object attachment) {
        return Intrinsics.areEqual(((Attachment) attachment).path, this.path);
    }
}
