package app.weather.core.ui.alert.detail;

/** An event on the app's bus: its type and its value. BusEvent is this class. */
public class EventMessage<T> {
    private final String type;
    private final T value;

    public EventMessage(String type, T value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public T getValue() {
        return value;
    }
}
