package app.binding;

import android.view.View;
import com.solletor.tabibipatients.R;

/** The views of the article create screen (layout fragment_article_create) that the code uses. */
public final class ArticleEditBinding {
    public final View articleCreateRoot;
    public final View formLayout;
    public final View backImage;
    public final View titleInputLayout;
    public final View titleEditText;
    public final View styleToolbar;
    public final View articleTextLayout;
    public final View articleTextEdit;
    public final View clinicInputLayout;
    public final View clinicEditText;
    public final View createArticleAttachmentRecycler;
    public final View previewButton;
    public final View submitButton;
    /** The same views under the names the edit screen's code reads them by (ArticleEditFragment,
     * BindingStateHandler 7): the title and text fields, the attachments, the save (publish) and
     * the secondary (preview) buttons, the text's and the third (clinic) field's layouts. */
    public final View titleInput;
    public final View textInput;
    public final View recyclerView;
    public final View saveButton;
    public final View secondaryButton;
    public final View contentInputLayout;
    public final View summaryInputLayout;

    private ArticleEditBinding(View root) {
        articleCreateRoot = root;
        formLayout = root.findViewById(R.id.create_article_form);
        backImage = root.findViewById(R.id.create_article_back);
        titleInputLayout = root.findViewById(R.id.create_article_title_til);
        titleEditText = root.findViewById(R.id.create_article_title_et);
        styleToolbar = root.findViewById(R.id.create_article_style_bar);
        articleTextLayout = root.findViewById(R.id.create_article_text_til);
        articleTextEdit = root.findViewById(R.id.create_article_text_et);
        clinicInputLayout = root.findViewById(R.id.create_article_clinic_til);
        clinicEditText = root.findViewById(R.id.create_article_clinic_et);
        createArticleAttachmentRecycler = root.findViewById(R.id.create_article_attachment_rv);
        previewButton = root.findViewById(R.id.create_article_preview);
        submitButton = root.findViewById(R.id.create_article_publish);
        titleInput = titleEditText;
        textInput = articleTextEdit;
        recyclerView = createArticleAttachmentRecycler;
        saveButton = submitButton;
        secondaryButton = previewButton;
        contentInputLayout = articleTextLayout;
        summaryInputLayout = clinicInputLayout;
    }

    public static ArticleEditBinding bind(View root) {
        return new ArticleEditBinding(root);
    }
}
