package operators;

import org.antlr.runtime.tree.CommonTree;

/**
 * A mutation operator over an EPL syntax tree, as EPLTree walks it.
 */
public interface Operator {

	/**
	 * @return name of the operator, used in the names of the mutant folders
	 */
	public String getName();

	/**
	 * @param node node of the tree
	 * @param opcount the mutation point searched for
	 * @return number of mutation points the operator finds at this node
	 */
	public int check(CommonTree node, int opcount);

	/**
	 * Mutates the node in place.
	 * @param node node to mutate
	 * @param aux extra attribute (1-based) that customizes the mutation
	 * @param onlytext whether only the token text is changed
	 * @throws Exception
	 */
	public void apply(CommonTree node, int aux, boolean onlytext) throws Exception;
}
