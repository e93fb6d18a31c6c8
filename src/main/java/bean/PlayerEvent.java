package bean;

/** An event from the player; a silent one needs no visible reaction. */
public class PlayerEvent {

    public boolean silent;
}
