/*
 * Walks the zip's entries in order. Folder entries become directories, and each file entry's bytes
 * are copied in 8 KB chunks to the same relative path under dir. Only file entries go into the
 * returned list. The ZipFile and each stream close even on failure, and an IOException stops the
 * walk with the earlier files left on disk.
 */
package app.client.core.media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Unpacks a zip archive into a folder. */
public final class FileExtractor {
    private FileExtractor() {
    }

    /** The archive's files written under {@code dir}, in the archive's order. */
    public static List<File> extract(File archive, File dir) throws IOException {
        List<File> files = new ArrayList<>();
        try (ZipFile zip = new ZipFile(archive)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here too, since an archive need not list a folder entry
                // before the files inside it.
                file.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                files.add(file);
            }
        }
        return files;
    }
}
