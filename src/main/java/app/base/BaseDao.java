package app.base;

/** Base of the DAOs: each inserts its own rows. */
public abstract class BaseDao {
    public abstract Long insertAndReturnId(Object item);
}
