/*
 * A text area whose custom accessible context reacts to document inserts and removals by writing
 * line and character counts to an optional label on the event thread. The label updates only after
 * setLblLinesChars supplies it. setupDnD enables dragging and attaches a drop target with a
 * kyo.TCTDropTargetAdapter linked to the given manager. It does all of this through reflection and
 * returns quietly if any step fails.
 */
package kyo;

import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;

public class TCTTextArea extends JTextArea {
    Object dropTarget = null;
    TCTLabel lblLinesChars=null;

    public TCTTextArea() {
	// Created here so its document callbacks, which drive the count label, run from the first
	// edit.
	this.accessibleContext = new TCTAccessibleJTextArea(this);
    }

    public void setupDnD(TCTmgr parent) {
	try {
	    // setDragEnabled is called through reflection, so where the method is absent setup returns
	    // before any drop target is made.
	    getClass().getMethod("setDragEnabled", new Class[]{ boolean.class }).invoke(this, new Object[]{ new Boolean(true) });
	} catch (Exception e) {
	    return;
	} catch (Error e) {
	    return;
	}

	try {
	    // Adapter and drop target classes are loaded by name; a failure at any of these steps
	    // returns without finishing setup.
	    Object adapter = Class.forName("kyo.TCTDropTargetAdapter").newInstance();
	    Class dropListenerClass = Class.forName("java.awt.dnd.DropTargetListener");
	    dropTarget = Class.forName("java.awt.dnd.DropTarget").getDeclaredConstructor(new Class[]{ Component.class, dropListenerClass }).newInstance(new Object[]{ this, adapter });
	    Class tctMgrClass = TCTmgr.class;
	    adapter.getClass().getMethod("setTCTmgr", new Class[]{ tctMgrClass }).invoke(adapter, new Object[]{ parent });
	} catch (Exception e) {
	    return;
	} catch (Error e) {
	    /* Do nothing for dnd setup exception */
	    return;
	}
    }

    /**
     * Returns the <code>AccessibleContext</code>
     * associated with this <code>TCTTextArea</code>.
     *
     * @return the <code>AccessibleContext</code> associated
     *  with this <code>TCTTextArea</code>
     */
    public AccessibleContext getAccessibleContext() {
	// Rebuilds the custom context if it is null, so callers get this class's context rather than
	// the plain one.
	if (accessibleContext == null) {
	    accessibleContext = new TCTAccessibleJTextArea(this);
	}
	return accessibleContext;
    }

    public void setLblLinesChars(TCTLabel lblLc){
	lblLinesChars=lblLc;
    }

    protected static class TCTAccessibleJTextArea extends AccessibleJTextArea {
	private final TCTTextArea textArea;

        protected TCTAccessibleJTextArea(TCTTextArea outer){
            // The qualified super call ties the inner AccessibleJTextArea to this text area.
            outer.super();
            this.textArea=outer;
        }

	public void insertUpdate(DocumentEvent e) {
	    super.insertUpdate(e);
	    // Deferred to the event thread, so the count is read after this notification returns.
	    SwingUtilities.invokeLater(new Runnable(){
		    public void run(){
			displayLinesChars();
		    }
		});
	}

	public void removeUpdate(DocumentEvent e) {
	    super.removeUpdate(e);
	    SwingUtilities.invokeLater(new Runnable(){
		    public void run(){
			displayLinesChars();
		    }
		});
	}

	// shows line and char counts right-aligned in fixed-width fields
	final void displayLinesChars(){
	    if(this.textArea.lblLinesChars != null) {
		// Padding with ten spaces and keeping the last 6 (lines) or 7 (chars) characters
		// right-aligns each count; for example, 42 lines becomes "    42". A count with more
		// digits than its field keeps only its last digits.
		String lines="          " + this.textArea.getLineCount();
		String chars="          " + textArea.getText().length();
		String linesChars= "Lines: "+lines.substring(lines.length()-6,lines.length())
                    + " Chars: " + chars.substring(chars.length()-7,chars.length());
		this.textArea.lblLinesChars.setText(linesChars);
	    }
	}
    }

}
