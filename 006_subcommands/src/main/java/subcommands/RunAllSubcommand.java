/*
 * Runs one test case against a list of mutant programs. The five positional arguments are read in
 * order, and the mutant path file is loaded into memory one path per line. The resulting list is
 * handed to RunSubcommand.run together with the original folder, outputs file, execution command
 * and test case file. Start and end wall-clock times are printed to stdout around that call.
 */
package subcommands;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RunAllSubcommand extends ExecutionSubcommand {

	private static final String USAGE = ""
			+ "Applies the specified operator (1-based index or case-insensitive name) on\n"
			+ "its n-th operand (1-based), using the extra attribute (1-based) to customize\n"
			+ "its behaviour. The resulting EPL process definition is dumped to stdout.\n"
			+ "If the selected operand does not exist, a warning will be reported to the\n"
			+ "standard error output stream.";

	public RunAllSubcommand() {
		super(5, 5, "runall", "PathToOriginalFolder PathToOutputsFile \"executioncommand\" TestCaseFile PathToFileWithMutantPaths", USAGE);
	}

	@Override
	protected void runCommand() throws Exception {

		// Arguments are taken by position, so they must be given in the order shown in the usage
		// string.
		final List<String> nonOptionArgs = getNonOptionArgs();
		final String pathToOriginal = nonOptionArgs.get(0);
		final String outputsFile = nonOptionArgs.get(1);
		final String executionCommand = nonOptionArgs.get(2);
		final String testCaseFile = nonOptionArgs.get(3);
		final String eplPathFile = nonOptionArgs.get(4);

		runall(pathToOriginal, outputsFile, executionCommand, testCaseFile, eplPathFile);
	}

	/**
	 * Package-private and static so the test-suite subcommand can call it once per test case
	 * without building an instance.
	 */
	static void runall(final String pathToOriginal, final String outputsFile, final String executionCommand, final String testCaseFile, final String eplPathFile) throws Exception {

		String line = "";
		final FileReader eplReader = new FileReader(new File(eplPathFile));
		final BufferedReader reader = new BufferedReader(eplReader);

		final List<String> mutantEplPaths = new ArrayList<String>();

		// Every line is kept as is, so a blank line in the file adds an empty string to the list
		// of mutant paths.
		while ((line = reader.readLine()) != null) {
			mutantEplPaths.add(line);
		}

		reader.close();

		final Calendar startCal = Calendar.getInstance();

		// Calendar.HOUR is the 12-hour field and the parts are not zero-padded, so 3:05:07.042 PM
		// prints as 3:5:7:42.
		System.out.println("Start time: " + startCal.get(Calendar.HOUR) + ":" + startCal.get(Calendar.MINUTE) + ":" + startCal.get(Calendar.SECOND) + ":"
				+ startCal.get(Calendar.MILLISECOND));
		RunSubcommand.run(pathToOriginal, outputsFile, executionCommand, testCaseFile, mutantEplPaths);
		final Calendar endCal = Calendar.getInstance();
		System.out.println("End time: " + endCal.get(Calendar.HOUR) + ":" + endCal.get(Calendar.MINUTE) + ":" + endCal.get(Calendar.SECOND) + ":" + endCal.get(Calendar.MILLISECOND));

	}
}
