// Stand-in for the Douyin content (DP) SDK's model of the answer of a permission request (the app names it in app.ui); no content is served.
package app.ui;

public class PermissionResult {
}
