package app.lambdas;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.tabibipatients.R;

/**
 * View binding of the patient's Articles tab (layout fragment_article_tab). The fragment and its
 * observers read the same views under different names, so each view is held under each name.
 */
public final class ChatFragmentBinding {
    public final View root;
    public final View indicatorView;
    public final View refreshLayout;
    public final View swipeRefresh;
    public final View articlesRecycler;
    public final View articleTabRecycler;
    public final View clinicsRecycler;
    public final View categoryRecycler;
    public final View recyclerView;
    public final View messageText;
    // The doctor's article list (layout chat_fragment) adds the tabs and the add button.
    public final View tabLayout;
    public final View fabTools;
    public final View addButton;
    public final View articleList;
    public final View clinicList;
    public final View clinicRecycler;
    // The chat panel (app.consultation.assign.ChatFragment, layout chat_panel) keeps its own views.
    public FrameLayout chatOinChatLay;
    public ImageView closeButton;
    public TextView typingTxt;
    public CardView cardView;
    public View chatInput;
    public RecyclerView conDetailRecycler;
    public ConstraintLayout layout;
    public ImageView imageView;
    /** The panel's overlay and the handle in it, under the names the swipe-out listener (SwipeTouchListener) reads. */
    public ConstraintLayout swipeContainer;
    public ImageView swipeHandle;
    /** The message list and the banner's text, under the names the panel's observers (ChatEventObserver) read. */
    public RecyclerView messageList;
    public TextView chatOinChatText;

    private ChatFragmentBinding(View root) {
        this.root = root;
        this.indicatorView = root.findViewById(R.id.articleTabIndicator);
        this.refreshLayout = root.findViewById(R.id.articleTabRefresh);
        this.swipeRefresh = this.refreshLayout;
        this.articlesRecycler = root.findViewById(R.id.articleTabRecycler);
        this.articleTabRecycler = this.articlesRecycler;
        this.clinicsRecycler = root.findViewById(R.id.articleTabClinics);
        this.categoryRecycler = this.clinicsRecycler;
        this.recyclerView = this.clinicsRecycler;
        this.messageText = root.findViewById(R.id.articleTabMessage);
        this.tabLayout = root.findViewById(R.id.articleListTabs);
        this.fabTools = root.findViewById(R.id.fab_tools);
        this.addButton = this.fabTools;
        this.articleList = this.articlesRecycler;
        this.clinicList = this.clinicsRecycler;
        this.clinicRecycler = this.clinicsRecycler;
    }

    public ChatFragmentBinding(FrameLayout chatOinChatLay, ImageView closeButton, TextView typingTxt, CardView cardView, View chatInput, RecyclerView conDetailRecycler, ConstraintLayout layout, ImageView imageView) {
        this(chatOinChatLay);
        this.chatOinChatLay = chatOinChatLay;
        this.closeButton = closeButton;
        this.typingTxt = typingTxt;
        this.cardView = cardView;
        this.chatInput = chatInput;
        this.conDetailRecycler = conDetailRecycler;
        this.layout = layout;
        this.imageView = imageView;
        this.swipeContainer = layout;
        this.swipeHandle = imageView;
        this.messageList = conDetailRecycler;
        this.chatOinChatText = chatOinChatLay.findViewById(R.id.chatOinChatText);
    }

    public static ChatFragmentBinding bind(View view) {
        return new ChatFragmentBinding(view);
    }
}
