package app.ui;

/** A list item that says which of a list's row types shows it. */
public interface ItemTypeProvider {
    int getItemType();
}
