package adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The items of the video screen's list, each columnSize wide. */
public class ItemAdapter extends RecyclerView.Adapter {

    public final List<Object> items = new ArrayList<>();
    public int columnSize;

    public int getItemCount() {
        return items.size();
    }
}
