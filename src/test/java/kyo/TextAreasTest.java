/*
 * Checks the text-area buttons, the popup menu and drag and drop on a freshly started frame.
 * Program.click presses a button or popup item found by action command in the content pane or in
 * the popup menu TctPM1. popup sends a right-button press so the menu opens on a given component.
 * drop calls that component's DropTarget directly with an event whose transferable the test
 * supplies. clipboard reads the system clipboard as a string.
 */
package kyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

/** Jobs 8, 9, 11, 13 and 14: Clear, Exchange, Copy All, the popup menu, drag and drop. */
public class TextAreasTest {
	TCTFrame f;

	@Before
	public void start() throws Exception {
		f = Program.start();
	}

	/**
	 * getData throws if the clipboard holds no string, which fails the test.
	 */
	static String clipboard() throws Exception {
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	@Test
	public void clearEmptiesItsAreaAndClear2ResetsSaved() throws Exception {
		Program.edt(() -> {
			f.getTctTA1().setText("in");
			f.getTctTA2().setText("out");
			f.getTctL5().setText("Saved: x");
		});
		// Clear empties only the input area; Clear2 also resets the Saved label to its blank form.
		Program.click(TCTFrame.BTNCLEAR);
		assertEquals("", f.getTctTA1().getText());
		assertEquals("out", f.getTctTA2().getText());
		assertEquals("Saved: x", f.getTctL5().getText());

		Program.click(TCTFrame.BTNCLEAR2);
		assertEquals("", f.getTctTA2().getText());
		assertEquals("Saved:     ", f.getTctL5().getText());
	}

	@Test
	public void exchangeSwapsTextsCaretsAndLabels() throws Exception {
		Program.edt(() -> {
			f.getTctTA1().setText("input text");
			f.getTctTA1().setCaretPosition(8);
			f.getTctTA2().setText("out\nput");
			f.getTctTA2().setCaretPosition(2);
			f.getTctL5().setText("Saved: x");
		});
		Program.flush();
		Program.click(TCTFrame.BTNEXCHANGE);
		assertEquals("out\nput", f.getTctTA1().getText());
		assertEquals("input text", f.getTctTA2().getText());
		// Each caret moves with its text: offset 2 goes to the input area and offset 8 to the
		// output area.
		assertEquals(2, f.getTctTA1().getCaretPosition());
		assertEquals(8, f.getTctTA2().getCaretPosition());
		// 'out\nput' has one newline, so 2 lines, and 7 characters; 'input text' has no newline,
		// so 1 line, and 10 characters.
		assertEquals("Lines:      2 Chars:       7", f.getTctL8().getText());
		assertEquals("Lines:      1 Chars:      10", f.getTctL9().getText());
		assertEquals("Saved:     ", f.getTctL5().getText());
	}

	@Test
	public void copyAllPutsTheOutputOnTheClipboard() throws Exception {
		Program.edt(() -> f.getTctTA2().setText("all of it\n"));
		Program.click(TCTFrame.BTNCOPYALL);
		assertEquals("all of it\n", clipboard());
	}

	/** A right-button press, the popup trigger, on c. */
	static void popup(JTextComponent c) throws Exception {
		// The true argument marks the press as the popup trigger, at 5, 5 with a click count of 1.
		Program.edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
				InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
	}

	@Test
	public void thePopupActsOnTheComponentThatOpenedIt() throws Exception {
		// The directory combo's editor is a text component too, and the popup must act on it as
		// well as on the areas.
		JTextComponent editor = (JTextComponent) f.getTctCB1().getEditor().getEditorComponent();
		Program.edt(() -> {
			f.getTctTA3().setText("hello world");
			f.getTctTA3().select(0, 5);
			f.getTctTA2().setText("copied");
			f.getTctTA2().selectAll();
		});
		popup(f.getTctTA3());
		// Cut acts on TctTA3, the component that opened the popup, even though TctTA2 also holds a
		// selection.
		Program.click(TCTFrame.MENUCUT);
		assertEquals(" world", f.getTctTA3().getText());
		assertEquals("hello", clipboard());

		popup(editor);
		// Paste goes into the combo editor and leaves TctTA2's text in place.
		Program.click(TCTFrame.MENUPASTE);
		assertEquals("hello", editor.getText());
		assertEquals("copied", f.getTctTA2().getText());

		popup(f.getTctTA2());
		Program.click(TCTFrame.MENUCOPY);
		assertEquals("copied", clipboard());
		assertEquals("copied", f.getTctTA2().getText());
	}

	/** Drops t on c at the place of index, through the DropTarget that setupDnD installed. */
	static boolean drop(JTextComponent c, int index, int action, Transferable t) throws Exception {
		// read records whether the target asked for the transferable, which a refused drop does
		// not do.
		boolean[] read = { false };
		Program.edt(() -> {
			try {
				DropTarget dt = c.getDropTarget();
				// modelToView gives the screen place of the index, so the event points at that
				// offset.
				Point at = c.modelToView(index).getLocation();
				// The event reports a local transfer, as a drag inside the program would, and
				// getTransferable records that it was called.
				dt.drop(new DropTargetDropEvent(dt.getDropTargetContext(), at, action, DnDConstants.ACTION_COPY_OR_MOVE) {
					public Transferable getTransferable() {
						read[0] = true;
						return t;
					}

					public boolean isLocalTransfer() {
						return true;
					}
				});
			} catch (Exception e) {
				// invokeAndWait takes a Runnable, so checked exceptions are rethrown unchecked.
				throw new RuntimeException(e);
			}
		});
		return read[0];
	}

	@Test
	public void aDroppedStringGoesToTheCaretAndFilesGiveTheirPaths() throws Exception {
		TCTTextArea ta = f.getTctTA1();
		Program.edt(() -> {
			ta.setText("abcdef");
			ta.setCaretPosition(3);
		});
		// The drop point is index 0, yet XY is inserted at the caret, 3, giving abcXYdef.
		drop(ta, 0, DnDConstants.ACTION_COPY, new StringSelection("XY"));
		assertEquals("abcXYdef", ta.getText());

		JTextComponent editor = (JTextComponent) f.getTctCB2().getEditor().getEditorComponent();
		List<File> files = Arrays.asList(new File("/tmp/a b"), new File("/tmp/c"));
		drop(editor, 0, DnDConstants.ACTION_COPY, new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.javaFileListFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.javaFileListFlavor.equals(flavor);
			}

			public Object getTransferData(DataFlavor flavor) {
				return files;
			}
		});
		// Each file path is followed by a space, and the path that contains a space is not quoted.
		assertEquals("/tmp/a b /tmp/c ", editor.getText());
	}

	@Test
	public void aMoveOntoTheSourcesOwnSelectionIsRefused() throws Exception {
		TCTTextArea ta = f.getTctTA2();
		Program.edt(() -> {
			ta.setText("abcdef");
			ta.select(1, 4);
			// The drag info names ta as its source, so the drops below are moves within the same
			// area.
			TCTDragInfo info = new TCTDragInfo();
			info.setSource(ta);
			TCTmgr.me.setTCTDragInfo(info);
		});
		// Index 2 lies inside the selection 1 to 4, so the drop is refused before the transferable
		// is read and the text stays as it was.
		assertFalse(drop(ta, 2, DnDConstants.ACTION_MOVE, new StringSelection("bcd")));
		assertEquals("abcdef", ta.getText());

		Program.edt(() -> ta.setCaretPosition(6));
		// Index 6 lies past the selection, so the text goes in at 6, and the selected source text
		// is still there afterwards.
		drop(ta, 6, DnDConstants.ACTION_MOVE, new StringSelection("bcd"));
		assertEquals("abcdefbcd", ta.getText());
	}
}
