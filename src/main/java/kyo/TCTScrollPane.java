/*
 * A scroll pane that always reports a 10 by 10 preferred size, whatever its contents.
 */
package kyo;

import java.awt.Dimension;

import javax.swing.JScrollPane;

public class TCTScrollPane extends JScrollPane {
	// fixed small preferred size
	public Dimension getPreferredSize() {
		return new Dimension(10,10);
	}
}
