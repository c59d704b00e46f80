/*
 * Fluent options object. create() is the only way to obtain one, and setScale returns the same
 * instance so calls can chain. scale stays 0.0 until it is set.
 */
package app.ui;

public final class ScaleOptions extends BaseOptions
{
    private float scale;

    private ScaleOptions()
    {
    }

    public static ScaleOptions create()
    {
        return new ScaleOptions();
    }

    public ScaleOptions setScale(float scale)
    {
        this.scale = scale;
        return this;
    }

    public float getScale()
    {
        return scale;
    }
}
