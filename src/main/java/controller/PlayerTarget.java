package controller;

/** What the player now plays, by its name. */
public class PlayerTarget {

    public final String name;

    public PlayerTarget(String name) {
        this.name = name;
    }
}
