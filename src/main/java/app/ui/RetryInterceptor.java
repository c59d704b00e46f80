/*
 * OkDownload interceptor placed in both the fetch and connect stages of a download chain. A fetch
 * failure is recorded on the chain's cache and rethrown unchanged. On connect, a RetryException
 * resets the connection and the attempt repeats. The loop ends when a connection succeeds, or when
 * another IOException occurs. That exception is recorded on the cache and on the block's output
 * stream before it propagates.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.core.connection.DownloadConnection;
import com.liulishuo.okdownload.core.download.DownloadCache;
import com.liulishuo.okdownload.core.download.DownloadChain;
import com.liulishuo.okdownload.core.exception.InterruptException;
import com.liulishuo.okdownload.core.exception.RetryException;

import com.liulishuo.okdownload.core.interceptor.Interceptor;
import java.io.IOException;

public class RetryInterceptor implements Interceptor.Fetch, Interceptor.Connect
{
    @Override
    public long interceptFetch(DownloadChain chain) throws IOException
    {
        try
        {
            return chain.processFetch();
        }
        catch (IOException e)
        {
            // The exception is stored on the shared cache before being rethrown, so the calling
            // chain still receives it.
            chain.getCache().catchException(e);

            throw e;
        }
    }

    @NonNull
    @Override
    public DownloadConnection.Connected interceptConnect(DownloadChain chain) throws IOException
    {
        DownloadCache taskControl = chain.getCache();

        // Reconnect on RetryException; any other failure is recorded and rethrown.
        while (true)
        {
            try
            {
                // The interrupt check runs before every attempt, retries included, so a cancelled
                // task throws InterruptException.SIGNAL instead of reconnecting.
                if (taskControl.isInterrupt())
                {
                    throw InterruptException.SIGNAL;
                }

                return chain.processConnect();
            }
            catch (IOException e)
            {
                if (!(e instanceof RetryException))
                {
                    chain.getCache().catchException(e);

                    // Marks only the current block index as failed to connect.
                    chain.getOutputStream()
                            .catchBlockConnectException(chain.getBlockIndex());
                    throw e;
                }
            }

            // Reached only after a RetryException. The loop keeps no attempt count, so retries
            // continue for as long as RetryException keeps arriving and the task is not
            // interrupted.
            chain.resetConnectForRetry();
        }
    }
}
