package adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import bean.ListItem;

public class OptionAdapter extends RecyclerView.Adapter {

    public final List<ListItem> items;

    public OptionAdapter(List<ListItem> items) {
        this.items = items;
    }
}
