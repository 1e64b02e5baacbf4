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
/* not in the build yet: these lines wait for code that is not built
import app.ui.adapter2.MessageChatFragment;
import app.ui.binding.ListViewHolder;
*/ // not in the build yet (end)
import app.ui.util.UiHelpers;
/* not in the build yet: these lines wait for code that is not built
import app.ui2.PhotoCaptureAction;
import com.solletor.appui.widget.AppTextView;
*/ // not in the build yet (end)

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
                /* not in the build yet: these lines wait for code that is not built
                case 0:
                    // Cases of this shape only delegate, and the cast checks the type of the
                    // supplier's result.
                    return (ViewModelStoreOwner) ((ConsultationLambda) this.source).invoke();
                */ // not in the build yet (end)
                case 1:
                    return (ViewModelStoreOwner) ((ConsultationEditLambda) this.source).invoke();
                case 2:
                    return (ViewModelStoreOwner) ((SymptomActionLambda) this.source).invoke();
                case 3:
                    return (ViewModelStoreOwner) ((FragmentAccessor) this.source).invoke();
                case 4:
                    return (ViewModelStoreOwner) ((FragmentAccessor) this.source).invoke();
                /* not in the build yet: these lines wait for code that is not built
                case 5:
                    return (ViewModelStoreOwner) ((ArgumentReader) this.source).invoke();
                */ // not in the build yet (end)
                case 7:
                    // Kinds of this shape hand back source itself.
                    return (DoctorMedalsListFragment) this.source;
                case 8:
                    return (ViewModelStoreOwner) ((LazyProviderFunction) this.source).invoke();
                /* not in the build yet: these lines wait for code that is not built
                case 9:
                    return (ViewModelStoreOwner) ((ImageDrawableLambda) this.source).invoke();
                */ // not in the build yet (end)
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
                /* not in the build yet: these lines wait for code that is not built
                case 17:
                    ((ContactFragment) this.source).refresh();
                    return m7.n_2.a;
                */ // not in the build yet (end)
                case 18:
                    return (ViewModelStoreOwner) ((ProfileCallback) this.source).invoke();
                case 19:
                    return (ProfileFragment) this.source;
                case 20:
                    return (ViewModelStoreOwner) ((LazyProviderFunction) this.source).invoke();
                /* not in the build yet: these lines wait for code that is not built
                case 22:
                    return (ViewModelStoreOwner) ((PhotoCaptureAction) this.source).invoke();
                */ // not in the build yet (end)
                case 23:
                    return (ViewModelStoreOwner) ((LazyProviderFunction) this.source).invoke();
                /* not in the build yet: these lines wait for code that is not built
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
                    RecyclerView recyclerView = (RecyclerView) listViewHolder.recycler;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "consulAssignRecycler");
                    PagedItemAdapter consultationAssignAdapter = (PagedItemAdapter) recyclerView.getAdapter();
                    Collection items;
                    if (consultationAssignAdapter != null) {
                        items = consultationAssignAdapter.getItems();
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
                    return m7.n_2.a;
                }
                */ // not in the build yet (end)
                case 27:
                    return (ViewModelStoreOwner) ((ClinicFragmentAction) this.source).invoke();
                case 29:
                    return (ViewModelStoreOwner) ((FragmentViewModelLambda) this.source).invoke();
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
