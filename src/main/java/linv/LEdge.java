/*
 * Loads a JSON array of edges (n1, n2, weight) into a prefuse Table with int source, target and
 * WEIGHT columns, and mirrors those edges into the shared static edgeText. parseChange rebuilds
 * its table from edgeText rather than from the file, so parse must run first. parseSave writes
 * edgeText back out. On any exception these methods print the stack trace and return null or
 * false.
 */
package linv;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import prefuse.data.Graph;
import prefuse.data.Table;

public class LEdge {
	int n1;
	int n2;
	int weight;
	
	/**
	 * Shared state across all three methods. It is written with unquoted keys and a comma after
	 * every entry, which Gson's lenient string parsing reads back with a trailing null element.
	 */
	static String edgeText ="[ ";
	public static Table parse(File f) {
		try (BufferedReader reader = new BufferedReader(new FileReader(f))) {
			Gson gson = new GsonBuilder().create();
			LEdge[] es = gson.fromJson(reader, LEdge[].class);
			
			Table edgeTable = new Table();
			
			edgeTable.addColumn(Graph.DEFAULT_SOURCE_KEY, int.class);
			edgeTable.addColumn(Graph.DEFAULT_TARGET_KEY, int.class);
			edgeTable.addColumn("WEIGHT", int.class);
			
			int i = 0;
			edgeText ="[ ";
			for(LEdge e : es) {
				// Skips that trailing null, and null entries in the file, without adding a row, so
				// i stays equal to the row count.
				if(e==null) continue;
				
				edgeTable.addRow();
				edgeTable.set(i, Graph.DEFAULT_SOURCE_KEY, e.n1);
				edgeTable.set(i, Graph.DEFAULT_TARGET_KEY, e.n2);
				edgeTable.set(i, "WEIGHT", e.weight);
				i++;
				
				edgeText += "{n1:"+e.n1+", n2:"+e.n2+", weight:"+e.weight+"}"+",\n";
			}
			edgeText +="]";
			System.out.println(edgeText);
			
			return edgeTable;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
		
	}
	
	/**
	 * Rebuilds the edge table from the current edge text, dropping the edge
	 * from node1 to currentNode and adding an edge from node2 to currentNode.
	 */
	public static Table parseChange(File file, int currentNode, int node1, int node2, int weight) {
		try {
			// Opens and closes the file only so that a missing or unreadable file fails into the
			// catch and returns null.
			new FileReader(file).close();
			Gson gson = new GsonBuilder().create();
			LEdge[] es = gson.fromJson(edgeText, LEdge[].class);
			
			Table edgeTable = new Table();
			
			edgeTable.addColumn(Graph.DEFAULT_SOURCE_KEY, int.class);
			edgeTable.addColumn(Graph.DEFAULT_TARGET_KEY, int.class);
			edgeTable.addColumn("WEIGHT", int.class);
			
			int i = 0;
			edgeText ="[ ";
			for(LEdge e : es) {
				if(e==null) continue;
				
				// Every matching edge is dropped, duplicates included.
				if(e.n1==node1 && e.n2==currentNode) {
					System.out.println(e.n1 +" "+e.n2);
					continue;
				}
				
				edgeTable.addRow();
				edgeTable.set(i, Graph.DEFAULT_SOURCE_KEY, e.n1);
				edgeTable.set(i, Graph.DEFAULT_TARGET_KEY, e.n2);
				edgeTable.set(i, "WEIGHT", e.weight);
				i++;
				
				edgeText += "{n1:"+e.n1+", n2:"+e.n2+", weight:"+e.weight+"}"+",\n";
			}
			
			
			// The replacement edge is appended even when nothing matched the removal test.
			edgeTable.addRow();
			edgeTable.set(i, Graph.DEFAULT_SOURCE_KEY, node2);
			edgeTable.set(i, Graph.DEFAULT_TARGET_KEY, currentNode);
			edgeTable.set(i, "WEIGHT", weight);
			edgeText += "{n1:"+node2+", n2:"+currentNode+", weight:"+weight+"}"+",\n";
			edgeText +="]";
			System.out.println(edgeText);
			return edgeTable;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;		
	}
	
	/**
	 * Writes the current edge text to file; returns false if it could not be written.
	 */
	public static boolean parseSave(File file) {
		try {
			if(!file.exists()) file.createNewFile();
			// FileWriter truncates, so the file ends up holding exactly edgeText.
			try (FileWriter fileWriter = new FileWriter(file)) {
				fileWriter.write(edgeText);
			}
			return true;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
