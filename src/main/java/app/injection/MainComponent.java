/*
 * Fragment-level component that binds a long list of per-screen injector and entry-point
 * interfaces to one object. It holds two references: the application-wide graph and the component
 * one level up. Its only working method passes the fragment's view-model factory request straight
 * to that parent. Both references are set once in the constructor and are final, so one instance
 * stays tied to one parent and one graph for its whole life. The instance therefore has no state
 * of its own to keep in step.
 */
package app.injection;

import app.consultation.assign.FragmentEntryPoint;
import app.consultation.assign.GeneratedComponentHolder;
import app.consultation2.ConsultationDetailFragmentInjector;
import app.consultation2.ConsultationSymptomFragmentInjector;
import app.consultation2.ConsultationTabFragmentInjector;
import app.consultation2.CreateConsultationFragmentInjector;
import app.consultation2.EditConsultationFragmentInjector;
import app.consultation2.FragmentComponentBuilder;
import app.ui.account.AccountFragmentInjector;
import app.ui.account.AuthFragmentInjector;
import app.ui.account.LoginFragmentInjector;
import app.ui.account.SignUpFragmentInjector;
import app.ui.account.SplashFragmentInjector;
import app.ui.article.ArticleDetailFragmentInjector;
import app.ui.article.ArticleListFragmentInjector;
import app.ui.chat.ChatFragmentInjector;
import app.ui.clinic.AllClinicsFragmentInjector;
import app.ui.clinic.ClinicDetailFragmentInjector;
import app.ui.clinic.ClinicListFragmentInjector;
import app.ui.consultation.AllConsultationsFragmentInjector;
import app.ui.consultation.ConsultationEditFragmentInjector;
import app.ui.consultation.ConsultationListFragmentInjector;
import app.ui.discuss.DiscussDetailFragmentInjector;
import app.ui.discuss.DiscussListFragmentInjector;
import app.ui.doctor.DoctorProfileFragmentInjector;
import app.ui.doctor.DoctorRateFragmentInjector;
import app.ui.home.DoctorHomeFragmentInjector;
import app.ui.home.HomeFragmentInjector;
import app.ui.landing.LandingFragmentInjector;
import app.ui.messages.MessageChatFragmentInjector;
import app.ui.messages.MessagesTabFragmentInjector;
import app.ui.messages.ViewMoreMessageFragmentInjector;
import app.ui.notification.NotificationHistoryFragmentInjector;
import app.ui.notification.SendNotificationFragmentInjector;
import app.ui.payment.ReservedFormsFragmentInjector;
import app.ui.payment.TabibiPayFragmentInjector;
import app.ui.profile.EditProfileFragmentInjector;
import app.ui.profile.MedalsFragmentInjector;
import app.ui.profile.ProfileFragmentInjector;
import app.ui.video.VideoPlayerFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Final, with one method of its own (the view-model factory), so every other interface listed
 * here must leave no abstract method to implement. An interface that gains one stops this class
 * compiling. Adding a screen's injector means adding its interface to this list.
 */
public final class MainComponent implements app.article.ArticleComponent, app.article.FragmentComponent, ArticleDetailFragmentInjector, app.article2.ArticleCreateInjector, app.clinic.form.ClinicFormInjector, ArticleListFragmentInjector, LoginFragmentInjector, SignUpFragmentInjector, SplashFragmentInjector, AuthFragmentInjector, AccountFragmentInjector, CreateConsultationFragmentInjector, EditConsultationFragmentInjector, ConsultationDetailFragmentInjector, ConsultationSymptomFragmentInjector, FragmentComponentBuilder, ConsultationTabFragmentInjector, ClinicDetailFragmentInjector, ClinicListFragmentInjector, AllClinicsFragmentInjector, ConsultationEditFragmentInjector, ConsultationListFragmentInjector, AllConsultationsFragmentInjector, DiscussDetailFragmentInjector, app.ui.discuss.DiscussCreateFragmentInjector, DiscussListFragmentInjector, ChatFragmentInjector, DoctorProfileFragmentInjector, DoctorRateFragmentInjector, GeneratedComponentHolder, FragmentEntryPoint, HomeFragmentInjector, DoctorHomeFragmentInjector, LandingFragmentInjector, MessagesTabFragmentInjector, MessageChatFragmentInjector, ViewMoreMessageFragmentInjector, NotificationHistoryFragmentInjector, SendNotificationFragmentInjector, TabibiPayFragmentInjector, ReservedFormsFragmentInjector, ProfileFragmentInjector, EditProfileFragmentInjector, MedalsFragmentInjector, VideoPlayerFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, app.consultation2.RateDialogEntryPoint, app.consultation.assign.AssignToDoctorFragmentEntryPoint, app.consultation2.ConsultationAssignToDoctorFragmentInjector, app.contact.ContactDialogFragment_GeneratedInjector, app.ui.adapter2.ItemLongClickListener {
    // Application-wide graph, stored exactly as passed in. It is final and not null-checked, so a
    // null argument is kept silently and only fails at the first use of this field.
    public final SingletonComponent singletonComponent;

    // Component one level up. getHiltInternalFactoryFactory reads it on every call, so a null
    // parent passes construction and only throws NullPointerException once a fragment first asks
    // for its factory.
    public final ViewModelFactoryComponent parentComponent;

    // Does no validation and makes no copies: both arguments are kept by reference. The component
    // shares the graphs it is given rather than owning them, and it has no teardown of its own.
    public MainComponent(SingletonComponent singletonComponent, ViewModelFactoryComponent parentComponent) {
        this.singletonComponent = singletonComponent;
        this.parentComponent = parentComponent;
    }

    /** The fragment's view models come from its activity's factory, as Hilt's fragment component does. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is cached here. Each call asks the parent again and returns exactly what the
        // parent gives back, so this method can never hand out a factory the parent would not.
        return parentComponent.getHiltInternalFactoryFactory();
    }
}
