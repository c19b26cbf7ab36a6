/*
 * Checks Execute through Program.execute, which fills the directory, command and input, clicks
 * Execute and waits until TctBT3 is enabled again. Results are read from the output area TctTA2,
 * the error area TctTA3, the count label TctL9 and the two history combos. The Stop tests clear
 * TctCH1 so the input is not sent. They then click Stop only once the process is known, either
 * through Program.awaitProcess or through a file the command creates.
 */
package kyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 3: Execute runs the command in the directory and fills the output and error areas. */
public class ExecuteTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	TCTFrame f;

	@Before
	public void start() throws Exception {
		f = Program.start();
	}

	@Test
	public void sortsTheInputIntoTheOutputAndKeepsTheHistory() throws Exception {
		Program.execute(tmp.getRoot(), "echo oops 1>&2", "");
		// Standard error goes only to TctTA3.
		assertEquals("oops\n", f.getTctTA3().getText());

		Program.execute(tmp.getRoot(), "sort", "pear\napple\n");
		assertEquals("apple\npear\n", f.getTctTA2().getText());
		// The next run empties the error area.
		assertEquals("", f.getTctTA3().getText());
		// "apple\npear\n" holds 11 characters and 2 newlines. The line count is the number of
		// newlines plus one, giving 3.
		assertEquals("Lines:      3 Chars:      11", f.getTctL9().getText());
		// The newest command and directory go to index 0 of their combos.
		assertEquals("sort", f.getTctCB2().getItemAt(0));
		assertEquals(tmp.getRoot().getPath(), f.getTctCB1().getItemAt(0));

		Program.execute(tmp.getRoot(), "echo oops 1>&2", "");
		// Running 'echo oops' again moves it back to the top without a duplicate, so three runs
		// leave 2 entries.
		assertEquals("echo oops 1>&2", f.getTctCB2().getItemAt(0));
		assertEquals(2, f.getTctCB2().getItemCount());
	}

	@Test
	public void appendKeepsTheEarlierOutputAndClearedReplacesIt() throws Exception {
		// With TctCH2 selected, each run appends to the output; once it is cleared, the next run
		// replaces the output.
		Program.edt(() -> f.getTctCH2().setSelected(true));
		Program.execute(tmp.getRoot(), "echo one", "");
		Program.execute(tmp.getRoot(), "echo two", "");
		assertEquals("one\ntwo\n", f.getTctTA2().getText());

		Program.edt(() -> f.getTctCH2().setSelected(false));
		Program.execute(tmp.getRoot(), "echo three", "");
		assertEquals("three\n", f.getTctTA2().getText());
	}

	/** Job 4, and "Use Standard Input" cleared: cat waits on stdin until Stop ends it. */
	@Test
	public void stopEndsACommandThatWaitsOnInputThatWasNotSent() throws Exception {
		Program.edt(() -> f.getTctCH1().setSelected(false));
		Program.edt(() -> {
			f.getTctCB1().setSelectedItem(tmp.getRoot().getPath());
			f.getTctCB2().setSelectedItem("cat");
			f.getTctTA1().setText("not sent");
		});
		Program.click(TCTFrame.BTNEXECUTE);
		Program.awaitProcess();
		// While cat runs, Execute and TctCH1 are disabled and TctBT4 is enabled.
		assertFalse(f.getTctBT3().isEnabled());
		assertFalse(f.getTctCH1().isEnabled());
		assertTrue(f.getTctBT4().isEnabled());

		Program.click(TCTFrame.BTNSTOP);
		Program.awaitIdle();
		// The input text was never sent to cat, so it cannot appear in the output.
		assertFalse(f.getTctTA2().getText().contains("not sent"));
		assertFalse(f.getTctBT4().isEnabled());
		assertTrue(f.getTctBT8().isEnabled());
		assertTrue(f.getTctCH1().isEnabled());
	}

	@Test
	public void stopSendsALineEndBeforeItClosesTheInput() throws Exception {
		// The script ignores TERM and creates 'ready' once it starts. It then writes 'line' to
		// 'got' if read gets a full line, or 'eof' if the input ends first.
		File ready = new File(tmp.getRoot(), "ready");
		File got = new File(tmp.getRoot(), "got");
		Program.edt(() -> {
			f.getTctCH1().setSelected(false);
			f.getTctCB1().setSelectedItem(tmp.getRoot().getPath());
			f.getTctCB2().setSelectedItem("trap '' TERM; touch ready; read x && echo line > got || echo eof > got");
		});
		Program.click(TCTFrame.BTNEXECUTE);
		// The loop waits up to ten seconds for 'ready', so Stop comes only after the script has
		// reached read.
		long end = System.currentTimeMillis() + 10000;
		while (!ready.exists() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		Program.click(TCTFrame.BTNSTOP);
		Program.awaitIdle();
		// 'line' shows that Stop wrote a line end before closing the input.
		assertEquals("line\n", new String(Files.readAllBytes(got.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void anEmptyOrMissingDirectoryOrAnEmptyCommandIsRefused() throws Exception {
		// Each refused run leaves this output in place, keeps Execute enabled and adds nothing to
		// either history.
		Program.edt(() -> f.getTctTA2().setText("earlier"));
		Program.edt(() -> f.getTctCB2().setSelectedItem("echo ran"));
		Program.click(TCTFrame.BTNEXECUTE);
		// After Program.start the directory combo is empty, so the directory is refused first.
		assertEquals("Directory empty.", Program.answer("OK"));

		Program.edt(() -> f.getTctCB1().setSelectedItem(new File(tmp.getRoot(), "none").getPath()));
		Program.click(TCTFrame.BTNEXECUTE);
		assertEquals("Directory not found or not a directory.", Program.answer("OK"));
		// The missing directory is not kept in the directory history.
		assertEquals(0, f.getTctCB1().getItemCount());

		Program.edt(() -> {
			f.getTctCB1().setSelectedItem(tmp.getRoot().getPath());
			f.getTctCB2().setSelectedItem("");
		});
		Program.click(TCTFrame.BTNEXECUTE);
		assertEquals("Command empty", Program.answer("OK"));

		assertEquals(0, f.getTctCB2().getItemCount());
		assertTrue(f.getTctBT3().isEnabled());
		assertEquals("earlier", f.getTctTA2().getText());
	}
}
