package app.ui;

/** The marker of the function interfaces (Function8). */
public interface FunctionMarker {
}
