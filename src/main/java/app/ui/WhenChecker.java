/*
 * Contract that decides from an annotation and a value which When applies; the result is marked as
 * never null.
 */
package app.ui;

import java.lang.annotation.Annotation;

import javax.annotation.meta.When;

/**
 * 根据注解判断值对应的{@link When}
 */
public interface WhenChecker<A extends Annotation> {
    @NonNull2
    When check(@NonNull2 A annotation, Object value);
}
