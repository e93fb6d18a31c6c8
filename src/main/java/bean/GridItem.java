package bean;

/** A list item shown in a grid cell. */
public class GridItem extends ListItem {

    public GridItem(String name, boolean selected) {
        super(name, selected);
    }
}
