/*
 * A runtime-kept JSR-305 type qualifier whose when element says when the qualified property holds,
 * ALWAYS unless set.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.TypeQualifier;
import javax.annotation.meta.When;

@Retention(RetentionPolicy.RUNTIME)
@TypeQualifier
@Documented
public @interface NonNullQualifier {
    When when() default When.ALWAYS;
}
