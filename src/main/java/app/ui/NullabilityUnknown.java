package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.When;

@QualifierNickname
@Retention(RetentionPolicy.RUNTIME)
@NonnullQualifier(when = When.UNKNOWN)
@Documented
public @interface NullabilityUnknown {}
