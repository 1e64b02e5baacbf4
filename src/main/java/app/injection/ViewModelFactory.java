/*
 * Provider that builds one view model per switch number, choosing the class and its constructor
 * arguments in a single switch. Arguments come from three places: the application returned by the
 * singleton graph's module; the memoized singletons (SignInManager from clientProvider,
 * CloudDataSource from apiProvider, ConsultationRepository from repositoryProvider); and the
 * owning ViewModelComponent, which supplies its SavedStateHandle and builds fresh repositories on
 * demand. Nothing is cached here, so each get() yields a new view model, while the singletons
 * inside it are shared by every view model built from the same graph.
 */
package app.injection;

import app.auth.CloudDataSource;
import app.auth.SignInManager;
import app.clinic.ClinicListBinding;
import app.discussion.ConsultationRepository;
import app.discussion.MedalsRepository;
import app.discussion.ReservedFormsRepository;
import app.media.RealtimeDbSource;
import app.notifications.NotificationRepository;
import app.repository.AppRepository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import javax.inject.Provider;

/* Left out: the V2 Compose screens' view models (cases 15 and 26, left out)
import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2ViewModel;
import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel;
*/
import com.solletor.tabibipatients.ui.doctor.DoctorMedalsListHistoryVM;
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM;
import com.solletor.tabibipatients.ui.vm.ArticleTabVM;
import com.solletor.tabibipatients.ui.vm.AuthVM;
import com.solletor.tabibipatients.ui.vm.ClinicDetailVM;
import com.solletor.tabibipatients.ui.vm.ClinicListVM;
import com.solletor.tabibipatients.ui.vm.ConsultationEditVM;
import com.solletor.tabibipatients.ui.vm.ConsultationSymptomVM;
import com.solletor.tabibipatients.ui.vm.ConsultationTabVM;
import com.solletor.tabibipatients.ui.vm.CreateConsultationVM;
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM;
import com.solletor.tabibipatients.ui.vm.DoctorLandingVM;
import com.solletor.tabibipatients.ui.vm.DoctorProfileVM;
import com.solletor.tabibipatients.ui.vm.DoctorRateVM;
import com.solletor.tabibipatients.ui.vm.HomeVM;
import com.solletor.tabibipatients.ui.vm.LandingVM;
import com.solletor.tabibipatients.ui.vm.ProfileEditVM;
import com.solletor.tabibipatients.ui.vm.ProfileVM;
import com.solletor.tabibipatients.ui.vm.RateDoctorDialogVM;
import com.solletor.tabibipatients.ui.vm.SplashVM;
import com.solletor.tabibipatients.ui.vm.TabibiPayVM;
import com.solletor.tabibipatients.ui.vm.VideoPlayVM;
import com.solletor.tabibipatients.uidoctor.vm.ArticleCreateVM;
import com.solletor.tabibipatients.uicomman.vm.ChatVM;
import com.solletor.tabibipatients.uidoctor.vm.ArticleListVM;
import com.solletor.tabibipatients.uidoctor.vm.ArticleUpdateVM;
import com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM;
import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM;
import com.solletor.tabibipatients.uidoctor.vm.DiscussCreateVM;
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM;
import com.solletor.tabibipatients.uidoctor.vm.DiscussListVM;
import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM;
import com.solletor.tabibipatients.uidoctor.vm.MessageChatVM;
import com.solletor.tabibipatients.uidoctor.vm.MessagesTabVM;
import com.solletor.tabibipatients.uidoctor.vm.MoreVM;
import com.solletor.tabibipatients.uidoctor.vm.NotificationHistoryVM;
import com.solletor.tabibipatients.uidoctor.vm.ProfileDoctorVM;
import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM;
import com.solletor.tabibipatients.uidoctor.vm.SendNotificationVM;

/**
 * Implements the raw Provider type, so get() returns Object and the compiler does not check that
 * each case produces a ViewModel.
 */
public final class ViewModelFactory implements Provider {
    /**
     * When built by ViewModelComponent this is the same object as component.singleton, so cases
     * that read either field reach the same memoized providers.
     */
    public final SingletonComponent singleton;

