package app.ui;

/** A piece of work a card hands to the screen that hosts it. */
public interface Job extends Action {
}
