package app.media;

import java.util.ArrayDeque;
import java.util.function.Function;

import support.ItemRecycler;

/** Hands out pages: a recycled one where there is one, else a new one from the creator. */
public class PageFactory<G, V> implements ItemRecycler<V> {
    private final Function<G[], V> creator;
    private final ArrayDeque<V> recycled = new ArrayDeque<>();

    public PageFactory(Function<G[], V> creator) {
        this.creator = creator;
    }

    public V obtain(G[] groups) {
        V page = recycled.poll();
        return page != null ? page : creator.apply(groups);
    }

    @Override
    public void recycle(V page) {
        recycled.add(page);
    }
}
