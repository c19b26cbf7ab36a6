/*
 * Panel whose preferred size is always 20 by 20, whatever it contains.
 */
package kyo;

import java.awt.Dimension;

import javax.swing.JPanel;

public class TCTPanel extends JPanel
{
  public Dimension getPreferredSize()
  {
    return new Dimension(20,20);
  }
}
