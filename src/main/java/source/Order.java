package source;

// The play order of a table's parts.
public final class Order {
}
