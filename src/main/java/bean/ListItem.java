package bean;

public class ListItem {

    public final String name;
    public boolean selected;

    public ListItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    // The text its row or cell shows.
    @Override
    public String toString() {
        return name;
    }
}
