/*
 * Per-view-model dependency scope. It pairs the application-wide graph with one SavedStateHandle
 * and owns 43 ViewModelFactory providers, numbered 0 to 42. Hilt's view-model factory reads
 * getHiltViewModelMap, finds a provider by class name and calls its get(); that runs
 * ViewModelFactory.get for the provider's number, which calls back into this component for the
 * saved-state handle and for repositories. The repository helpers build a new object on every
 * call, but each one wraps the single CloudDataSource memoized in the singleton graph. View models
 * therefore share the data source while each gets its own repository.
 */
package app.injection;

import app.auth.CloudDataSource;
import app.discussion.ArticleRepository;
import app.discussion.ChatRepository;
import app.discussion.DataRepository;
import app.discussion.DiscussionRepository;
import app.repository.AppRepository;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements Hilt's view-model component interface plus the entry point through which the
 * view-model map is read. It keeps no state beyond the fields below.
 */
public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The same graph is passed to every factory below, so inside ViewModelFactory the fields
     * singleton and component.singleton always refer to one object.
     */
    public final SingletonComponent singleton;

    /**
     * Every factory case that takes a SavedStateHandle receives this one instance. The field is
     * final, so the handle cannot be replaced after construction.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Plain factories, not wrapped in DoubleCheck: every get() builds a new view model, so reuse
     * depends on the caller keeping the first result.
     */
    public final ViewModelFactory articleCreateProvider;

    public final ViewModelFactory articleDetailProvider;

    public final ViewModelFactory doctorArticleDetailProvider;

    public final ViewModelFactory articleListProvider;

    public final ViewModelFactory articleTabProvider;

    public final ViewModelFactory articleUpdateProvider;

    public final ViewModelFactory authProvider;

    public final ViewModelFactory chatProvider;

    public final ViewModelFactory clinicDetailProvider;

    public final ViewModelFactory clinicListProvider;

    public final ViewModelFactory consultationAssignProvider;

    public final ViewModelFactory consultationEditProvider;

    public final ViewModelFactory consultationListProvider;

    public final ViewModelFactory consultationSymptomProvider;

    public final ViewModelFactory consultationTabProvider;

    public final ViewModelFactory createConsultationV2Provider;

    public final ViewModelFactory createConsultationProvider;

    public final ViewModelFactory detailConsultationProvider;

    public final ViewModelFactory discussCreateProvider;

    public final ViewModelFactory discussDetailProvider;

    public final ViewModelFactory discussListProvider;

    public final ViewModelFactory doctorHomeProvider;

    public final ViewModelFactory doctorLandingProvider;

    public final ViewModelFactory doctorMedalsProvider;

    public final ViewModelFactory doctorProfileProvider;

    public final ViewModelFactory doctorRateProvider;

    public final ViewModelFactory editConsultationV2Provider;

    public final ViewModelFactory homeProvider;

    public final ViewModelFactory landingProvider;

    public final ViewModelFactory messageChatProvider;

    public final ViewModelFactory messagesTabProvider;

    public final ViewModelFactory moreProvider;

    public final ViewModelFactory notificationHistoryProvider;

    public final ViewModelFactory profileDoctorProvider;

    public final ViewModelFactory profileEditProvider;

    public final ViewModelFactory profileProvider;

    public final ViewModelFactory doctorProfileVmProvider;

    public final ViewModelFactory rateDoctorDialogProvider;

    public final ViewModelFactory reservedFormsProvider;

    public final ViewModelFactory sendNotificationProvider;

    public final ViewModelFactory splashProvider;

    public final ViewModelFactory tabibiPayProvider;

    public final ViewModelFactory videoPlayProvider;

    /**
     * The third argument of each factory is the case number it will run in ViewModelFactory.get,
     * so the number here and the case there must stay paired. For example, homeProvider gets 27
     * and case 27 builds HomeVM. A new view model needs a new field, a number here, a matching
     * case and a map entry.
     */
    public ViewModelComponent(SingletonComponent singleton, ComponentImpl componentImpl, SavedStateHandle savedStateHandle) {
        // singleton and savedStateHandle are assigned before any factory is made, so nothing a
        // factory reads later is left unset.
        this.singleton = singleton;
        this.savedStateHandle = savedStateHandle;
        // this escapes before construction ends. That is harmless only because ViewModelFactory's
        // constructor just stores the reference and reads component fields later, in get().
        this.articleCreateProvider = new ViewModelFactory(singleton, this, 0);
        this.articleDetailProvider = new ViewModelFactory(singleton, this, 1);
        this.doctorArticleDetailProvider = new ViewModelFactory(singleton, this, 2);
        this.articleListProvider = new ViewModelFactory(singleton, this, 3);
        this.articleTabProvider = new ViewModelFactory(singleton, this, 4);
        this.articleUpdateProvider = new ViewModelFactory(singleton, this, 5);
        this.authProvider = new ViewModelFactory(singleton, this, 6);
        this.chatProvider = new ViewModelFactory(singleton, this, 7);
        this.clinicDetailProvider = new ViewModelFactory(singleton, this, 8);
        this.clinicListProvider = new ViewModelFactory(singleton, this, 9);
        this.consultationAssignProvider = new ViewModelFactory(singleton, this, 10);
        this.consultationEditProvider = new ViewModelFactory(singleton, this, 11);
        this.consultationListProvider = new ViewModelFactory(singleton, this, 12);
        this.consultationSymptomProvider = new ViewModelFactory(singleton, this, 13);
        this.consultationTabProvider = new ViewModelFactory(singleton, this, 14);
        this.createConsultationV2Provider = new ViewModelFactory(singleton, this, 15);
        this.createConsultationProvider = new ViewModelFactory(singleton, this, 16);
        this.detailConsultationProvider = new ViewModelFactory(singleton, this, 17);
        this.discussCreateProvider = new ViewModelFactory(singleton, this, 18);
        this.discussDetailProvider = new ViewModelFactory(singleton, this, 19);
        this.discussListProvider = new ViewModelFactory(singleton, this, 20);
        this.doctorHomeProvider = new ViewModelFactory(singleton, this, 21);
        this.doctorLandingProvider = new ViewModelFactory(singleton, this, 22);
        this.doctorMedalsProvider = new ViewModelFactory(singleton, this, 23);
        this.doctorProfileProvider = new ViewModelFactory(singleton, this, 24);
        this.doctorRateProvider = new ViewModelFactory(singleton, this, 25);
        this.editConsultationV2Provider = new ViewModelFactory(singleton, this, 26);
        this.homeProvider = new ViewModelFactory(singleton, this, 27);
        this.landingProvider = new ViewModelFactory(singleton, this, 28);
        this.messageChatProvider = new ViewModelFactory(singleton, this, 29);
        this.messagesTabProvider = new ViewModelFactory(singleton, this, 30);
        this.moreProvider = new ViewModelFactory(singleton, this, 31);
        this.notificationHistoryProvider = new ViewModelFactory(singleton, this, 32);
        this.profileDoctorProvider = new ViewModelFactory(singleton, this, 33);
        this.profileEditProvider = new ViewModelFactory(singleton, this, 34);
        this.profileProvider = new ViewModelFactory(singleton, this, 35);
        this.doctorProfileVmProvider = new ViewModelFactory(singleton, this, 36);
        this.rateDoctorDialogProvider = new ViewModelFactory(singleton, this, 37);
        this.reservedFormsProvider = new ViewModelFactory(singleton, this, 38);
        this.sendNotificationProvider = new ViewModelFactory(singleton, this, 39);
        this.splashProvider = new ViewModelFactory(singleton, this, 40);
        this.tabibiPayProvider = new ViewModelFactory(singleton, this, 41);
        this.videoPlayProvider = new ViewModelFactory(singleton, this, 42);
    }

    /**
     * Static helper that takes the component explicitly. It returns a new ArticleRepository on
     * every call, built on the memoized CloudDataSource, so two calls give two repositories over
     * one data source.
     */
    public static ArticleRepository createInfoRepo(ViewModelComponent viewModelComponent) {
        return new ArticleRepository((CloudDataSource) viewModelComponent.singleton.apiProvider.get());
    }

    /**
     * Same pattern for DiscussionRepository. There is no per-component cache, so every view model
     * that takes one gets its own.
     */
    public static DiscussionRepository createDiscussRepo(ViewModelComponent viewModelComponent) {
        return new DiscussionRepository((CloudDataSource) viewModelComponent.singleton.apiProvider.get());
    }

    /**
     * Same pattern for ChatRepository, which the factory uses for chat, the messages tab, message
     * chat, doctor landing and doctor profile.
     */
    public static ChatRepository createScheduleRepo(ViewModelComponent viewModelComponent) {
        return new ChatRepository((CloudDataSource) viewModelComponent.singleton.apiProvider.get());
    }

    /**
     * Instance counterpart of the static helpers: a new AppRepository over the shared
     * CloudDataSource on each call. The other AppRepository constructors used in ViewModelFactory
     * do not go through this method.
     */
    public final AppRepository createSessionStore() {
        return new AppRepository((CloudDataSource) singleton.apiProvider.get());
    }

    /**
     * A new DataRepository over the shared CloudDataSource on each call. Many factory cases call
     * it, and each call yields a separate object.
     */
    public final DataRepository createPrefs() {
        return new DataRepository((CloudDataSource) singleton.apiProvider.get());
    }

    /** The view models by class name, in the order of ViewModelFactoryComponent's key set. */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A new HashMap on each call, so a caller that changes the returned map does not affect
        // later calls. Iteration follows HashMap order, not the order of the puts.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // Keys are fully qualified class names. Values are the raw factories cast to
        // Provider<ViewModel> without a check, so only the switch pairing ensures each key's
        // provider builds that class.
        map.put("com.solletor.tabibipatients.uidoctor.vm.ArticleCreateVM", (Provider) articleCreateProvider);
        map.put("com.solletor.tabibipatients.ui.vm.ArticleDetailVM", (Provider) articleDetailProvider);
        // Shares the simple name ArticleDetailVM with the previous entry but lives in another
        // package, so the two get separate keys and separate factories, 1 and 2. The two ProfileVM
        // entries, 35 and 36, are kept apart the same way.
        map.put("com.solletor.tabibipatients.uidoctor.vm.ArticleDetailVM", (Provider) doctorArticleDetailProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.ArticleListVM", (Provider) articleListProvider);
        map.put("com.solletor.tabibipatients.ui.vm.ArticleTabVM", (Provider) articleTabProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.ArticleUpdateVM", (Provider) articleUpdateProvider);
        map.put("com.solletor.tabibipatients.ui.vm.AuthVM", (Provider) authProvider);
        map.put("com.solletor.tabibipatients.uicomman.vm.ChatVM", (Provider) chatProvider);
        map.put("com.solletor.tabibipatients.ui.vm.ClinicDetailVM", (Provider) clinicDetailProvider);
        map.put("com.solletor.tabibipatients.ui.vm.ClinicListVM", (Provider) clinicListProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM", (Provider) consultationAssignProvider);
        map.put("com.solletor.tabibipatients.ui.vm.ConsultationEditVM", (Provider) consultationEditProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM", (Provider) consultationListProvider);
        map.put("com.solletor.tabibipatients.ui.vm.ConsultationSymptomVM", (Provider) consultationSymptomProvider);
        map.put("com.solletor.tabibipatients.ui.vm.ConsultationTabVM", (Provider) consultationTabProvider);
        map.put("com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2ViewModel", (Provider) createConsultationV2Provider);
        map.put("com.solletor.tabibipatients.ui.vm.CreateConsultationVM", (Provider) createConsultationProvider);
        map.put("com.solletor.tabibipatients.ui.vm.DetailConsultationVM", (Provider) detailConsultationProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.DiscussCreateVM", (Provider) discussCreateProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM", (Provider) discussDetailProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.DiscussListVM", (Provider) discussListProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM", (Provider) doctorHomeProvider);
        map.put("com.solletor.tabibipatients.ui.vm.DoctorLandingVM", (Provider) doctorLandingProvider);
        map.put("com.solletor.tabibipatients.ui.doctor.DoctorMedalsListHistoryVM", (Provider) doctorMedalsProvider);
        map.put("com.solletor.tabibipatients.ui.vm.DoctorProfileVM", (Provider) doctorProfileProvider);
        map.put("com.solletor.tabibipatients.ui.vm.DoctorRateVM", (Provider) doctorRateProvider);
        map.put("com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel", (Provider) editConsultationV2Provider);
        map.put("com.solletor.tabibipatients.ui.vm.HomeVM", (Provider) homeProvider);
        map.put("com.solletor.tabibipatients.ui.vm.LandingVM", (Provider) landingProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.MessageChatVM", (Provider) messageChatProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.MessagesTabVM", (Provider) messagesTabProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.MoreVM", (Provider) moreProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.NotificationHistoryVM", (Provider) notificationHistoryProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.ProfileDoctorVM", (Provider) profileDoctorProvider);
        map.put("com.solletor.tabibipatients.ui.vm.ProfileEditVM", (Provider) profileEditProvider);
        map.put("com.solletor.tabibipatients.ui.vm.ProfileVM", (Provider) profileProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.ProfileVM", (Provider) doctorProfileVmProvider);
        map.put("com.solletor.tabibipatients.ui.vm.RateDoctorDialogVM", (Provider) rateDoctorDialogProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM", (Provider) reservedFormsProvider);
        map.put("com.solletor.tabibipatients.uidoctor.vm.SendNotificationVM", (Provider) sendNotificationProvider);
        map.put("com.solletor.tabibipatients.ui.vm.SplashVM", (Provider) splashProvider);
        map.put("com.solletor.tabibipatients.ui.vm.TabibiPayVM", (Provider) tabibiPayProvider);
        map.put("com.solletor.tabibipatients.ui.vm.VideoPlayVM", (Provider) videoPlayProvider);
        // All 43 keys are distinct, so the map holds one entry per factory field and no put
        // overwrites another.
        return map;
    }
}
