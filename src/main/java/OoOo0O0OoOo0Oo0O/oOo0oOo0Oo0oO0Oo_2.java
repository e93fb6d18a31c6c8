/*
 * An empty interface: it declares no methods for implementers to supply.
 */
package OoOo0O0OoOo0Oo0O;

public interface oOo0oOo0Oo0oO0Oo_2 {
}
