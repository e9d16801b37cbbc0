package subcommands;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the subcommands that take positional arguments: parseArgs keeps the non-option
 * arguments and checks their count, run calls runCommand.
 */
public abstract class ExecutionSubcommand implements ISubcommand {

	private final int minArgs;
	private final int maxArgs;
	private final String name;
	private final String usage;
	private final String description;
	private final List<String> nonOptionArgs = new ArrayList<String>();

	public ExecutionSubcommand(final int minArgs, final int maxArgs, final String name, final String usage, final String description) {
		this.minArgs = minArgs;
		this.maxArgs = maxArgs;
		this.name = name;
		this.usage = usage;
		this.description = description;
	}

	/**
	 * Keeps the arguments that are no options ("-x", "--x"); "--" ends the options.
	 * @throws IllegalArgumentException when the count is outside the bounds
	 */
	@Override
	public void parseArgs(final String... args) {
		nonOptionArgs.clear();
		boolean options = true;
		for (final String arg : args) {
			if (options && arg.equals("--")) {
				options = false;
			} else if (!options || !arg.startsWith("-")) {
				nonOptionArgs.add(arg);
			}
		}
		if (nonOptionArgs.size() < minArgs || nonOptionArgs.size() > maxArgs) {
			throw new IllegalArgumentException("Wrong number of arguments for " + name + ": expected " + (minArgs == maxArgs ? "" + minArgs : minArgs + " to " + maxArgs)
					+ ", got " + nonOptionArgs.size() + "\nUsage: " + name + " " + usage);
		}
	}

	@Override
	public void run() throws Exception {
		runCommand();
	}

	protected abstract void runCommand() throws Exception;

	protected List<String> getNonOptionArgs() {
		return nonOptionArgs;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getUsage() {
		return usage;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
