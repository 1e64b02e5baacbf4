package com.solletor.tabibipatients.uidoctor.article;

import com.google.gson.reflect.TypeToken;

import app.consultation.model.Article;

/**
 * Type token for Gson-parsed Article objects.
 */
public final class ArticleTypeToken extends TypeToken<Article> {}
