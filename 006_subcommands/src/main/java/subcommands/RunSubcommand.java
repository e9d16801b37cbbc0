package subcommands;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the execution command on the original program and on each mutant with one test case, and
 * writes their outputs to the outputs file.
 */
public class RunSubcommand {

	/**
	 * Each program is run as "executionCommand programFolder testCaseFile" by the shell. The outputs
	 * file gets, per program (the original first), a line "== programFolder" followed by what the
	 * run printed.
	 */
	static void run(final String pathToOriginal, final String outputsFile, final String executionCommand, final String testCaseFile, final List<String> mutantEplPaths) throws Exception {
		final List<String> programs = new ArrayList<String>();
		programs.add(pathToOriginal);
		programs.addAll(mutantEplPaths);

		final File outputs = new File(outputsFile);
		if (outputs.getParentFile() != null) {
			outputs.getParentFile().mkdirs();
		}
		try (Writer writer = new FileWriter(outputs)) {
			for (final String program : programs) {
				if (program.trim().isEmpty()) {
					continue;
				}
				writer.write("== " + program + "\n");
				writer.write(execute(executionCommand, program, testCaseFile));
			}
		}
	}

	private static String execute(final String executionCommand, final String program, final String testCaseFile) throws Exception {
		final ProcessBuilder builder = new ProcessBuilder("sh", "-c", executionCommand + " \"$1\" \"$2\"", "sh", program, testCaseFile);
		builder.redirectErrorStream(true);
		final Process process = builder.start();
		final ByteArrayOutputStream output = new ByteArrayOutputStream();
		try (InputStream in = process.getInputStream()) {
			in.transferTo(output);
		}
		process.waitFor();
		return output.toString();
	}
}
