/*
 * On each recognized drag gesture, records the source component and its text selection in a new
 * TCTDragInfo and stores it in the TCTmgr, which setTCTmgr must supply first.
 */
package kyo;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

public class TCTDragGestureListener implements DragGestureListener
{
  TCTmgr parent = null;

  public void setTCTmgr(TCTmgr mgr)
  {
    parent = mgr;
  }

  public void dragGestureRecognized(DragGestureEvent e)
  {
    TCTDragInfo tctDragInfo = new TCTDragInfo();
    tctDragInfo.setSource(e.getComponent());
    parent.setTCTDragInfo(tctDragInfo);
  }
}
