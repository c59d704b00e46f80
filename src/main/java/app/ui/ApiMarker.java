package app.ui;

/**
 * Marker annotation for methods, constructors and types, kept in class files only.
 */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
@java.lang.annotation.Target({
        java.lang.annotation.ElementType.METHOD,
        java.lang.annotation.ElementType.CONSTRUCTOR,
        java.lang.annotation.ElementType.TYPE
})
public @interface ApiMarker {}
