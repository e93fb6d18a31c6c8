package database;

// A database that reports each query to its callback.
public final class LoggingDatabase {

    public final Database.QueryCallback queryCallback;

    public LoggingDatabase(Database.QueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }
}
