/*
 * Immutable record of a source's URL, length and MIME type. Its toString prints all three, with
 * the MIME type labelled mime.
 */
package app.ui;

public class SourceInfo {
    public final String url;
    public final long length;
    public final String mimeType;

    public SourceInfo(String url, long length, String mimeType) {
        this.url = url;
        this.length = length;
        this.mimeType = mimeType;
    }

    @Override
    public String toString() {
        return "SourceInfo{" +
                "url='" + url + '\'' +
                ", length=" + length +
                ", mime='" + mimeType + '\'' +
                '}';
    }
}
