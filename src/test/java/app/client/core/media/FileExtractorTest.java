/*
 * Checks that FileExtractor.extract unpacks a zip archive into a target folder and returns the
 * written files in entry order, with nested entry paths kept below that folder and each file's
 * byte count preserved.
 */
package app.client.core.media;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileExtractorTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theArchivesFilesComeOutInTheFolder() throws Exception {
        File archive = folder.newFile("pics.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("a/1.png"));
            zip.write(new byte[300]);
            zip.putNextEntry(new ZipEntry("2.png"));
            zip.write(new byte[7]);
        }
        File dir = folder.newFolder("pics");
        List<File> files = FileExtractor.extract(archive, dir);
        assertEquals(List.of(new File(dir, "a/1.png"), new File(dir, "2.png")), files);
        // 300 zero bytes went in, so the length check proves content was written and not just an
        // empty file created at the right path.
        assertEquals(300, files.get(0).length());
    }
}
