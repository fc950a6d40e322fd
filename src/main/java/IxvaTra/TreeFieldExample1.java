/*
 * Shows an editable tree of Node objects in a dialog, with "Add child" and "Remove" actions that
 * change the model directly. Node keeps its children list and its parent link in step. The
 * TreeField subclass reads children straight from the nodes. Each action first checks the current
 * selection in getVisibility and then, in run, changes the node and calls refresh(true) so the
 * tree shows the change.
 */
package IxvaTra;

import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IActionScript;
import com.geensys.eclipse.dialogs.CustomDialog;
import com.geensys.eclipse.dialogs.IField;
import com.geensys.eclipse.dialogs.TreeField;
import com.geensys.swt.actions.Action;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class TreeFieldExample1 implements IActionScript
{

	/**
	 * A simple tree node in which addChild and removeChild set or clear the child's parent link as
	 * the child enters or leaves the list.
	 */
	static class Node {

		private final List<Node> children = new ArrayList<Node>();
		private Node parent;
		private String name;

		public Node(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public Node getParent() {
			return parent;
		}

		/**
		 * Returns the live list, not a copy, so the tree shows any change made through addChild or
		 * removeChild after a refresh.
		 */
		public List<Node> getChildren() {
			return children;
		}

		/**
		 * Null is ignored, and the child is not detached from any earlier parent.
		 */
		public void addChild(Node child) {
			if(child != null) {
				child.parent = this;
				children.add(child);
			}
		}

		public void removeChild(Node child) {
			if(child != null) {
				child.parent = null;
				// Node does not override equals, so remove matches by object, not by name. For
				// example, "child1" under root2 and "child1" under root3 are told apart.
				children.remove(child);
			}
		}
	}

	private Display display;
	private Shell shell;

	public void initialize(ActionScriptContext context) {
		context.setCategory("HMI Examples");
		context.setLabel("Tree Field Example1");
	}

	public boolean isActivable(ActionScriptContext context) {
		return true;
	}

	public void release(ActionScriptContext context) {
	}

	public boolean run(final ActionScriptContext context) {

		final String DIALOG_TITLE = "Simple example for a TreeField";

		// create the model
		final List<Node> roots = new ArrayList<Node>();
		roots.add(new Node("root1"));
		Node n2 = new Node("root2");
		n2.addChild(new Node("child1"));
		n2.addChild(new Node("child2"));
		n2.addChild(new Node("child3"));
		n2.addChild(new Node("child4"));
		n2.addChild(new Node("child5"));
		roots.add(n2);
		Node n3 = new Node("root3");
		n3.addChild(new Node("child1"));
		n3.addChild(new Node("child2"));
		n3.addChild(new Node("child3"));
		roots.add(n3);

		// create the field
		final TreeField<Node> treeField = new TreeField<Node>("Nodes",roots) {
			public String getText(Node element) { return element.getName(); }
			// Returns each node's live children list, so nodes added or removed by the actions
			// appear after refresh.
			public List<Node> getChildren(Node element) { return element.getChildren(); }
			public Node getParent(Node element) { return null; }
		};
		treeField.setNumLines(10);
		treeField.addAction(new Action.Stub("Add child") {
			public int getVisibility() {
				Node node = treeField.getSelection();
				// run below dereferences the selection, so the empty-selection case gets a
				// different visibility code.
				if(node == null)
					return 3;
				return 1;
			}
			@Override
			public void run() {
				Node node = treeField.getSelection();
				node.addChild(new Node("newChild"));
				treeField.refresh(true);
			}
		});

		treeField.addAction(new Action.Stub("Remove") {
			public int getVisibility() {
				Node node = treeField.getSelection();
				// Roots have a null parent, and run calls getParent().removeChild, so this check
				// covers both cases in which run would dereference null.
				if(node == null || node.getParent() == null)
					return 3;
				return 1;
			}
			@Override
			public void run() {
				Node node = treeField.getSelection();
				node.getParent().removeChild(node);
				// refresh(true) redraws the tree after the model changes, because the tree reads
				// the node lists directly.
				treeField.refresh(true);
			}
		});

		CustomDialog dialog= new CustomDialog(null,"Dialogs","MultiPageCompositeFieldExample1",DIALOG_TITLE,new IField[]{treeField});

		int status = dialog.open();

		System.out.println("return: " + status);

		return true;
	}

}
