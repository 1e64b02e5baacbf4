/*
 * Hilt activity component, created by ComponentImpl's builder. It implements the entry-point
 * interfaces of several screens and supplies fragment component builders and the default
 * view-model factory. getHiltInternalFactoryFactory combines the application from the singleton
 * component's application module with a set of view-model class names and a ClinicListBinding.
 * Hilt then creates the listed view models through its own factory.
 */
package app.injection;

import app.binding.ClinicListBinding;
import app.clinic.compose.CreateConsultationComponent;
import app.clinic.compose.EditConsultationComponent;
import app.consultation2.ConsultationComponent;
import app.entry.ActivityEntryPoint;
import app.entry.HostEntryPoint;
import app.entry.ScreenEntryPoint;
import app.ui.gallery.LandingComponent;
import app.ui.landing.UiLandingComponent;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Arrays;
import java.util.HashSet;

public final class ViewModelFactoryComponent implements ActivityEntryPoint, ScreenEntryPoint, HostEntryPoint, LandingComponent, ConsultationComponent, CreateConsultationComponent, EditConsultationComponent, UiLandingComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {

    /**
     * The anonymous builder below uses component because inside it "this" refers to the builder.
     */
    public final ViewModelFactoryComponent component = this;

    public final SingletonComponent singletonComponent;

    /**
     * The ComponentImpl that built this component; it is forwarded to ClinicListBinding.
     */
    public final ComponentImpl activityComponent;

    public ViewModelFactoryComponent(SingletonComponent singletonComponent, ComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /** Each fragment's component, with this activity's view-model factory. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is not stored, and build does not depend on it.
                return this;
            }

            @Override
            public MainComponent build() {
                // Each build returns a new MainComponent sharing the singleton component and this
                // activity component.
                return new MainComponent(singletonComponent, component);
            }
        };
    }


    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new HashSet is built on every call. Names must match a view model's fully qualified
        // class name exactly, or that view model is not created through Hilt. The two names ending
        // in ArticleDetailVM and the two ending in ProfileVM sit in different packages, so each
        // pair stays as two separate entries. ClinicListBinding fills the argument where the
        // factory takes its view-model component builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), new HashSet<>(Arrays.asList(new String[]{"com.solletor.tabibipatients.uidoctor.vm.ArticleCreateVM", "com.solletor.tabibipatients.ui.vm.ArticleDetailVM", "com.solletor.tabibipatients.uidoctor.vm.ArticleDetailVM", "com.solletor.tabibipatients.uidoctor.vm.ArticleListVM", "com.solletor.tabibipatients.ui.vm.ArticleTabVM", "com.solletor.tabibipatients.uidoctor.vm.ArticleUpdateVM", "com.solletor.tabibipatients.ui.vm.AuthVM", "com.solletor.tabibipatients.uicomman.vm.ChatVM", "com.solletor.tabibipatients.ui.vm.ClinicDetailVM", "com.solletor.tabibipatients.ui.vm.ClinicListVM", "com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM", "com.solletor.tabibipatients.ui.vm.ConsultationEditVM", "com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM", "com.solletor.tabibipatients.ui.vm.ConsultationSymptomVM", "com.solletor.tabibipatients.ui.vm.ConsultationTabVM", "com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2ViewModel", "com.solletor.tabibipatients.ui.vm.CreateConsultationVM", "com.solletor.tabibipatients.ui.vm.DetailConsultationVM", "com.solletor.tabibipatients.uidoctor.vm.DiscussCreateVM", "com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM", "com.solletor.tabibipatients.uidoctor.vm.DiscussListVM", "com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM", "com.solletor.tabibipatients.ui.vm.DoctorLandingVM", "com.solletor.tabibipatients.ui.doctor.DoctorMedalsListHistoryVM", "com.solletor.tabibipatients.ui.vm.DoctorProfileVM", "com.solletor.tabibipatients.ui.vm.DoctorRateVM", "com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel", "com.solletor.tabibipatients.ui.vm.HomeVM", "com.solletor.tabibipatients.ui.vm.LandingVM", "com.solletor.tabibipatients.uidoctor.vm.MessageChatVM", "com.solletor.tabibipatients.uidoctor.vm.MessagesTabVM", "com.solletor.tabibipatients.uidoctor.vm.MoreVM", "com.solletor.tabibipatients.uidoctor.vm.NotificationHistoryVM", "com.solletor.tabibipatients.uidoctor.vm.ProfileDoctorVM", "com.solletor.tabibipatients.ui.vm.ProfileEditVM", "com.solletor.tabibipatients.ui.vm.ProfileVM", "com.solletor.tabibipatients.uidoctor.vm.ProfileVM", "com.solletor.tabibipatients.ui.vm.RateDoctorDialogVM", "com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM", "com.solletor.tabibipatients.uidoctor.vm.SendNotificationVM", "com.solletor.tabibipatients.ui.vm.SplashVM", "com.solletor.tabibipatients.ui.vm.TabibiPayVM", "com.solletor.tabibipatients.ui.vm.VideoPlayVM"})), new ClinicListBinding(4, singletonComponent, activityComponent));
    }


}
