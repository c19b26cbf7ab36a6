package kyo;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

public class TCTDragGestureListener implements DragGestureListener
{
  TCTmgr parent = null;

  public void setTCTmgr(TCTmgr arg)
  {
    parent = arg;
  }

  /**
   * Records the drag source and its selection at drag start, so the drop handler can detect a drop
   * onto itself.
   */
  public void dragGestureRecognized(DragGestureEvent ev0)
  {
    TCTDragInfo tctDragInfo = new TCTDragInfo();
    tctDragInfo.setSource(ev0.getComponent());
    parent.setTCTDragInfo(tctDragInfo);
  }
}
