package prefuse.action.layout;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;

import prefuse.data.tuple.TupleSet;
import prefuse.visual.VisualItem;

/**
 * Layout that arranges nodes into a simple circle.
 *
 */
public class CircleLayout extends Layout {

    private double m_radius;

    /**
     * The radius stays 0, so run sizes the circle from the layout bounds.
     */
    public CircleLayout(String group) {
        super(group);
    }

    /**
     * Create a new CircleLayout.
     * @param group the data group to process
     * @param radius the circle radius
     */
    public CircleLayout(String group, double radius) {
        super(group);
        m_radius = radius;
    }

    /**
     * Returns the radius of the circle layout.
     */
    public double getRadius() {
        return m_radius;
    }

    /**
     * Sets the radius of the circular layout.
     * @param r the radius value to use
     */
    public void setRadius(double r) {
        m_radius = r;
    }

    /**
     * @see prefuse.action.Action#run(double)
     */
    @Override
    public void run(double frac) {
        TupleSet ts = m_vis.getGroup(m_group);
        int count = ts.getTupleCount();

        Rectangle2D bounds = getLayoutBounds();
        double h = bounds.getHeight();
        double w = bounds.getWidth();
        double x = bounds.getCenterX();
        double y = bounds.getCenterY();
        double r = m_radius;
        
        // set radius if needed
        if ( r <= 0 ) {
            // A non-positive radius means automatic: 45% of the shorter side, so 400x300 bounds
            // give 135.
            r = (h < w ? h : w) * 0.45;
        }
        
        // process items
        Iterator iter = ts.tuples();
        for ( int i=0; iter.hasNext(); i++ ) {
            VisualItem item = (VisualItem)iter.next();

            // compute position of current element
            double theta = 2 * Math.PI / count * i;
            double cx = x + r * Math.cos(theta);
            double cy = y + r * Math.sin(theta);
            
            // set position of the element
            setX(item, null, cx);
            setY(item, null, cy);
        }
    }

} // end of class CircleLayout
