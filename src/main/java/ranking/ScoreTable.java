package ranking;

import app.util.sort.SortComparator;
import lambdas.SharedComparator;

public class ScoreTable {

    public static final SharedComparator ROW_ORDER = new SharedComparator(SortComparator.BY_FLOAT_KEY);

    public static class Row {
        public float score;
    }
}
