/*
 * Wraps an ANTLR CommonTree parse tree of an EPL query so that the tree can be mutated in place
 * and then printed back as query text. apply walks the tree depth-first. At each node it asks an
 * Operator how many mutation points the node holds and adds that to the static countmut; when the
 * count reaches the requested number, Operator.apply changes that node. toQuery rebuilds the
 * statement by switching on each node's token type and recursing through a fresh EPLTree per
 * child, using the tables that the one-argument constructor fills. QueryToFile appends such a
 * query to queries.epl inside a per-mutant copy of the program folder, and creates and fills that
 * copy on first use.
 */
package org.antlr.runtime.tree;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import operators.Operator;

/**
 * Each instance wraps one node, and children are wrapped only when needed. Because of that, the
 * three lookup tables are rebuilt for every node that apply or toQuery visits.
 */
public class EPLTree{

	/**
	 * Running count of mutation points found so far, shared by every instance and every walk.
	 * apply compares it with opcount for an exact match. Nothing in this class sets it back to 0,
	 * so a new count starts from whatever value an earlier walk left.
	 */
	static public int countmut = 0;
	/**
	 * Set once this instance has applied the operator. It stops further checking and descent from
	 * this node only; a parent's own flag stays false.
	 */
	boolean mutation = false;
	/**
	 * toQuery case 308 looks up the type of the next child here and writes the mapped join text in
	 * front of the current child.
	 */
	HashMap<Integer,String> outerjoinnodes = new HashMap<>();
	/**
	 * Child types that, when they come first in a case 69–79 node, do not arm that node's ', '
	 * separator. Those children add their own trailing ', ' in case 300–303, so counting them
	 * there would write the separator twice.
	 */
	List<Integer> types = new ArrayList<>();
	/**
	 * Read only by case 300–303, which tests the literal's parent type against it. If the list
	 * were empty, every literal that is not the last child would get a ', ' suffix.
	 */
	List<Integer> nocommastokens = new ArrayList<>();
	/**
	 * The wrapped node. The no-argument constructor leaves it null, so apply and toQuery need the
	 * one-argument constructor, or this field set, before they run.
	 */
	public CommonTree mycommontree;
	
	/**
	 * Leaves mycommontree null and all three tables empty. Setting the field later still leaves
	 * the tables empty, so joins, literal commas and the case 69–79 separator test would lose
	 * their entries.
	 */
	public EPLTree() {
		
	}
	/**
	 * Stores the reference to the given node, so a change that op.apply makes through this wrapper
	 * shows up in the caller's tree.
	 */
	public EPLTree(CommonTree ct) {
		mycommontree = ct;
		
		// join token types and the text they are written back as
		outerjoinnodes.put(177, " left outer join ");
		outerjoinnodes.put(175, " outer join ");
		outerjoinnodes.put(179, " full outer join ");
		outerjoinnodes.put(178, " right outer join ");
		outerjoinnodes.put(176, " inner join ");
		
		types.add(300);
		types.add(301);
		types.add(302);
		types.add(303);
		
		// parent token types whose literal children are not separated by commas
		nocommastokens.add(7);
		nocommastokens.add(6);
		nocommastokens.add(216);
		nocommastokens.add(172);
		nocommastokens.add(224);
		
	}
	
	/**
	 * Searches the tree in preorder for the opcount-th mutation point and hands that node to
	 * op.apply; aux and onlytext are passed through unchanged. Example: with opcount 3 and check
	 * returning 1 at nodes A, B and C in that order, countmut goes 1, 2, 3 and C is mutated. If a
	 * single node returns 2 while countmut is 1, the sum reaches 3 at that node, and the whole
	 * node is passed to op.apply.
	 */
	public void apply (Operator op, int opcount, int aux, boolean onlytext) throws Exception{
		int thereIs = 0;
		// Once this node has applied the mutation, calling apply on it again does nothing.
		if(!mutation) {
			List mychildren =  mycommontree.getChildren();
			// A nil node has no token of its own, so it is never checked against the operator;
			// only its children are searched.
			if(mycommontree.isNil()) {
				if(mychildren == null || mychildren.size() == 0) // este no tiene hijos por lo tanto se retorna
					return;
			}else {
				// The result is the number of mutation points this node holds for the operator,
				// and 0 means none. A node with no points but with children still falls through to
				// the descent below.
				thereIs = op.check(mycommontree, opcount);
				if(thereIs == 0) {
					if(mychildren == null || mychildren.size() == 0) {	// el arbol no posee el token a mutar (+-...) y no tiene hijos por lo tanto se acaba la recursion
						return;
					}
				}	
				else {
					// Because countmut is static, points found in earlier siblings and subtrees
					// carry over. The test is for equality, not for greater-or-equal, so a
					// positive count that moves countmut past opcount mutates no later node.
					countmut += thereIs;
					if(countmut==opcount) {
						// The node is changed in place, and mutation is then set so that this node
						// is neither checked again nor descended into.
						op.apply(mycommontree, aux, onlytext);
						mutation = true;
					}
				}
			}
			if(!mutation) {
				// The condition also reads getChildCount, and a null child list ends the loop at
				// once. Each child gets a new EPLTree whose mutation flag starts false, and that
				// flag is not copied back here. This loop therefore keeps visiting siblings after
				// a child has mutated; with positive counts from check, the equality test on the
				// shared count keeps op.apply from running a second time.
				for (int index = 0; mychildren != null && index < mycommontree.getChildCount() && !mutation; index++) {
					CommonTree hijo = (CommonTree)mycommontree.children.get(index);
					EPLTree lt = new EPLTree(hijo);
					lt.apply(op, opcount, aux, onlytext);
				}
			}
		}	
	}
	
	/**
	 * Appends query as one line to queries.epl in the folder for the mutant identified by operator
	 * name, i and j. The first call for that triple also creates the folder and copies the program
	 * into it.
	 */
	public void QueryToFile(String pathToProgram, String pathToEPL, String QueryLocationFolder, Operator op, int i, int j, String query) throws Exception
	{
		// The parts are joined with no separator. For example, pathToProgram "prog", operator name
		// "NAME", i 2 and j 5 give "progNAME_2_5".
		String pathToMutantProgram = new StringBuilder().append(pathToProgram).append(op.getName()).append("_").append(i).append("_").append(j).toString();
		File directMutant = new File(pathToMutantProgram);
		String QueryLocationPath = "";
		
		// Only a folder that does not exist yet is created and filled. Later queries for the same
		// triple reuse the existing copy, and anything already in it stays.
		if(!directMutant.exists()) 
		{
			directMutant.mkdirs();
			CopyingFiles(pathToProgram, pathToMutantProgram);
		}
		
		// A folder of exactly "./" is resolved against the mutant folder as a Path. Any other
		// value is appended as raw text, so "/q" gives "progNAME_2_5/q", while "q" would give the
		// sibling name "progNAME_2_5q".
		if (QueryLocationFolder.equals("./")) {
			QueryLocationPath = directMutant.toPath().resolve(QueryLocationFolder).toString();
		}else {
			QueryLocationPath = new StringBuilder().append(directMutant.toString()).append(QueryLocationFolder).toString();
		}
		
		File outputFolder = new File(QueryLocationPath);
		
		// mkdirs also creates any missing parent folders along the way.
		if(!outputFolder.exists()) 
		{
			outputFolder.mkdirs();
		}
		
		// The file is opened in append mode, so each call adds one line, and queries from earlier
		// calls on the same folder are kept. Closing the BufferedWriter also closes the FileWriter
		// beneath it.
		FileWriter MutFile = new FileWriter(new File(outputFolder, "queries.epl"),true);
		BufferedWriter bw = new BufferedWriter(MutFile);
		bw.write(new StringBuilder().append(query).append("\n").toString());
		bw.close();
	}
	
