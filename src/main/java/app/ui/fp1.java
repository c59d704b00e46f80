package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.OooO00o;
import javax.annotation.meta.When;

@Retention(RetentionPolicy.RUNTIME)
@OooO00o
@Documented
public @interface fp1 {
    When when() default When.ALWAYS;
}
