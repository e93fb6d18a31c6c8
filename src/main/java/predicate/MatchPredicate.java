package predicate;

/** 1 when the item matches, else 0. */
public interface MatchPredicate {

    int matches(Object item);
}
