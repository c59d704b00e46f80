package app.drag;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

// The banner that AutoScrollTask advances: its items, the position shown and the list adapter showing it.
public class BannerPager {
    public final List<Object> items = new ArrayList<>();
    public int position;
    public Adapter adapter;

    public abstract static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public abstract void insertItem(int index, Object item);
    }
}
