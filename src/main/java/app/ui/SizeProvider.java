/*
 * Extends Sized with sizeOf, which returns a long size for a given object.
 */
package app.ui;

public interface SizeProvider extends Sized {

    long sizeOf(Object item);

}
