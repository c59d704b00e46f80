// Stand-in for the tracking SDK's account record (core.sdk.main): the app only hands it on.
package core.sdk.main.tracker.api.model;

public class AccountInfo {
}
