/*
 * Builds a paging DataSource, a DocumentLoader, for one of three list view models picked by
 * caseIndex, each time create() is called. The creator is cast to ArticleListVM for 0,
 * DiscussListVM for 1 and ArticleTabVM for anything else, and its repository, scope and state
 * holders are wired into the loader. Each call also reads the current user from the application
 * and passes a snapshot of that user's blocked list, for articles or discussions by case. A
 * refreshed source therefore sees blocks added since the last one.
 */
package app.consultations.diff;

import app.consultation.model.UserModel;
import app.discussion.ArticleRepository;
import app.discussion.DiscussionRepository;
import app.document.DocumentLoader;
import app.injection.LiveDataHelper;
import app.injection.ValueWrapper;
import app.read.options.ViewUtils;
import androidx.paging.DataSource;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solletor.tabibipatients.ui.vm.ArticleTabVM;
import com.solletor.tabibipatients.uidoctor.vm.ArticleListVM;
import com.solletor.tabibipatients.uidoctor.vm.DiscussListVM;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelFactory extends DataSource.Factory {
    public final int caseIndex;
    /**
     * Must be the view model matching caseIndex; create() casts it unchecked, and a mismatch
     * throws ClassCastException.
     */
    public final LiveDataHelper creator;
    /**
     * Used only to look up the current user, whose blocked lists are passed to each loader.
     */
    public final Application application;

    public ViewModelFactory(LiveDataHelper liveDataHelper, Application application, int i7) {
        this.caseIndex = i7;
        this.creator = liveDataHelper;
        this.application = application;
    }

    @Override
    public final DataSource create() {
        switch (this.caseIndex) {
            case 0:
                ArticleListVM articleListVM = (ArticleListVM) this.creator;
                ArticleRepository articleRepository = articleListVM.articleRepository;
                CoroutineScope viewModelScopeCompat = articleListVM.getScope();
                Application application = this.application;
                // Stays null unless a user and a blocked list both exist; the check below turns
                // null into the empty list.
                List list = null;
                MutableLiveData mutableLiveData = articleListVM.listState;
                MutableLiveData mutableLiveData2 = articleListVM.listProgress;
                UserModel userModel = ViewUtils.getCurrentUser(application);
                if (userModel != null) {
                    List blockedUsersArticles = userModel.getBlockedUsersArticles();
                    if (blockedUsersArticles != null) {
                        // toList copies the user's list, so later changes to it do not reach this
                        // loader.
                        list = CollectionsKt.toList(blockedUsersArticles);
                    }
                }
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                // Case 0 passes listEvent and listProgress in the slots where case 1 passes its
                // page-dependent wrapper and LiveData.
                return new DocumentLoader(articleRepository, viewModelScopeCompat, mutableLiveData, articleListVM.listEvent, mutableLiveData2, list);
            case 1:
                DiscussListVM discussListVM = (DiscussListVM) this.creator;
                DiscussionRepository discussionRepository = discussListVM.discussRepo;
                CoroutineScope viewModelScopeCompat2 = discussListVM.getScope();
                Application application2 = this.application;
                MutableLiveData mutableLiveData3 = discussListVM.errorState;
                // page is read only at this moment; a later change of page takes effect the next
                // time create() runs.
                LiveData liveData = discussListVM.page;
                Integer num = (Integer) liveData.getValue();
                // The view model's refreshHolder is shared only when page holds 3. In any other
                // mode, null included, the loader gets a fresh ValueWrapper(null) that nothing
                // else holds.
                ValueWrapper valueWrapper = (num == null || num.intValue() != 3) ? new ValueWrapper(null) : discussListVM.refreshHolder;
                Integer num2 = (Integer) liveData.getValue();
                // Likewise, refreshState is shared only when page holds 2; otherwise a new
                // MutableLiveData that no one observes takes its place.
                MutableLiveData mutableLiveData4 = (num2 == null || num2.intValue() != 2) ? new MutableLiveData() : discussListVM.refreshState;
                // Uses the blocked list for discussions, not the one for articles used by the
                // other two cases.
                UserModel userModel2 = ViewUtils.getCurrentUser(application2);
                List list2 = null;
                if (userModel2 != null) {
                    List blockedUsersDiscuss = userModel2.getBlockedUsersDiscuss();
                    if (blockedUsersDiscuss != null) {
                        list2 = CollectionsKt.toList(blockedUsersDiscuss);
                    }
                }
                if (list2 == null) {
                    list2 = EmptyList.INSTANCE;
                }
                return new DocumentLoader(discussionRepository, viewModelScopeCompat2, mutableLiveData3, valueWrapper, mutableLiveData4, list2);
            // Same wiring as case 0, taken from ArticleTabVM; any caseIndex other than 0 or 1
            // arrives here.
            default:
                ArticleTabVM articleTabVM = (ArticleTabVM) this.creator;
                ArticleRepository articleRepository2 = articleTabVM.articleRepository;
                CoroutineScope viewModelScopeCompat3 = articleTabVM.getScope();
                Application application3 = this.application;
                List list3 = null;
                MutableLiveData mutableLiveData5 = articleTabVM.listState;
                MutableLiveData mutableLiveData6 = articleTabVM.listProgress;
                UserModel userModel3 = ViewUtils.getCurrentUser(application3);
                if (userModel3 != null) {
                    List blockedUsersArticles2 = userModel3.getBlockedUsersArticles();
                    if (blockedUsersArticles2 != null) {
                        list3 = CollectionsKt.toList(blockedUsersArticles2);
                    }
                }
                // No user, or a user without a blocked list, gives the empty list.
                if (list3 == null) {
                    list3 = EmptyList.INSTANCE;
                }
                return new DocumentLoader(articleRepository2, viewModelScopeCompat3, mutableLiveData5, articleTabVM.listEvent, mutableLiveData6, list3);
        }
    }
}