	/**
	 * Copies the whole program folder tree into the mutant folder. A missing source folder, or any
	 * IOException while copying, prints a message and ends the JVM with status 0. The caller
	 * therefore gets no exception, and nothing after that point runs.
	 */
	private void CopyingFiles(String pathToProgram, String pathToEPLMutant)
	{
		File srcFolder = new File(pathToProgram);
		File destFolder = new File(pathToEPLMutant);
		//make sure source exists
		if(!srcFolder.exists()){
		   System.out.println("Directory does not exist.");
		   System.exit(0);
		}else{
		   try{
			copyFolder(srcFolder,destFolder);
		   }catch(IOException e){
			e.printStackTrace();
			//error, exit
			System.exit(0);
		   }
		}
	}
	
	/**
	 * Depth-first copy. Directories are recreated with mkdir, which makes only one level; that is
	 * enough because each parent is created before its entries are visited. Files are copied byte
	 * for byte, and FileOutputStream truncates any existing destination file first.
	 */
	private void copyFolder(File src, File dest) throws IOException{
		if(src.isDirectory())
		{
			//if directory not exists, create it
			if(!dest.exists())
			{
		   		dest.mkdir();
			}
			//list all the directory contents
			String files[] = src.list();
			// list returns bare names, so each one is joined to both the source and the
			// destination folder before the recursive call.
			for (String file : files)
			{
		   //construct the src and dest file structure
		   		File srcFile = new File(src, file);
		   		File destFile = new File(dest, file);
		   //recursive copy
		   		copyFolder(srcFile,destFile);
			}
		}
		else
		{			
			//if file, then copy it, except the generated queries file
			//Use bytes stream to support all file types
			if(!src.getName().equals("queries.epl")) 
			{
		   		InputStream in = new FileInputStream(src);
		       	OutputStream out = new FileOutputStream(dest); 

		   		// Bytes move in chunks of up to 1024. read returns -1 at end of file, which ends
		   		// the loop, and a short final read writes only the length actually read.
		   		byte[] buffer = new byte[1024];

		   		int length;
		   		//copy the file content in bytes 
		   		while ((length = in.read(buffer)) > 0)
		   		{ 
		   			out.write(buffer, 0, length);
		   		}

		   		in.close();
		       	out.close();
			}
		}
	}
	
