package adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The items a dialog's list shows, one row each. */
public class OptionAdapter extends RecyclerView.Adapter {

    public final List<?> items;

    public OptionAdapter(List<?> items) {
        this.items = items;
    }
}
