/*
 * Reads an edge file into a directed graph, lays its nodes on a circle and prints their positions.
 * Given six arguments, it also applies one edge change, saves the result and lists the changed
 * edges. The change and the save come after a successful parse of the same file, in the same order
 * as in LEdge's tests.
 */
package linv;

import java.awt.geom.Rectangle2D;
import java.io.File;

import prefuse.Visualization;
import prefuse.action.layout.CircleLayout;
import prefuse.data.Graph;
import prefuse.data.Table;
import prefuse.visual.VisualItem;

/**
 * Loads an edge file, lays its nodes out on a circle and prints them; given
 * currentNode node1 node2 weight and an output path, also re-links and saves.
 */
public class Example {
	public static void main(String[] args) {
		Table edges = LEdge.parse(new File(args[0]));
		if(edges == null) {
			System.err.println("cannot read edges from " + args[0]);
			System.exit(1);
		}
		
		// Tracks the largest endpoint id so that nodes 0..max each get a row and every edge
		// endpoint exists; for example, edges 0-2 and 1-2 give three nodes.
		int max = 0;
		for(int i = 0; i < edges.getRowCount(); i++)
			max = Math.max(max, Math.max(edges.getInt(i, Graph.DEFAULT_SOURCE_KEY), edges.getInt(i, Graph.DEFAULT_TARGET_KEY)));
		Table nodes = new Table();
		nodes.addColumn("id", int.class);
		for(int id = 0; id <= max; id++)
			nodes.set(nodes.addRow(), "id", id);
		Graph graph = new Graph(nodes, edges, true);
		
		Visualization vis = new Visualization();
		vis.addGraph("graph", graph);
		CircleLayout layout = new CircleLayout("graph.nodes");
		layout.setLayoutBounds(new Rectangle2D.Double(0, 0, 400, 300));
		vis.putAction("layout", layout);
		// Runs the layout directly in this thread, so positions are set before they are printed.
		layout.run(1.0);
		for(int id = 0; id <= max; id++) {
			// The row index equals the id because ids were added in order from 0.
			VisualItem item = vis.getVisualItem("graph.nodes", graph.getNode(id));
			System.out.println("node " + id + ": x=" + item.getX() + " y=" + item.getY());
		}
		
		if(args.length < 6) return;
		Table changed = LEdge.parseChange(new File(args[0]), Integer.parseInt(args[1]),
				Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4]));
		if(!LEdge.parseSave(new File(args[5]))) {
			System.err.println("cannot save edges to " + args[5]);
			System.exit(1);
		}
		for(int i = 0; i < changed.getRowCount(); i++)
			System.out.println("edge " + changed.getInt(i, Graph.DEFAULT_SOURCE_KEY) + " -> "
					+ changed.getInt(i, Graph.DEFAULT_TARGET_KEY) + " weight " + changed.getInt(i, "WEIGHT"));
	}
}
