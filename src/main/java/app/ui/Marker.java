/*
 * Runtime-retained JSR-305 nickname for @Nonnull(when = UNKNOWN), telling nullness analyzers that
 * an annotated element's nullness is not known.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierNickname;
import javax.annotation.meta.When;

@Nonnull(when = When.UNKNOWN)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifierNickname
public @interface Marker
{
}
