/*
 * Abstract data access for Entry rows; the generic insertAndReturnId casts its argument to Entry
 * and delegates to insertRow.
 */
package app.site.dao;

import java.util.List;

import app.base.BaseDao;
import app.site.model.Entry;

public abstract class SiteDaoBase extends BaseDao {
    public abstract List<Entry> findByQuery(String query);

    public abstract Long insertRow(Entry entry);

    @Override
    public Long insertAndReturnId(Object entry) {
        return insertRow((Entry) entry);
    }

    public abstract void deleteByKey(String key);

    public SiteDaoBase() {
    }
}
