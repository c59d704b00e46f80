/*
 * Subclass of BaseConfig that declares no members of its own.
 */
package app.ui;

public class PlaceholderTask extends BaseConfig
{
}
