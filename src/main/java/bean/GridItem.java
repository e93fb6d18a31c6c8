package bean;

public class GridItem {

    public boolean selected;
}
