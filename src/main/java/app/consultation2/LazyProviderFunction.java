package app.consultation2;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import K3.PagedItemAdapter;
import app.clinic.ClinicDetailFragment;
import app.clinic.ClinicListFragment;
import app.clinic.HomeFragment;
import app.consultation.assign.ChatValuesProvider;
import app.consultation.assign.ClinicFragmentAction;
import app.doctor.DoctorMedalsListFragment;
import app.doctor.ImageDrawableLambda;
import app.doctor.RateFragmentLambda;
import app.profile.ContactFragment;
import app.profile.ProfileCallback;
import app.profile.ProfileFragment;
import app.ui.adapter2.MessageChatFragment;
import app.ui.binding.ListViewHolder;
import app.ui.util.UiHelpers;
import app.ui2.PhotoCaptureAction;
import com.solletor.appui.widget.AppTextView;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * No-argument provider whose behaviour depends on kind. Most kinds forward to the supplier held in
 * source and cast the result; some return source itself, and kind 6 builds the class loader's
 * resource roots. Each kind casts source to a fixed type, so a mismatched kind and source fail
 * with ClassCastException.
 */
public final class LazyProviderFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object source;

    public LazyProviderFunction(Object obj, int i10) {
        super(0);
        this.kind = i10;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // Cases of this shape only delegate, and the cast checks the type of the
                    // supplier's result.
                    return (ViewModelStoreOwner) ((ConsultationLambda) this.source).invoke();
                case 1:
                    return (ViewModelStoreOwner) ((ConsultationEditLambda) this.source).invoke();
                case 2:
                    return (ViewModelStoreOwner) ((SymptomActionLambda) this.source).invoke();
                case 3:
                    return (ViewModelStoreOwner) ((FragmentAccessor) this.source).invoke();
                case 4:
                    return (ViewModelStoreOwner) ((FragmentAccessor) this.source).invoke();
                case 5:
                    return (ViewModelStoreOwner) ((ArgumentReader) this.source).invoke();
/* Left out: Okio ResourceFileSystem internals (the class loader's roots) merged into this lambda by R8; no app caller
                case 6: {
                    // Collects the class loader's roots: plain directories and the jar files holding a manifest
                    j8.f_2 resourceSystem = (j8.f_2) this.source;
                    ClassLoader classLoader = resourceSystem.b;
                    // An empty resource name yields every root the class loader knows. Only file:
                    // URLs are kept as directory roots; the rest are dropped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    z7.k_2.e(resources, "getResources(...)");
                    Iterable list = Collections.list(resources);
                    z7.k_2.e(list, "list(...)");
                    ArrayList roots = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    i8.l_2 systemFileSystem;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // This is read on every pass, so after the loop it still holds the file
                        // system used for the jar roots below.
                        systemFileSystem = resourceSystem.c;
                        if (!hasNext) {
                            break;
                        }
                        URL root = (URL) iterator.next();
                        z7.k_2.c(root);
                        m7.h_2 pair;
                        if (!z7.k_2.a(root.getProtocol(), "file")) {
                            pair = null;
                        } else {
                            String separator = i8.w_2.g;
                            // toURI throws URISyntaxException for a malformed URL, and that
                            // escapes through sneakyThrow.
                            URI uri = root.toURI();
                            i8.w_2 path = e7.d_2.q(new File(uri));
                            pair = new m7.h_2(systemFileSystem, path);
                        }
                        if (pair != null) {
                            roots.add(pair);
                        }
                    }
                    // Jars are found through their manifests, so a jar without one is not listed.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    z7.k_2.e(resources2, "getResources(...)");
                    Iterable manifests = Collections.list(resources2);
                    z7.k_2.e(manifests, "list(...)");
                    ArrayList jarRoots = new ArrayList<>();
                    for (URL manifestUrl : (Iterable<URL>) manifests) {
                        z7.k_2.c(manifestUrl);
                        String url = manifestUrl.toString();
                        z7.k_2.e(url, "toString(...)");
                        ArrayList targetList;
                        m7.h_2 pair;
                        resolveJar: {
                            // Only "jar:file:" URLs are opened; any other manifest URL gives no
                            // root.
                            if (H7.p_2.z0(url, "jar:file:", false)) {
                                int suffixStart = H7.i.O0(6, url, "!");
                                // Without a '!' the URL names no entry inside a jar and is
                                // skipped.
                                if (suffixStart != -1) {
                                    String separator = i8.w_2.g;
                                    // Dropping the "jar:" prefix turns
                                    // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" into
                                    // "file:/a/b.jar".
                                    String substring = url.substring(4, suffixStart);
                                    z7.k_2.e(substring, "substring(...)");
                                    URI uri = URI.create(substring);
                                    i8.w_2 zipPath = e7.d_2.q(new File(uri));
                                    i8.r_2 fileHandle = systemFileSystem.g(zipPath);
                                    Throwable failure;
                                    handleFailed: {
                                        i8.z_2 eocdSource;
                                        Throwable eocdFailure;
                                        eocdFailed: {
                                            long scanOffset;
                                            int diskNumber;
                                            int centralDirectoryDisk;
                                            long entryCount;
                                            long totalEntryCount;
                                            try {
                                                // 22 bytes is the smallest end-of-central-directory
                                                // record, one with no comment. A shorter file cannot
                                                // be a zip and fails with its size in the message.
                                                scanOffset = fileHandle.b() - 22;
                                                if (scanOffset < 0L) {
                                                    String message = "not a zip: size=" + fileHandle.b();
                                                    throw new IOException(message);
                                                }
                                                targetList = jarRoots;
                                                // The record can be followed by a comment of up to
                                                // 65535 bytes, so the backward scan covers at most
                                                // 65536 more positions. For example, a file of size
                                                // 100000 starts at 99978 and gives up below 34442.
                                                long stopOffset = Math.max(scanOffset - 65536L, 0L);
                                                while (true) {
                                                    eocdSource = c8.l_2.p(fileHandle.d(scanOffset));
                                                    try {
                                                        // The scan moves back one byte at a time until the
                                                        // end-of-central-directory signature appears; the
                                                        // match nearest the end wins.
                                                        if (eocdSource.n() == 101010256) {
                                                            // The fields are unsigned 16-bit values, hence the
                                                            // mask.
                                                            diskNumber = eocdSource.u() & 0xffff;
                                                            centralDirectoryDisk = eocdSource.u() & 0xffff;
                                                            entryCount = eocdSource.u() & 0xffff;
                                                            totalEntryCount = eocdSource.u() & 0xffff;
                                                            break;
                                                        }
                                                    } catch (Throwable th) {
                                                        eocdFailure = th;
                                                        break eocdFailed;
                                                    }
                                                    ArrayList current = targetList;
                                                    // Each probe opens a new source, so it is closed
                                                    // before moving back.
                                                    eocdSource.close();
                                                    scanOffset += -1L;
                                                    if (scanOffset < stopOffset) {
                                                        throw new IOException("not a zip: end of central directory signature not found");
                                                    }
                                                    targetList = current;
                                                }
                                            } catch (Throwable th) {
                                                failure = th;
                                                break handleFailed;
                                            }
                                            int commentLength;
                                            j8.d_2 record;
                                            try {
                                                // Archives split over several disks are refused: the
                                                // entries on this disk must equal the total, and
                                                // both disk numbers must be 0.
                                                if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // Skips the 4-byte central directory size, since
                                                // only its offset is needed.
                                                eocdSource.C(4L);
                                                // Masked so that offsets above 2 GiB stay positive.
                                                long centralDirectoryOffset = eocdSource.n() & 0xffffffffL;
                                                commentLength = eocdSource.u() & 0xffff;
                                                record = new j8.d_2(entryCount, centralDirectoryOffset, commentLength);
                                                // Reads past the comment, which is not otherwise
                                                // used.
                                                eocdSource.v(commentLength);
                                            } catch (Throwable th) {
                                                eocdFailure = th;
                                                break eocdFailed;
                                            }
                                            i8.I_2 zipFileSystem;
                                            try {
                                                // Closed before the locator probe opens its own
                                                // source on the same handle.
                                                eocdSource.close();
                                                // A zip64 locator sits in the 20 bytes right before
                                                // the record found above, so it is probed only when
                                                // there is room for it there.
                                                long locatorOffset = scanOffset - 20;
                                                if (locatorOffset > 0L) {
                                                    i8.z_2 locatorSource = c8.l_2.p(fileHandle.d(locatorOffset));
                                                    Throwable locatorFailure;
                                                    locatorFailed: {
                                                        try {
                                                            // Without the locator signature, the classic record
                                                            // stands.
                                                            if (locatorSource.n() == 117853008) {
                                                                int recordDisk = locatorSource.n();
                                                                long zip64RecordOffset = locatorSource.p();
                                                                // The locator must report a single disk.
                                                                if (locatorSource.n() != 1 || recordDisk != 0) {
                                                                    throw new IOException("unsupported zip: spanned");
                                                                }
                                                                i8.z_2 zip64Source = c8.l_2.p(fileHandle.d(zip64RecordOffset));
                                                                Throwable zip64Failure;
                                                                zip64Failed: {
                                                                    j8.d_2 zip64Record;
                                                                    try {
                                                                        int signature = zip64Source.n();
                                                                        // The record at the locator's offset must carry the
                                                                        // zip64 end-of-central-directory signature;
                                                                        // otherwise both values go into the error.
                                                                        if (signature != 101075792) {
                                                                            String message = "bad zip: expected "
                                                                                    + j8.b_2.c(101075792) + " but was "
                                                                                    + j8.b_2.c(signature);
                                                                            throw new IOException(message);
                                                                        }
                                                                        // Skips the record size and two version fields (8 +
                                                                        // 2 + 2 bytes).
                                                                        zip64Source.C(12L);
                                                                        int zip64Disk = zip64Source.n();
                                                                        int zip64DirectoryDisk = zip64Source.n();
                                                                        long zip64EntryCount = zip64Source.p();
                                                                        // The same spanned-archive rule as the classic
                                                                        // record, with 64-bit counts.
                                                                        if (zip64EntryCount != zip64Source.p() || zip64Disk != 0 || zip64DirectoryDisk != 0) {
                                                                            throw new IOException("unsupported zip: spanned");
                                                                        }
                                                                        // Skips the 8-byte central directory size.
                                                                        zip64Source.C(8L);
                                                                        long zip64DirectoryOffset = zip64Source.p();
                                                                        // The comment length is kept from the classic
                                                                        // record; zip64 replaces only the count and the
                                                                        // offset.
                                                                        zip64Record = new j8.d_2(zip64EntryCount, zip64DirectoryOffset, commentLength);
                                                                    } catch (Throwable th) {
                                                                        Throwable cause = th;
                                                                        try {
                                                                            zip64Source.close();
                                                                        } catch (Throwable closeError) {
                                                                            B7.a_2.g(cause, closeError);
                                                                        }
                                                                        zip64Failure = cause;
                                                                        break zip64Failed;
                                                                    }
                                                                    try {
                                                                        zip64Source.close();
                                                                        zip64Failure = null;
                                                                    } catch (Throwable th) {
                                                                        zip64Failure = th;
                                                                    }
                                                                    record = zip64Record;
                                                                }
                                                                // Rethrown only after the source is closed,
                                                                // whichever way the block ended.
                                                                if (zip64Failure != null) {
                                                                    throw zip64Failure;
                                                                }
                                                            }
                                                        } catch (Throwable th) {
                                                            j8.d_2 savedRecord = record;
                                                            Throwable cause = th;
                                                            try {
                                                                locatorSource.close();
                                                            } catch (Throwable closeError) {
                                                                B7.a_2.g(cause, closeError);
                                                            }
                                                            locatorFailure = cause;
                                                            record = savedRecord;
                                                            break locatorFailed;
                                                        }
                                                        try {
                                                            locatorSource.close();
                                                            locatorFailure = null;
                                                        } catch (Throwable th) {
                                                            locatorFailure = th;
                                                        }
                                                    }
                                                    if (locatorFailure != null) {
                                                        throw locatorFailure;
                                                    }
                                                }
                                                ArrayList entries = new ArrayList<>();
                                                // Central directory entries are read in order from
                                                // the recorded offset.
                                                i8.z_2 directorySource = c8.l_2.p(fileHandle.d(record.b));
                                                Throwable entriesFailure;
                                                entriesFailed: {
                                                    try {
                                                        long entryTotal = record.a;
                                                        long remaining;
                                                        for (long index = 0L; index < entryTotal; index += 1L, entryTotal = remaining) {
                                                            j8.g_2 entry = j8.b_2.d(directorySource);
                                                            long headerOffset = entry.h;
                                                            remaining = entryTotal;
                                                            // A local header must lie before the central
                                                            // directory; anything else marks a corrupt archive.
                                                            if (headerOffset >= record.b) {
                                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                                            }
                                                            i8.w_2 rootMarker = j8.f_2.e;
                                                            if (l8.c_2.b(entry.a)) {
                                                                entries.add(entry);
                                                            }
                                                        }
                                                    } catch (Throwable th) {
                                                        Throwable cause = th;
                                                        try {
                                                            directorySource.close();
                                                        } catch (Throwable closeError) {
                                                            B7.a_2.g(cause, closeError);
                                                        }
                                                        entriesFailure = cause;
                                                        break entriesFailed;
                                                    }
                                                    try {
                                                        directorySource.close();
                                                        entriesFailure = null;
                                                    } catch (Throwable th) {
                                                        entriesFailure = th;
                                                    }
                                                }
                                                if (entriesFailure != null) {
                                                    throw entriesFailure;
                                                }
                                                // Built only after every entry has been read, so a
                                                // failure part way through leaves no file system
                                                // behind.
                                                LinkedHashMap entryMap = j8.b_2.b(entries);
                                                zipFileSystem = new i8.I_2(zipPath, systemFileSystem, entryMap);
                                            } catch (Throwable th) {
                                                failure = th;
                                                break handleFailed;
                                            }
                                            try {
                                                // On success, errors from closing the handle are
                                                // ignored.
                                                fileHandle.close();
                                            } catch (Throwable th) {}
                                            i8.w_2 zipRoot = j8.f_2.e;
                                            pair = new m7.h_2(zipFileSystem, zipRoot);
                                            break resolveJar;
                                        }
                                        try {
                                            eocdSource.close();
                                            throw eocdFailure;
                                        } catch (Throwable th) {
                                            failure = th;
                                        }
                                    }
                                    Throwable cause = failure;
                                    if (fileHandle != null) {
                                        try {
                                            fileHandle.close();
                                        } catch (Throwable closeError) {
                                            B7.a_2.g(cause, closeError);
                                        }
                                    }
                                    // Any failure aborts the whole scan, so one unreadable jar
                                    // stops every root from being returned.
                                    throw cause;
                                }
                            }
                            // Non-jar URLs and URLs without a '!' fall through here and give no
                            // root.
                            targetList = jarRoots;
                            pair = null;
                        }
                        ArrayList kept = targetList;
                        if (pair != null) {
                            kept.add(pair);
                        }
                        jarRoots = kept;
                    }
                    return n7.k_2.N0(roots, jarRoots);
                }
*/
                case 7:
                    // Kinds of this shape hand back source itself.
                    return (DoctorMedalsListFragment) this.source;
                case 8:
                    return (ViewModelStoreOwner) ((LazyProviderFunction) this.source).invoke();
                case 9:
                    return (ViewModelStoreOwner) ((ImageDrawableLambda) this.source).invoke();
                case 10:
                    return (ViewModelStoreOwner) ((RateFragmentLambda) this.source).invoke();
                case 11:
                    return (ClinicDetailFragment) this.source;
                case 12:
                    return (ViewModelStoreOwner) ((LazyProviderFunction) this.source).invoke();
                case 13:
                    return (ClinicListFragment) this.source;
                case 14:
                    return (ViewModelStoreOwner) ((LazyProviderFunction) this.source).invoke();
                case 15:
                    return (HomeFragment) this.source;
                case 16:
                    return (ViewModelStoreOwner) ((LazyProviderFunction) this.source).invoke();
                case 17:
                    ((ContactFragment) this.source).refresh();
                    return kotlin.Unit.INSTANCE;
                case 18:
                    return (ViewModelStoreOwner) ((ProfileCallback) this.source).invoke();
                case 19:
                    return (ProfileFragment) this.source;
                case 20:
                    return (ViewModelStoreOwner) ((LazyProviderFunction) this.source).invoke();
/* Left out: compiled Compose (a composition's state counter under obfuscated Compose runtime names, p0.I_2 and P.a0_2) merged into this lambda by R8; no app caller
                case 21: {
                    p0.I_2 state = (p0.I_2) this.source;
                    int current = state.q;
                    P.a0_2 counter = state.n;
                    if (current == counter.h()) {
                        counter.i(counter.h() + 1);
                    }
                    return m7.n_2.a;
                }
*/
                case 22:
                    return (ViewModelStoreOwner) ((PhotoCaptureAction) this.source).invoke();
                case 23:
                    return (ViewModelStoreOwner) ((LazyProviderFunction) this.source).invoke();
                case 24: {
                    Fragment fragment = (MessageChatFragment) this.source;
                    Fragment parentFragment = fragment.getParentFragment();
                    // A nested fragment yields its parent, and a top-level one yields itself.
                    return parentFragment != null ? parentFragment : fragment;
                }
                case 25:
                    return (ViewModelStoreOwner) ((ChatValuesProvider) this.source).invoke();
                case 26: {
                    ListViewHolder listViewHolder = (ListViewHolder) this.source;
                    // The recycler field must hold a RecyclerView, or the cast fails.
                    RecyclerView recyclerView = (RecyclerView) listViewHolder.consulAssignRecycler;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "consulAssignRecycler");
                    PagedItemAdapter consultationAssignAdapter = (PagedItemAdapter) recyclerView.getAdapter();
                    Collection items;
                    if (consultationAssignAdapter != null) {
                        items = consultationAssignAdapter.getCurrentList();
                    } else {
                        items = null;
                    }
                    AppTextView appTextView = (AppTextView) listViewHolder.errorLabel;
                    // The error label shows when no adapter is set or the adapter has no items,
                    // and is hidden otherwise.
                    if (items == null || items.isEmpty()) {
                        Intrinsics.checkNotNullExpressionValue(appTextView, "consulAssignErrorLabel");
                        UiHelpers.makeVisible(appTextView);
                    } else {
                        Intrinsics.checkNotNullExpressionValue(appTextView, "consulAssignErrorLabel");
                        UiHelpers.setGone(appTextView);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 27:
                    return (ViewModelStoreOwner) ((ClinicFragmentAction) this.source).invoke();
                case 29:
                    return (ViewModelStoreOwner) ((FragmentViewModelLambda) this.source).invoke();
/* Left out: compiled Compose (a coroutine scope and a node's value under obfuscated Compose names, Z.k_2 and u0.f_2) merged into this lambda by R8; no app caller
                case 28:
                    return (L7.x_2) ((Z.k_2) this.source).i;
                default:
                    return ((u0.f_2) this.source).r0();
*/
                // Kinds 6, 21, 28 and the first commit's default are library code (left out above).
                default:
                    return null;
            }
        } catch (Throwable error) {
            // Checked exceptions from kind 6 leave unwrapped, so callers see the IOException
            // itself.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions from invoke(), which declares none
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
