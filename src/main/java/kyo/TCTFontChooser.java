/*
 * Dialog for picking a font family, style and size that returns a Font, or null on Cancel.
 * showTCTFontChooser preloads the combos from a given font, shows the dialog, and waits until
 * actionPerformed hides it and clears isShown; pressedOK records which button ended it. Family
 * names come from GraphicsEnvironment through reflection, with the Toolkit font list as fallback.
 * The size combo is editable, and its value is clamped to 4..72.
 */
package kyo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

class TCTFontChooser extends JDialog implements ActionListener
{
  /**
   * Fallback family list, used only if the GraphicsEnvironment lookup throws.
   */
  static final String [] INIFONTNAME =
    Toolkit.getDefaultToolkit().getFontList();
  /**
   * Order matters: the index equals bold 1 plus italic 2, the same values as Font.BOLD and
   * Font.ITALIC.
   */
  static final String [] INIFONTSTYLE =
    {"Plain","Bold","Italic","Bold Italic"};
  static final String [] INIFONTSIZE =
    {"6","8","10","11","12","14","16","18","20","24","28","36","48","72"};
  static final int FONTMINSIZE = 4;
  static final int FONTMAXSIZE = 72;

  /**
   * Volatile because the polling thread reads it while the event thread clears it.
   */
  volatile boolean isShown;
  boolean pressedOK;

  JComboBox jcb1;
  JComboBox jcb2;
  JComboBox jcb3;
  JButton jbt1;
  JButton jbt2;

  public TCTFontChooser()
  {
    this("Font Chooser",null,true);
  }

  public TCTFontChooser(String title,JFrame owner,boolean modal)
  {
    super(owner,modal);

    // Common Properties
    setTitle(title);
    // Four rows of label and control pairs; the last row holds OK and Cancel.
    getContentPane().setLayout(new GridLayout(4,2,10,5));
    setSize(360,140);
    setResizable(false);
    // Closing the window does nothing, so only the two buttons can end the wait loop.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

    Dimension D1 = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension D2 = getSize();
    // Centred on the screen using the fixed 360x140 size.
    setLocation((D1.width-D2.width)/2,(D1.height-D2.height)/2);

    // JLabel jl1
    JLabel jl1 = new JLabel(" Font name:");
    getContentPane().add(jl1);

    // JComboBox jcb1
    //   get info for the fontlist in this system
    try
    {
      Class c1 = Class.forName("java.awt.GraphicsEnvironment");

      Method m1 = c1.getMethod("getLocalGraphicsEnvironment",(Class [])null);
      Object o1 = m1.invoke(null,(Object [])null);
      Method m2 = c1.getMethod("getAvailableFontFamilyNames",(Class [])null);
      String[] ss1 = (String[])m2.invoke(o1,(Object [])null);

      jcb1 = new JComboBox(ss1);
    }
    catch(Exception ex)
    {
      jcb1 = new JComboBox(INIFONTNAME);
    }

    // If this family isn't listed, the combo keeps its previous selection.
    jcb1.setSelectedItem("Monospaced");
    getContentPane().add(jcb1);

    // JLabel jl2
    JLabel jl2 = new JLabel(" Font style:");
    getContentPane().add(jl2);

    jcb2 = new JComboBox(INIFONTSTYLE);
    getContentPane().add(jcb2);

    // JLabel jl3
    JLabel jl3 = new JLabel(" Font size:");
    getContentPane().add(jl3);

    // JComboBox jcb3 (editable)
    jcb3 = new JComboBox(INIFONTSIZE);
    jcb3.setSelectedItem("12");
    getContentPane().add(jcb3);
    jcb3.setEditable(true);

    jbt1 = new JButton("OK");
    getContentPane().add(jbt1);
    jbt1.addActionListener(this);
    jbt2 = new JButton("Cancel");
    getContentPane().add(jbt2);
    jbt2.addActionListener(this);

    validate();
  }

  public void setSelectedFont(Font font)
  {
    // Font name
    String fName = font.getName();
    jcb1.setSelectedItem(fName);
    // Font Style
    int font_b1 = (font.isBold()) ? 1 : 0;
    int font_b2 = (font.isItalic()) ? 2 : 0;
    // Example: a bold italic font gives 1 + 2 = index 3, "Bold Italic".
    jcb2.setSelectedIndex(font_b1 + font_b2);
    // Font Size
    int fSize = font.getSize();
    // A size missing from the list still shows, because the size combo is editable.
    jcb3.setSelectedItem(Integer.toString(fSize));
  }

  /**
   * Blocks the caller, polling every 100 ms until OK or Cancel hides the dialog. Returns null on
   * Cancel. On the event dispatch thread the dialog is shown modal, as polling there would stop
   * the buttons' events.
   */
  public Font showTCTFontChooser(Font font)
  {
    isShown = true;
    pressedOK = false;
    setSelectedFont(font);
    boolean modal = isModal();
    // On the event thread, modal is forced so setVisible blocks there and the loop below finds
    // isShown already false. The original flag is restored afterwards.
    setModal(modal || SwingUtilities.isEventDispatchThread());
    this.setVisible(true);
    setModal(modal);

    // Off the event thread, a non-modal setVisible returns at once, so this loop waits for a
    // button.
    while(isShown)
    {
      try
      {
        Thread.sleep(100);
      }
      catch(Exception ex)
      {
        System.err.println("Interrupted in showTCTFontChooser().");
      }
    }

    if(pressedOK)
    {
      // Font name
      String fName = (String)jcb1.getSelectedItem();
      // Font Style
      int font_b1 = (jcb2.getSelectedIndex()%2 == 1) ? 1 : 0;
      // This reverses the index mapping: index 3 gives 1 + 2 (bold italic), index 2 gives italic
      // only.
      int font_b2 = (jcb2.getSelectedIndex() >= 2) ? 2 : 0;
      int fStyle = font_b1 + font_b2;
      // Font Size（エラー処理を含む）
      int fSize = 12;
      try
      {
        // Text that doesn't parse leaves the default of 12.
        fSize = Integer.parseInt((String)jcb3.getSelectedItem());
      }
      catch(Exception ex)
      { }

      // Example: 100 becomes 72, and 2 becomes 4.
      fSize = Math.min(Math.max(fSize,FONTMINSIZE),FONTMAXSIZE);

      // return
      return new Font(fName,fStyle,fSize);
    }
    else
    {
      // return
      return null;
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    if(e.getSource() == jbt1)
    {
      btnOK();
    }
    else
    {
      btnCancel();
    }

    this.setVisible(false);
    // Cleared after hiding, so the waiting loop returns with pressedOK already set.
    isShown = false;
  }

  private void btnOK()
  {
    pressedOK = true;
  }

  private void btnCancel()
  {
    pressedOK = false;
  }
}
