/*
 * Checks LEdge against a JSON array of five entries, one of them null. Parse must return the edges
 * in file order with the null skipped, or null for an empty file. ParseChange and parseSave are
 * called after parsing the same file, and the saved file must parse back to the changed edges.
 */
package linv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import prefuse.data.Table;

public class LEdgeTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File edgeFile(String json) throws Exception {
		File f = tmp.newFile();
		Files.write(f.toPath(), json.getBytes("UTF-8"));
		return f;
	}

	private File edges() throws Exception {
		return edgeFile("[{\"n1\":0,\"n2\":2,\"weight\":5}, null, {\"n1\":1,\"n2\":2,\"weight\":3},"
				+ " {\"n1\":0,\"n2\":2,\"weight\":7}, {\"n1\":2,\"n2\":0,\"weight\":4}]");
	}

	private static void assertRows(Table t, int[][] rows) {
		assertEquals(rows.length, t.getRowCount());
		for(int i = 0; i < rows.length; i++) {
			assertEquals(rows[i][0], t.getInt(i, "source"));
			assertEquals(rows[i][1], t.getInt(i, "target"));
			assertEquals(rows[i][2], t.getInt(i, "WEIGHT"));
		}
	}

	@Test
	public void parseLoadsEdgesInFileOrderAndFailsOnEmptyFile() throws Exception {
		assertRows(LEdge.parse(edges()), new int[][] {{0, 2, 5}, {1, 2, 3}, {0, 2, 7}, {2, 0, 4}});
		assertNull(LEdge.parse(edgeFile("")));
	}

	@Test
	public void parseChangeRelinksCurrentNodeAndFailsOnMissingFile() throws Exception {
		File f = edges();
		LEdge.parse(f);
		// With current node 2, node1 0 and node2 1, both 0->2 edges are removed, 2->0 stays, and
		// 1->2 with weight 9 is appended.
		assertRows(LEdge.parseChange(f, 2, 0, 1, 9), new int[][] {{1, 2, 3}, {2, 0, 4}, {1, 2, 9}});
		assertNull(LEdge.parseChange(new File(tmp.getRoot(), "missing.json"), 2, 0, 1, 9));
	}

	@Test
	public void parseSaveWritesCurrentEdgesBack() throws Exception {
		File f = edges();
		LEdge.parse(f);
		LEdge.parseChange(f, 0, 2, 1, 6);
		File out = new File(tmp.getRoot(), "saved.json");
		LEdge.parseSave(out);
		// With current node 0 and node1 2, only the edge 2->0 is affected, so it becomes 1->0 with
		// weight 6 at the end.
		assertRows(LEdge.parse(out), new int[][] {{0, 2, 5}, {1, 2, 3}, {0, 2, 7}, {1, 0, 6}});
	}
}
