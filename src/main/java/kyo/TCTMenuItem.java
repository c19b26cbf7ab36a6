/*
 * Menu item subclass that adds nothing to JMenuItem's default construction.
 */
package kyo;

import javax.swing.JMenuItem;

// JMenuItem
public class TCTMenuItem extends JMenuItem
{
  public TCTMenuItem()
  {
    super();
  }
}
