/*
 * JSR-305 nickname annotation that marks an element whose nullness is unknown; it is kept at
 * runtime and shown in generated documentation.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierNickname;
import javax.annotation.meta.When;

@TypeQualifierNickname
@Retention(RetentionPolicy.RUNTIME)
@Nonnull(when = When.UNKNOWN)
@Documented
public @interface NullabilityUnknown {}
