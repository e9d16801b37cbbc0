/*
 * Runs both subcommands end to end in a temporary folder, using a shell script as the execution
 * command. Each program folder holds a queries.epl file, and the script prints that file and then
 * the test case name, so every output section shows which program and case produced it. The tests
 * check the single outputs file of RunAllSubcommand and the per-suite-line files of
 * TestSuiteRunAllSubcommand. They also check the message for a wrong argument count.
 */
package subcommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RunAllSubcommandTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String program(final String name, final String query) throws Exception {
		final File folder = tmp.newFolder(name);
		write(new File(folder, "queries.epl").toPath(), query + "\n");
		// The folder path is what the subcommands receive as a program, and the script finds
		// queries.epl inside it.
		return folder.getPath();
	}

	private static void write(final Path path, final String text) throws Exception {
		Files.write(path, text.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(final File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** Prints the program's query, then the test case's name. */
	private String executionCommand() throws Exception {
		final File script = tmp.newFile("exec.sh");
		// The script takes the program folder as $1 and the test case as $2.
		write(script.toPath(), "cat \"$1/queries.epl\"; echo \"test $2\"\n");
		return "sh " + script.getPath();
	}

	@Test
	public void runallWritesTheOutputOfTheOriginalAndEachMutant() throws Exception {
		final String original = program("orig", "select a + 1 from S");
		final String m1 = program("m1", "select a - 1 from S");
		final String m2 = program("m2", "select a * 1 from S");
		final File mutants = tmp.newFile("mutants.txt");
		// One mutant folder per line. The expected output lists them in this order after the base
		// program.
		write(mutants.toPath(), m1 + "\n" + m2 + "\n");
		final File outputs = new File(tmp.getRoot(), "outputs.txt");

		final RunAllSubcommand runall = new RunAllSubcommand();
		// Positional arguments: base program folder, outputs file, execution command, test case,
		// and mutants list file.
		runall.parseArgs(original, outputs.getPath(), executionCommand(), "case1", mutants.getPath());
		runall.run();

		// Each section is "== " and the folder path, then the query line printed by cat, then the
		// line printed by echo.
		assertEquals("== " + original + "\nselect a + 1 from S\ntest case1\n"
				+ "== " + m1 + "\nselect a - 1 from S\ntest case1\n"
				+ "== " + m2 + "\nselect a * 1 from S\ntest case1\n", read(outputs));
	}

	@Test
	public void testsuiterunallRunsTheMutantsOncePerTestSuiteLine() throws Exception {
		final String original = program("orig", "q0");
		final String m1 = program("m1", "q1");
		final File mutants = tmp.newFile("mutants.txt");
		write(mutants.toPath(), m1 + "\n");
		final File outputFolder = tmp.newFolder("out");
		final File suite = tmp.newFile("suite.txt");
		write(suite.toPath(), "tc1\ntc2\n");

		final TestSuiteRunAllSubcommand command = new TestSuiteRunAllSubcommand();
		// Positional arguments: base program folder, query file name, execution command, output
		// folder, test suite file, and mutants list file.
		command.parseArgs(original, "queries.epl", executionCommand(), outputFolder.getPath(), suite.getPath(), mutants.getPath());
		command.run();

		// Two suite lines give two files, each named "output" followed by its test case.
		assertEquals(2, outputFolder.listFiles().length);
		for (final String tc : new String[] { "tc1", "tc2" }) {
			assertEquals("== " + original + "\nq0\ntest " + tc + "\n== " + m1 + "\nq1\ntest " + tc + "\n", read(new File(outputFolder, "output" + tc)));
		}
	}

	@Test
	public void wrongArgumentCountIsReportedWithTheUsage() {
		try {
			new RunAllSubcommand().parseArgs("a", "b");
			fail();
		} catch (IllegalArgumentException ex) {
			// Two arguments against exactly five expected produce the single-count form of the
			// message, "expected 5, got 2", followed by the usage.
			assertTrue(ex.getMessage(), ex.getMessage().contains("expected 5, got 2"));
			assertTrue(ex.getMessage().contains("PathToOriginalFolder PathToOutputsFile"));
		}
	}
}
