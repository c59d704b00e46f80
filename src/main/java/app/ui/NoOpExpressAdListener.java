/*
 * Implements every ExpressAdListener callback, including the inherited onError, with empty bodies.
 * A caller can pass it wherever a listener is required, or subclass it and override only the
 * events it cares about.
 */
package app.ui;

public class NoOpExpressAdListener implements AdListeners.ExpressAdListener
{
    @Override
    public void onAdShow()
    {

    }

    @Override
    public void onAdReward()
    {

    }

    @Override
    public void onAdClicked()
    {

    }

    @Override
    public void onAdSkip()
    {

    }

    @Override
    public void onAdTimeOver()
    {

    }

    @Override
    public void onError(int errorCode, String message)
    {

    }

    @Override
    public void onTimeout()
    {

    }
}
