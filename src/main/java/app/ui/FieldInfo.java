/*
 * Immutable value holding the fields of a FieldDescriptor plus the class that owns the field, all
 * fixed at construction.
 */
package app.ui;

/** A field's information, made by AbstractFieldInfoFactory.createFieldInfo. */
public class FieldInfo {
    public final Class<?> owner;
    public final String name;
    public final Class<?> type;
    public final int mode;
    public final int priority;
    public final boolean flag;

    public FieldInfo(Class<?> owner, String name, Class<?> type, int mode, int priority, boolean flag) {
        this.owner = owner;
        this.name = name;
        this.type = type;
        this.mode = mode;
        this.priority = priority;
        this.flag = flag;
    }
}
