// Stand-in for the Douyin content (DP) SDK's model of a feed entry (the app names it in app.ui); no content is served.
package app.ui;

public class FeedEntry {
}
