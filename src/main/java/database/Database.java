package database;

public class Database {

    public interface QueryCallback {

        void onQuery();
    }
}
