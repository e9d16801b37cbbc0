package subcommands;

/**
 * Contract for a command-line subcommand: parseArgs supplies the arguments, then run executes it.
 */
public interface ISubcommand {

	/**
	 * @return name of the command to be invoked
	 */
	public String getName();

	/**
	 * Set the arguments of the subcommand
	 * @param args
	 */
	public void parseArgs(String... args);

	/**
	 * Run the subcommand
	 * @throws Exception
	 */
	public void run() throws Exception;

	/**
	 * Subcommand usage
	 * @return usage of the subcommand
	 */
	public String getUsage();

	/**
	 * Subcommand description
	 * @return subcommand description
	 */
	public String getDescription();

}
