/*
 * An interface whose one method returns the SQL text of a query.
 */
package sql;

public interface Query {

    String getSql();
}
