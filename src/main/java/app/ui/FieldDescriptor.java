package app.ui;

/** One field FieldInfoFactory describes: name, type, mode, priority and flag. */
public class FieldDescriptor {
    public final String name;
    public final Class<?> type;
    public final int mode;
    public final int priority;
    public final boolean flag;

    public FieldDescriptor(String name, Class<?> type, int mode, int priority, boolean flag) {
        this.name = name;
        this.type = type;
        this.mode = mode;
        this.priority = priority;
        this.flag = flag;
    }
}
