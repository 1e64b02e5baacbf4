/*
 * Fills an intent for ContainerActivity as a Kotlin one-argument function. Each variant writes
 * screen code 11 under "frag_c", a "post_p" flag and the article as JSON under "bun_mo", then
 * returns Unit.
 */
package app.article;

import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;

import app.consultation.model.Article;
import app.ui.util.UiHelpers;

import java.io.Serializable;

import com.google.gson.GsonBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Fills the intent that opens the article screen in {@link ContainerActivity}. */
public final class ContainerLauncher extends Lambda implements Function1 {
    /**
     * Kinds 0 and 2 set "post_p" to true. Kind 1 and every other value set it to false and also
     * store null animation extras. Only kind 2 builds its JSON with Gson directly.
     */
    public final int kind;
    /**
     * Only a reference is held, so changes to the article made before invoke show up in the JSON.
     */
    public final Article item;

    public ContainerLauncher(Article article, int i) {
        super(1);
        this.kind = i;
        this.item = article;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Article item = this.item;
        switch (this.kind) {
            case 0: {
                // The argument must be an Intent, or this cast throws ClassCastException.
                Intent intent = (Intent) obj;
                int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                intent.putExtra("frag_c", 11);
                intent.putExtra("post_p", true);
                intent.putExtra("bun_mo", UiHelpers.toJsonString(item));
                return unit;
            }
            case 1: {
                Intent intent2 = (Intent) obj;
                int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                intent2.putExtra("frag_c", 11);
                intent2.putExtra("post_p", false);
                // The Serializable cast selects that putExtra overload, so the key is stored with
                // a null value.
                intent2.putExtra("anim_k", (Serializable) null);
                intent2.putExtra("ex_anim", (Serializable) null);
                intent2.putExtra("en_anim", (Serializable) null);
                intent2.putExtra("bun_mo", UiHelpers.toJsonString(item));
                return unit;
            }
            case 2: {
                Intent intent3 = (Intent) obj;
                int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                intent3.putExtra("frag_c", 11);
                intent3.putExtra("post_p", true);
                Intrinsics.checkNotNullParameter(item, "<this>");
                GsonBuilder jsonMapper = new GsonBuilder();
                // serializeNulls writes the article's null fields as JSON null instead of leaving
                // them out.
                jsonMapper.serializeNulls();
                String strI = jsonMapper.create().toJson(item);
                Intrinsics.checkNotNullExpressionValue(strI, "toJson(...)");
                intent3.putExtra("bun_mo", strI);
                return unit;
            }
            // Any kind other than 0, 1 or 2, such as 7, writes exactly what kind 1 writes.
            default: {
                Intent intent4 = (Intent) obj;
                int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                intent4.putExtra("frag_c", 11);
                intent4.putExtra("post_p", false);
                intent4.putExtra("anim_k", (Serializable) null);
                intent4.putExtra("ex_anim", (Serializable) null);
                intent4.putExtra("en_anim", (Serializable) null);
                intent4.putExtra("bun_mo", UiHelpers.toJsonString(item));
                return unit;
            }
        }
    }
}
