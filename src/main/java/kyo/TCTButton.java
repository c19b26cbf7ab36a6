/*
 * Swing button with narrow left and right margins whose preferred size can be pinned: a size
 * passed to setPreferredSize replaces the computed one, and null brings the computed one back.
 */
package kyo;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class TCTButton extends JButton
{
  Dimension preferredSize = null;

  public TCTButton()
  {
    super();
    setMargin(new Insets(0,2,0,2));
  }

  public TCTButton(String text, ActionListener listener)
  {
    super(text);
    // The action command equals the label text, so one shared listener can tell buttons apart by
    // their text.
    setActionCommand(text);
    addActionListener(listener);
    setMargin(new Insets(0,2,0,2));
  }

  public Dimension getPreferredSize()
  {
    if(preferredSize == null)
    {
      return super.getPreferredSize();
    }
    else
    {
      return preferredSize;
    }
  }

  public void setPreferredSize(Dimension size)
  {
    preferredSize = size;
  }
}
