/*
 * Keeps the console's user files in a directory on disk and describes them as FileDetail and
 * FileAbstract objects. Every public method resolves its relative path through getFile, which
 * makes the path canonical and refuses anything outside the canonical root; reads and changes of
 * existing paths go through getExisting first. Directory reads list children sorted by path, file
 * bodies are read and written as UTF-8 text, and returned paths are relative to the root with '/'
 * separators.
 */
package com.espertech.esper.hqsvc.clientdata;

import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.hqsvc.domain.FileAbstract;
import com.espertech.esper.hqsvc.domain.FileDetail;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File store in a directory of the file system, given as a path or a "file:" URL; the directory is
 * made when missing. Paths that leave the directory are refused.
 */
public class FileManagementFileSystem implements FileManagement
{
    private final File root;

    public FileManagementFileSystem(String storePathOrUrl)
    {
        File dir;
        if (storePathOrUrl.startsWith("file:"))
        {
            // Backslashes become slashes because URI.create rejects them, and normalize drops '.'
            // and '..' segments; the File constructor then requires an absolute 'file:' URI.
            dir = new File(URI.create(storePathOrUrl.replace('\\', '/')).normalize());
        }
        else
        {
            dir = new File(storePathOrUrl);
        }
        dir.mkdirs();
        try
        {
            // Kept canonical so that getFile can compare canonical child paths against it by
            // prefix.
            root = dir.getCanonicalFile();
        }
        catch (IOException ex)
        {
            throw new IllegalArgumentException("Invalid file store directory '" + storePathOrUrl + "': " + ex.getMessage(), ex);
        }
    }

    public FileDetail readTopDir() throws FileManagementException
    {
        return readDirOrFile("");
    }

    public FileDetail readDirOrFile(String relPath) throws FileManagementException
    {
        File file = getExisting(relPath);
        FileDetail detail = new FileDetail();
        describe(file, detail);
        if (file.isDirectory())
        {
            List<FileAbstract> children = new ArrayList<FileAbstract>();
            File[] files = file.listFiles();
            // Sorts by File's path order, so the listing does not depend on the order the file
            // system returns.
            Arrays.sort(files);
            for (File child : files)
            {
                children.add(describe(child, new FileAbstract()));
            }
            detail.setChildren(children);
        }
        else
        {
            try
            {
                detail.setBody(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
            catch (IOException ex)
            {
                throw new FileManagementException("Failed to read '" + relPath + "': " + ex.getMessage(), ex);
            }
        }
        return detail;
    }

    public void deleteFileOrDir(String relPath) throws FileManagementException
    {
        File file = getExisting(relPath);
        if (file.equals(root))
        {
            throw new FileManagementException("The top directory cannot be deleted");
        }
        delete(file);
    }

    public FileAbstract updateFile(String relPath, FileDetail detail) throws FileManagementException
    {
        File file = getExisting(relPath);
        if (file.isDirectory())
        {
            throw new FileManagementException("Path '" + relPath + "' is a directory");
        }
        // Replaces the whole content of the file; a null detail or null body writes an empty file.
        write(file, detail);
        return describe(file, new FileAbstract());
    }

    public FileAbstract createDirOrFile(String relPath, FileDetail detail) throws FileManagementException
    {
        // Uses getFile rather than getExisting since the path must not exist yet.
        File file = getFile(relPath);
        if (file.exists())
        {
            throw new FileManagementException("Path '" + relPath + "' already exists");
        }
        // A null detail or a null directory flag creates a file, not a directory.
        if (detail != null && Boolean.TRUE.equals(detail.getDirectory()))
        {
            if (!file.mkdirs())
            {
                throw new FileManagementException("Failed to create directory '" + relPath + "'");
            }
        }
        else
        {
            // Creates missing parent directories, so a file several levels down is made in one
            // call.
            file.getParentFile().mkdirs();
            write(file, detail);
        }
        return describe(file, new FileAbstract());
    }

    public File getFile(String relPath) throws FileManagementException
    {
        File file;
        try
        {
            file = new File(root, relPath == null ? "" : relPath).getCanonicalFile();
        }
        catch (IOException ex)
        {
            throw new FileManagementException("Invalid path '" + relPath + "': " + ex.getMessage(), ex);
        }
        // The separator is appended so that a sibling sharing the root's prefix is refused. With
        // root /data/hqsvc, '../hqsvc2/a' resolves to /data/hqsvc2/a and fails, as does '../x',
        // while 'a/../b' resolves to /data/hqsvc/b and passes.
        if (!file.equals(root) && !file.getPath().startsWith(root.getPath() + File.separator))
        {
            throw new FileManagementException("Path '" + relPath + "' is outside the file store");
        }
        return file;
    }

    private File getExisting(String relPath) throws FileManagementException
    {
        File file = getFile(relPath);
        if (!file.exists())
        {
            throw new FileManagementFileNotFoundException("Path '" + relPath + "' cannot be found");
        }
        return file;
    }

    private void write(File file, FileDetail detail) throws FileManagementException
    {
        String body = detail == null || detail.getBody() == null ? "" : detail.getBody();
        try
        {
            Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException ex)
        {
            throw new FileManagementException("Failed to write '" + relativize(file) + "': " + ex.getMessage(), ex);
        }
    }

    private void delete(File file) throws FileManagementException
    {
        // Deletes children before their parent because a non-empty directory cannot be deleted;
        // stops at the first failure, and what was already deleted stays gone.
        File[] children = file.listFiles();
        if (children != null)
        {
            for (File child : children)
            {
                delete(child);
            }
        }
        if (!file.delete())
        {
            throw new FileManagementException("Failed to delete '" + relativize(file) + "'");
        }
    }

    private <T extends FileAbstract> T describe(File file, T result)
    {
        // The root gets an empty name and an empty relative path, which is what readTopDir
        // returns.
        result.setName(file.equals(root) ? "" : file.getName());
        result.setPath(relativize(file));
        result.setDirectory(file.isDirectory());
        result.setLastModified(DateTimeUtil.print(file.lastModified()));
        return result;
    }

    private String relativize(File file)
    {
        // On Windows 'a\b' becomes 'a/b', so clients see '/' separators.
        return root.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
    }
}
