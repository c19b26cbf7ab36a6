/*
 * Snapshot of a drag's source component, taken when setSource is called. For a text component it
 * also keeps the selection start and end; for any other component both stay -1.
 */
package kyo;

import java.awt.Component;

import javax.swing.text.JTextComponent;

public class TCTDragInfo
{
  private Component source = null;
  private int start = -1;
  private int end = -1;

  public Component getSource()
  {
    return source;
  }

  public void setSource(Component component)
  {
    source = component;
    recordSelectedInfo();
  }

  public int getEnd()
  {
    return end;
  }

  public int getStart()
  {
    return start;
  }

  private void recordSelectedInfo()
  {
    if(source instanceof JTextComponent)
    {
      start = ((JTextComponent)source).getSelectionStart();
      end = ((JTextComponent)source).getSelectionEnd();
    }
    return;
  }
}
