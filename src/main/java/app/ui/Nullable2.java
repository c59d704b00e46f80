package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a value that may be null (the RxJava copies in app.ui). */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Nullable2 {
}
