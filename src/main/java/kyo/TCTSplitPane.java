/*
 * A split pane that adds nothing to JSplitPane.
 */
package kyo;

import javax.swing.JSplitPane;

public class TCTSplitPane extends JSplitPane {
}
