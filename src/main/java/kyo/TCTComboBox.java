/*
 * Editable combo box with a fixed 129x20 size and a 12-point Dialog font, whose text editor can
 * become a drag source and a drop target. setupDnD first turns on text dragging in the editor
 * through reflection, then builds a TCTDropTargetAdapter and a DropTarget bound to the editor and
 * gives the adapter the TCTmgr. If either step throws, setup stops without reporting.
 */
package kyo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

public class TCTComboBox extends JComboBox
{
  /**
   * Holds the DropTarget built in setupDnD; it stays null if setup failed or never ran.
   */
  Object dropTarget = null;

  public TCTComboBox()
  {
    super();
    setEditable(true);

    setMinimumSize(new Dimension(129,20));
    setPreferredSize(new Dimension(129,20));
    setFont(new Font("Dialog",Font.PLAIN,12));
  }

 /***********************************************
  *  DropTarget and Drag関連メソッド
  ***********************************************/
  public void setupDnD(TCTmgr parent)
  {
    // Drag関連
    try
    {
      // setDragEnabledに対応しているかを調べる
      Class c1 = JTextComponent.class;
      // Found by reflection, so a runtime without this method lands in the catch, and the drop
      // target setup below is skipped too.
      Method m1 = c1.getMethod("setDragEnabled",new Class[]{Boolean.TYPE});
      m1.invoke((JTextComponent)getEditor().getEditorComponent(),new Object[]{new Boolean(true)});
    }
    catch(Exception ex) { return; }
    catch(Error err) { return; }

    // DnD関連
    try
    {
      Class c1 = Class.forName("kyo.TCTDropTargetAdapter");
      Object o1 = c1.newInstance();
      Class c2 = Class.forName("java.awt.dnd.DropTargetListener");
      Class c3 = Class.forName("java.awt.dnd.DropTarget");
      Class cc1 = Component.class;
      Constructor ct1 = c3.getDeclaredConstructor(new Class[]{cc1,c2});
      // The editor component is cast to JTextComponent, and the new DropTarget sends its drag and
      // drop events to the adapter.
      dropTarget = ct1.newInstance(new Object[]{(JTextComponent)getEditor().getEditorComponent(),o1});
      Class c4 = TCTmgr.class;
      Class[] cArg =  { c4 };
      // The adapter needs the manager so its drop() can read and clear the drag info that
      // TCTDragGestureListener stores there.
      Method m1 = c1.getMethod("setTCTmgr",cArg);
      m1.invoke(o1,new Object[]{parent});
    }
    catch(Exception ex) { return; }
    catch(Error err) { return; }
  }
}
