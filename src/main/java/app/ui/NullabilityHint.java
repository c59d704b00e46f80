package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a value whose nullness is not stated (RunnableWrapper). */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NullabilityHint {
}
