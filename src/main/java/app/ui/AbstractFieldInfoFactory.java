/*
 * Subclasses build one class's field list in createFieldInfos, calling createFieldInfo once per
 * field so that every FieldInfo carries the type given to this factory's constructor.
 */
package app.ui;

/** Makes the field information of one class (FieldInfoFactory). */
public abstract class AbstractFieldInfoFactory {
    private final Class<?> type;
    private final Class<?> superFactory;
    private final boolean enableAtomic;

    protected AbstractFieldInfoFactory(Class<?> type, Class<?> superFactory, boolean enableAtomic) {
        this.type = type;
        this.superFactory = superFactory;
        this.enableAtomic = enableAtomic;
    }

    public abstract FieldInfo[] createFieldInfos();

    /**
     * Passes its arguments on to FieldInfo unchanged, with the factory's type put first.
     */
    protected FieldInfo createFieldInfo(String name, Class<?> fieldType, int mode, int priority, boolean flag) {
        return new FieldInfo(type, name, fieldType, mode, priority, flag);
    }
}
