package app.ui;

import androidx.fragment.app.Fragment;

import android.content.Intent;

import java.io.File;

import app.consultation.Attachment;
import app.consultation.model.ProfileUi;
import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * joinToString transform for a profile's bad habits (kind 18, ProfileFragment): a string resource
 * id becomes its text; -1 ("other") becomes the profile's otherBadHabit, or the fallback text.
 * Kind 13 (ArticleDetailFragment.playVideo) fills the VideoPlayActivity intent: the cache file as
 * "file_p" and the attachment's url as "url_p".
 */
public final class AttributeFormatter extends Lambda implements Function1 {
    public final ProfileUi profileUi;
    public final String fallback;
    public final Fragment fragment;
    public final int kind;
    public final File file;
    public final Attachment attachment;

    public AttributeFormatter(File file, Attachment attachment, Fragment fragment, int kind) {
        super(1);
        this.profileUi = null;
        this.fallback = null;
        this.file = file;
        this.attachment = attachment;
        this.fragment = fragment;
        this.kind = kind;
    }

    public AttributeFormatter(ProfileUi profileUi, String fallback, Fragment fragment, int kind) {
        super(1);
        this.profileUi = profileUi;
        this.fallback = fallback;
        this.fragment = fragment;
        this.kind = kind;
        this.file = null;
        this.attachment = null;
    }

    @Override
    public Object invoke(Object item) {
        if (kind == 13) {
            ((Intent) item).putExtra("file_p", file.getAbsolutePath());
            ((Intent) item).putExtra("url_p", attachment.url);
            return kotlin.Unit.INSTANCE;
        }
        int resId = ((Integer) item).intValue();
        if (resId == -1) {
            return UiHelpers.stringOrDefault(profileUi.profile != null ? profileUi.profile.otherBadHabit : null, fallback);
        }
        return fragment.getString(resId);
    }
}
