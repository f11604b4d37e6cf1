package app.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * FileStorage on the device's file system, through okio. openWriter truncates the file and
 * openStream appends to it. An I/O failure is thrown as UncheckedIOException, since the interface
 * declares no checked exceptions.
 */
final class FileStorageImpl implements FileStorage {

    @Override
    public void createFile(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            file.createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Source openReader(File file) {
        try {
            return Okio.source(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Sink openWriter(File file) {
        try {
            return Okio.sink(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Deleting a file that does not exist is not an error.
     */
    @Override
    public void delete(File file) {
        if (!file.delete() && file.exists()) {
            throw new UncheckedIOException(new IOException("failed to delete " + file));
        }
    }

    @Override
    public Sink openStream(File file) {
        try {
            return Okio.appendingSink(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean exists(File file) {
        return file.exists();
    }

    @Override
    public long length(File file) {
        return file.length();
    }

    /**
     * Replaces newFile with the bytes of currentFile; currentFile stays.
     */
    @Override
    public void copy(File currentFile, File newFile) {
        try (Source source = Okio.source(currentFile);
             BufferedSink sink = Okio.buffer(Okio.sink(newFile))) {
            sink.writeAll(source);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
