/*
 * An empty model type; Loader keeps the last one delivered to it.
 */
package app.model;

public class Snapshot {
}
