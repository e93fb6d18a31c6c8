package app.site.model;

/** A row of the table SiteItem: a keyword stored under a type. */
public class SiteItem {
    public final int type;

    public final String keyword;

    public SiteItem(int type, String keyword) {
        this.type = type;
        this.keyword = keyword;
    }
}
