/*
 * Final class that declares no members and cannot be subclassed.
 */
package app.ui;

public final class UtilityHolder
{
}
