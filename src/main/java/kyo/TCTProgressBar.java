package kyo;

import java.lang.reflect.Method;

import javax.swing.JProgressBar;

public class TCTProgressBar extends JProgressBar
{
  static Class progressBarClass;

  public TCTProgressBar()
  {
    super();
    setBorderPainted(true);
  }

  /**
   * setIndeterminate is called by reflection. Where it is missing or throws, the call silently
   * does nothing.
   */
  public void setIndeterminateOfSC(boolean arg)
  {
    try
    {
      Class c1 = progressBarClass == null ?
        (progressBarClass = classForName("javax.swing.JProgressBar")) : progressBarClass;
      Method m1 = c1.getMethod("setIndeterminate",new Class[]{Boolean.TYPE});
      m1.invoke(this,new Object[]{new Boolean(arg)});
    }
    catch(Exception ex) { return; }
    catch(Error err) { return; }
  }

  /**
   * Turns a missing class into NoClassDefFoundError, which setIndeterminateOfSC catches.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}
