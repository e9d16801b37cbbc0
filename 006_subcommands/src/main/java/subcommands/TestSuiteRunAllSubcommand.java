/*
 * Runs every test case of a test suite file against all mutants listed in a path file by calling
 * RunAllSubcommand.runall once per line of the suite file. Each call gets its own outputs file
 * under the output folder, and the mutant path file is read again on every call. Overall start and
 * end times bracket the loop, while each runall call prints its own times inside it.
 */
package subcommands;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Calendar;
import java.util.List;

public class TestSuiteRunAllSubcommand extends ExecutionSubcommand {

	private static final String USAGE = ""
			+ "Run all the generated test-cases against all the mutants. It is needed the \n"
			+ "path of the original program, its executorFileName, the folder where are \n"
			+ "going to be saved the files with the output paths, the file which the test\n"
			+ "suite and the file which contains the paths to mutated programs.\n";

	public TestSuiteRunAllSubcommand() {
		super(6, 6, "testsuiterunall", "originaleplFolder EPLFile executorFileName OutputFolder TestSuiteFile EPLpathFile", USAGE);
	}

	@Override
	protected void runCommand() throws Exception {

		final List<String> nonOptionArgs = getNonOptionArgs();

		final String pathToOriginal = nonOptionArgs.get(0);
		final String eplFile = nonOptionArgs.get(1);
		final String executorFileName = nonOptionArgs.get(2);
		final String outputFolder = nonOptionArgs.get(3);
		final String testSuiteFile = nonOptionArgs.get(4);
		final String eplPathFile = nonOptionArgs.get(5);

		runtestsuiteagainstall(pathToOriginal, eplFile, executorFileName, outputFolder, testSuiteFile, eplPathFile);
	}

	private void runtestsuiteagainstall(final String pathToOriginal, final String eplFile, final String executorFileName, final String outputFolder, final String testSuiteFile, final String eplPathFile)
			throws Exception {

		String line = "";

		final FileReader testSuiteFileReader = new FileReader(new File(testSuiteFile));
		final BufferedReader testSuiteReader = new BufferedReader(testSuiteFileReader);

		System.out.println("Test suite agains all the mutants...");

		final Calendar startCal = Calendar.getInstance();
		System.out.println("Test-suite start time: " + startCal.get(Calendar.HOUR) + ":" + startCal.get(Calendar.MINUTE) + ":" + startCal.get(Calendar.SECOND) + ":" + startCal.get(Calendar.MILLISECOND));

		try {
			// each line of the test suite file is one test case
			while ((line = testSuiteReader.readLine()) != null) {
				final String parameters = line;
				// The test case line is appended directly to the prefix, so folder out and line t1
				// give out/outputt1, and identical lines map to the same outputs file.
				final String outputsFile = outputFolder + "/output" + parameters;
				// executorFileName fills runall's execution command slot and the raw test case
				// line fills its test case file slot.
				RunAllSubcommand.runall(pathToOriginal, outputsFile, executorFileName, parameters, eplPathFile);
			}
		} finally {
			// Closing in finally releases the suite file even when a runall call throws, which
			// also stops the remaining test cases.
			testSuiteReader.close();
		}

		final Calendar endCal = Calendar.getInstance();
		System.out.println("Test-suite end time: " + endCal.get(Calendar.HOUR) + ":" + endCal.get(Calendar.MINUTE) + ":" + endCal.get(Calendar.SECOND) + ":" + endCal.get(Calendar.MILLISECOND));
	}

}
