/*
 * A single callback that receives an option of any type.
 */
package events;

public interface OptionListener {

    void refreshIfCurrent(Object option);
}
