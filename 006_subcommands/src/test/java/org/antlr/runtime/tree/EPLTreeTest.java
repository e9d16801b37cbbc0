/*
 * Builds a tree for "where a + 1 = b + 3" by hand. It checks that EPLTree renders the tree as
 * query text and that apply, given a one-off operator, changes only the requested matching node.
 */
package org.antlr.runtime.tree;

import static org.junit.Assert.assertEquals;

import org.antlr.runtime.CommonToken;
import org.junit.Test;

import operators.Operator;

public class EPLTreeTest {

	/** Turns a "+" arithmetic node (token type 277) into "-". */
	private static final Operator PLUS_TO_MINUS = new Operator() {
		public String getName() {
			return "AOR";
		}

		public int check(final CommonTree node, final int opcount) {
			// Both plus nodes of the test tree match. Asking for point 2 changed the right-hand
			// one, so the left one is found first.
			return node.getType() == 277 && node.getText().equals("+") ? 1 : 0;
		}

		public void apply(final CommonTree node, final int aux, final boolean onlytext) {
			// Only the token text changes and the type stays 277. A mutated node therefore fails
			// check on its text.
			node.token.setText("-");
		}
	};

	private static CommonTree node(final int type, final String text, final CommonTree... children) {
		final CommonTree tree = new CommonTree(new CommonToken(type, text));
		for (final CommonTree child : children) {
			tree.addChild(child);
		}
		return tree;
	}

	/** where a + 1 = b + 3: where (159), = (164), + (277), property (183/325), literals (300). */
	private static CommonTree whereClause() {
		return node(159, "WHERE_EXPR",
				node(164, "=",
						node(277, "+", node(183, "EVENT_PROP_EXPR", node(325, "a")), node(300, "1")),
						node(277, "+", node(183, "EVENT_PROP_EXPR", node(325, "b")), node(300, "3"))));
	}

	@Test
	public void applyMutatesTheNthMatchAndToQueryRendersIt() throws Exception {
		final CommonTree tree = whereClause();
		assertEquals(" where a + 1 = b + 3", new EPLTree(tree).toQuery());

		// countmut is static, so it outlives each EPLTree and is set back to zero before every
		// apply.
		EPLTree.countmut = 0;
		new EPLTree(tree).apply(PLUS_TO_MINUS, 2, 1, true);
		assertEquals(" where a + 1 = b - 3", new EPLTree(tree).toQuery());

		EPLTree.countmut = 0;
		// The tree has only two plus nodes, so point 5 is never reached and the earlier mutation
		// stays as it was.
		new EPLTree(tree).apply(PLUS_TO_MINUS, 5, 1, true);
		assertEquals("an absent mutation point changes nothing", " where a + 1 = b - 3", new EPLTree(tree).toQuery());
	}
}
