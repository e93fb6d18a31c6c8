/*
 * A mutable holder of one name string, which is null until set.
 */
package model;

public class Item {
    public String name;
}
