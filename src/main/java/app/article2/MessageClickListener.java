package app.article2;

import app.consultation.model.Article;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The article screens' argument reader (missing; written from the edit screen's use):
 * ARTICLE_ARGS turns the article list's Gson JSON of an article back into the Article.
 */
public final class MessageClickListener extends Lambda implements Function1 {
    public static final MessageClickListener ARTICLE_ARGS = new MessageClickListener();

    public MessageClickListener() {
        super(1);
    }

    @Override
    public Object invoke(Object json) {
        return new Gson().fromJson((String) json, Article.class);
    }
}
