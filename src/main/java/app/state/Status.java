/*
 * Declares an empty type with no fields or methods.
 */
package app.state;

public class Status {
}
