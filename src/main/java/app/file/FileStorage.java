package app.file;

import java.io.File;

import k9.x_2;
import k9.z_2;

public interface FileStorage {
    /**
     * This is implicitly public static final, so all callers share this one instance.
     */
    FileStorage instance = new FileStorageImpl();

    void createFile(File file);

    z_2 openReader(File file);

    x_2 openWriter(File file);

    void delete(File file);

    x_2 openStream(File file);

    boolean exists(File file);

    long length(File file);

    void copy(File currentFile, File newFile);
}
