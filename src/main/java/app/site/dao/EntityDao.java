package app.site.dao;

import app.base.BaseDao;
import app.site.model.Site;

/** A DAO of rows found by their key. */
public abstract class EntityDao extends BaseDao {
    public abstract void insert(Object item);

    public abstract Site findByKey(String key);

    /** Inserts the item, or writes it over the row that already holds its key. */
    public void update(Object item) {
        if (insertAndReturnId(item) == -1L) insert(item);
    }
}
