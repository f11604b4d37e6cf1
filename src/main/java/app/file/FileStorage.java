/*
 * Exposes creating, checking, measuring, copying and deleting files, and opening Okio Source and
 * Sink streams, through one shared instance field.
 */
package app.file;

import java.io.File;

import okio.Sink;
import okio.Source;

public interface FileStorage {
    FileStorage instance = new FileStorageImpl();

    void createFile(File file);

    Source openReader(File file);

    Sink openWriter(File file);

    void delete(File file);

    Sink openStream(File file);

    boolean exists(File file);

    long length(File file);

    void copy(File currentFile, File newFile);
}