	/**
	 * Rebuilds the query text for this node by switching on its token type. Most cases wrap each
	 * child they need in a new EPLTree and concatenate the children's text with fixed keywords, so
	 * calling this on the root yields the whole statement. A case that returns gives the normal
	 * result, and the code after the switch runs only when a case breaks out. Keywords carry their
	 * own leading or trailing spaces, and no spacing is normalised afterwards.
	 */
	public String toQuery() {
		
	int tokenID = this.mycommontree.token.getType();
	// Used only by case 277. A node whose text equals one of these five strings is printed as left
	// operand, operator, right operand.
	String[] Operators = {"-","+","*","/","%"};
	// Per-call flag shared by the list-building cases. It stays false until the first item, so the
	// first item gets no leading ', ' and each later one does.
	boolean coma = false;
	boolean parenthesis = false;
	String subquery = "";
	int children;
	switch (tokenID) {
	// When the first child is type 183, the output is the first child, ' in ', the second child,
	// then the items up to the first type 327 child, and finally the last child. For example,
	// children x, a type 326 node, literals 1 and 2, and a type 327 node print "x in (1, 2)". The
	// literals add no commas of their own because type 6 is in nocommastokens.
	case 6: {
		subquery = "";
		String values = "";
		children = this.mycommontree.getChildCount();
		if(this.mycommontree.getChild(0).getType() == 183) {
			CommonTree childin0 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child1 = new EPLTree(childin0);
			CommonTree childin1 = (CommonTree)this.mycommontree.getChild(1);
			EPLTree nextchild = new EPLTree(childin1);
			
			subquery = child1.toQuery()+" in "+nextchild.toQuery();
			
			int countvalues = 2;
			// Stops at the first type 327 child. The look-ahead at countvalues+1 decides whether
			// ', ' follows an item, so the item just before the 327 child gets none.
			while(this.mycommontree.getChild(countvalues).getType() != 327) {
				childin0 = (CommonTree)this.mycommontree.getChild(countvalues);
				child1 = new EPLTree(childin0);
				if(this.mycommontree.getChild(countvalues+1).getType() != 327) {
					values = values+child1.toQuery()+", ";
				}else {
					values = values+child1.toQuery();
				}
				countvalues++;
			}
			// The child appended here is the last child, not the 327 child the loop stopped at, so
			// the closing text comes from whichever child is last.
			childin0 = (CommonTree)this.mycommontree.getChild(children-1);
			child1 = new EPLTree(childin0);
			values += child1.toQuery();
			
			subquery = subquery+values;
			return subquery;
		}
		// Without a leading type 183 child, the children are concatenated, and only type 277
		// children are followed by ', '. The result starts with ' in ' and has no left operand of
		// its own.
		for(int countvalues = 0; countvalues < children; countvalues++) {
			CommonTree childin0 = (CommonTree)this.mycommontree.getChild(countvalues);
			EPLTree child1 = new EPLTree(childin0);
			subquery = subquery+child1.toQuery();
			if(this.mycommontree.getChild(countvalues).getType() == 277) {
				subquery = subquery+", ";
			}
		}
		subquery = " in "+subquery;
		return subquery;
	}
	case 7: {
		// means between
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		CommonTree child1t = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1treet = new EPLTree(child1t);
		CommonTree child2t = (CommonTree)this.mycommontree.getChild(2);
		EPLTree child2treet = new EPLTree(child2t);
		return child0tree.toQuery()+" between "+child1treet.toQuery()+" and "+child2treet.toQuery();
	}
	case 8: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree = new EPLTree(child1);
		return child0tree.toQuery()+" like "+child1tree.toQuery();
	}
	// The node's own text is used as the operator between the two operands, so a changed token
	// text appears in the output exactly as it stands.
	case 11:
	case 12: {
		CommonTree child0visitor  = (CommonTree)this.mycommontree.getChild(0);
		EPLTree childtree0VIS = new EPLTree(child0visitor);
		CommonTree child1visitor  = (CommonTree)this.mycommontree.getChild(1);
		EPLTree childtree1VIS = new EPLTree(child1visitor);
		return ""+childtree0VIS.toQuery()+" "+this.mycommontree.toString()+" "+childtree1VIS.toQuery()+"";
	}
	case 13: {
		CommonTree child0not = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree0 = new EPLTree(child0not);
		return "not "+child0tree0.toQuery();
	}
	case 14: {
		CommonTree child0even = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree0even = new EPLTree(child0even);
		String valuereturn="";
		// This reads the parent's text, so the node must have a parent. The child is parenthesised
		// only when that text is exactly PATTERN_INCL_EXPR.
		if(this.mycommontree.parent.toString().equals("PATTERN_INCL_EXPR"))
			valuereturn = "("+child0tree0even.toQuery()+")";
		else valuereturn = child0tree0even.toQuery();
		return ("every "+valuereturn);
	}
	case 18:
	case 19:
	case 20:
	case 21:
	case 22:
	case 23:
	case 24:
	// Arguments are joined with ', ', except directly after a type 46 or 47 child, whose own text
	// already ends in a space. For example, children a, a type 47 node K and b give "f(a, K b)".
	// With no children at all, the result is the node text followed by one space.
	case 25: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		int j = 0;
		while(j < children) {
			if(coma == false) coma = true;
			else {
				if(!(this.mycommontree.getChild(j-1).getType() == 47 || this.mycommontree.getChild(j-1).getType() == 46)) subquery = subquery +", ";
			}
			CommonTree childanali = (CommonTree)this.mycommontree.getChild(j);
			EPLTree child0anali = new EPLTree(childanali);
			subquery = subquery + child0anali.toQuery();
			j++;
		}
		if(children == 0) {
			return this.mycommontree.toString()+" "+subquery;
		}else {
			return this.mycommontree.toString()+"("+subquery+")";
		}
	}
	// Builds the argument list in the same way as cases 18–25. The choice between parentheses and
	// a trailing space depends on the built string, not on the child count.
	case 26: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		int j = 0;
		while(j < children) {
			if(coma == false) coma = true;
			else {
				if(!(this.mycommontree.getChild(j-1).getType() == 47 || this.mycommontree.getChild(j-1).getType() == 46)) subquery = subquery +", ";
			}
			CommonTree childanali = (CommonTree)this.mycommontree.getChild(j);
			EPLTree child0anali = new EPLTree(childanali);
			subquery = subquery + child0anali.toQuery();
			j++;
		}
		// an empty argument list outside a selection element is written as *
		if(this.mycommontree.parent.getType() != 201 && subquery == "") {
			subquery = "*";
		}
		if(subquery == "") {
			return this.mycommontree.toString()+" "+subquery;
		}else {
			return this.mycommontree.toString()+"("+subquery+")";
		}
	}
	// Only a node with exactly three children gets a body: first child, 'then ', second child, '
	// else ', third child, with no space added before 'then'. Any other count leaves the part
	// between ' when ' and ' end' empty.
	case 28: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		if(children == 3) {
			CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child0tree = new EPLTree(child0);
			CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
			EPLTree child1tree = new EPLTree(child1);
			CommonTree child2 = (CommonTree)this.mycommontree.getChild(2);
			EPLTree child2tree = new EPLTree(child2);
			subquery = child0tree.toQuery()+"then "+child1tree.toQuery()+" else "+child2tree.toQuery();
		}
		return "="+this.mycommontree.toString()+" when "+subquery+" end";
	}
	case 41:
		return " on ";
	// These nodes print their text plus one space. Cases 18–26 rely on that space when they leave
	// out the ', ' after such a child.
	case 46:
	case 47:
	case 48:
	case 59:
	case 60:
	case 61:
		return ""+this.mycommontree.toString()+" ";
	case 69:
	case 70:
	case 71:
	case 72:
	case 73:
	case 77:
	// Children are joined by ', '. A first child of type 300–303 does not arm the separator
	// because that literal adds its own ', ' in case 300–303. For example, literal 5 then x gives
	// "f(5, x)", and x then literal 5 also gives "f(x, 5)".
	case 79: {
		children=this.mycommontree.getChildCount();
		subquery = "";
		for (int i = 0; i < children; i++) {
			
			if(coma == false)  {
				if(!types.contains(this.mycommontree.getChild(i).getType())) coma = true;
			}else {
				subquery = subquery + ", ";
			}
			CommonTree child10=(CommonTree)this.mycommontree.getChild(i);
			EPLTree child10tree = new EPLTree(child10);
			subquery = subquery + child10tree.toQuery();
		}
		return ""+this.mycommontree.toString()+"("+subquery+")";
	}
	case 84:
		return this.mycommontree.toString();
	// The leading space separates the literal from text that precedes it without a space of its
	// own.
	case 106:
		return " true";
	case 107:
		return " false";
	// Joins all children with ' -> ' between them, so children a, b and c give "a -> b -> c".
	case 134: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		for (int i2 = 0; i2 < children-1; i2++) {
			CommonTree child45 = (CommonTree)this.mycommontree.getChild(i2);
			EPLTree child45tree = new EPLTree(child45);
			subquery = subquery+child45tree.toQuery()+" -> ";
		}
		CommonTree child45 = (CommonTree)this.mycommontree.getChild(children-1);
		EPLTree child45tree = new EPLTree(child45);
		return subquery+child45tree.toQuery();
	}
	case 135: {
		children = this.mycommontree.getChildCount();
		CommonTree child45 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child45tree = new EPLTree(child45);
		return child45tree.toQuery();
	}
	// Two children print as a(b), or as a=b when the second child is type 153. Three children
	// print as a=b (c), and four as a=b (c, d).
	case 136: {
		children = this.mycommontree.getChildCount();
		if(children == 2) {
			CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child0tree = new EPLTree(child0);
			CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
			EPLTree child1tree = new EPLTree(child1);
			if(child1.getType() != 153) {
				return child0tree.toQuery()+"("+child1tree.toQuery()+")";
			}
			return child0tree.toQuery()+"="+child1tree.toQuery();
		}
		if(children == 3) {
			CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child0tree = new EPLTree(child0);
			CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
			EPLTree child1tree = new EPLTree(child1);
			CommonTree child2 = (CommonTree)this.mycommontree.getChild(2);
			EPLTree child2tree = new EPLTree(child2);
			return child0tree.toQuery()+"="+child1tree.toQuery()+" ("+child2tree.toQuery()+")";
		}
		if(children == 4) {
			CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child0tree = new EPLTree(child0);
			CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
			EPLTree child1tree = new EPLTree(child1);
			CommonTree child2 = (CommonTree)this.mycommontree.getChild(2);
			EPLTree child2tree = new EPLTree(child2);
			CommonTree child3 = (CommonTree)this.mycommontree.getChild(3);
			EPLTree child3tree = new EPLTree(child3);
			return child0tree.toQuery()+"="+child1tree.toQuery()+" ("+child2tree.toQuery()+", "+child3tree.toQuery()+")";
		}
	}
	// A type 136 child follows 'not ' bare, because case 136 already brackets its own arguments;
	// any other child is wrapped in parentheses.
	case 137: {
		CommonTree child01 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree01 = new EPLTree(child01);
		if(child01.getType() == 136)
			return "not "+child0tree01.toQuery();
		else return "not ("+child0tree01.toQuery()+")";
	}
	// Before each child that has children of its own and whose first child is not type 141, this
	// writes '.' for a type 140 child and '(' for any other type. If any '(' was written, a single
	// ')' closes the result.
	case 139: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		parenthesis = false;
		for (int i = 0; i < children; i++) {
			if(this.mycommontree.getChild(i).getChildCount() != 0 && this.mycommontree.getChild(i).getChild(0).getType() != 141) {
				if(this.mycommontree.getChild(i).getType() != 140) {
					subquery = subquery+"(";
					parenthesis = true;
				}else {
					subquery = subquery+".";
				}
			}
			CommonTree child45a = (CommonTree)this.mycommontree.getChild(i);
			EPLTree child45atree = new EPLTree(child45a);
			subquery = subquery+child45atree.toQuery();
		}
		if(parenthesis) {
			subquery = subquery+")";
		}
		return subquery;
	}
	case 140: {
		children = this.mycommontree.getChildCount();
		for (int i2 = 0; i2 < children; i2++) {
			CommonTree child45a = (CommonTree)this.mycommontree.getChild(i2);
			EPLTree child45atree = new EPLTree(child45a);
			subquery = subquery+child45atree.toQuery();
		}
		return subquery;
	}
	// The concatenated children are wrapped in square brackets, so a child printing "1" gives
	// "[1]".
	case 141: {
		children = this.mycommontree.getChildCount();
		for (int i2 = 0; i2 < children; i2++) {
			CommonTree child45a = (CommonTree)this.mycommontree.getChild(i2);
			EPLTree child45atree = new EPLTree(child45a);
			subquery = subquery+child45atree.toQuery();
		}
		return "["+subquery+"]";
	}
	// The layout is fixed by position: child 0, ' where ', child 1, ':', child 2, '(', then the
	// remaining children, and a final ')'. Only two adjacent type 205 children get ', ' between
	// them. For example, children a, b, c, d and e, with d and e of type 205, give "a where b:c(d,
	// e)".
	case 154: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		for (int z = 0; z < children; z++) {
			CommonTree child1344 = (CommonTree)this.mycommontree.getChild(z);
			EPLTree child1tree = new EPLTree(child1344);
			subquery = subquery+child1tree.toQuery();
			coma=false;
			if(z == 0) subquery = subquery+" where ";
			if(z == 1) subquery = subquery+":";
			if(z == 2) subquery = subquery+"(";

			if(z< children-1 && this.mycommontree.getChild(z).getType() == 205 &&  this.mycommontree.getChild(z+1).getType() == 205)  subquery = subquery+", ";
		}		
		return subquery+")";
	}
	// Prints a:b(c) from the first three children; any further children are ignored.
	case 155: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree = new EPLTree(child1);
		CommonTree child2 = (CommonTree)this.mycommontree.getChild(2);
		EPLTree child2tree = new EPLTree(child2);
		return child0tree.toQuery()+":"+child1tree.toQuery()+"("+child2tree.toQuery()+")";
	}
	// Two children give ".a:b()". More than two give ".a:b(c, d, ...)", where the arguments are
	// children 2 onward joined by ', '. A single child gives ' having ' followed by that child.
	case 156: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		coma = false;
		if(children == 2)
		{
			CommonTree child1eventlim1 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child1treelim1 = new EPLTree(child1eventlim1);
			CommonTree child1eventlim2 = (CommonTree)this.mycommontree.getChild(1);
			EPLTree child1treelim2 = new EPLTree(child1eventlim2);
			return "."+child1treelim1.toQuery()+":"+child1treelim2.toQuery()+"()";
		}else if(children > 2)
		{
			for (int i1 = 2; i1 < children; i1++) {
				if(!coma)  {
					CommonTree child1eventlim = (CommonTree)this.mycommontree.getChild(i1);
					EPLTree EvenLim = new EPLTree(child1eventlim);
					subquery = EvenLim.toQuery();
					coma = true;
				}else {
					CommonTree child1eventlim = (CommonTree)this.mycommontree.getChild(i1);
					EPLTree EvenLim = new EPLTree(child1eventlim);
					subquery = subquery + ", " +EvenLim.toQuery();
				}
			}
			CommonTree child1eventlim1 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child1treelim1 = new EPLTree(child1eventlim1);
			CommonTree child1eventlim2 = (CommonTree)this.mycommontree.getChild(1);
			EPLTree child1treelim2 = new EPLTree(child1eventlim2);
			
			return("."+child1treelim1.toQuery()+":"+child1treelim2.toQuery()+"("+subquery+")");
		}
		CommonTree child01 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree01 = new EPLTree(child01);
		return " having "+child0tree01.toQuery();
	}
	// All children are concatenated with nothing between them inside "pattern [" and "]".
	case 157: {
		children = this.mycommontree.getChildCount();
		for (int i1 = 0; i1 < children; i1++) {
			CommonTree child1treinstance1 = (CommonTree)this.mycommontree.getChild(i1);
			EPLTree child1treelim1 = new EPLTree(child1treinstance1);
			subquery =  subquery+child1treelim1.toQuery();
		}
		return "pattern ["+subquery+"]";
	}
	// Children are joined by ', ' after ' where '. A node with no children returns an empty
	// string, so no keyword is printed either.
	case 159: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		if(children != 0) {
			for (int i = 0; i < children; i++) {
				if(coma == false) {
					coma = true;
				}else{
					subquery = subquery+", ";
				}
				CommonTree child1groupbylimit = (CommonTree)this.mycommontree.getChild(i);
				EPLTree child1tree1 = new EPLTree(child1groupbylimit);
				subquery = subquery+child1tree1.toQuery();
			}
			return " where "+subquery;
		}
		else return "";
	}
	case 160: {
		CommonTree child01 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree01 = new EPLTree(child01);
		return " having "+child0tree01.toQuery();
	}
	// Joins the children with ' and ' between them, so a, b and c give "a and b and c".
	// Parentheses come only from the children themselves.
	case 162: {
		children = this.mycommontree.getChildCount();
		for(int m = 0;m<children;m++){
			CommonTree child9 = (CommonTree)this.mycommontree.getChild(m);
			EPLTree child9tree = new EPLTree(child9);
			if(m < children-1){
				subquery = subquery+child9tree.toQuery()+" and ";
			} 
			else{
				subquery = subquery+child9tree.toQuery();
			}
		}
		return subquery;
	}
	// Same joining as case 162, but with ' or '.
	case 163: {
		children = this.mycommontree.getChildCount();
		for(int m = 0;m<children;m++){
			CommonTree child9or = (CommonTree)this.mycommontree.getChild(m);
			EPLTree child9treeor = new EPLTree(child9or);
			if(m < children-1){
				subquery = subquery+child9treeor.toQuery()+" or ";
			} 
			else{
				subquery = subquery+child9treeor.toQuery();
			}
		}
		return subquery;
	}
	// A third child is appended directly after the right-hand side with no space; two children
	// give "a = b".
	case 164: {
		children = this.mycommontree.getChildCount();
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree = new EPLTree(child1);
		if(children == 2) {
			return child0tree.toQuery()+" = "+child1tree.toQuery();
		}
		CommonTree child2 = (CommonTree)this.mycommontree.getChild(2);
		EPLTree child2tree = new EPLTree(child2);
		return child0tree.toQuery()+" = "+child1tree.toQuery()+child2tree.toQuery();
	}
	// Same layout as case 164, but with ' != ' as the operator.
	case 165: {
		children = this.mycommontree.getChildCount();
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree = new EPLTree(child1);
		if(children == 2) {
			return child0tree.toQuery()+" != "+child1tree.toQuery();
		}
		CommonTree child2 = (CommonTree)this.mycommontree.getChild(2);
		EPLTree child2tree = new EPLTree(child2);
		return child0tree.toQuery()+" != "+child1tree.toQuery()+child2tree.toQuery();
	}
	case 166: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree = new EPLTree(child1);
		return child0tree.toQuery()+" is "+child1tree.toQuery();
	}
	case 167: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree = new EPLTree(child1);
		return child0tree.toQuery()+" is not "+child1tree.toQuery();
	}
	// Each child that is not type 183 is printed with the child after it in parentheses, which
	// reads index b+1. Type 183 children that come before the first such pair print followed by '
	// != '. Once a pair has been written, later type 183 children add nothing themselves.
	case 169: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		boolean done = false;
		for(int b = 0;b<children;b++)
		{
			if(this.mycommontree.getChild(b).getType() != 183)
			{
				CommonTree child1Win = (CommonTree)this.mycommontree.getChild(b);
				EPLTree child1WinTree = new EPLTree(child1Win);
				CommonTree child2Win = (CommonTree)this.mycommontree.getChild(b+1);
				EPLTree child2WinTree = new EPLTree(child2Win);
				subquery = subquery +child1WinTree.toQuery()+"("+child2WinTree.toQuery()+")";
				done = true;
			}else if(this.mycommontree.getChild(b).getType() == 183 && done == false)
			{
				CommonTree child1Win = (CommonTree)this.mycommontree.getChild(b);
				EPLTree child1WinTree = new EPLTree(child1Win);
				subquery = subquery + child1WinTree.toQuery()+" != ";
			}
		}	
		return subquery;
	}
	// Type 172 children are separated by ', '; the first one only arms the flag, and other
	// children are appended with no separator. The result ends with ' from ' when the parent's
	// child list contains STREAM_EXPR in its text, which ArrayList.toString builds from the node
	// texts. For example, 172 children a and b with such a sibling give "select a, b from ".
	case 171: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		for(int c=0;c<children;c++)
		{
			if(this.mycommontree.getChild(c).getType() == 172 && coma == false)  {
				coma = true;
			}
			else if(this.mycommontree.getChild(c).getType() == 172 && coma == true)
			{
				subquery = subquery +", ";
			}
			CommonTree child10 = (CommonTree)this.mycommontree.getChild(c);
			EPLTree chil1 = new EPLTree(child10);
			subquery = subquery +chil1.toQuery();
		}
		if(this.mycommontree.parent.children.toString().contains("STREAM_EXPR"))
			return "select "+subquery+" from ";
		else return "select "+subquery;
	}
	// A type 325 child is written after ' as ', and children of types 352, 336, 342, 353 and 354
	// are written in parentheses; every other child is written as it stands. The three tests
	// exclude each other, so each child is written exactly once. For example, a type 336 child
	// printing "a OP b" followed by a 325 child s gives "(a OP b) as s".
	case 172: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		for(int c=0;c<children;c++)
		{
			CommonTree child10 = (CommonTree)this.mycommontree.getChild(c);
			EPLTree chil1 = new EPLTree(child10);
			if(child10.getType() == 325) {
				subquery = subquery +" as "+chil1.toQuery();
			}
			if(child10.getType() == 352 || child10.getType() == 336 || child10.getType() == 342 || child10.getType() == 353 || child10.getType() == 354) {
				subquery = subquery +"("+chil1.toQuery()+")";
			}
			if(child10.getType() != 325 && child10.getType() != 352 && child10.getType() != 336 && child10.getType() != 342 && child10.getType() != 353 && child10.getType() != 354) {
				subquery = subquery +chil1.toQuery();
			}
		}
		return subquery;
	}
	// With a child count other than one, every child, including the first, is prefixed by '.',
	// giving ".a.b", and no children give "". Exactly one child gives "a.*".
	case 173: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		if(children != 1){
			for (int j1 = 0; j1 < children; j1++) {
				CommonTree child8 = (CommonTree)this.mycommontree.getChild(j1);
				EPLTree child6tree = new EPLTree(child8);
				subquery = subquery+"."+child6tree.toQuery();
			}
			return subquery;
		}
		else{
			CommonTree child3 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child3tree = new EPLTree(child3);
			subquery = subquery +child3tree.toQuery()+".*";
			return subquery;
		}
	}
	// A type 325 child gets one space before it, so children s and alias give "s alias".
	case 174: {
		children = this.mycommontree.getChildCount();
		subquery ="";
		for(int i=0;i<children;i++)
		{
			CommonTree child114a = (CommonTree)this.mycommontree.getChild(i);
			EPLTree chil114a = new EPLTree(child114a);
			if(child114a.token.getType() == 325) {
				subquery = subquery +" "+chil114a.toQuery();
			}else {
				subquery = subquery +chil114a.toQuery();
			}
		}
		return subquery;
	}
	// Prints child 0, child 1, ' = ', child 2. The join keyword is not written here; case 308
	// writes it from outerjoinnodes. With a type 41 first child, which prints " on ", the result
	// is " on a.x = b.y".
	case 175:
	case 176:
	case 177:
	case 178:
	case 179: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree = new EPLTree(child1);
		CommonTree child2 = (CommonTree)this.mycommontree.getChild(2);
		EPLTree child2tree = new EPLTree(child2);
		return child0tree.toQuery()+child1tree.toQuery()+" = "+child2tree.toQuery();
	}
	// Type 172 and type 183 children share one flag, so the first child of either kind gets no ',
	// ' and each later one of either kind does.
	case 180: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		for(int c=0;c<children;c++)
		{
			if(this.mycommontree.getChild(c).getType() == 172 && coma == false) {
				coma = true;
			}
			else if(this.mycommontree.getChild(c).getType() == 172 && coma == true) {
				subquery = subquery +", ";
			}
			if(this.mycommontree.getChild(c).getType() == 183 && coma == false) {
				coma = true;
			}
			else if(this.mycommontree.getChild(c).getType() == 183 && coma == true) {
				subquery = subquery +", ";
			}
			CommonTree child10 = (CommonTree)this.mycommontree.getChild(c);
			EPLTree chil1 = new EPLTree(child10);
			subquery = subquery +chil1.toQuery();
		}
		return " group by "+subquery;
	}
	// Every child after the first is preceded by ', ', so a and b give " order by a, b".
	case 181: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		for (int i = 0; i < children; i++) {
			if(coma == false) {
				coma = true;
			}else{
				subquery = subquery+", ";
			}
			CommonTree child1set = (CommonTree)this.mycommontree.getChild(i);
			EPLTree child1treeset = new EPLTree(child1set);
			subquery = subquery+child1treeset.toQuery();
		}
		return " order by "+subquery;
	}
	// One child is printed as it stands, and two are joined by a single space.
	case 182: {
		children = this.mycommontree.getChildCount();
		if(children == 1) {
			CommonTree child7 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child7tree = new EPLTree(child7);
			return child7tree.toQuery();
		}
		if(children == 2) {
			CommonTree child45ab = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child45abtree = new EPLTree(child45ab);
			CommonTree child45bc = (CommonTree)this.mycommontree.getChild(1);
			EPLTree child45bgtree = new EPLTree(child45bc);
			return child45abtree.toQuery()+" "+child45bgtree.toQuery();
		}
	}
	// One to three children are joined by '.', so a, b and c give "a.b.c".
	case 183: {
		children=this.mycommontree.getChildCount();
		if(children == 1){
			CommonTree child7 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child7tree = new EPLTree(child7);
			return child7tree.toQuery();
		}
		else if(children == 2){
			CommonTree child7a = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child7atree = new EPLTree(child7a);
			CommonTree child7b = (CommonTree)this.mycommontree.getChild(1);
			EPLTree child7btree = new EPLTree(child7b);
			return child7atree.toQuery()+"."+child7btree.toQuery();
		}
		else if(children == 3){
			CommonTree child7c = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child7ctree = new EPLTree(child7c);
			CommonTree child7d = (CommonTree)this.mycommontree.getChild(1);
			EPLTree child7dtree = new EPLTree(child7d);
			CommonTree child7e = (CommonTree)this.mycommontree.getChild(2);
			EPLTree child7etree = new EPLTree(child7e);
			return child7ctree.toQuery()+"."+child7dtree.toQuery()+"."+child7etree.toQuery();
		}
	}
	case 184: {
		CommonTree child7f = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child7ftree = new EPLTree(child7f);
		return child7ftree.toQuery();
	}
	case 185: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree = new EPLTree(child1);
		return child0tree.toQuery()+"("+child1tree.toQuery()+")";
	}
	// With more than one child, the second is written in square brackets after the first, as
	// "a[b]"; with one child only that child is printed.
	case 186: {
		children = this.mycommontree.getChildCount();
		if(children > 1){
			CommonTree child1ident = (CommonTree)this.mycommontree.getChild(0);
			EPLTree treesubque = new EPLTree(child1ident);
			CommonTree child2ident = (CommonTree)this.mycommontree.getChild(1);
			EPLTree treesubque2 = new EPLTree(child2ident);
			return treesubque.toQuery()+"["+treesubque2.toQuery()+"]";
		}
		else{
			CommonTree child1ident = (CommonTree)this.mycommontree.getChild(0);
			EPLTree treesubque = new EPLTree(child1ident);
			return treesubque.toQuery();
		}
	}
	case 187: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		return child0tree.toQuery()+"?";
	}
	// Breaks out of the switch to the output-rate text built after it.
	case 191:
		break;
	// Prints "Math.a(b)" from the first two children.
	case 194: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree = new EPLTree(child1);
		return "Math."+child0tree.toQuery()+"("+child1tree.toQuery()+")";
	}
	// One child gives "insert into a " with a trailing space. With two children the second follows
	// the first directly, so any spacing has to come from the children's text.
	case 197: {
		children = this.mycommontree.getChildCount();
		CommonTree child0insert = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0insert);
		
		if(children == 1) 
		return "insert into "+child0tree.toQuery()+" ";
		
		else if (children == 2) {
			CommonTree child1insert = (CommonTree)this.mycommontree.getChild(1);
			EPLTree child1tree = new EPLTree(child1insert);
			return "insert into "+child0tree.toQuery()+child1tree.toQuery();
		}
	}
	// When child 2's text is '(' and child 0's text is aggregate, max or min, child 0 is printed
	// followed by all other children, except those whose text is '(', concatenated inside one pair
	// of parentheses. Other nodes with more than two children print children 0 and 1, with '.'
	// before a type 325 one, then an argument list from child 2 onward. With two or fewer children
	// only child 0 is printed.
	case 201: {
		CommonTree child00tmpstream;
		EPLTree treesubque;
		children = this.mycommontree.getChildCount();
		subquery = "";
		String subsub = "";
		coma = false;
		if(children > 2) {
			// With Java precedence this reads as: child 2's text is '(' and child 0's text is one
			// of aggregate, max or min.
			if(this.mycommontree.getChild(2).toString().equals("(") && this.mycommontree.getChild(0).toString().equals("aggregate") || this.mycommontree.getChild(2).toString().equals("(") && this.mycommontree.getChild(0).toString().equals("max") || this.mycommontree.getChild(2).toString().equals("(") && this.mycommontree.getChild(0).toString().equals("min"))
			{
				CommonTree child1ident = (CommonTree)this.mycommontree.getChild(0);
				treesubque = new EPLTree(child1ident);
				for(int t=1;t<children;t++) {
					if(!this.mycommontree.getChild(t).toString().equals("(")) {
						child00tmpstream = (CommonTree)this.mycommontree.getChild(t);
						EPLTree treesubque00tmpstream = new EPLTree(child00tmpstream);
						subsub = subsub +treesubque00tmpstream.toQuery();
					}
				}
				subquery = treesubque.toQuery()+"("+subsub+")";
				return subquery;
			}
			else{
				for(int x=0;x<2;x++) {
					if(this.mycommontree.getChild(x).getType() == 325) {
						subsub = subsub + ".";
					}
					child00tmpstream = (CommonTree)this.mycommontree.getChild(x);
					treesubque = new EPLTree(child00tmpstream);
					subsub = subsub +treesubque.toQuery();
				}
				subquery = subsub;
				subsub = "";
				// In this argument list, the first child from index 2 onward only arms the flag,
				// and the last child never gets ', ' before it. Children whose text is '(' are
				// left out, but they still take part in the separator logic.
				for(int x=2;x<children;x++) {
					
					if(coma == false) {
						coma = true;
					}else if((x != children-1)) {
						subsub = subsub+", ";
					}
					if(!this.mycommontree.getChild(x).toString().equals("(")) {
						child00tmpstream = (CommonTree)this.mycommontree.getChild(x);
						treesubque = new EPLTree(child00tmpstream);
						subsub = subsub +treesubque.toQuery();
					}
					
				}
				subquery = subquery+"("+subsub+")";
				return subquery;
			}
		}else {
			CommonTree child31 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree childtree31 = new EPLTree(child31);
			subquery = childtree31.toQuery();
			return subquery;
		}
	}
	// Children are joined by ', ' inside parentheses, so a, b and c give "(a, b, c)".
	case 198: {
		children = this.mycommontree.getChildCount();
		String subsub = "";
		for(int n1=0;n1<children;n1++) {
			
			CommonTree child1arr = (CommonTree)this.mycommontree.getChild(n1);
			EPLTree treesub = new EPLTree(child1arr);
			
			if(n1 != children-1)
				subsub = subsub+treesub.toQuery()+", ";
			else  subsub = subsub+treesub.toQuery();
		}
		return "("+ subsub+")";
	}
	case 202: {
		CommonTree child01 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree01 = new EPLTree(child01);
		return child0tree01.toQuery();
	}
	// Exactly two children print as "a.b".
	case 203: {
		children = this.mycommontree.getChildCount();
		if(children == 2) {
			CommonTree child3a = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child3tree2 = new EPLTree(child3a);
			CommonTree child4a = (CommonTree)this.mycommontree.getChild(1);
			EPLTree child4tree4 = new EPLTree(child4a);
			return ""+child3tree2.toQuery()+"."+child4tree4.toQuery()+"";
		}
	}
	// Prints "a not between b and c" from the first three children.
	case 216: {
		CommonTree child00tmpstream = (CommonTree)this.mycommontree.getChild(0);
		EPLTree treesubque = new EPLTree(child00tmpstream);
		
		CommonTree child45tmpstream = (CommonTree)this.mycommontree.getChild(1);
		EPLTree childtreetmpstream = new EPLTree(child45tmpstream);
		
		CommonTree child46tmpstream = (CommonTree)this.mycommontree.getChild(2);
		EPLTree childtreetmpstream46 = new EPLTree(child46tmpstream);
		
		return treesubque.toQuery()+" not between "+childtreetmpstream.toQuery()+" and "+childtreetmpstream46.toQuery();
	}
	case 205: {
		CommonTree child01 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree01 = new EPLTree(child01);
		return child0tree01.toQuery();
	}
	// The five labels share one body, which picks the unit word from the token's text, not its
	// type. For example, SECOND_PART over a child printing "10" gives "10 seconds". A text that
	// matches none of the five names breaks out to the code after the switch.
	case 211:
	case 214:
	case 213:
	case 210:
	case 212: {
		if(this.mycommontree.token.getText().equals("MILLISECOND_PART")) {
			CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child0tree = new EPLTree(child0);
			return ""+child0tree.toQuery()+" milliseconds";
		}else if(this.mycommontree.token.getText().equals("SECOND_PART")) {
			CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child0tree = new EPLTree(child0);
			return ""+child0tree.toQuery()+" seconds";
		}else if(this.mycommontree.token.getText().equals("MINUTE_PART")) {
			CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child0tree = new EPLTree(child0);
			return ""+child0tree.toQuery()+" minutes";
		}else if(this.mycommontree.token.getText().equals("HOUR_PART")) {
			CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child0tree = new EPLTree(child0);
			return ""+child0tree.toQuery()+" hours";
		}else if(this.mycommontree.token.getText().equals("DAY_PART")) {
			CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child0tree = new EPLTree(child0);
			return ""+child0tree.toQuery()+" days";
		}
		break;
	}
	case 222:
		return this.mycommontree.toString();
	// Five children are printed as a, ' in ', b, c, ':', d, e; no other characters are added, so
	// any brackets come from the children's own text.
	case 224: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree = new EPLTree(child1);
		CommonTree child2 = (CommonTree)this.mycommontree.getChild(2);
		EPLTree child2tree = new EPLTree(child2);
		CommonTree child3 = (CommonTree)this.mycommontree.getChild(3);
		EPLTree child3tree = new EPLTree(child3);
		CommonTree child4 = (CommonTree)this.mycommontree.getChild(4);
		EPLTree child4tree = new EPLTree(child4);
		return child0tree.toQuery()+" in "+child1tree.toQuery()+child2tree.toQuery()+":"+child3tree.toQuery()+child4tree.toQuery();
	}
	// Type 172 items are separated as in case 171, and ' from ' is written before a type 174
	// child. Under a type 228 parent the bare text is returned, because case 228 supplies the
	// surrounding text. Otherwise the result is "(select ...)".
	case 226: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		for(int e=0;e<children;e++){
			if(this.mycommontree.getChild(e).getType() == 172 && coma == false) {
				coma = true;
			}
			else if(this.mycommontree.getChild(e).getType() == 172 && coma == true) {
				subquery = subquery +", ";
			}else if(this.mycommontree.getChild(e).getType() == 174) {
				subquery = subquery+" from ";
			}
			CommonTree child17 = (CommonTree)this.mycommontree.getChild(e);
			EPLTree child17tree = new EPLTree(child17);
			subquery = subquery + child17tree.toQuery();
		}
		if(this.mycommontree.parent.getType() == 228) {
			return subquery;
		}
		return "(select "+ subquery +")";
	}
	// Builds the same text as case 226 but always wraps it in "(select ...)", whatever the parent
	// is.
	case 227: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		for(int e=0;e<children;e++){
			if(this.mycommontree.getChild(e).getType() == 172 && coma == false) {
				coma = true;
			}
			else if(this.mycommontree.getChild(e).getType() == 172 && coma == true) {
				subquery = subquery +", ";
			}else if(this.mycommontree.getChild(e).getType() == 174) {
				subquery = subquery+" from ";
			}
			CommonTree child17 = (CommonTree)this.mycommontree.getChild(e);
			EPLTree child17tree = new EPLTree(child17);
			subquery = subquery + child17tree.toQuery();
		}
		return "(select "+ subquery +")";
	}
	// With a type 183 first child, the result is that child, ' exists (', the remaining children
	// concatenated, then ')'. Otherwise the children are listed as in case 226 inside "exists
	// (select ...)".
	case 228: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		if(this.mycommontree.getChild(0).getType() == 183) {

            for(int f=1;f<children;f++){
                CommonTree child17 = (CommonTree)this.mycommontree.getChild(f);
                EPLTree child17tree = new EPLTree(child17);
                subquery = subquery + child17tree.toQuery();
            }            
            CommonTree child16exists = (CommonTree)this.mycommontree.getChild(0);
            EPLTree child16tree = new EPLTree(child16exists);
                
            return child16tree.toQuery()+" exists ("+subquery+")";

        }else{
            for(int e=0;e<children;e++){
				if(this.mycommontree.getChild(e).getType() == 172 && coma == false) {
					coma = true;
				}
				else if(this.mycommontree.getChild(e).getType() == 172 && coma == true) {
					subquery = subquery +", ";
				}else if(this.mycommontree.getChild(e).getType() == 174) {
					subquery = subquery+" from ";
				}
                CommonTree child17 = (CommonTree)this.mycommontree.getChild(e);
                EPLTree child17tree = new EPLTree(child17);
                subquery = subquery + child17tree.toQuery();
            }
            return "exists (select "+ subquery +")";
        }
	}
	// An optional leading type 183 child becomes the text before ' in ('. The next child goes
	// inside the parentheses, so without the 183 child the result begins with ' in ('.
	case 229: {
		String variable = "";
		int c1 = 0;
		if (this.mycommontree.getChild(c1).getType() == 183) {
			CommonTree child1 = (CommonTree)this.mycommontree.getChild(c1);
			EPLTree childtree1 = new EPLTree(child1);
			variable = childtree1.toQuery();
			c1++;
		}
		
		CommonTree child1set = (CommonTree)this.mycommontree.getChild(c1);
		EPLTree childtreeset = new EPLTree(child1set);
		return variable+" in ("+childtreeset.toQuery()+")";
	}
	// Prints "a not in (b)" from the first two children.
	case 230: {
		CommonTree child01 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree01 = new EPLTree(child01);
		CommonTree child12 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree2 = new EPLTree(child12);
		return ""+child0tree01.toQuery()+" not in ("+child1tree2.toQuery()+")";
	}
	// Builds the same list as case 226, but without parentheses: "select ..." in general, and the
	// bare text under a type 228 parent.
	case 231: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		for(int e=0;e<children;e++){
			if(this.mycommontree.getChild(e).getType() == 172 && coma == false) {
				coma = true;
			}
			else if(this.mycommontree.getChild(e).getType() == 172 && coma == true) {
				subquery = subquery +", ";
			}else if(this.mycommontree.getChild(e).getType() == 174) {
				subquery = subquery+" from ";
			}
			CommonTree child17 = (CommonTree)this.mycommontree.getChild(e);
			EPLTree child17tree = new EPLTree(child17);
			subquery = subquery + child17tree.toQuery();
		}
		if(this.mycommontree.parent.getType() == 228) {
			return subquery;
		}
		return "select "+ subquery;
	}
	// A type 156 child is followed by ' as ', and all children are otherwise concatenated after
	// "create window ".
	case 237: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		for (int cw = 0; cw < children; cw++) {
			CommonTree childcw = (CommonTree)this.mycommontree.getChild(cw);
			EPLTree childcwtree = new EPLTree(childcw);
			if(childcw.getType() == 156) {
				subquery = subquery +childcwtree.toQuery()+" as ";
			}else {
				subquery = subquery +childcwtree.toQuery();
			}
		}
		return "create window "+subquery;
	}
	case 238: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		return "select "+child0tree.toQuery()+" from ";
	}
	// Children are concatenated, with a space after a type 240 child whose own first child is type
	// 157. Case 157 ends in ']', so without that space the next text would be attached to the
	// bracket.
	case 239: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		for(int a=0;a<children;a++)
		{
			CommonTree child1 = (CommonTree)this.mycommontree.getChild(a);
			EPLTree child1Tree = new EPLTree(child1);
			subquery = subquery +child1Tree.toQuery();
			if(this.mycommontree.getChild(a).getType() == 240 && this.mycommontree.getChild(a).getChild(0).getType() == 157) {
				subquery = subquery +" ";
			}
		}
		return "on "+subquery;
	}
	case 240: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		return child0tree.toQuery();
	}
	// Builds the same list as case 171, but with a leading space before 'select'.
	case 242: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		for(int c=0;c<children;c++)
		{
			if(this.mycommontree.getChild(c).getType() == 172 && coma == false)  {
				coma = true;
			}
			else if(this.mycommontree.getChild(c).getType() == 172 && coma == true)
			{
				subquery = subquery +", ";
			}
			CommonTree child10 = (CommonTree)this.mycommontree.getChild(c);
			EPLTree chil1 = new EPLTree(child10);
			subquery = subquery +chil1.toQuery();
		}
		if(this.mycommontree.parent.children.toString().contains("STREAM_EXPR"))
			return " select "+subquery+" from ";
		else return " select "+subquery;
	}
	case 243: {
		subquery = "";
		children = this.mycommontree.getChildCount();
		for(int a=0;a<children;a++)
		{
			CommonTree child1 = (CommonTree)this.mycommontree.getChild(a);
			EPLTree child1Tree = new EPLTree(child1);
			subquery = subquery +child1Tree.toQuery();
		}
		return "update "+subquery;
	}
	// With four children the printed order is 0, 3, then 1 and 2, each after ' when '. With three
	// children it is 0, 2, then 1 after ' when '. Any other count prints just ' merge '.
	case 244: {
		subquery = "";
		children = this.mycommontree.getChildCount();
		if(children == 4) {
			CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child0tree = new EPLTree(child0);
			CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
			EPLTree child1tree = new EPLTree(child1);
			CommonTree child2 = (CommonTree)this.mycommontree.getChild(2);
			EPLTree child2tree = new EPLTree(child2);
			CommonTree child3 = (CommonTree)this.mycommontree.getChild(3);
			EPLTree child3tree = new EPLTree(child3);
			subquery = child0tree.toQuery()+child3tree.toQuery()+" when "+child1tree.toQuery()+" when "+child2tree.toQuery();
		}
		if(children == 3) {
			CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
			EPLTree child0tree = new EPLTree(child0);
			CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
			EPLTree child1tree = new EPLTree(child1);
			CommonTree child2 = (CommonTree)this.mycommontree.getChild(2);
			EPLTree child2tree = new EPLTree(child2);
			subquery = child0tree.toQuery()+child2tree.toQuery()+" when "+child1tree.toQuery();
		}
		return " merge "+subquery;
	}
	case 247: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		return " from "+child0tree.toQuery();
	}
	// Every child after the first is preceded by ', ', all inside parentheses.
	case 256: {
		subquery = "";
		children = this.mycommontree.getChildCount();
		for (int i = 0; i < children; i++) {
			if(coma == false) {
				coma = true;
			}else {
				subquery = subquery+", ";
			}
			CommonTree child1set = (CommonTree)this.mycommontree.getChild(i);
			EPLTree child1treeset = new EPLTree(child1set);
			subquery = subquery+child1treeset.toQuery();
		}
		return "("+subquery+")";
	}
	case 257: {
		CommonTree child7e = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child7etree = new EPLTree(child7e);
		CommonTree child7ea = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child7eatree = new EPLTree(child7ea);
		return child7etree.toQuery()+" "+ child7eatree.toQuery();
	}
	// The child text follows "window" with no space, so any separator has to come from the child.
	case 264: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		return "window"+child0tree.toQuery();
	}
	case 265: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		return "("+child0tree.toQuery()+")";
	}
	// Exactly two children print as "set a = b". Any other count concatenates the children after
	// 'set ' with no separator.
	case 267: {
		subquery = "";
		children = this.mycommontree.getChildCount();
		if(children != 2) {
			for(int l=0;l<children;l++){
				CommonTree child5 = (CommonTree)this.mycommontree.getChild(l);
				EPLTree chil22 = new EPLTree(child5);
				subquery = subquery+chil22.toQuery();
			}
		}else {
			CommonTree child5a = (CommonTree)this.mycommontree.getChild(0);
			EPLTree chil22a = new EPLTree(child5a);
			CommonTree child5b = (CommonTree)this.mycommontree.getChild(1);
			EPLTree chil22b = new EPLTree(child5b);
			subquery = chil22a.toQuery()+" = "+chil22b.toQuery();
		}
		return "set "+subquery;
	}
	case 268: {
		CommonTree child31 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree childtree31 = new EPLTree(child31);
		return "create schema "+childtree31.toQuery()+"";
	}
	case 270: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree = new EPLTree(child1);
		return child0tree.toQuery()+" as "+child1tree.toQuery();
	}
	case 272: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		return "not matched then "+child0tree.toQuery();
	}
	case 273: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		return "matched then "+child0tree.toQuery();
	}
	case 274: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		return "update "+child0tree.toQuery();
	}
	// Every child after the first is preceded by ', ' after "insert select ".
	case 275: {
		subquery = "";
		children = this.mycommontree.getChildCount();
		for (int i = 0; i < children; i++) {
			CommonTree child1set = (CommonTree)this.mycommontree.getChild(i);
			EPLTree child1treeset = new EPLTree(child1set);
			if(coma == false) {
				coma = true;
			}else {
				subquery = subquery+", ";
			}
			subquery = subquery+child1treeset.toQuery();
		}
		return "insert select "+subquery;
	}
	case 276:
		return this.mycommontree.toString();
	// Only a node whose text is one of the five in Operators is treated as binary and printed as
	// "a - b", with spaces around the operator. Any other text is printed as it stands, and its
	// children are ignored.
	case 277:
		for (int i = 0; i < Operators.length; i++) {
			if(Operators[i].equals(this.mycommontree.token.getText())) {
				CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
				EPLTree child0tree = new EPLTree(child0);
				CommonTree child1 = (CommonTree)this.mycommontree.getChild(1);
				EPLTree child1tree = new EPLTree(child1);
				return child0tree.toQuery()+" "+this.mycommontree.token.getText()+" "+child1tree.toQuery();
			}
		}
		return this.mycommontree.toString();
	case 294:
		return this.mycommontree.toString();
	case 300:
	case 301:
	case 302:
	case 303: {
		// literals get a trailing comma unless they are the last child or the parent separates them itself
		String subsub = "";
		// The parent is read unconditionally, so a literal must have one, and childIndex gives its
		// position. For example, under a type 69 parent with three children, the first literal 5
		// prints "5, " and the third prints "5".
		if(!nocommastokens.contains(this.mycommontree.parent.getType())) {
			int size = this.mycommontree.parent.getChildCount();
			if(size > 1 && this.mycommontree.childIndex != size-1) {
				subsub = ", ";
			}
		}
		return this.mycommontree.toString()+subsub;
	}
	case 306:
		return this.mycommontree.toString()+" ";
	case 307:
		return this.mycommontree.toString();
	// Joins the FROM-list children. A type 174 child after the first gets ', ' before it, unless
	// the next child is a join node, in which case the join text goes before it instead. For
	// example, 174 children s1 and s2 and then a 177 node over a type 41 child, a.x and b.y give
	// "s1 left outer join s2 on a.x = b.y".
	case 308: {
		children = this.mycommontree.getChildCount();
		subquery = "";
		for (int i = 0; i < children; i++) {
			if(i+1 < children) {
				// The join text is written in front of child i when child i+1 is the join node, so
				// it lands between the two streams being joined.
				if(outerjoinnodes.containsKey(this.mycommontree.getChild(i+1).getType())) {
					subquery = subquery+outerjoinnodes.get(Integer.valueOf(this.mycommontree.getChild(i+1).getType()));
				}else if(this.mycommontree.getChild(i).getType() == 174 && coma == false) {
					coma = true;
				}else if(this.mycommontree.getChild(i).getType() == 174 && coma == true) {
					subquery = subquery+", ";
				}
			}
			// The last child gets ', ' only if it is type 174 and an earlier 174 child has already
			// armed the flag.
			if(i+1 == children && this.mycommontree.getChild(i).getType() == 174 && coma == true) {
				subquery = subquery+", ";
			}
			CommonTree child6 = (CommonTree)this.mycommontree.getChild(i);
			EPLTree lt = new EPLTree(child6);
			subquery = subquery+lt.toQuery();
		}
		return subquery;
	}
	case 325:
		return this.mycommontree.toString();
	case 326:
		// the opening parenthesis is only written when the closing one is present
		if(this.mycommontree.parent.getChildren().toString().contains(")")) {
			return "(";
		}
		return "";
	case 327:
		return ")";
	// The child's text is followed by ' => ' with spaces on both sides.
	case 331: {
		CommonTree child0 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree = new EPLTree(child0);
		return child0tree.toQuery()+" => ";
	}
	case 333:
		return this.mycommontree.toString()+" ";
	// Prints the node's text between the two operands, as "a OP b".
	case 336: {
		CommonTree child01 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree01 = new EPLTree(child01);
		CommonTree child11 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree1 = new EPLTree(child11);
		return ""+child0tree01.toQuery()+" "+this.mycommontree.toString()+" "+child1tree1.toQuery()+"";
	}
	// Two children give "a OP b". A third child is appended directly after the right operand with
	// no space.
	case 338:
	case 339: {
		children = this.mycommontree.getChildCount();
		CommonTree child01 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree01 = new EPLTree(child01);
		CommonTree child11 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree1 = new EPLTree(child11);
		if(children == 2) {
			return ""+child0tree01.toQuery()+" "+this.mycommontree.toString()+" "+child1tree1.toQuery()+"";
		}
		CommonTree child21 = (CommonTree)this.mycommontree.getChild(2);
		EPLTree child2tree1 = new EPLTree(child21);
		return ""+child0tree01.toQuery()+" "+this.mycommontree.toString()+" "+child1tree1.toQuery()+child2tree1.toQuery();
	}
	case 342: {
		CommonTree child01 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree01 = new EPLTree(child01);
		CommonTree child11 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree1 = new EPLTree(child11);
		return ""+child0tree01.toQuery()+" "+this.mycommontree.toString()+" "+child1tree1.toQuery()+"";
	}
	// Same layout as cases 338 and 339: the optional third child follows the right operand without
	// a space.
	case 349:
	case 350: {
		children = this.mycommontree.getChildCount();
		CommonTree child01 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree01 = new EPLTree(child01);
		CommonTree child11 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree1 = new EPLTree(child11);
		if(children == 2) {
			return ""+child0tree01.toQuery()+" "+this.mycommontree.toString()+" "+child1tree1.toQuery()+"";
		}
		CommonTree child21 = (CommonTree)this.mycommontree.getChild(2);
		EPLTree child2tree1 = new EPLTree(child21);
		return ""+child0tree01.toQuery()+" "+this.mycommontree.toString()+" "+child1tree1.toQuery()+child2tree1.toQuery();
	}
	case 352:
	case 353:
	case 354: {
		CommonTree child01 = (CommonTree)this.mycommontree.getChild(0);
		EPLTree child0tree01 = new EPLTree(child01);
		CommonTree child11 = (CommonTree)this.mycommontree.getChild(1);
		EPLTree child1tree1 = new EPLTree(child11);
		return ""+child0tree01.toQuery()+" "+this.mycommontree.toString()+" "+child1tree1.toQuery()+"";
	}
	// Types 355, 360 and 361 and all unlisted types print the node text alone; any children are
	// not printed.
	case 355:
	case 360:
	case 361:
	default :
		return this.mycommontree.toString();
	}
	// output rate limiting: output <first child> every <second child>
	CommonTree child0time = (CommonTree)this.mycommontree.getChild(0);
	// Reached only from case 191 and from the time-unit cases whose text matched none of the five
	// names. It reads children 0 and 1 of the current node.
	EPLTree child0treetime = new EPLTree(child0time);
	CommonTree child1time = (CommonTree)this.mycommontree.getChild(1);
	EPLTree child1treetime = new EPLTree(child1time);
	return " output "+child0treetime.toQuery()+" every "+child1treetime.toQuery()+"";
	
	}
		
}
