/*
 * Starts a new JVM that runs the main method of a given class using the current JVM's executable
 * and classpath, so the child sees the same classes as the caller.
 */
package subprocesses;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ProcessUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(ProcessUtils.class);

	private ProcessUtils() {

	}

	/**
	 * Returns as soon as the process has started; the caller owns the Process and must read its
	 * piped output and wait for it. A class without a canonical name, such as an anonymous class,
	 * puts a null into the command list, and start then fails with NullPointerException.
	 */
	public static Process callJavaClass(final Class<?> javaClass, final String... args) throws IOException {

		final String javaPath = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		final String javaClasspath = System.getProperty("java.class.path");
		final String javaClassname = javaClass.getCanonicalName();

		if (LOGGER.isDebugEnabled()) {

			LOGGER.debug("java executable: " + javaPath);
			LOGGER.debug("current classpath is:");
			final String[] javaClasspathElements = javaClasspath.split(File.pathSeparator);
			for (final String element : javaClasspathElements) {
				LOGGER.debug(" - " + element);
			}
			LOGGER.debug("java classname: " + javaClassname);
			LOGGER.debug("args:");
			for (final String arg : args) {
				LOGGER.debug("  " + arg);
			}
		}

		final List<String> cmdParts = new ArrayList<String>();
		cmdParts.addAll(Arrays.asList(new String[] { javaPath, "-cp", javaClasspath, javaClassname }));
		cmdParts.addAll(Arrays.asList(args));

		final ProcessBuilder builder = new ProcessBuilder(cmdParts);
		return builder.start();
	}

}
