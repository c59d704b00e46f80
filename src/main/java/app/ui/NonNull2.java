package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.When;

/**
 * Indicates that the annotated element cannot be null.
 *
 * 表示注解元素不能为空.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@javax.annotation.meta.TypeQualifier
public @interface NonNull2 {
    /**
     * Evaluates to {@link When#ALWAYS} by default.
     * 默认值为{@link When#ALWAYS ALWAYS}
     */
    When when() default When.ALWAYS;

    /**
     * 值为 null 时返回 {@link When#NEVER NEVER}，否则返回 {@link When#ALWAYS ALWAYS}
     */
    class NonNullChecker implements WhenChecker<NonNull2> {
        @Override
        public When check(NonNull2 annotation, Object value) {
            return value == null ? When.NEVER : When.ALWAYS;
        }
    }
}
