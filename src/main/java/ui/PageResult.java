package ui;

import java.util.List;

/** One page of a paged list: its number (from 1) and its items. */
public class PageResult<T> {
    private final int page;
    private final List<T> list;

    public PageResult(int page, List<T> list) {
        this.page = page;
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public List<T> getList() {
        return list;
    }
}
