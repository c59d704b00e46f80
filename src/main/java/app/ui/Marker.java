package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.When;

@WhenQualifier(when = When.UNKNOWN)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierAlias
public @interface Marker
{
}
