package kyo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts TCT Manager through TCTmgr.main in the tests' working directory (a scratch
 * folder, see pom.xml) and drives it through its own controls on the event thread.
 */
class Program {
	static final String[] FILES = { TCTmgr.INIFILE, TCTmgr.SINFILE, TCTmgr.SOUTFILE, TCTmgr.CUSFILE };

	/** A first start: none of the program's files in the working directory. */
	static TCTFrame start() throws Exception {
		for (String name : FILES) {
			new File(name).delete();
		}
		return launch();
	}

	/** Starts the program on whatever files the working directory holds, closing the last one. */
	static TCTFrame launch() throws Exception {
		final TCTFrame old = TCTmgr.tctF1;
		if (old != null) {
			SwingUtilities.invokeAndWait(() -> old.dispose());
		}
		TCTmgr.main(new String[0]);
		flush();
		return TCTmgr.tctF1;
	}

	static void flush() throws Exception {
		SwingUtilities.invokeAndWait(() -> { });
	}

	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Clicks the frame's button (or popup item) that carries this action command. */
	static void click(String command) throws Exception {
		AbstractButton b = find(TCTmgr.tctF1.getContentPane(), AbstractButton.class, command);
		if (b == null) {
			b = find(TCTmgr.tctF1.getTctPM1(), AbstractButton.class, command);
		}
		assertNotNull("no control for " + command, b);
		SwingUtilities.invokeLater(b::doClick);
		flush();
	}

	/** Waits until Execute is enabled again, then until the output is appended. */
	static void awaitIdle() throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!TCTmgr.tctF1.getTctBT3().isEnabled()) {
			if (System.currentTimeMillis() > end) {
				fail("the command did not finish");
			}
			Thread.sleep(20);
		}
		flush();
		flush();
	}

	/** Waits until the running command's process has been handed to TCTmgr, so Stop can end it. */
	static void awaitProcess() throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (TCTmgr.me.process == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
	}

	/** Runs a command in dir through Execute and waits for it. */
	static void execute(File dir, String cmd, String input) throws Exception {
		TCTFrame f = TCTmgr.tctF1;
		edt(() -> {
			f.getTctCB1().setSelectedItem(dir.getPath());
			f.getTctCB2().setSelectedItem(cmd);
			f.getTctTA1().setText(input);
		});
		click(TCTFrame.BTNEXECUTE);
		awaitIdle();
	}

	/** The modal dialog that is showing now, waited for. */
	static JDialog dialog() throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					return (JDialog) w;
				}
			}
			Thread.sleep(20);
		}
		fail("no dialog showed");
		return null;
	}

	/** Reads the message of the showing option pane and closes it with the button named. */
	static String answer(String button) throws Exception {
		JDialog d = dialog();
		JOptionPane pane = find(d, JOptionPane.class, null);
		String message = String.valueOf(pane.getMessage());
		AbstractButton b = find(d, AbstractButton.class, button);
		assertNotNull("no button " + button, b);
		edt(b::doClick);
		flush();
		return message;
	}

	/** Approves the showing file chooser with this file. */
	static void choose(File file) throws Exception {
		JFileChooser fc = find(dialog(), JFileChooser.class, null);
		edt(() -> {
			fc.setSelectedFile(file);
			fc.approveSelection();
		});
		flush();
	}

	/** The first component of this type below c; for buttons, the one with this text or command. */
	static <T> T find(Component c, Class<T> type, String name) {
		if (type.isInstance(c)) {
			if (name == null || !(c instanceof AbstractButton)
					|| name.equals(((AbstractButton) c).getActionCommand())
					|| name.equals(((AbstractButton) c).getText())) {
				return type.cast(c);
			}
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T t = find(child, type, name);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}
}
