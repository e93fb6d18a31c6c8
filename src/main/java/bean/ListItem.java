package bean;

public class ListItem {

    public boolean selected;
}
