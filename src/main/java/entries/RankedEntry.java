/*
 * A mutable pair of an order number and a name, both public.
 */
package entries;

public class RankedEntry {
    public int order;
    public String name;
}
