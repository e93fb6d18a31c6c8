/*
 * Declares QueryCallback, which receives an SQL string and its bind arguments as a list.
 */
package database;

import java.util.List;

public class Database {

    public interface QueryCallback {

        void onQuery(String sql, List<Object> bindArgs);
    }
}
