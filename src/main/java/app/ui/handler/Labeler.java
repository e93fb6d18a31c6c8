/*
 * Single-method contract that turns an Item into a descriptive String.
 */
package app.ui.handler;

import model.Item;

public interface Labeler {

    String describe(Item item);
}
