/*
 * Holds only a nested row type carrying one public, mutable float score.
 */
package ranking;

public class ScoreTable {

    public static class Row {
        public float score;
    }
}