    public final ViewModelComponent component;

    /**
     * Fixed at construction and used only to pick the case in get(). It must match the number that
     * ViewModelComponent pairs with the map key.
     */
    public final int switchId;

    public ViewModelFactory(SingletonComponent singleton, ViewModelComponent component, int switchId) {
        this.singleton = singleton;
        this.component = component;
        this.switchId = switchId;
    }

    @Override
    public final Object get() {
        // Parameter order differs between constructors. The application comes first in most cases,
        // third in ArticleTabVM and HomeVM, and last in MoreVM, SplashVM and TabibiPayVM. When
        // editing a case, follow the target constructor's parameter list rather than the
        // neighbouring case.
        switch (switchId) {
            case 0:
                // createInfoRepo and createPrefs each build a new repository here, while
                // clientProvider.get() returns the one SignInManager shared by all view models.
                return new ArticleCreateVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), ViewModelComponent.createInfoRepo(component), component.createPrefs(), (SignInManager) singleton.clientProvider.get());
            case 1:
                return new ArticleDetailVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), ViewModelComponent.createInfoRepo(component), component.createSessionStore(), component.createPrefs(), (SignInManager) singleton.clientProvider.get());
            case 2: {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule);
                // createInfoRepo calls apiProvider.get(), so the shared CloudDataSource is created
                // here if no earlier request has made it.
                ViewModelComponent.createInfoRepo(component);
                // Fully qualified because this doctor-side class has the same simple name as the
                // imported ui.vm ArticleDetailVM used in case 1.
                return new com.solletor.tabibipatients.uidoctor.vm.ArticleDetailVM(application);
            }
            case 3:
                // Passes the component's single SavedStateHandle as the last argument, like every
                // other case that takes one.
                return new ArticleListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), ViewModelComponent.createInfoRepo(component), component.createPrefs(), (SignInManager) singleton.clientProvider.get(), component.savedStateHandle);
            case 4:
                return new ArticleTabVM(ViewModelComponent.createInfoRepo(component), component.createPrefs(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), component.savedStateHandle);
            case 5:
                return new ArticleUpdateVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), ViewModelComponent.createInfoRepo(component), component.createPrefs(), (SignInManager) singleton.clientProvider.get());
            case 6:
                // Gets the shared SignInManager along with a new session store and a new prefs
                // repository from the component.
                return new AuthVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), (SignInManager) singleton.clientProvider.get(), component.createSessionStore(),
                        component.createPrefs(),
                        component.savedStateHandle);
            case 7:
                // Builds RealtimeDbSource and AppRepository inline, each with its own
                // WeakReference from weakRef. weakRef throws if the module yields a null
                // application, so that failure would surface here when the chat view model is
                // first requested.
                return new ChatVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), (ConsultationRepository) singleton.repositoryProvider.get(), ViewModelComponent.createScheduleRepo(component), component.createSessionStore(), (SignInManager) singleton.clientProvider.get(), new RealtimeDbSource(SingletonComponent.weakRef(component.singleton)), new AppRepository(SingletonComponent.weakRef(component.singleton)), component.savedStateHandle);
            case 8:
                return new ClinicDetailVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), component.createPrefs(), component.savedStateHandle);
            case 9:
                return new ClinicListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), component.createPrefs(), component.savedStateHandle);
            case 10:
                // The ConsultationRepository is the memoized one from repositoryProvider, built
                // over the same CloudDataSource that the per-call repositories wrap.
                return new ConsultationAssignToDoctorVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), (ConsultationRepository) singleton.repositoryProvider.get(), component.createPrefs(), component.savedStateHandle);
            case 11:
                return new ConsultationEditVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), (ConsultationRepository) singleton.repositoryProvider.get(), (SignInManager) singleton.clientProvider.get());
            case 12:
                // Both ConsultationRepository arguments come from the same memoized provider, so
                // the constructor receives one instance twice.
                return new ConsultationListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), (ConsultationRepository) singleton.repositoryProvider.get(), (ConsultationRepository) singleton.repositoryProvider.get(), (SignInManager) singleton.clientProvider.get(), component.savedStateHandle);
            case 13:
                return new ConsultationSymptomVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), (ConsultationRepository) singleton.repositoryProvider.get());
            case 14:
                // Passes the repository before SignInManager; case 16 passes them in the opposite
                // order.
                return new ConsultationTabVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), (ConsultationRepository) singleton.repositoryProvider.get(), (SignInManager) singleton.clientProvider.get(), component.savedStateHandle);
            /* Left out: only the left-out V2 Compose create screen (ui/consultation/v2 CreateConsultationV2Activity) asks for CreateConsultationV2ViewModel; the built create screen uses CreateConsultationVM (case 16)
            case 15:
                return new CreateConsultationV2ViewModel(component.createPrefs(), (ConsultationRepository) singleton.repositoryProvider.get(), (SignInManager) singleton.clientProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule));
            */
            case 16:
                // Order here is application, SignInManager, repository, prefs, handle.
                return new CreateConsultationVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), (SignInManager) singleton.clientProvider.get(), (ConsultationRepository) singleton.repositoryProvider.get(), component.createPrefs(), component.savedStateHandle);
            case 17:
                // Builds the same inline RealtimeDbSource and AppRepository pair as case 7, so
                // each DetailConsultationVM holds its own pair with fresh weak references.
                return new DetailConsultationVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), (ConsultationRepository) singleton.repositoryProvider.get(), component.createSessionStore(), (SignInManager) singleton.clientProvider.get(), new RealtimeDbSource(SingletonComponent.weakRef(component.singleton)), new AppRepository(SingletonComponent.weakRef(component.singleton)), component.savedStateHandle);
            case 18:
                // Each discussion view model in cases 18 to 20 gets its own DiscussionRepository
                // from createDiscussRepo.
                return new DiscussCreateVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), ViewModelComponent.createDiscussRepo(component), (SignInManager) singleton.clientProvider.get());
            case 19:
                return new DiscussDetailVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), ViewModelComponent.createDiscussRepo(component), component.createSessionStore(), component.createPrefs(), (SignInManager) singleton.clientProvider.get());
            case 20:
                return new DiscussListVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), ViewModelComponent.createDiscussRepo(component));
            case 21:
                // NotificationRepository is new for each view model but wraps the shared
                // CloudDataSource and SignInManager; case 32 builds it the same way.
                return new DoctorHomeVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), (ConsultationRepository) singleton.repositoryProvider.get(), component.createPrefs(), (SignInManager) singleton.clientProvider.get(), new NotificationRepository((CloudDataSource) singleton.apiProvider.get(), (SignInManager) singleton.clientProvider.get()), component.savedStateHandle);
            case 22:
                // Takes repositories from two sources: a fresh ChatRepository and a fresh
                // DiscussionRepository, plus the memoized ConsultationRepository.
                return new DoctorLandingVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), ViewModelComponent.createScheduleRepo(component), (ConsultationRepository) singleton.repositoryProvider.get(), ViewModelComponent.createDiscussRepo(component), (SignInManager) singleton.clientProvider.get());
            case 23:
                // Reads apiProvider through component.singleton, which is the same graph as
                // singleton, so the CloudDataSource is the shared one. A new MedalsRepository is
                // built here and again in case 33.
                return new DoctorMedalsListHistoryVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), new MedalsRepository((CloudDataSource) component.singleton.apiProvider.get()));
            case 24:
                return new DoctorProfileVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), component.createPrefs(), ViewModelComponent.createInfoRepo(component), component.createSessionStore(), (SignInManager) singleton.clientProvider.get(), ViewModelComponent.createScheduleRepo(component), component.savedStateHandle);
            case 25:
                return new DoctorRateVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), component.createPrefs(), component.savedStateHandle);
            /* Left out: only the left-out V2 Compose edit screen (ui/consultation/v2 EditConsultationV2Activity) asks for EditConsultationV2ViewModel; the built edit screen uses ConsultationEditVM (case 11)
            case 26:
                return new EditConsultationV2ViewModel(component.createPrefs(), (ConsultationRepository) singleton.repositoryProvider.get(), (SignInManager) singleton.clientProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule));
            */
            case 27:
                // Order here is repository, prefs, application, handle.
                return new HomeVM(ViewModelComponent.createInfoRepo(component), component.createPrefs(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), component.savedStateHandle);
            case 28:
                // Builds ClinicListBinding with a fresh weak reference and a fresh session store.
                // Case 34 passes the same arguments, so each view model gets its own binding.
                return new LandingVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), (SignInManager) singleton.clientProvider.get(), new ClinicListBinding(28, SingletonComponent.weakRef(component.singleton), component.createSessionStore()), (ConsultationRepository) singleton.repositoryProvider.get());
            case 29:
                return new MessageChatVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), ViewModelComponent.createScheduleRepo(component), (SignInManager) singleton.clientProvider.get());
            case 30:
                // AppRepository is built four ways in this file. It takes a WeakReference in cases
                // 7, 17 and 42, a CloudDataSource here (createSessionStore, as in case 31: the
                // doctor's account is read through it), and a ConsultationRepository in case 33.
                return new MessagesTabVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), ViewModelComponent.createScheduleRepo(component), (SignInManager) singleton.clientProvider.get(), component.createSessionStore());
            case 31:
                return new MoreVM(component.createSessionStore(), (SignInManager) singleton.clientProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule));
            case 32:
                return new NotificationHistoryVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), new NotificationRepository((CloudDataSource) component.singleton.apiProvider.get(), (SignInManager) component.singleton.clientProvider.get()));
            case 33:
                // This AppRepository wraps the memoized ConsultationRepository rather than a
                // CloudDataSource.
                return new ProfileDoctorVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), new AppRepository((ConsultationRepository) component.singleton.repositoryProvider.get()), new MedalsRepository((CloudDataSource) component.singleton.apiProvider.get()));
            case 34:
                return new ProfileEditVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), (SignInManager) singleton.clientProvider.get(), new ClinicListBinding(28, SingletonComponent.weakRef(component.singleton), component.createSessionStore()), component.savedStateHandle);
            case 35:
                return new ProfileVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), component.createSessionStore(), (ConsultationRepository) singleton.repositoryProvider.get(), (SignInManager) singleton.clientProvider.get());
            case 36: {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule);
                component.createSessionStore();
                // Kotlin's null check throws NullPointerException naming auth if the shared
                // SignInManager is null. The provider call also creates that singleton if it does
                // not exist yet.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SignInManager) singleton.clientProvider.get(), "auth");
                // Fully qualified because this doctor-side ProfileVM has the same simple name as
                // the imported ui.vm class used in case 35.
                com.solletor.tabibipatients.uidoctor.vm.ProfileVM vm = new com.solletor.tabibipatients.uidoctor.vm.ProfileVM(application);
                new MutableLiveData();
                new MutableLiveData();
                return vm;
            }
            case 37:
                return new RateDoctorDialogVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), component.createPrefs(), (SignInManager) singleton.clientProvider.get());
            case 38:
                return new ReservedFormsVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), new ReservedFormsRepository((CloudDataSource) component.singleton.apiProvider.get(), (SignInManager) component.singleton.clientProvider.get()));
            case 39: {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule);
                // Same null check as case 36, applied to the shared SignInManager before the view
                // model is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SignInManager) singleton.clientProvider.get(), "auth");
                SendNotificationVM vm = new SendNotificationVM(application);
                new MutableLiveData();
                return vm;
            }
            case 40:
                // SplashVM, like MoreVM, takes the application last, after the session store and
                // SignInManager.
                return new SplashVM(component.createSessionStore(), (SignInManager) singleton.clientProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule));
            case 41:
                return new TabibiPayVM(component.createPrefs(), (ConsultationRepository) singleton.repositoryProvider.get(), (SignInManager) singleton.clientProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule));
            case 42:
                return new VideoPlayVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationModule), new AppRepository(SingletonComponent.weakRef(component.singleton)));
        }
        // Reached by any switchId without a case above, for example a negative value or one above
        // 42. The AssertionError carries that number.
        throw new AssertionError(switchId);
    }
}
