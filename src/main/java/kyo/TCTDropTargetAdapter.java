/*
 * Drop listener for text components that accepts dropped strings and file lists and inserts them
 * at the caret. While a drag is over the component, it moves a visible caret under the pointer, so
 * the caret position at drop time decides where text goes. drop reads the TCTDragInfo that
 * TCTDragGestureListener left in the shared TCTmgr and clears it. It refuses a move that would
 * land inside the dragged selection of the same component. Files are inserted as absolute paths,
 * each followed by a space.
 */
package kyo;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public class TCTDropTargetAdapter extends DropTargetAdapter
{
  private TCTmgr parent = null;

  public void setTCTmgr(TCTmgr mgr)
  {
    parent = mgr;
  }

  public void dragEnter(DropTargetDragEvent e)
  {
    // Copy is accepted on entry whatever the data flavor; unsupported data is rejected only at
    // drop.
    e.acceptDrag(DnDConstants.ACTION_COPY);
  }

  public void dragOver(DropTargetDragEvent e)
  {
    if(e.getDropTargetContext().getComponent() instanceof JTextComponent)
    {
      JTextComponent tc = (JTextComponent) e.getDropTargetContext().getComponent();
      // The caret follows the pointer, and the insert below uses the caret position, so this step
      // places the dropped text.
      tc.setCaretPosition(tc.viewToModel(e.getLocation()));
      tc.getCaret().setVisible(true);
    }
  }

  public void dragExit(DropTargetEvent e)
  {
    if(e.getDropTargetContext().getComponent() instanceof JTextComponent)
    {
      ((JTextComponent)e.getDropTargetContext().getComponent()).getCaret().setVisible(false);
    }
  }

  public void drop(DropTargetDropEvent e)
  {
    // Requires setTCTmgr to have been called; the info is null when the drag began outside a
    // registered gesture listener.
    TCTDragInfo tctDragInfo = parent.getTCTDragInfo();
    Component source = null;

    if(tctDragInfo != null)
    {
      source = tctDragInfo.getSource();
    }

    // Cleared before any checks, so this drag's source can't affect a later drop from elsewhere.
    parent.setTCTDragInfo(null);

    Component target = e.getDropTargetContext().getComponent();
    target.requestFocus();

    /*** Drag && Drop （現在位置へ移動）***/
    if(target instanceof JTextComponent)
    {
      Point position = e.getLocation();
      int dropIndex = ((JTextComponent)target).viewToModel(position);

      // tctDragInfo is non-null here, because source only equals target when it came from the drag
      // info. Both bounds are inclusive: with selection 5..9, a move dropped at 5, 7 or 9 is
      // refused, since the text would land back on itself.
      if((source == target) &&
         (e.getDropAction() == DnDConstants.ACTION_MOVE) &&
         (tctDragInfo.getStart() <= dropIndex) &&
         (dropIndex <= tctDragInfo.getEnd()))
      {
        e.getDropTargetContext().dropComplete(false);
        return;
      }
    }

    try
    {
      Transferable transferable = e.getTransferable();

      if(transferable.isDataFlavorSupported(DataFlavor.stringFlavor))
      { /*** ドロップされたのが文字列のとき ***/
        // A local transfer keeps the action the user chose; a transfer from another application is
        // accepted as copy or move.
        if(e.isLocalTransfer() == true)
        {
          e.acceptDrop(e.getDropAction());
        }
        else
        {
          e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
        }
        String s = (String) transferable.getTransferData(DataFlavor.stringFlavor);

    /* 文字列を doc に挿入する */
        if(target instanceof JTextComponent)
        {
          Document doc = ((JTextComponent)target).getDocument();

          if(doc != null)
          {
            try
            {
              // Inserts at the caret rather than at dropIndex; dragOver has already moved the
              // caret under the pointer.
              doc.insertString(((JTextComponent)target).getCaretPosition(),
                               s,null);
            }
            catch(javax.swing.text.BadLocationException ex)
            {
              // The rethrown exception is unchecked and not caught below, so it leaves drop().
              throw new IllegalArgumentException(ex.getMessage());
            }
          }
        }

        e.getDropTargetContext().dropComplete(true);
      }
      else if(transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
      { /*** ドロップされたのがファイルのとき ***/
        e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
        List list = (List)transferable.getTransferData(DataFlavor.javaFileListFlavor);
        Iterator iterator = list.iterator();
        while(iterator.hasNext())
        {
          File file = (File)iterator.next();
          // File Pathnameにスペースなどの特殊文字が含まれる場合は，これってよくないのか?

          /*** 文字列を doc に挿入する ***/
          if(target instanceof JTextComponent)
          {
            Document doc = ((JTextComponent)target).getDocument();

            if(doc != null)
            {
              try
              {
                // A space follows each path to separate consecutive entries.
                doc.insertString(((JTextComponent)target).getCaretPosition(),
                                 file.getAbsolutePath() + " ",null);
              }
              catch(javax.swing.text.BadLocationException ex)
              {
                throw new IllegalArgumentException(ex.getMessage());
              }
            }
          }
        }
        e.getDropTargetContext().dropComplete(true);
      }
      else
      {
        // Neither a string nor a file list, so the drop is refused.
        e.rejectDrop();
      }
    }
    catch(IOException ex)
    {
      // Data that can't be read after the drop was accepted is reported, and the drop is rejected.
      ex.printStackTrace();
      e.rejectDrop();
    }
    catch(UnsupportedFlavorException ex)
    {
      ex.printStackTrace();
      e.rejectDrop();
    }
  }
}
