/*
 * Progress bar with a painted border whose indeterminate mode is switched through reflection, so
 * on a runtime without setIndeterminate the call does nothing.
 */
package kyo;

import java.lang.reflect.Method;

import javax.swing.JProgressBar;

public class TCTProgressBar extends JProgressBar
{
  public TCTProgressBar()
  {
    super();
    setBorderPainted(true);
  }

  public void setIndeterminateOfSC(boolean indeterminate)
  {
    try
    {
      Class c1 = JProgressBar.class;
      Method m1 = c1.getMethod("setIndeterminate",new Class[]{Boolean.TYPE});
      m1.invoke(this,new Object[]{new Boolean(indeterminate)});
    }
    catch(Exception ex) { return; }
    catch(Error err) { return; }
  }
}
