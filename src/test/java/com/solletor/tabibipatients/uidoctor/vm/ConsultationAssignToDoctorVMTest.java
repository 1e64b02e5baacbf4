/*
 * Builds ConsultationAssignToDoctorVM through the app's generated Hilt components with chosen
 * saved-state arguments. It then reads the doctor rows that the paging LiveData delivers.
 * pagedDoctors() returns the ids as one sorted string, so the assert does not depend on paging
 * order.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.SavedStateHandle;
import androidx.paging.PagedList;

import app.consultation.model.DoctorUi;
import app.injection.ComponentImpl;
import app.injection.SingletonComponent;
import app.injection.ViewModelComponent;
import app.selection.SelectableItem;

import com.solletor.tabibipatients.base.Application;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The picker's view model (ViewModelFactory key ConsultationAssignToDoctorVM): approved doctors paged as checkable rows, admins only under admini_only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultationAssignToDoctorVMTest {
    static {
        // Runs once when the class loads, before either call to pagedDoctors.
        harness.TempStores.use();
    }

    private String pagedDoctors(boolean adminOnly) throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("show_clin_s", false);
        args.put("admini_only", adminOnly);
        SingletonComponent singleton = (SingletonComponent) ((GeneratedComponentManager) RuntimeEnvironment.getApplication()).generatedComponent();
        ViewModelComponent component = new ViewModelComponent(singleton, new ComponentImpl(singleton), new SavedStateHandle(args));
        // The view model comes from the component's map keyed by class name, so it receives the
        // SavedStateHandle built above.
        ConsultationAssignToDoctorVM vm = (ConsultationAssignToDoctorVM) component.getHiltViewModelMap().get(ConsultationAssignToDoctorVM.class.getName()).get();
        vm.pagingFlow.observeForever(list -> { });
        TreeSet<String> ids = new TreeSet<>();
        // Up to ten rounds of 250 ms shadow idling and 100 ms real sleep, stopping after the first
        // round that yields any row; a null page counts as empty.
        for (int i = 0; i < 10 && ids.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            PagedList page = (PagedList) vm.pagingFlow.getValue();
            for (Object row : page == null ? java.util.List.of() : page) {
                SelectableItem item = (SelectableItem) row;
                // A checked row gets a "+" suffix; the TreeSet sorts the ids, drops duplicates and
                // prints as "[a, b]".
                ids.add(((DoctorUi) item.item).id + (item.checked ? "+" : ""));
            }
        }
        return ids.toString();
    }

    @Test
    public void approvedDoctorsArePagedUncheckedAndAdminOnlyKeepsTheAdmins() throws Exception {
        assertEquals("[doc_lina, doc_omar, doc_sara, doctor01, doctor02]", pagedDoctors(false));
        assertEquals("[doctor01, doctor02]", pagedDoctors(true));
    }
}
