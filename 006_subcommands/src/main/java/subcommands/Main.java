/*
 * Matches the first argument against the names of two subcommands, drops it, and passes the rest
 * to parseArgs before run. A failed count check prints its message and exits with status 1. A
 * missing or unknown name prints every subcommand's usage and also exits with status 1.
 */
package subcommands;

/**
 * Start of the command tool: runs the subcommand named by the first argument with the others.
 */
public class Main {

	public static void main(final String[] args) throws Exception {
		final ISubcommand[] subcommands = { new RunAllSubcommand(), new TestSuiteRunAllSubcommand() };
		for (final ISubcommand subcommand : subcommands) {
			if (args.length > 0 && subcommand.getName().equals(args[0])) {
				final String[] rest = new String[args.length - 1];
				System.arraycopy(args, 1, rest, 0, rest.length);
				try {
					subcommand.parseArgs(rest);
				} catch (IllegalArgumentException ex) {
					System.err.println(ex.getMessage());
					// Exiting here keeps run from being reached after the count check failed.
					System.exit(1);
				}
				subcommand.run();
				return;
			}
		}
		System.err.println("Usage: <subcommand> <arguments>");
		for (final ISubcommand subcommand : subcommands) {
			System.err.println("\n" + subcommand.getName() + " " + subcommand.getUsage() + "\n" + subcommand.getDescription());
		}
		System.exit(1);
	}
}
