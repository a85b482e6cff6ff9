/*
 * Checks CircleLayout positions in a 400 by 300 box centred at (200, 150), for four nodes with the
 * default radius and for two nodes with radius 50.
 */
package prefuse.action.layout;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Rectangle2D;

import org.junit.Test;

import prefuse.Visualization;
import prefuse.data.Graph;
import prefuse.visual.VisualItem;

public class CircleLayoutTest {

    /**
     * Builds n unlinked nodes, registers the layout on a fresh visualization and runs it once, so
     * the returned items already hold positions.
     */
    private static VisualItem[] layOut(CircleLayout layout, int n) {
        Graph g = new Graph();
        Visualization vis = new Visualization();
        VisualItem[] items = new VisualItem[n];
        for ( int i=0; i<n; i++ ) g.addNode();
        vis.addGraph("graph", g);
        for ( int i=0; i<n; i++ ) items[i] = vis.getVisualItem("graph.nodes", g.getNode(i));
        layout.setLayoutBounds(new Rectangle2D.Double(0, 0, 400, 300));
        vis.putAction("layout", layout);
        layout.run(1.0);
        return items;
    }

    @Test
    public void placesItemsAtEqualAnglesAroundTheCentre() {
        // no radius: 45% of the shorter side, 135
        VisualItem[] items = layOut(new CircleLayout("graph.nodes"), 4);
        // Steps of 90 degrees from the right, with y growing downward: 200+135, 150+135, 200-135,
        // 150-135.
        double[][] expected = {{335, 150}, {200, 285}, {65, 150}, {200, 15}};
        for ( int i=0; i<4; i++ ) {
            assertEquals(expected[i][0], items[i].getX(), 1e-9);
            assertEquals(expected[i][1], items[i].getY(), 1e-9);
        }
        // Two nodes sit 180 degrees apart, at 200+50 and 200-50.
        items = layOut(new CircleLayout("graph.nodes", 50), 2);
        assertEquals(250, items[0].getX(), 1e-9);
        assertEquals(150, items[1].getX(), 1e-9);
    }
}
