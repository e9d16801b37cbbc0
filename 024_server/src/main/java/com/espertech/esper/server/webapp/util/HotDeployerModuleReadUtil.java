/*
 * Reads EPL modules from .epl files and from .epl entries inside JAR or WAR archives, and works
 * out the order in which a set of files should be deployed. getDeploymentOrder classifies files by
 * extension and reads EPL and WAR files into modules through the engine's deployment admin. It
 * then asks the engine for a dependency order and maps that order back to file names, with JAR
 * files placed first. Read errors are logged and reported as null so callers skip the file.
 * getJavaAssetsInDir collects archive files recursively from a directory tree.
 */
package com.espertech.esper.server.webapp.util;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.deploy.DeploymentException;
import com.espertech.esper.client.deploy.DeploymentOrder;
import com.espertech.esper.client.deploy.DeploymentOrderOptions;
import com.espertech.esper.client.deploy.Module;
import com.espertech.esper.client.deploy.ParseException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Deployer class that handles direct deployment of EPL text or JAR/WAR files.
 */
public class HotDeployerModuleReadUtil {

    /** Log. */
    public static final Log log = LogFactory.getLog(HotDeployerModuleReadUtil.class);

    /**
     * Returns the file deployment order ensuring the dependency order of modules.
     * @param files is the list of files to deploy from
     * @param readingEngine the engine to read deployment info in
     * @return file deployment order
     */
    public static Collection<String> getDeploymentOrder(List<String> files, EPServiceProvider readingEngine)
    {
        // Zero or one file is returned as is, without sorting, extension checks or reading.
        if (files.isEmpty() || files.size() == 1) {
            return files;
        }
        // Sorting changes the caller's list in place and gives a name-ordered starting sequence
        // for the classification below.
        Collections.sort(files);

        List<String> startupWarFiles = new ArrayList<String>();
        List<String> startupEPLFiles = new ArrayList<String>();
        List<String> startupJARFiles = new ArrayList<String>();
        for (String startupFile : files)
        {
            if (startupFile.endsWith(".epl"))
            {
                startupEPLFiles.add(startupFile);
            }
            else if (startupFile.endsWith(".jar"))
            {
                // JAR files are only collected here; they are not read for modules and take no
                // part in dependency ordering.
                startupJARFiles.add(startupFile);
            }
            else if (startupFile.endsWith(".war"))
            {
                startupWarFiles.add(startupFile);
            }
            else
            {
                // Any extension other than .epl, .jar or .war aborts the whole ordering with an
                // exception.
                throw new RuntimeException("Unrecognized filename extension for folename '" + startupFile + "'");
            }
        }

        Map<String, List<Module>> modulesPerFile = new LinkedHashMap<String, List<Module>>();
        for (String filename : startupEPLFiles)
        {
            Module module = HotDeployerModuleReadUtil.readEPLTextModule(filename, readingEngine);
            if (module == null)
            {
                // A file that failed to read is left out of the map, and so also out of the
                // returned order.
                continue;
            }
            modulesPerFile.put(filename, Collections.singletonList(module));
        }
        for (String filename : startupWarFiles)
        {
            // WAR files are read with the JAR reader. One whose read fails returns null and is
            // dropped. One with no .epl entries maps to an empty list and, never matching an
            // ordered module, also drops out of the result.
            List<Module> modules = HotDeployerModuleReadUtil.readJARModules(filename, readingEngine);
            if (modules == null)
            {
                continue;
            }
            modulesPerFile.put(filename, modules);
        }

        List<Module> allModules = new ArrayList<Module>();
        for (List<Module> modules : modulesPerFile.values())
        {
            allModules.addAll(modules);
        }

        DeploymentOrder order = null;
        try {
            order = readingEngine.getEPAdministrator().getDeploymentAdmin().getDeploymentOrder(allModules, new DeploymentOrderOptions());
        }
        catch (DeploymentException e) {
            log.error("Unsatisfied dependency in module deployment, not deploying modules: " + e.getMessage(), e);
            // On an unsatisfied dependency an empty collection is returned, so even the JAR files
            // are not reported.
            return Collections.emptyList();
        }

        Set<String> orderedFiles = new LinkedHashSet<String>();
        // Each file is placed at the position of its first module in dependency order. For
        // example, if a.epl needs a module in b.war and c.jar is present, the result is c.jar,
        // b.war, a.epl.
        for (Module ordered : order.getOrdered())
        {
            for (Map.Entry<String, List<Module>> entry : modulesPerFile.entrySet())
            {
                if (entry.getValue().contains(ordered) && !orderedFiles.contains(entry.getKey()))
                {
                    orderedFiles.add(entry.getKey());
                }
            }
        }

        Set<String> result = new LinkedHashSet<String>();
        // JAR files come before all module files, in sorted name order.
        result.addAll(startupJARFiles);
        result.addAll(orderedFiles);
        return result;
    }
    /**
     * Reads an EPL module from a file for the reading engine.
     * @param filename is the EPL file
     * @param readingEngine is the engine
     * @return module
     */
    public static Module readEPLTextModule(String filename, EPServiceProvider readingEngine) {
        Module module;
        try {
            File file = new File(filename);
            module = readingEngine.getEPAdministrator().getDeploymentAdmin().read(file);
            // The archive name is set to the simple file name, without directories.
            module.setArchiveName(file.getName());
            return module;
        }
        catch (IOException e) {
            // IO and parse failures are logged and yield null rather than being thrown.
            log.error("IO Exception reading file '" + filename + "': " + e.getMessage(), e);
            return null;
        }
        catch (ParseException e) {
            log.error("Parse error for file '" + filename + "': " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Reads modules from the JAR file list.
     * @param jarFiles is the list
     * @param readingEngine is the engine
     * @return modules
     */
    public static List<Module> readJarModules(File[] jarFiles, EPServiceProvider readingEngine) {
        List<Module> modules = new ArrayList<Module>();
        for (File file : jarFiles) {
            // Only paths ending in .jar are read; other entries in the array are skipped.
            if (!file.getPath().endsWith(".jar")) {
                continue;
            }
            log.debug("checking '" + file.getName() + "' for EPL files");
            List<Module> jarModules = readJARModules(file.getPath(), readingEngine);
            // unreadable JAR files were already logged
            if (jarModules != null) {
                modules.addAll(jarModules);
            }
        }
        return modules;
    }

    /**
     * Reads a JAR/WAR file into modules for a given engine.
     * @param filename is the JAR file
     * @param readingEngine is the engine
     * @return modules, or null if the file could not be read
     */
    public static List<Module> readJARModules(String filename, EPServiceProvider readingEngine) {
        List<Module> modules = new ArrayList<Module>();

        JarFile jarFile = null;
        try {
            jarFile = new JarFile(filename);
            Enumeration<JarEntry> entries = jarFile.entries();
            while(entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                // Every entry whose name ends in .epl is read, whatever directory inside the
                // archive holds it.
                if (!entry.getName().endsWith(".epl")) {
                    continue;
                }
                InputStream s = jarFile.getInputStream(entry);
                // The archive path, '!' and the entry name are passed to read along with the
                // stream, for example 'app.war!epl/a.epl', while the archive name is set to the
                // archive's simple file name.
                Module module = readingEngine.getEPAdministrator().getDeploymentAdmin().read(s, filename + "!" + entry.getName());
                module.setArchiveName(new File(filename).getName());
                modules.add(module);
                s.close();
            }
        }
        catch (Exception ex)
        {
            // Any exception, including a parse error in a single entry, discards all modules read
            // so far from this archive and returns null.
            log.error("Unexpected exception reading deployment WAR file '" + filename + "' : " + ex.getMessage(), ex);
            return null;
        }
        finally
        {
            // The archive is closed on both the success and failure paths; a failure to close is
            // only logged.
            if ( jarFile != null )
            {
                try {
                    jarFile.close();
                }
                catch (IOException e) {
                    log.info("Error closing jar file: " + e.getMessage(), e);
                }
            }
        }

        return modules;
    }

    /**
     * Returns JAR files in directory.
     * @param dir is the directory
     * @return file list
     */
    public static List<File> getJavaAssetsInDir(File dir)
    {
        List<File> assets = new ArrayList<File>();
        // Files accepted by JarFilenameFilter in this directory are added before the contents of
        // its subdirectories, which are collected depth-first by recursion.
        for (File file : dir.listFiles(new JarFilenameFilter()))
        {
            assets.add(file);
        }
        for (File subDir : dir.listFiles(new DirFilter()))
        {
            assets.addAll(getJavaAssetsInDir(subDir));
        }
        return assets;
    }
}
