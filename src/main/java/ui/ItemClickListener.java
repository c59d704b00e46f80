package ui;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/** A list item's click (BRVAH's listener). */
public interface ItemClickListener extends OnItemClickListener {
}
