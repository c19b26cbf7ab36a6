/*
 * Drives the program's modal dialogs through the Program helpers. A click opens a file chooser,
 * option pane or font chooser, and Program.choose, answer or dialog finds the showing dialog and
 * closes it. Each test starts from a fresh frame with none of the program's files present, and
 * works on files in a temporary folder. The checks then read the frame's combos, text areas, fonts
 * and the Saved label.
 */
package kyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.Insets;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Jobs 6, 7, 10 and 12: Browse, Load, Save As and Font, each through its modal dialog. */
public class DialogsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	TCTFrame f;

	@Before
	public void start() throws Exception {
		f = Program.start();
	}

	@Test
	public void browsePutsTheChosenPathInItsOwnCombo() throws Exception {
		File dir = tmp.newFolder("work");
		File cmd = tmp.newFile("run.sh");

		Program.click(TCTFrame.BTNBROWSEDIR);
		Program.choose(dir);
		assertEquals(dir.getPath(), f.getTctCB1().getSelectedItem());

		Program.click(TCTFrame.BTNBROWSECMD);
		Program.choose(cmd);
		assertEquals(cmd.getPath(), f.getTctCB2().getSelectedItem());
		// Choosing a command leaves the directory combo unchanged, so each Browse button writes
		// only to its own combo.
		assertEquals(dir.getPath(), f.getTctCB1().getSelectedItem());
	}

	@Test
	public void loadReadsJapaneseTextWithAutoCharEncodingOnly() throws Exception {
		File sjis = tmp.newFile("sjis.txt");
		// The bytes are Shift_JIS with no final newline; the loaded text gains one, and the caret
		// returns to offset 0.
		Files.write(sjis.toPath(), "日本語のテキスト\nline2".getBytes(Charset.forName("Shift_JIS")));

		Program.click(TCTFrame.BTNLOAD);
		Program.choose(sjis);
		assertEquals("日本語のテキスト\nline2\n", f.getTctTA1().getText());
		assertEquals(0, f.getTctTA1().getCaretPosition());

		// With TctCH3 cleared, the same bytes no longer load as the original Japanese text.
		Program.edt(() -> f.getTctCH3().setSelected(false));
		Program.click(TCTFrame.BTNLOAD);
		Program.choose(sjis);
		assertNotEquals("日本語のテキスト\nline2\n", f.getTctTA1().getText());
	}

	@Test
	public void loadWarnsOfAMissingFileAndKeepsTheText() throws Exception {
		Program.edt(() -> f.getTctTA1().setText("kept"));
		Program.click(TCTFrame.BTNLOAD);
		// The chosen file does not exist, so the warning names it and the input area keeps its
		// text.
		Program.choose(new File(tmp.getRoot(), "none.txt"));
		assertEquals("File 'none.txt' not found.", Program.answer("OK"));
		assertEquals("kept", f.getTctTA1().getText());
	}

	@Test
	public void saveAsWritesTheOutputAndAsksBeforeOverwriting() throws Exception {
		File out = new File(tmp.getRoot(), "command-output.txt");
		Program.edt(() -> f.getTctTA2().setText("result\n"));
		Program.click(TCTFrame.BTNSAVEAS);
		Program.choose(out);
		assertEquals("result\n", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
		assertEquals("Saved: command-output.txt", f.getTctL5().getText());

		Program.edt(() -> f.getTctTA2().setText("other\n"));
		Program.click(TCTFrame.BTNSAVEAS);
		Program.choose(out);
		// Answering No leaves the file with its first contents, "result\n".
		assertEquals("command-output.txt exists.  Overwrite?", Program.answer("No"));
		assertEquals("result\n", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));

		Program.click(TCTFrame.BTNSAVEAS);
		Program.choose(out);
		Program.answer("Yes");
		assertEquals("other\n", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
		// Saving under the same name again fits the label's text anew, not at the shrunk font.
		TCTLabel saved = f.getTctL5();
		Insets ins = saved.getInsets();
		// The text must fit the label's inner width, which is the width less the left and right
		// insets.
		assertTrue(saved.getFontMetrics(saved.getFont()).stringWidth(saved.getText())
				<= saved.getWidth() - ins.left - ins.right);
	}

	/** Sets the showing font chooser and closes it with OK or Cancel. */
	void chooseFont(String name, int style, String size, String button) throws Exception {
		// click queues doClick with invokeLater and then flushes, so the modal chooser's own event
		// loop serves the flush and Program.dialog can find it.
		Program.click(TCTFrame.BTNFONT);
		TCTFontChooser fc = (TCTFontChooser) Program.dialog();
		// jcb1, jcb2 and jcb3 take the name, the style index and the size text. In the test below,
		// indexes 0, 1 and 3 give plain, bold and bold italic.
		Program.edt(() -> {
			fc.jcb1.setSelectedItem(name);
			fc.jcb2.setSelectedIndex(style);
			fc.jcb3.setSelectedItem(size);
			(button.equals("OK") ? fc.jbt1 : fc.jbt2).doClick();
		});
		// The flush lets the dialog finish closing before the check that it no longer shows.
		Program.flush();
		assertFalse(fc.isShowing());
	}

	@Test
	public void fontAppliesToAllThreeAreasWithinItsSizeLimits() throws Exception {
		chooseFont("Serif", 3, "20", "OK");
		Font bold = new Font("Serif", Font.BOLD | Font.ITALIC, 20);
		assertEquals(bold, f.getTctTA1().getFont());
		assertEquals(bold, f.getTctTA2().getFont());
		assertEquals(bold, f.getTctTA3().getFont());

		// A size of 100 comes back as 72, the upper limit.
		chooseFont("Monospaced", 0, "100", "OK");
		assertEquals(new Font("Monospaced", Font.PLAIN, 72), f.getTctTA3().getFont());

		// The unparseable size 'big' gives 12.
		chooseFont("Monospaced", 1, "big", "OK");
		assertEquals(new Font("Monospaced", Font.BOLD, 12), f.getTctTA2().getFont());

		// Cancel leaves the previous font, Monospaced bold 12, in place.
		chooseFont("Serif", 2, "30", "Cancel");
		assertEquals(new Font("Monospaced", Font.BOLD, 12), f.getTctTA1().getFont());
	}

	@Test
	public void aNonModalFontChooserShownOnTheEventThreadWaitsForOK() throws Exception {
		// The false argument makes the chooser non-modal. Because showTCTFontChooser runs on the
		// event thread through invokeLater, the test thread stays free to find the dialog and
		// click OK.
		TCTFontChooser fc = new TCTFontChooser("Font", f, false);
		Font[] chosen = new Font[1];
		SwingUtilities.invokeLater(() -> chosen[0] = fc.showTCTFontChooser(new Font("Serif", Font.BOLD, 20)));
		assertSame(fc, Program.dialog());
		SwingUtilities.invokeLater(fc.jbt1::doClick);
		// chosen[0] stays null until showTCTFontChooser returns, and the loop polls for it for up
		// to five seconds.
		long end = System.currentTimeMillis() + 5000;
		while (chosen[0] == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		fc.isShown = false; // frees an event thread that the chooser holds
		assertEquals(new Font("Serif", Font.BOLD, 20), chosen[0]);
	}
}
