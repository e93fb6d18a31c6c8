/*
 * Empty base event type, the latest of which Controller.accept stores.
 */
package app.event;

public class Event {
}
