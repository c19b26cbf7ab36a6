/*
 * Check box subclass that adds nothing to JCheckBox's default construction.
 */
package kyo;

import javax.swing.JCheckBox;

public class TCTCheckBox extends JCheckBox
{
  public TCTCheckBox()
  {
    super();
  }
}
