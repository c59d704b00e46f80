// Stand-in for the tracking SDK's answer to a device sync (the app names it in app.ui).
package app.ui;

public class SyncEnvelope {
    private final int status;

    public SyncEnvelope(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
