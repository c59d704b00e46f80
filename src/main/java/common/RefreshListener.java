/*
 * RefreshLayout calls this, passing itself, when a released pull starts a refresh.
 */
package common;

import androidx.annotation.NonNull;

public interface RefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
