/*
 * Declares a memberless interface visible only inside this package.
 */
package app.junk.model;

interface ItemMarker {
}
