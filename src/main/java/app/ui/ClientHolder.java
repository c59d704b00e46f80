/*
 * Process-wide holder that creates one SdkClient for the application context on the first
 * getInstance call and returns the same client afterwards.
 */
package app.ui;

import android.content.Context;

import core.sdk.main.net.client.http.SdkClient;

public class ClientHolder
{
    private Context appContext;
    private SdkClient client;
    private static ClientHolder instance;

    private ClientHolder(Context context)
    {
        // Storing the application context rather than the caller's context keeps the singleton
        // from holding an Activity alive.
        appContext = context.getApplicationContext();
        client = new SdkClient(appContext);
    }

    public static ClientHolder getInstance(Context context)
    {
        // Double-checked locking: the outer test avoids synchronizing once the holder exists, and
        // the inner test stops two racing threads from each building one.
        if (instance == null)
        {
            synchronized (ClientHolder.class)
            {
                if (instance == null)
                {
                    instance = new ClientHolder(context);
                }
            }
        }

        return instance;
    }

    public SdkClient getClient()
    {
        return client;
    }
}
