package app.consultation2;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

// not in the build yet: import K3.PagedItemAdapter;
import app.clinic.ClinicDetailFragment;
import app.clinic.ClinicListFragment;
import app.clinic.HomeFragment;
// not in the build yet: import app.consultation.assign.ChatValuesProvider;
import app.consultation.assign.ClinicFragmentAction;
import app.doctor.DoctorMedalsListFragment;
// not in the build yet: import app.doctor.ImageDrawableLambda;
import app.doctor.RateFragmentLambda;
// not in the build yet: import app.profile.ContactFragment;
import app.profile.ProfileCallback;
import app.profile.ProfileFragment;
// not in the build yet: import app.ui.adapter2.MessageChatFragment;
// not in the build yet: import app.ui.binding.ListViewHolder;
import app.ui.util.UiHelpers;
// not in the build yet: import app.ui2.PhotoCaptureAction;
// not in the build yet: import com.solletor.appui.widget.AppTextView;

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
                // not in the build yet: case 0:
                    // not in the build yet: // Cases of this shape only delegate, and the cast checks the type of the
                    // not in the build yet: // supplier's result.
                    // not in the build yet: return (ViewModelStoreOwner) ((ConsultationLambda) this.source).invoke();
                // not in the build yet: case 1:
                    // not in the build yet: return (ViewModelStoreOwner) ((ConsultationEditLambda) this.source).invoke();
                // not in the build yet: case 2:
                    // not in the build yet: return (ViewModelStoreOwner) ((SymptomActionLambda) this.source).invoke();
                case 3:
                    return (ViewModelStoreOwner) ((FragmentAccessor) this.source).invoke();
                case 4:
                    return (ViewModelStoreOwner) ((FragmentAccessor) this.source).invoke();
                // not in the build yet: case 5:
                    // not in the build yet: return (ViewModelStoreOwner) ((ArgumentReader) this.source).invoke();
                case 7:
                    // Kinds of this shape hand back source itself.
                    return (DoctorMedalsListFragment) this.source;
                case 8:
                    return (ViewModelStoreOwner) ((LazyProviderFunction) this.source).invoke();
                // not in the build yet: case 9:
                    // not in the build yet: return (ViewModelStoreOwner) ((ImageDrawableLambda) this.source).invoke();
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
                // not in the build yet: case 17:
                    // not in the build yet: ((ContactFragment) this.source).refresh();
                    // not in the build yet: return m7.n_2.a;
                case 18:
                    return (ViewModelStoreOwner) ((ProfileCallback) this.source).invoke();
                case 19:
                    return (ProfileFragment) this.source;
                case 20:
                    return (ViewModelStoreOwner) ((LazyProviderFunction) this.source).invoke();
                // not in the build yet: case 22:
                    // not in the build yet: return (ViewModelStoreOwner) ((PhotoCaptureAction) this.source).invoke();
                case 23:
                    return (ViewModelStoreOwner) ((LazyProviderFunction) this.source).invoke();
                // not in the build yet: case 24: {
                    // not in the build yet: Fragment fragment = (MessageChatFragment) this.source;
                    // not in the build yet: Fragment parentFragment = fragment.getParentFragment();
                    // not in the build yet: // A nested fragment yields its parent, and a top-level one yields itself.
                    // not in the build yet: return parentFragment != null ? parentFragment : fragment;
                // not in the build yet: }
                // not in the build yet: case 25:
                    // not in the build yet: return (ViewModelStoreOwner) ((ChatValuesProvider) this.source).invoke();
                // not in the build yet: case 26: {
                    // not in the build yet: ListViewHolder listViewHolder = (ListViewHolder) this.source;
                    // not in the build yet: // The recycler field must hold a RecyclerView, or the cast fails.
                    // not in the build yet: RecyclerView recyclerView = (RecyclerView) listViewHolder.recycler;
                    // not in the build yet: Intrinsics.checkNotNullExpressionValue(recyclerView, "consulAssignRecycler");
                    // not in the build yet: PagedItemAdapter consultationAssignAdapter = (PagedItemAdapter) recyclerView.getAdapter();
                    // not in the build yet: Collection items;
                    // not in the build yet: if (consultationAssignAdapter != null) {
                        // not in the build yet: items = consultationAssignAdapter.getItems();
                    // not in the build yet: } else {
                        // not in the build yet: items = null;
                    // not in the build yet: }
                    // not in the build yet: AppTextView appTextView = (AppTextView) listViewHolder.errorLabel;
                    // not in the build yet: // The error label shows when no adapter is set or the adapter has no items,
                    // not in the build yet: // and is hidden otherwise.
                    // not in the build yet: if (items == null || items.isEmpty()) {
                        // not in the build yet: Intrinsics.checkNotNullExpressionValue(appTextView, "consulAssignErrorLabel");
                        // not in the build yet: UiHelpers.makeVisible(appTextView);
                    // not in the build yet: } else {
                        // not in the build yet: Intrinsics.checkNotNullExpressionValue(appTextView, "consulAssignErrorLabel");
                        // not in the build yet: UiHelpers.setGone(appTextView);
                    // not in the build yet: }
                    // not in the build yet: return m7.n_2.a;
                // not in the build yet: }
                case 27:
                    return (ViewModelStoreOwner) ((ClinicFragmentAction) this.source).invoke();
                // Kinds 6 (okio ResourceFileSystem roots), 21 and 28 and the default (Compose runtime
                // internals) were library code that no app caller reaches; they are cut.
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
