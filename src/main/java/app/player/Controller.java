/*
 * Keeps only the last event passed to accept, replacing any earlier one.
 */
package app.player;

import app.event.Event;

public class Controller {

    public Event event;

    public void accept(Event event) {
        this.event = event;
    }
}
