/*
 * Abstract data access for SiteItem rows, declaring lookups, listing, removal and storing, keyed
 * by an int type and keywords.
 */
package app.site.dao;

import java.util.List;

import app.base.BaseDao;
import app.site.model.SiteItem;

public abstract class SiteItemDaoBase extends BaseDao {
    public abstract SiteItem fetchOne(int type, String keywords);

    public abstract List<SiteItem> fetchAll(int type, String keywords);

    public abstract List<SiteItem> listByIndex(int type);

    public abstract void removeAt(int type);

    public abstract void store(int type, String keyword);

    public SiteItemDaoBase() {
    }
}
