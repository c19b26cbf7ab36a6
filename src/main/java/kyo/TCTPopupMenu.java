/*
 * Popup menu subclass that adds nothing to JPopupMenu's default construction.
 */
package kyo;

import javax.swing.JPopupMenu;

public class TCTPopupMenu extends JPopupMenu
{
  public TCTPopupMenu()
  {
    super();
  }
}
