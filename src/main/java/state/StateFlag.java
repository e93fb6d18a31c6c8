package state;

/** Marks something active for whoever polls it. */
public class StateFlag {

    public boolean active;
}
