/*
 * Label with an optional pinned preferred size and a fitText method. fitText picks the largest
 * font size from 11 down to 6 at which a text fits the label's inner width, then shows the text in
 * that font. The text constructor sizes the label to its computed preferred size.
 */
package kyo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JLabel;

public class TCTLabel extends JLabel
{
  static final Color LBLFG = Color.blue.darker();

  Dimension preferredSize = null;

  public TCTLabel()
  {
    super();
  }

  public TCTLabel(String text)
  {
    super(text);

    // Gives the label its preferred bounds before any layout has run.
    setSize(getPreferredSize());
  }

  /**
   * Steps the font down one point at a time from 11, never below 6, until the text fits the width
   * inside the insets.
   */
  public void fitText(String text)
  {
    Graphics g = this.getGraphics();
    Font f = getFont();
    Font f2 = null;
    int fontMaxSize = 11;
    int fontMinSize = 6;
    int strWidth;
    int lWidth;

    // Starts at 11 points whatever the current size, keeping the font's name and style.
    f2 = new Font(f.getName(),f.getStyle(),fontMaxSize);

    strWidth = getFontMetrics(f2).stringWidth(text);
    Insets ins = getInsets();
    // Measured from the current width, so a label not yet laid out has width 0, and nonempty text
    // ends at 6 points.
    lWidth = getWidth() - ins.left - ins.right;

   if(TCTmgr.debug.equals("1"))
   {
    System.out.println("JLabel: " + this.toString());
    System.out.println("Graphics: " + g);
    System.out.println("Font: " + f.toString());
    System.out.println("JLabel Insets left = " + ins.left + ", right = " + ins.right);
    System.out.println("Initial Width = " + strWidth + ", Font size = " + f2.getSize());
   }

    // Example: text 130 px wide at 11 points, in a 100 px inner width, shrinks one point at a time
    // until it fits. It stops at 6 even if the text is still too wide.
    while(strWidth > lWidth && f2.getSize() > fontMinSize)
    {
      f2 = new Font(f.getName(),f.getStyle(),f2.getSize()-1);
      strWidth = getFontMetrics(f2).stringWidth(text);

      if(TCTmgr.debug.equals("1"))
      {
        System.out.println("New Width = " + strWidth + ", Font size = " + f2.getSize());
      }
    }

    if(g != null)
    {
      g.dispose();
    }

    setFont(f2);
    setText(text);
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
