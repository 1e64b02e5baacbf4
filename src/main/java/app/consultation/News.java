/*
 * Holds a news item as an immutable id, text and integer type, with null-safe equals, hashCode and
 * toString over those three fields.
 */
package app.consultation;

import kotlin.jvm.internal.Intrinsics;

public final class News {

    public final String id;
    public final String newsText;

    public final Integer type;
    public News(String id, String newsText, Integer type) {
        this.id = id;
        this.newsText = newsText;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof News)) return false;
        News news = (News) other;
        if (!Intrinsics.areEqual(this.id, news.id)) return false;
        if (!Intrinsics.areEqual(this.newsText, news.newsText)) return false;
        if (!Intrinsics.areEqual(this.type, news.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field adds 0. For example, id and newsText both null with type 3 hash to 3, since
        // Integer 3 hashes to 3.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.newsText == null ? 0 : this.newsText.hashCode());
        return result * 31 + (this.type == null ? 0 : this.type.hashCode());
    }

    @Override
    public String toString() {
        return "News(id=" + this.id + ", newsText=" + this.newsText + ", type=" + this.type + ')';
    }
}
